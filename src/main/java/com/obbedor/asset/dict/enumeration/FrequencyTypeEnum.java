/*
 * Maps four frequency types (day, month, year, once at maturity) to one-letter codes and back.
 * Codes come from per-constant toCode overrides, names from the constant identifiers, and parsing
 * is a linear scan over values() that yields null on no match.
 */
package com.obbedor.asset.dict.enumeration;

import com.obbedor.asset.dict.EnumDictionaryItem;

import java.io.Serializable;

public enum FrequencyTypeEnum implements EnumDictionaryItem<FrequencyTypeEnum>,Serializable{
	日{
		public String toCode() {
			return D;
		}
	},
	月{
		public String toCode() {
			return M;
		}
	},
	年{
		public String toCode() {
			return Y;
		}
	},
	到期一次{
		public String toCode() {
			return T;
		}
	};
	private static final String Name = "频率类型";
	private static final String D = "D";
	private static final String M = "M";
	private static final String T = "T";
	private static final String Y = "Y";
	public String toName() {
		return this.toString();
	}
	@Override
	public String getEnumName() {
		return Name;
	}
	@Override
	public FrequencyTypeEnum parseByCode(String code) {
		// parseByCode("M") returns 月; because the parse methods are instance methods, any constant
		// can serve as the receiver.
		for (FrequencyTypeEnum item : FrequencyTypeEnum.values()) {
			if(item.toCode().equals(code)) 
				return item;
		}
		return null;
	}
	@Override
	public FrequencyTypeEnum parseByName(String name) {
		for (FrequencyTypeEnum item : FrequencyTypeEnum.values()) {
			if(item.toName().equals(name)) 
				return item;
		}
		return null;
	}
}
