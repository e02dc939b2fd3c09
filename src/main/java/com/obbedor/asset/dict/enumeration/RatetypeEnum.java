/*
 * Maps three rate types to two-letter codes and back: each constant overrides toCode, toName is
 * the constant's identifier, and parsing scans values() in declaration order, returning null when
 * no code or name matches.
 */
package com.obbedor.asset.dict.enumeration;

import com.obbedor.asset.dict.EnumDictionaryItem;

import java.io.Serializable;

public enum RatetypeEnum implements EnumDictionaryItem<RatetypeEnum>,Serializable{
	固定{
		public String toCode() {
			return FI;
		}
	},
	浮动{
		public String toCode() {
			return FL;
		}
	},
	变动{
		public String toCode() {
			return FV;
		}
	};
	private static final String Name = "利率类型";
	private static final String FI = "FI";
	private static final String FL = "FL";
	private static final String FV = "FV";
	public String toName() {
		return this.toString();
	}
	@Override
	public String getEnumName() {
		return Name;
	}
	@Override
	public RatetypeEnum parseByCode(String code) {
		for (RatetypeEnum item : RatetypeEnum.values()) {
			if(item.toCode().equals(code)) 
				return item;
		}
		return null;
	}
	@Override
	public RatetypeEnum parseByName(String name) {
		// Name lookup compares against toName, so parseByName("浮动") returns 浮动 and any other text
		// returns null.
		for (RatetypeEnum item : RatetypeEnum.values()) {
			if(item.toName().equals(name)) 
				return item;
		}
		return null;
	}
}
