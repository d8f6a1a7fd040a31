/*
 * Carries a group of values between callers: Double totals, two Double counts combined by
 * getOperation, an Integer count, a flag string, two String-to-Double maps and a word list. Every
 * numeric field starts at zero, so a default-constructed object gives 0.0 from getOperation
 * immediately. The full constructor sets the numeric fields and both maps but leaves flag and
 * wordList for their setters. Getters and setters store and return the given references unchanged,
 * so a caller that modifies a map or list it got from here changes the stored object.
 */
package net.paoding.util;

import java.util.List;
import java.util.Map;

public class Parameter {
	/**
	 * Boxed fields start at 0.0 rather than null so that arithmetic on a fresh object works;
	 * setting a count to null makes getOperation throw NullPointerException while unboxing.
	 */
	Double returnSentiment = 0.0d;
	Double sentimentListSum = 0.0d;	
	Double sentimentPositiveOfListSum = 0.0d;
	Double sentimentNegativeOfListSum = 0.0d;
	Double wordPositiveOfNumber = 0.0d;
	Double wordNegativeOfNumber = 0.0d;
	Integer noSentimentValue = 0;
	/**
	 * flag, both maps and wordList start null until they are set.
	 */
	String flag;
	Map<String,Double> wordPositive;
	Map<String,Double> wordNegative;
	List<String> wordList;
	
	public Parameter(){
		
	}
	
	/**
	 * Assigns every argument as given, nulls included; flag and wordList keep their null defaults.
	 */
	public Parameter(Double returnSentiment,Double sentimentListSum,Double sentimentPositiveOfListSum,Double sentimentNegativeOfListSum,Double wordPositiveOfNumber,Double wordNegativeOfNumber,Integer noSentimentValue,Map<String,Double> wordPositive,Map<String,Double> wordNegative){
		this.returnSentiment = returnSentiment;
		this.sentimentListSum = sentimentListSum;
		this.sentimentPositiveOfListSum = sentimentPositiveOfListSum;
		this.sentimentNegativeOfListSum = sentimentNegativeOfListSum;
		this.wordPositiveOfNumber = wordPositiveOfNumber;
		this.wordNegativeOfNumber = wordNegativeOfNumber;
		this.noSentimentValue = noSentimentValue;
		this.wordPositive = wordPositive;
		this.wordNegative = wordNegative;
	}
	
	/**
	 * wordPositiveOfNumber + wordNegativeOfNumber
	 */
	public Double getOperation(){
		// Both counts are unboxed and added, so 3.0 and 2.0 give 5.0; the sum is returned as a new
		// boxed Double.
		return wordPositiveOfNumber + wordNegativeOfNumber;
	}
	
	public Double getReturnSentiment() {
		return returnSentiment;
	}

	public void setReturnSentiment(Double returnSentiment) {
		this.returnSentiment = returnSentiment;
	}

	public Double getSentimentListSum() {
		return sentimentListSum;
	}

	public void setSentimentListSum(Double sentimentListSum) {
		this.sentimentListSum = sentimentListSum;
	}

	public Double getSentimentPositiveOfListSum() {
		return sentimentPositiveOfListSum;
	}

	public void setSentimentPositiveOfListSum(Double sentimentPositiveOfListSum) {
		this.sentimentPositiveOfListSum = sentimentPositiveOfListSum;
	}

	public Double getSentimentNegativeOfListSum() {
		return sentimentNegativeOfListSum;
	}

	public void setSentimentNegativeOfListSum(Double sentimentNegativeOfListSum) {
		this.sentimentNegativeOfListSum = sentimentNegativeOfListSum;
	}

	public Double getWordPositiveOfNumber() {
		return wordPositiveOfNumber;
	}

	public void setWordPositiveOfNumber(Double wordPositiveOfNumber) {
		this.wordPositiveOfNumber = wordPositiveOfNumber;
	}

	public Double getWordNegativeOfNumber() {
		return wordNegativeOfNumber;
	}

	public void setWordNegativeOfNumber(Double wordNegativeOfNumber) {
		this.wordNegativeOfNumber = wordNegativeOfNumber;
	}

	public Integer getNoSentimentValue() {
		return noSentimentValue;
	}

	public void setNoSentimentValue(Integer noSentimentValue) {
		this.noSentimentValue = noSentimentValue;
	}
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Returns the stored map itself, so the caller and this object share one instance.
	 */
	public Map<String, Double> getWordPositive() {
		return wordPositive;
	}

	public void setWordPositive(Map<String, Double> wordPositive) {
		this.wordPositive = wordPositive;
	}

	public Map<String, Double> getWordNegative() {
		return wordNegative;
	}

	public void setWordNegative(Map<String, Double> wordNegative) {
		this.wordNegative = wordNegative;
	}

	public List<String> getWordList() {
		return wordList;
	}

	public void setWordList(List<String> wordList) {
		this.wordList = wordList;
	}
	
}
