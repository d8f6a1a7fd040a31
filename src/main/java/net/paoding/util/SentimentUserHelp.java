/*
 * Scores a text's sentiment from per-word values held in the shared SentimentConst maps. The two
 * public entry points tokenize the content with WordAnalyzerUtil and score it first against the
 * user's own map alone with getSentimentByClient. If that result's getOperation() is not positive,
 * they rescore with getSentimentBySystem over a map merged from the base, industry and user
 * layers. Both scorers sum the word values, tally positive and negative words separately and
 * divide the total into a score clipped to [-1, 1]. They differ only in that the system scorer
 * forces -1 on a positive total that contains any negative word.
 */
package net.paoding.util;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.paoding.analysis.SentimentConst;
import net.paoding.dic.util.WordAnalyzerUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能概要：  情感计算方法集合
 */
public class SentimentUserHelp { 

	protected static final Log _log = LogFactory.getLog(SentimentUserHelp.class);

	/**
	 * 功能概要：   情感计算算法接口
	 * 
	 * @return
	 * 
	 * String : flag (system | user)  -- 判断标识   计算方式
	 * 
	 * parameter			算法结果集
	 */
	public static Parameter getSentimentByTest(String content, String industry, String userId){

		List<String> wordList = WordAnalyzerUtil.spiltList(content);	//	分词内容


		Map<String, Double> sentimentMap = new TreeMap<String, Double>();
		try {
			// A user with no map makes putAll throw; the error is logged and the map stays empty,
			// so the client score below comes back as the all-zero Parameter.
			sentimentMap.putAll(SentimentConst.sentimentByUserIdMap.get(userId));
		} catch (Exception e) {
			_log.debug("==>> Sentiment ==>> ERROR<negligible> : userId = "+userId + " | "+e);
		}
		Parameter parameter = getSentimentByClient(wordList, sentimentMap);		//	计算得分参数结果集 

		// The user-only result is kept only when getOperation() is positive; otherwise the text is
		// rescored against the merged base, industry and user map and flagged as system.
		if(parameter.getOperation() > 0){
			//		用户级别
			parameter.setFlag("user");
			parameter.setWordList(wordList);
			return parameter;
		}else{
			//		系统级别
			sentimentMap = getSentimentMap(industry, userId);

			parameter = getSentimentBySystem(wordList, sentimentMap);
			parameter.setFlag("system");
			parameter.setWordList(wordList);
			return parameter;

		}
	}

	/**
	 * 功能概要：  情感计算算法接口
	 * 
	 * @param content	文本内容
	 * @return sentiment	情感值
	 * 
	 * 获取  得分 
	 */
	public static Double getSentimentByContent(String content, String industry, String userId){

		List<String> wordList = WordAnalyzerUtil.spiltList(content);	//	分词内容


		Map<String, Double> sentimentMap = new TreeMap<String, Double>();

		try {
			sentimentMap.putAll(SentimentConst.sentimentByUserIdMap.get(userId));
		} catch (Exception e) {
			_log.debug("==>> Sentiment ==>> ERROR<negligible> : userId = "+userId + " | "+e);
		}

		Parameter parameter = getSentimentByClient(wordList, sentimentMap);		//	计算得分参数结果集 

		// Same selection as getSentimentByTest, but only the score is returned, with no flag or
		// word list attached.
		if(parameter.getOperation() > 0){
			//		用户级别
			return parameter.getReturnSentiment();
		}else{
			//		系统级别
			sentimentMap = getSentimentMap(industry, userId);

			parameter = getSentimentBySystem(wordList, sentimentMap);
			return parameter.getReturnSentiment();
		}

	}

	/**
	 * 功能概要：  通过（用户、行业、基础）情感值 计算 得分
	 * 
	 * @param sentimentMap   情感集合
	 * @param wordList       分词内容  
	 * @return
	 */

