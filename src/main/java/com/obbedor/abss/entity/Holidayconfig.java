/*
 * Bean wrapping a single holiday date; Example hands the scheduler an empty list of these.
 */
package com.obbedor.abss.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 节假日配置：一行一个非工作日。
 */
public class Holidayconfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date thedate;	// 节假日日期

	public Date getThedate() {
		return thedate;
	}

	public void setThedate(Date thedate) {
		this.thedate = thedate;
	}
}
