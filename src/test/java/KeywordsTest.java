/*
 * Checks that segmenting drops punctuation, that keyword weights are log(total / containing
 * documents) scaled by position, that simhash fingerprints follow the keywords, and that
 * unparsable counts read as zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import net.paoding.dic.util.WordAnalyzerUtil;
import net.paoding.util.AnalyzerUtils;

import org.junit.Test;

/**
 * Segmenting, keywords and simhash, as Test1 joins them; run from the project root, where
 * 词文档出现频率.txt lies.
 */
public class KeywordsTest {

	@Test
	public void spiltListGivesWordsInOrderWithoutPunctuation() throws Exception {
		assertEquals(Arrays.asList("我们", "在", "飞机", "上", "还好", "吧"), WordAnalyzerUtil.spiltList("我们在飞机上，还好吧！"));
		assertTrue(WordAnalyzerUtil.spiltList("").isEmpty());
		// The analyzer's first token skips the leading comma, so the stream starts at 飞机.
		assertEquals("飞机", AnalyzerUtils.getAnalyzer().tokenStream("f", new StringReader("，飞机上")).next().termText());
	}

	@Test
	public void commonWordRanksBelowRareOne() {
		// 一个 (42000 of 90000 documents) comes first, 飞机 (900) second, 问题 last: the position
		// factors are 1, 2/3 and 1/3.
		GetKeywords keys = new GetKeywords();
		// With factor 2/3, 飞机 weighs ln(90000/900) × 2/3 ≈ 3.07, above 一个 at ln(90000/42000) ≈
		// 0.76, so it sorts first although it comes second in the text.
		List<WordWeight> list = keys.GetKeyWordAndWeight("一个java飞机的问题", 2);
		assertEquals(2, list.size());
		assertEquals("飞机", list.get(0).getWord());
		assertEquals("一个", list.get(1).getWord());
		assertEquals(Math.log(90000.0 / 42000), list.get(1).getWeight(), 1e-9);
		// Alone, 飞机 takes position factor 1, leaving the bare ln(90000/900) = ln 100 ≈ 4.61.
		assertEquals(Math.log(100), keys.GetKeyWordAndWeight("飞机", 5).get(0).getWeight(), 1e-9);
	}

	@Test
	public void sameKeywordsHashAlike() {
		GetKeywords keys = new GetKeywords();
		List<WordWeight> list = keys.GetKeyWordAndWeight("今天天气很好,我们去学习", 5);
		String hash = new Simhash().计算一条信息的hash(list);
		// A fresh Simhash hashes the same list alike.
		assertEquals(hash, new Simhash().计算一条信息的hash(list));
		assertFalse(hash.equals(new Simhash().计算一条信息的hash(keys.GetKeyWordAndWeight("公司的技术发展很快", 5))));
		// Both words have negative hash codes; every bit of the fingerprint comes from the word.
		Simhash one = new Simhash();
		one.get_key_word(new String[] { "计算机科学" }, new double[] { 1 });
		Simhash other = new Simhash();
		other.get_key_word(new String[] { "北京大学生" }, new double[] { 1 });
		assertFalse(one.get_final_hash_code().equals(other.get_final_hash_code()));
	}

	@Test
	public void countThatDoesNotParseIsZero() {
		// Trailing letters make the whole string fail, giving 0 rather than 12 or an exception.
		assertEquals(0, TryParse.GetInt("12a"));
		assertEquals(12, TryParse.GetInt("12"));
	}
}
