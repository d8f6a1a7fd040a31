/*
 * Pairs a dictionary name with its words, kept in a raw LinkedList that starts empty; getDicData
 * returns that same list, so callers edit it in place.
 */
package net.paoding.dic.util;

import java.util.LinkedList;

/**
 * 字典: 名称及其词语
 */
public class Dic {

	// 字典名称
	private String dicName;

	// 字典词语
	private LinkedList dicData = new LinkedList();

	public Dic() {
	}

	public Dic(String dicName) {
		this.dicName = dicName;
	}

	public String getDicName() {
		return dicName;
	}

	public void setDicName(String dicName) {
		this.dicName = dicName;
	}

	public LinkedList getDicData() {
		return dicData;
	}

	public void setDicData(LinkedList dicData) {
		this.dicData = dicData;
	}
}
