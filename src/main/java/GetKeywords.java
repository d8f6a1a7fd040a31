/*
 * Ranks the Chinese words of a text as keywords, using a TF-IDF score scaled by each word's
 * position. The constructor loads per-word document counts from 词文档出现频率.txt in the working
 * directory into ht词文档出现频率, which every later GetKeyWordAndWeight call reads. That method segments
 * the text with WordAnalyzerUtil and keeps distinct multi-character words. It then scores them,
 * sorts them with SordWeight and cuts the list to the requested size.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.paoding.dic.util.WordAnalyzerUtil;

public class GetKeywords {
	String pathString = System.getProperty("user.dir");
	Map<String, Integer> ht词文档出现频率 = new HashMap<String, Integer>();

	public GetKeywords() {
		String contentString = ReadTextByEncoding(pathString + File.separator + "词文档出现频率.txt", "UTF-8");
		String[] lineStrings = contentString.split("\r\n|\r|\n");
		for (String line : lineStrings) {
			// Each line is read as word-count. A line with no dash or several dashes is skipped,
			// and an unparseable count is stored as 0.
			String[] objs = line.split("-");
			if (objs.length == 2) {
				Integer nWeightInteger = TryParse.GetInt(objs[1]);
				ht词文档出现频率.put(objs[0], nWeightInteger);
			}
		}
	}

	/**
	 * 提取关键词及权重
	 * 
	 * @param content
	 *            原始文本内容
	 * @param n保留词数
	 *            保留多少关键词
	 * @return 关键词及权重列表
	 */
	public List<WordWeight> GetKeyWordAndWeight(String content, int n保留词数) {
		List<String> list = WordAnalyzerUtil.spiltList(content);
		String 分词结果过滤 = "";
		Map<String, String> ht重复词过滤 = new HashMap<>();
		for (String word : list) {
			if (word.equals("") || word == null)
				continue;
			int nLen = word.length();
			if (nLen == 1)
				continue;
			if (!regexTools.判断正则是否匹配(word, "[\u4e00-\u9fa5]+")) {
				continue;
			}
			if (ht重复词过滤.containsKey(word))
				continue;
			ht重复词过滤.put(word, "");
			分词结果过滤 += word + " ";
		}
		String 分词结果 = 分词结果过滤;
		// 词频
		Map<String, Integer> ht分章分词出现次数 = new HashMap<String, Integer>();
		// 每个词的IDF
		Hashtable<String, Double> ht分章分词IDF = new Hashtable<String, Double>();
		// 返回结果
		List<WordWeight> lstTDIDF = new ArrayList<WordWeight>();
		// 计算词频
		for (String word : 分词结果.split(" ")) {
			if (regexTools.isNullOrEmpty(word)) {
				continue;
			}
			// The first loop already removed repeats, so every count here ends at 1 and the score
			// reduces to IDF times position weight.
			if (ht分章分词出现次数.containsKey(word) == false) {
				ht分章分词出现次数.put(word, 1);
			} else {
				ht分章分词出现次数.put(word, ht分章分词出现次数.get(word) + 1);
			}
		}
		// 计算IDF
		for (String word : 分词结果.split(" ")) {
			if (regexTools.isNullOrEmpty(word)) {
				continue;
			}
			// A word absent from the table counts as one document. With the total of 90000, a word
			// seen in 9000 documents gets log(10) ≈ 2.30, and an unknown word gets log(90000) ≈
			// 11.41.
			int 词出现文档数 = 1;
			if (ht词文档出现频率.containsKey(word)) {
				词出现文档数 = ht词文档出现频率.get(word);
			}
			int 总文档数 = 90000;
			double DF = (double) 总文档数 / 词出现文档数;
			double IDF = Math.log(DF);
			if (ht分章分词IDF.containsKey(word) == false) {
				ht分章分词IDF.put(word, IDF);
			}
		}
		// 计算每个分词的TF*IDF

		Hashtable<String, String> htTFIDF临时去重 = new Hashtable<String, String>();

		// Split drops the trailing empty token, so this equals the number of distinct words.
		int 词数量 = 分词结果.split(" ").length;
		int nIndex词位置 = 0;
		for (String word : 分词结果.split(" ")) {
			if (regexTools.isNullOrEmpty(word))
				continue;

			nIndex词位置++;

			if (htTFIDF临时去重.containsKey(word))
				continue;
			htTFIDF临时去重.put(word, "");
			double TF = ht分章分词出现次数.get(word);
			double IDF = ht分章分词IDF.get(word);
			double TFIDF = TF * IDF;
			WordWeight c = new WordWeight();
			c.setWord(word);
			c.setWeight(TFIDF);
			// 越靠前的词权重越高
			double 词位置权重 = 1 - (double) (nIndex词位置 - 1) / 词数量;
			// With 4 words, the third word gets factor 1 - 2/4 = 0.5 and the last word gets 1/4.
			c.setWeight(c.getWeight() * 词位置权重);
			lstTDIDF.add(c);
		}
		Collections.sort(lstTDIDF, new SordWeight());
		if (lstTDIDF.size() > n保留词数) {
			lstTDIDF = lstTDIDF.subList(0, n保留词数);
			return lstTDIDF;
		}
		return lstTDIDF;
	}

	/**
	 * 根据编码读取文本内容
	 * 
	 * @param file
	 *            文本路径
	 * @param Encoding
	 *            文本格式
	 * @return 文本内容
	 */
	private static String ReadTextByEncoding(String file, String Encoding) {
		try {
			InputStreamReader isr = new InputStreamReader(
					new FileInputStream(file), Encoding);
			StringBuffer sbread = new StringBuffer();
			// Reads 2000-character chunks while the reader reports ready. Any exception prints its
			// stack trace and yields an empty string, which leaves the table empty.
			while (isr.ready()) {
				char[] chars = new char[2000];
				int nRead = isr.read(chars);
				if (nRead > 0)
					sbread.append(chars, 0, nRead);

			}
			isr.close();
			return sbread.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
