/*
 * Checks that MortgageLoanRepaymentWrapperComparatorByStart orders repayment rows by pay date,
 * putting rows without one before any dated row. Rows are built with only a pay date set and
 * sorted with Collections.sort.
 */
package com.obbedor.asset.dto;

import com.obbedor.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 20: repayment rows ordered by pay date, those without one first.
 */
public class MortgageLoanRepaymentWrapperComparatorByStartTest {

	@Test
	public void ordersByPayDateWithMissingDatesFirst() {
		List<MortgageLoanRepaymentWrapper> rows = new ArrayList<MortgageLoanRepaymentWrapper>();
		// The null sits between dated rows, so the sort must move it ahead of all three.
		for (String date : new String[] { "2021-03-15", null, "2021-01-15", "2021-02-15" }) {
			MortgageLoanRepaymentWrapper row = new MortgageLoanRepaymentWrapper();
			row.setPaydate(date == null ? null : DateUtils.convertStringToDate(date));
			rows.add(row);
		}
		Collections.sort(rows, new MortgageLoanRepaymentWrapperComparatorByStart());
		assertNull(rows.get(0).getPaydate());
		assertEquals("2021-01-15", DateUtils.convertDateToString(rows.get(1).getPaydate()));
		assertEquals("2021-02-15", DateUtils.convertDateToString(rows.get(2).getPaydate()));
		assertEquals("2021-03-15", DateUtils.convertDateToString(rows.get(3).getPaydate()));
		// two rows without a date are equal
		assertEquals(0, new MortgageLoanRepaymentWrapperComparatorByStart().compare(rows.get(0), new MortgageLoanRepaymentWrapper()));
	}
}
