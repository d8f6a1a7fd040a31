/*
 * Times a single tokenization run. setUp records the start time, calls PaodingMaker.tellWordChang
 * and sets the input text. The test tokenizes that text with WordAnalyzerUtil.spiltList and prints
 * the resulting terms. tearDown then prints the elapsed milliseconds. Nothing is asserted, so the
 * test passes unless an exception escapes.
 */
package net.paoding.dic.util;

import java.util.List;

import junit.framework.TestCase;

import net.paoding.analysis.knife.PaodingMaker;

public class WordAnalyzerUtilTest extends TestCase{
	
	private String content;
	private long begin;
	private long end;

	public void setUp(){
		System.out.println("********************************  start ");
		// The timed span starts before tellWordChang, so the printed time includes that call as
		// well as tokenization.
		begin = System.currentTimeMillis();
		PaodingMaker.tellWordChang();
		// Unicode escapes keep the input independent of the source file's encoding.
		content = "\ufe36\ufe39\ufe40\u6587\u5316 \ufe40\u8f25\u7e7b\ufe3d\u7e8a\u7e74\ufe3d\u7f6b\u7e74\ufe3d\u801f\u7e74\u7e8d\ufe3d\u8220\u7e7b\ufe3d\u7f97\u7e8d\ufe3d\u7e88\u8ef9\u7e8d\ufe3d\u8f42\u7e73\u7e8d\ufe3d\u7f5c\u7e7f\u7e8d\ufe3d\u7e7b\u7f87\ufe3d\u7e7d\u81e5\ufe3d\u8f42\u7e73\u7e8d\ufe3d\u7e88\u8f02\ufe3d\u8efa\u7e74\u7e8d\ufe3d\u8eec\ufe3d\u7e7d\ufe3d\u7e73\u7e87\u7e7f\ufe3d\u7fa9\u7e8d\ufe3d\u7e74\u7e74\ufe3d\u7e88\u8f42\u7e73\u7e8d\ufe3d\u7e7d\ufe40";
	}
	
	public void tearDown(){
		end = System.currentTimeMillis();
		System.out.println("********************************  耗时  "+(end-begin));
	}
	
	public void testSpiltList(){
		List<String> wordList = WordAnalyzerUtil.spiltList(content);
		System.out.println(wordList);
	}
	
}
