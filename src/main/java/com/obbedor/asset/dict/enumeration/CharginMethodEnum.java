/*
 * Maps the two credit-card fee charging methods to fixed short codes and back: each constant
 * overrides toCode, toName returns the constant's own identifier, and both parse methods scan
 * values() in order, returning null when nothing matches.
 */
package com.obbedor.asset.dict.enumeration;

import com.obbedor.asset.dict.EnumDictionaryItem;

import java.io.Serializable;

public enum CharginMethodEnum implements EnumDictionaryItem<CharginMethodEnum>,Serializable{	
	分摊收取{
		public String toCode() {
			return FT;
		}
	},
	一次性收取{
		public String toCode() {
			return YC;
		}
	};
	private static final String Name = "信用卡手续费收取方式";
	private static final String FT= "FT";
	private static final String YC="YC";
	public String toName() {
		return this.toString();
	}
	@Override
	public String getEnumName() {
		return Name;
	}
	@Override
	public CharginMethodEnum parseByCode(String code) {
		// The match is case-sensitive, so parseByCode("YC") gives 一次性收取 while "yc" or null give
		// null.
		for (CharginMethodEnum item : CharginMethodEnum.values()) {
			if(item.toCode().equals(code)) 
				return item;
		}
		return null;
	}
	@Override
	public CharginMethodEnum parseByName(String name) {
		for (CharginMethodEnum item : CharginMethodEnum.values()) {
			if(item.toName().equals(name)) 
				return item;
		}
		return null;
	}
}
