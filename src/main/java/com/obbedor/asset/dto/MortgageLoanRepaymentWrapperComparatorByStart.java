/*
 * Orders MortgageLoanRepaymentWrapper objects by pay date ascending with undated entries first;
 * passing any other type throws ClassCastException at the casts.
 */
package com.obbedor.asset.dto;

import java.io.Serializable;
import java.util.Comparator;

public class MortgageLoanRepaymentWrapperComparatorByStart implements Serializable,Comparator<Object>{
	private static final long serialVersionUID = 1L;

	public int compare(Object o1, Object o2) {
		MortgageLoanRepaymentWrapper r1 = (MortgageLoanRepaymentWrapper)o1;
		MortgageLoanRepaymentWrapper r2 = (MortgageLoanRepaymentWrapper)o2;
		// 没有支付日期的排在前面
		if(r1.getPaydate()==null&&r2.getPaydate()==null)
			return 0;
		// An undated r1 against a dated r2 returns -1, putting r1 first.
		if(r1.getPaydate()==null)
			return -1;
		else if(r2.getPaydate()==null)
			return 1;
		return r1.getPaydate().compareTo(r2.getPaydate());
	}
}
