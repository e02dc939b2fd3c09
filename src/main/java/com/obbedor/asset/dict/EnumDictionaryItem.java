package com.obbedor.asset.dict;

/**
 * Adds the reverse lookups from code or name. T is the implementing enum itself, so the lookups
 * return that enum's own type.
 */
public interface EnumDictionaryItem<T> extends DictionaryItem{
	/**
	 * 根据字符串code转化为DictionaryItem
	 * <p>method name: parseByCode<br>
	 */
	public T parseByCode(String code); 
	
	/**
	 * 根据字符串name转化为DictionaryItem
	 * <p>method name: parseByName<br>
	 */
	public T parseByName(String name); 
	
	/**
	 * 获取枚举名称
	 * <p>method name: getEnumName<br>
	 */
	public String getEnumName();
}
