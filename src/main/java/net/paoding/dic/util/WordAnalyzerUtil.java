/*
 * Tokenizes a string with a newly built PaodingAnalyzer and returns each term's text in stream
 * order.
 */
package net.paoding.dic.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.paoding.analysis.analyzer.PaodingAnalyzer;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

public class WordAnalyzerUtil {
	
	/**
	 * 进行分词 
	 * 函数作用是将内容进行分词 返回分完之后的LIST集合
	 * @param content 需要分词的内容
	 * @return 返回是一个词的集合
	 */
	public static List<String> spiltList(String content){
		List<String> wordList = new ArrayList<String>();
        // A new analyzer is created on every call, so each call pays its setup cost.
        Analyzer analyzer = new PaodingAnalyzer();
        StringReader sr = new StringReader(content);
        TokenStream ts = analyzer.tokenStream(content, sr);
		try {
			 Token t = ts.next();
			while (t != null) {
				wordList.add(t.termText());
				t = ts.next();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return wordList;
	}
	
}
