/*
 * Static string checks: whether a regex occurs anywhere in a text, and whether a string is null or
 * empty.
 */
import java.util.regex.Pattern;

/***
 *  正则与字符串判断的工具类
 */
public class regexTools {

	/**
	 * 文本中找到与正则相符的片段即为匹配, 不要求整段文本相符
	 */
	public static boolean 判断正则是否匹配(String text, String regex) {
		return Pattern.compile(regex).matcher(text).find();
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