	public static Parameter getSentimentByClient(List<String> wordList, Map<String, Double> sentimentMap){
		Double re = 0.0;   //	返回值  	最终得分
		// Null or empty input returns a Parameter whose numbers are all zero and whose word maps
		// are null, instead of throwing.
		if(wordList == null || wordList.isEmpty() || sentimentMap == null || sentimentMap.isEmpty()){
			_log.debug("==>> Sentiment ==>> ERROR ==>> sentimentMap | wordList is NUll");
			return  new Parameter(re, 0.0, 0.0, 0.0, 0.0, 0.0, 0, null, null);
		}
		if(_log.isDebugEnabled()){
			_log.debug("==>> Sentiment ==>> 分词内容："+wordList);
			_log.debug("==>> Sentiment ==>> 分词总数："+((wordList != null) ? wordList.size() : 0));
		}
		Map<String, Double> wordPositive = new TreeMap<String, Double>();
		Map<String, Double> wordNegative = new TreeMap<String, Double>();

		Double sentimentListSum	 = 0.0;		//	分词总和
		Double sentimentPositiveOfListSum = 0.0;	//	正情感分词总和
		Double sentimentNegativeOfListSum = 0.0;	//	负情感分词总和
		Double wordPositiveOfNumber = 0.0;	//	正情感分词次数
		Double wordNegativeOfNumber = 0.0;	//	负情感分词次数
		Integer noSentimentValue = 0;		//	没有情感值的次数

		// Every occurrence is counted, but wordPositive and wordNegative are keyed by word, so a
		// repeated word keeps a single entry.
		for(String s : wordList){
			Double sV = 0.0;
			try{
				// A null token makes TreeMap.get throw; the catch leaves sV at 0.0, so that token
				// counts as neither unknown nor scored.
				sV = sentimentMap.get(s);			//	返回分词情感值
			}catch(Exception e){}

			// Words missing from the map count as unknown; words mapped to exactly 0.0 fall
			// through every branch and are counted nowhere.
			if(sV == null){
				noSentimentValue++;				//	计算无情感值的词的个数
				sV = 0.0;
			}else if(sV > 0){
				wordPositive.put(s, sV);
				wordPositiveOfNumber += 1;
				sentimentPositiveOfListSum += sV;
			}else if(sV < 0){
				wordNegative.put(s, sV);
				wordNegativeOfNumber +=1;
				sentimentNegativeOfListSum += sV;
			}
			sentimentListSum	 += sV;
		}

		try{
			// The total is divided by the sum on its own side: values 2, -1 and an unknown word
			// give total 1 over positive sum 2, so 0.5; values 1 and -3 give total -2 over 3,
			// about -0.67. A zero total leaves the score at 0.0.
			if(sentimentListSum > 0){
				re = sentimentListSum/sentimentPositiveOfListSum;		//	正情感
			}else if(sentimentListSum < 0){
				re = sentimentListSum/ArithUtil.abs(sentimentNegativeOfListSum);	//	负情感
			}

			re = ArithUtil.round(re, 2);
			// The total is the positive sum plus a non-positive part, so both ratios already fall
			// within [-1, 1]; these bounds hold the score there.
			if(re > 1){			//	大于1，则为1
				re = 1.0;
			}else if(re < -1){	//	小于-1，则为-1
				re = -1.0;
			}
		}catch(Exception e){}

		if(_log.isDebugEnabled()){
			_log.debug("==>> Sentiment ==>> 分词没有情感值的总个数："+noSentimentValue);		//	没有计算情感值的  单词数
			_log.debug("==>> Sentiment ==>> 文章的情感得分: "+re);	//	最终得分
		}

		/**
		 * 传递正情感总和、负情感总和、总情感
		 * 正情感次数、负情感次数
		 * 正情感词汇、负情感词汇
		 */

		Parameter parameter = new Parameter(
				re, sentimentListSum, sentimentPositiveOfListSum, sentimentNegativeOfListSum,	//	return 	/	sentimentListSum
				wordPositiveOfNumber, wordNegativeOfNumber, noSentimentValue,			//	总分詞  / 	正词-次数、负词-次数  / 	没情感的-次数
				//	正词 、负词
				wordPositive, wordNegative);

		return parameter;
	}
	
