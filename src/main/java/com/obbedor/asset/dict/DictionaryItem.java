package com.obbedor.asset.dict;

/**
 * A value with a stored code and a display name; the enums in this package implement it.
 */
public interface DictionaryItem {
	/**
	 * 将DictionaryItem转化为字符串code
	 * <p>method name: toCode<br>
	 */
	public String toCode();
	
	/**
	 * 将DictionaryItem转化为字符串name
	 * <p>method name: toName<br>
	 */
	public String toName();
	
}
