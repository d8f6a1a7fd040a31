/*
 * Before each test the shared static maps of SentimentConst are replaced and refilled, so changes
 * such as the new 喜欢 value in systemLevelRules never leak into another test. The tests then check
 * how registering applies the weightings and how a text is scored at user or system level.
 */
package net.paoding.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.paoding.analysis.SentimentConst;

import org.junit.Before;
import org.junit.Test;

/**
 * Sentiment word lists (SentimentUtil) and scoring (SentimentUserHelp).
 */
public class SentimentTest {

	@Before
	public void setUp() {
		SentimentConst.sentimentByBaseMap = new TreeMap<String, Double>();
		SentimentConst.sentimentByIndustryMap = new HashMap<String, Map<String, Double>>();
		SentimentConst.sentimentByUserIdMap = new HashMap<String, Map<String, Double>>();
		// Words for the industry BASE land in the base map, unweighted.
		SentimentUtil.setSentimentByIndustryMap("BASE", "喜欢", 1.0);
		SentimentUtil.setSentimentByIndustryMap("BASE", "失望", -1.0);
		SentimentUtil.setSentimentByIndustryMap("汽车", "油耗", -1.5);
		SentimentUtil.setSentimentByUserIdMap("u1", "满意", 0.5);
	}

	@Test
	public void baseWordsUnweightedIndustryAndUserWordsWeighted() {
		assertEquals(1.0, SentimentConst.sentimentByBaseMap.get("喜欢"), 0);
		// -1.5 times SENTIMENTBYINDUSTRY_WEIGHTING 2 gives -3.0.
		assertEquals(-3.0, SentimentConst.sentimentByIndustryMap.get("汽车").get("油耗"), 0);
		// 0.5 times SENTIMENTBYUSERID_WEIGHTING 2 gives 1.0.
		assertEquals(1.0, SentimentConst.sentimentByUserIdMap.get("u1").get("满意"), 0);
	}

	@Test
	public void userLevelFirstElseSystemLevel() {
		// u1 has its own word 满意 in the text, so the result is flagged user.
		Parameter user = SentimentUserHelp.getSentimentByTest("我很满意这个服务", "汽车", "u1");
		assertEquals("user", user.getFlag());
		assertEquals(1.0, user.getReturnSentiment(), 0);
		assertEquals(1.0, user.getWordPositive().get("满意"), 0);

		// u2 has no words: base and industry words score at system level, 1 - 3 - 1 over |-3 - 1|
		Parameter system = SentimentUserHelp.getSentimentByTest("喜欢外观,油耗让人失望", "汽车", "u2");
		assertEquals("system", system.getFlag());
		assertEquals(-0.75, system.getReturnSentiment(), 0);
		// getSentimentByContent returns just the score that getSentimentByTest reports.
		assertEquals(system.getReturnSentiment(), SentimentUserHelp.getSentimentByContent("喜欢外观,油耗让人失望", "汽车", "u2"));
	}

	@Test
	public void systemLevelRules() {
		// a negative total over |negative sum|, rounded: 1 - 3 over |-3|
		assertEquals(-0.67, SentimentUserHelp.getSentimentByTest("外观喜欢,油耗太高", "汽车", "u2").getReturnSentiment(), 0);
		// a positive total, 3 - 1, with a negative word gives -1
		SentimentUtil.setSentimentByIndustryMap("BASE", "喜欢", 3.0);
		assertEquals(-1.0, SentimentUserHelp.getSentimentByTest("我喜欢它但有点失望", "汽车", "u2").getReturnSentiment(), 0);
	}
}