	/**
	 * 功能概要：   通过（用户、行业、基础）情感值    通过系统  计算  情感值
	 * 
	 * 
	 * 例：		负情感值出现后  ，整体结果就是负值。
	 * 
	 * @param sentimentMap  情感集合
	 * @param wordList		分词内容			
	 * @return
	 */
	public static Parameter getSentimentBySystem(List<String> wordList, Map<String, Double> sentimentMap){
		Double re = 0.0;   //	返回值  	最终得分
		if(wordList == null || wordList.isEmpty() || sentimentMap == null || sentimentMap.isEmpty()){
			_log.debug("==>> Sentiment ==>> ERROR ==>> sentimentMap | wordList is NUll");
			return  new Parameter(re, 0.0, 0.0, 0.0, 0.0, 0.0, 0, null, null);
		}
		if(_log.isDebugEnabled()){
			_log.debug("==>> Sentiment ==>> 分词内容："+wordList);
			_log.debug("==>> Sentiment ==>> 分词总数："+((wordList != null) ? wordList.size() : 0));
		}

		Map<String, Double> wordPositive = new TreeMap<String, Double>();
		Map<String, Double> wordNegative = new TreeMap<String, Double>();

		Double sentimentListSum	 = 0.0;		//	分词总和
		Double sentimentPositiveOfListSum = 0.0;	//	正情感分词总和
		Double sentimentNegativeOfListSum = 0.0;	//	负情感分词总和
		Double wordPositiveOfNumber = 0.0;	//	正情感分词次数
		Double wordNegativeOfNumber = 0.0;	//	负情感分词次数
		Integer noSentimentValue = 0;		//	没有情感值的次数

		for(String s : wordList){
			Double sV = 0.0;
			try{
				sV = sentimentMap.get(s);			//	返回分词情感值
			}catch(Exception e){}

			if(sV == null){
				noSentimentValue++;				//	计算无情感值的词的个数
				sV = 0.0;
			}else if(sV > 0){
				wordPositive.put(s, sV);
				wordPositiveOfNumber += 1;
				sentimentPositiveOfListSum += sV;
			}else if(sV < 0){
				wordNegative.put(s, sV);
				wordNegativeOfNumber +=1;
				sentimentNegativeOfListSum += sV;
			}
			sentimentListSum	 += sV;
		}

		try{
			if(sentimentListSum > 0){
				// Any negative word overrides a positive total: values 3 and -1 total 2 but score
				// -1.0 here, where getSentimentByClient would give 2/3, about 0.67.
				if(wordNegativeOfNumber > 0){	//	包含负情感词
					re = -1.0;
				}else{
					re = sentimentListSum/sentimentPositiveOfListSum;	//	正情感
				}
			}else if(sentimentListSum < 0){
				// A negative total uses the same ratio as the client scorer, so values 1 and -3
				// again give about -0.67.
				re = sentimentListSum/ArithUtil.abs(sentimentNegativeOfListSum);	//	负情感
			}

			re = ArithUtil.round(re, 2);
			if(re > 1){			//	大于1，则为1
				re = 1.0;
			}else if(re < -1){	//	小于-1，则为-1
				re = -1.0;
			}
		}catch(Exception e){}

		if(_log.isDebugEnabled()){
			_log.debug("==>> Sentiment ==>> 分词没有情感值的总个数："+noSentimentValue);		//	没有计算情感值的  单词数
			_log.debug("==>> Sentiment ==>> 文章的情感得分: "+re);	//	最终得分
		}

		/**
		 * 传递正情感总和、负情感总和、总情感
		 * 正情感次数、负情感次数
		 * 正情感词汇、负情感词汇
		 */

		Parameter parameter = new Parameter(
				re, sentimentListSum, sentimentPositiveOfListSum, sentimentNegativeOfListSum,			//	return / sentimentListSum
				wordPositiveOfNumber, wordNegativeOfNumber	, noSentimentValue,	//	总分詞  / 	正词-次数、负词-次数  / 	没情感的-次数
				wordPositive, wordNegative	);					//	正词 、负词


		return parameter;

	}
	
	/**
	 * 功能概要：   获取情感集合
	 * 
	 * 
	 * 	整合关于情感值对应关系	
	 * 
	 *  base
	 * + industry
	 * + userId
	 * 
	 * @param industry  所属行业
	 * @param userId	用户ID
	 * @return  所有情感值
	 */
	private static Map<String, Double> getSentimentMap(String industry, String userId){
		Map<String, Double> sentimentMap = new TreeMap<String, Double>();	//	存储map
		try {
			// Layers are merged base, then industry, then user, so a word found in several maps
			// takes the user value over the industry value over the base value. A missing layer
			// throws inside putAll, is logged and skipped.
			sentimentMap.putAll(SentimentConst.sentimentByBaseMap);
		} catch (Exception e) {
			_log.debug("==>> Sentiment ==>> ERROR : " + e);
		}
		try {
			sentimentMap.putAll(SentimentConst.sentimentByIndustryMap.get(industry));
		} catch (Exception e) {
			_log.debug("==>> Sentiment ==>> ERROR<negligible> : industry = "+industry + " | "+e);
		} 
		try {
			sentimentMap.putAll(SentimentConst.sentimentByUserIdMap.get(userId));
		} catch (Exception e) {
			_log.debug("==>> Sentiment ==>> ERROR<negligible> : userId = "+userId + " | "+e);
		}
		return sentimentMap;
	}
	
}
