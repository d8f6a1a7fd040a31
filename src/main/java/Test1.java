/*
 * Demonstrates the pipeline: prints the analyzer's segmentation of a sample sentence, then
 * extracts up to five keywords from two overlapping sentences and prints a Simhash value for each,
 * so the two can be compared.
 */
import java.util.List;

import net.paoding.dic.util.WordAnalyzerUtil;

public class Test1 {

	public static void main(String[] args) {
		List<String> list = WordAnalyzerUtil
				.spiltList("java允许在一个类中,多个方法拥有相同的名字,但在名字相同的同时");
		for (String str : list) {
			System.out.println("&&&&&&&&&&&&&&&" + str);
		}
		WordAnalyzerUtil
				.spiltList("java允许在一个类中,多个方法拥有相同的名字,但在名字相同的同时");
		GetKeywords keys = new GetKeywords();
		List<WordWeight> listWordWeights = keys.GetKeyWordAndWeight("java允许允许在一个类中,多个方法拥有相同的名字,但在飞机上还好", 5);
		for (WordWeight ww : listWordWeights) {
			System.out.println(ww.getWord() + "---" + ww.getWeight());
		}

		Simhash simhash = new Simhash();
		String hashString = simhash.计算一条信息的hash(listWordWeights);
		System.out.println(hashString);

		listWordWeights = keys.GetKeyWordAndWeight("java允许在一个类中,多个方法拥有相同的名字", 5);
		// A fresh Simhash is needed because its lists and final hash accumulate across calls.
		simhash = new Simhash();
		String hashString2 = simhash.计算一条信息的hash(listWordWeights);
		System.out.println(hashString2);
	}

}
