/*
 * Asset record that carries both its inputs and its outputs. Identity, dates and amount are
 * private fields with accessors, while the rules, repayment state and schedule lists are public
 * fields that callers read and write directly. Example fills the basic fields and assetrule1, lets
 * AssetAlgorithm schedule the asset, then reads the two schedule lists back from the same object.
 */
package com.obbedor.abss.entity.asset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 资产基本信息，连同其规则、还款状态和各计划表。
 * clone() 复制资产及其 assetrule1、assetrule2、assetbasicinrepay，计划表列表仍然共用。
 */
public class Assetbasicinfo implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private Long id;	// 资产ID
	private String assetcode;	// 资产代码
	private Date valuedate;	// 起息日
	private Date maturitydate;	// 到期日
	private BigDecimal financeamount;	// 融资金额
	private Date datadate;	// 数据日期
	private String oneleveltype;	// 一级类型
	/**
	 * Public and without a setter, so callers such as Example assign it directly; it stays null
	 * until assigned.
	 */
	public Assetrule1 assetrule1;	// 对公及零售规则
	public Assetrule2 assetrule2;	// 卡分期规则
	public Assetbasicinrepay assetbasicinrepay;	// 还款状态
	/**
	 * Null until assigned; Example reads it only after scheduling.
	 */
	public List<Assetinterestschedule> assetinterestscheduleList;	// 付息计划
	public List<Assetreturnschedule> assetreturnscheduleList;	// 还本计划
	public List<Assetyieldcurve> assetyieldcurveList;	// 利率表

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAssetcode() {
		return assetcode;
	}

	public void setAssetcode(String assetcode) {
		this.assetcode = assetcode;
	}

	public Date getValuedate() {
		return valuedate;
	}

	public void setValuedate(Date valuedate) {
		this.valuedate = valuedate;
	}

	public Date getMaturitydate() {
		return maturitydate;
	}

	public void setMaturitydate(Date maturitydate) {
		this.maturitydate = maturitydate;
	}

	public BigDecimal getFinanceamount() {
		return financeamount;
	}

	public void setFinanceamount(BigDecimal financeamount) {
		this.financeamount = financeamount;
	}

	public Date getDatadate() {
		return datadate;
	}

	public void setDatadate(Date datadate) {
		this.datadate = datadate;
	}

	public String getOneleveltype() {
		return oneleveltype;
	}

	public void setOneleveltype(String oneleveltype) {
		this.oneleveltype = oneleveltype;
	}

	public List<Assetinterestschedule> getAssetinterestscheduleList() {
		return assetinterestscheduleList;
	}

	public void setAssetinterestscheduleList(List<Assetinterestschedule> assetinterestscheduleList) {
		this.assetinterestscheduleList = assetinterestscheduleList;
	}

	public List<Assetreturnschedule> getAssetreturnscheduleList() {
		return assetreturnscheduleList;
	}

	public void setAssetreturnscheduleList(List<Assetreturnschedule> assetreturnscheduleList) {
		this.assetreturnscheduleList = assetreturnscheduleList;
	}

	@Override
	public Assetbasicinfo clone() {
		try {
			// super.clone copies every field by reference, so the copy shares the original's Date
			// and BigDecimal objects. BigDecimal cannot change, but changing a Date in place shows
			// in both.
			Assetbasicinfo copy = (Assetbasicinfo) super.clone();
			// Each nested object gets its own shallow copy only when present, so an absent one
			// stays null in the copy.
			if (assetrule1 != null)
				copy.assetrule1 = assetrule1.clone();
			if (assetrule2 != null)
				copy.assetrule2 = assetrule2.clone();
			if (assetbasicinrepay != null)
				copy.assetbasicinrepay = assetbasicinrepay.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
