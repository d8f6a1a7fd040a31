/*
 * A checked exception that carries, besides its message, the dictionary home directory it
 * concerns.
 */
package net.paoding.dic.util;

/**
 * 字典异常, 带出错的字典主目录
 */
public class DicException extends Exception {

	// 字典主目录
	private String dicHome;

	public DicException(String dicHome, String message) {
		super(message);
		this.dicHome = dicHome;
	}

	public String getDicHome() {
		return dicHome;
	}
}
