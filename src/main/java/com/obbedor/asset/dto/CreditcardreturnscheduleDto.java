/*
 * Carries one credit-card installment between layers: card and asset ids, installment number, pay
 * date, principal, fee and total, plus optional links to the asset interest and return schedule
 * entities. It only stores what callers set; nothing here computes or checks values.
 */
package com.obbedor.asset.dto;

import com.obbedor.abss.entity.asset.Assetinterestschedule;
import com.obbedor.abss.entity.asset.Assetreturnschedule;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CreditcardreturnscheduleDto implements Serializable {
	private static final long serialVersionUID = 1L;


	private Long id;
	private Long cardid;
	private Long assetid;
	private Integer installmentnum;
	/**
	 * Getter and setter share the same Date instance, so changing a returned Date also changes
	 * this object.
	 */
	private Date paydate;
	private BigDecimal payamount;
	private BigDecimal payfee;
    /**
     * Not derived from payamount and payfee; whatever relation holds between the three is kept by
     * callers.
     */
    private BigDecimal payamounttotal;
    
	/**
	 * Java serialization of this DTO also writes the linked entities, so it fails if a set entity
	 * is not Serializable.
	 */
	private Assetinterestschedule assetinterestschedule;
	
	private Assetreturnschedule assetreturnschedule;
	
	/**
	 * Leaves every field null.
	 */
	public CreditcardreturnscheduleDto() {
	}
	
	public Long getAssetid() {
		return assetid;
	}

	public void setAssetid(Long assetid) {
		this.assetid = assetid;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCardid() {
		return cardid;
	}

	public void setCardid(Long cardid) {
		this.cardid = cardid;
	}

	public Integer getInstallmentnum() {
		return installmentnum;
	}

	public void setInstallmentnum(Integer installmentnum) {
		this.installmentnum = installmentnum;
	}

	public Date getPaydate() {
		return paydate;
	}

	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}

	public BigDecimal getPayamount() {
		return payamount;
	}

	public void setPayamount(BigDecimal payamount) {
		this.payamount = payamount;
	}

	public BigDecimal getPayfee() {
		return payfee;
	}

	public void setPayfee(BigDecimal payfee) {
		this.payfee = payfee;
	}

	public BigDecimal getPayamounttotal() {
		return payamounttotal;
	}

	public void setPayamounttotal(BigDecimal payamounttotal) {
		this.payamounttotal = payamounttotal;
	}

	public Assetinterestschedule getAssetinterestschedule() {
		return assetinterestschedule;
	}

	public void setAssetinterestschedule(Assetinterestschedule assetinterestschedule) {
		this.assetinterestschedule = assetinterestschedule;
	}

	public Assetreturnschedule getAssetreturnschedule() {
		return assetreturnschedule;
	}

	public void setAssetreturnschedule(Assetreturnschedule assetreturnschedule) {
		this.assetreturnschedule = assetreturnschedule;
	}

	
	
}
