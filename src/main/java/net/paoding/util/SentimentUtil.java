/*
 * Adds or replaces single word sentiment values in the static SentimentConst maps that
 * SentimentUserHelp reads when scoring. Industry and user entries are stored multiplied by their
 * SentimentConst weighting, while the industry name "BASE" writes the raw value into the base map.
 */
package net.paoding.util;

import java.util.Map;
import java.util.TreeMap;

import net.paoding.analysis.SentimentConst;

/**
 * 功能概要：  一些通用方法集合  
 */
public class SentimentUtil {

	/**
	 * 功能概要：   设置基础情感集合与 行业情感集合
	 * 
	 * @param industry	领域
	 * @param word		词汇
	 * @param sentiment	情感值
	 */
	public static void setSentimentByIndustryMap(String industry, String word, Double sentiment){
		// The reference test is true for any string other than the literal itself, so equals
		// decides; a null industry throws here.
		if(industry!="BASE" && !industry.equals("BASE")){
			
			Map<String,Map<String, Double>> sentimentByIndustryMap = SentimentConst.sentimentByIndustryMap;	//	获取全部
			Integer SENTIMENTBYINDUSTRY_WEIGHTING = SentimentConst.SENTIMENTBYINDUSTRY_WEIGHTING; //	获取权重
			
			if(sentimentByIndustryMap.containsKey(industry)){
				
				Map<String, Double> sentimentMap = sentimentByIndustryMap.get(industry);
				
				// The value is stored already weighted: with a weighting of 2, a sentiment of -0.5
				// is stored as -1.0. A null sentiment fails on unboxing.
				sentimentMap.put(word, sentiment * SENTIMENTBYINDUSTRY_WEIGHTING);
				
				// The inner map was already updated in place, so putting it back stores the same
				// object again.
				sentimentByIndustryMap.put(industry, sentimentMap);
				
			}else{
				
				Map<String, Double> sentimentMap = new TreeMap<String, Double>();
				
				sentimentMap.put(word, sentiment * SENTIMENTBYINDUSTRY_WEIGHTING);
				
				sentimentByIndustryMap.put(industry, sentimentMap);
				
			}
			SentimentConst.sentimentByIndustryMap = sentimentByIndustryMap;		//	重新设置	--	整体行业集合
		}else{
			SentimentConst.sentimentByBaseMap.put(word, sentiment);				//	设置基础情感词
		}
	}
	
	/**
	 * 功能概要：    设置用户自定义集合 
	 * 
	 * @param userId  用户ID
	 * @param word
	 * @param sentiment
	 */
	public static void setSentimentByUserIdMap(String userId, String word, Double sentiment){
			
			Map<String,Map<String, Double>> sentimentByUserIdMap = SentimentConst.sentimentByUserIdMap;	//	获取全部
			Integer SENTIMENTBYUSERID_WEIGHTING = SentimentConst.SENTIMENTBYUSERID_WEIGHTING; //	获取权重
			
			// A user's inner map is created on first use, so the user-only lookups in
			// SentimentUserHelp find it afterwards.
			if(sentimentByUserIdMap.containsKey(userId)){
				
				Map<String, Double> sentimentMap = sentimentByUserIdMap.get(userId);
				
				// Stored weighted like industry values; writing the same word again replaces its
				// earlier value.
				sentimentMap.put(word, sentiment * SENTIMENTBYUSERID_WEIGHTING);
				
				sentimentByUserIdMap.put(userId, sentimentMap);
			}else{
				
				Map<String, Double> sentimentMap = new TreeMap<String, Double>();
				
				sentimentMap.put(word, sentiment * SENTIMENTBYUSERID_WEIGHTING);
				
				sentimentByUserIdMap.put(userId, sentimentMap);
				
			}
			SentimentConst.sentimentByUserIdMap = sentimentByUserIdMap;		//	重新设置	--	整体用户集合
	}
}
