/*
 * Lazily creates one PaodingAnalyzer and then returns that same instance to every caller.
 */
package net.paoding.util;

import net.paoding.analysis.analyzer.PaodingAnalyzer;

import org.apache.lucene.analysis.Analyzer;

public class AnalyzerUtils {

	public static Analyzer analyzer;
	
	/**
	 * The class-level lock stops two concurrent first calls from each building an analyzer.
	 */
	public synchronized static Analyzer getAnalyzer(){
		if(analyzer!=null){
			return analyzer;
		}
		analyzer = new PaodingAnalyzer(1);
		return analyzer;
	}
	
}
