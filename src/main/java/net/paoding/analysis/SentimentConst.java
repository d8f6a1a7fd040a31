package net.paoding.analysis;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 功能概要：  情感词集合与权重
 */
public class SentimentConst {

	//	基础情感词	word -> 情感值
	public static Map<String, Double> sentimentByBaseMap = new TreeMap<String, Double>();

	//	行业情感词	industry -> (word -> 情感值)
	public static Map<String, Map<String, Double>> sentimentByIndustryMap = new HashMap<String, Map<String, Double>>();

	//	用户情感词	userId -> (word -> 情感值)
	public static Map<String, Map<String, Double>> sentimentByUserIdMap = new HashMap<String, Map<String, Double>>();

	//	行业情感词权重
	public static Integer SENTIMENTBYINDUSTRY_WEIGHTING = 2;

	//	用户情感词权重
	public static Integer SENTIMENTBYUSERID_WEIGHTING = 2;
}
