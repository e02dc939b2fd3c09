/*
 * Comparator for Assetyieldcurve, typed on Object. Both arguments are cast, so any other element
 * type throws ClassCastException; dated rows compare through Date.compareTo, earlier first.
 */
package com.obbedor.abss.entity.comparator;

import com.obbedor.abss.entity.asset.Assetyieldcurve;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 按生效日期从早到晚排列资产利率表，没有生效日期的排在前面。
 */
public class AssetyieldcurveComparator implements Serializable,Comparator<Object>{
	private static final long serialVersionUID = 1L;

	public int compare(Object o1, Object o2) {
		Assetyieldcurve r1 = (Assetyieldcurve)o1;
		Assetyieldcurve r2 = (Assetyieldcurve)o2;
		if(r1.getEffectivedate()==null)
			return -1;
		else if(r2.getEffectivedate()==null)
			return 1;
		return r1.getEffectivedate().compareTo(r2.getEffectivedate());
	}
}
