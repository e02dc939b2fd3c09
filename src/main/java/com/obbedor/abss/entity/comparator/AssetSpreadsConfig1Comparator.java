/*
 * Comparator for Assetspreadsconfig1, typed on Object. Both arguments are cast, so any other
 * element type throws ClassCastException; dated entries compare through Date.compareTo, earlier
 * first.
 */
package com.obbedor.abss.entity.comparator;

import com.obbedor.abss.entity.asset.Assetspreadsconfig1;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 按重定价日从早到晚排列阶梯利差，没有重定价日的排在前面。
 */
public class AssetSpreadsConfig1Comparator implements Serializable,Comparator<Object>{
	private static final long serialVersionUID = 1L;

	public int compare(Object o1, Object o2) {
		Assetspreadsconfig1 r1 = (Assetspreadsconfig1)o1;
		Assetspreadsconfig1 r2 = (Assetspreadsconfig1)o2;
		if(r1.getResetdate()==null)
			return -1;
		else if(r2.getResetdate()==null)
			return 1;
		return r1.getResetdate().compareTo(r2.getResetdate());
	}
}
