/*
 * Checks three dictionary enums, each mapping its constants to a code, a display name and one
 * shared enum title. Lookups by code or name are called on a constant, and they return whichever
 * constant matches, or null when none does.
 */
package com.obbedor.asset.dict.enumeration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Job 19: codes and names of the dictionary enums, both ways.
 */
public class DictionaryEnumTest {

	@Test
	public void codesAndNamesLookUpBothWays() {
		assertEquals("FI", RatetypeEnum.固定.toCode());
		assertEquals("浮动", RatetypeEnum.浮动.toName());
		// The receiver only provides the lookup, so calling it on one constant can return another.
		assertSame(RatetypeEnum.变动, RatetypeEnum.固定.parseByCode("FV"));
		assertSame(RatetypeEnum.浮动, RatetypeEnum.固定.parseByName("浮动"));
		assertEquals("利率类型", RatetypeEnum.固定.getEnumName());

		assertEquals("T", FrequencyTypeEnum.到期一次.toCode());
		assertSame(FrequencyTypeEnum.年, FrequencyTypeEnum.日.parseByCode("Y"));
		assertSame(FrequencyTypeEnum.月, FrequencyTypeEnum.日.parseByName("月"));
		assertEquals("频率类型", FrequencyTypeEnum.日.getEnumName());

		assertEquals("YC", CharginMethodEnum.一次性收取.toCode());
		assertSame(CharginMethodEnum.分摊收取, CharginMethodEnum.一次性收取.parseByCode("FT"));
		assertSame(CharginMethodEnum.一次性收取, CharginMethodEnum.分摊收取.parseByName("一次性收取"));
		assertEquals("信用卡手续费收取方式", CharginMethodEnum.分摊收取.getEnumName());
	}

	@Test
	public void unknownCodesAndNamesFindNothing() {
		assertNull(RatetypeEnum.固定.parseByCode("XX"));
		// A null code gives null rather than an exception.
		assertNull(FrequencyTypeEnum.日.parseByCode(null));
		// A code passed as a name finds nothing, because codes and names are matched separately.
		assertNull(CharginMethodEnum.分摊收取.parseByName("FT"));
	}
}
