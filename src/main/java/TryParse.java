/***
 *  字符串转换为各类型的工具类, 转换失败时返回默认值
 */
public class TryParse {
	
	/**
	 * Returns 0 for empty input or any text that Integer.parseInt rejects, such as "12a" or a
	 * value beyond int range. A failure therefore looks the same as a real zero.
	 */
	public static int GetInt(String s){
		int nNum=0;
		if(regexTools.isNullOrEmpty(s))
			return 0;
		try{
			nNum=Integer.parseInt(s);
		}
		catch(Exception e){
			return 0;
		}		
		return nNum;
	}
	public static double Getdoublet(String s){
		double nNum=0;
		if(regexTools.isNullOrEmpty(s))
			return 0;
		try{
			nNum=Double.parseDouble(s);
		}
		catch(Exception e){
			return 0;
		}		
		return nNum;
	}
	public static long GetLong(String s){
		long nNum=0;
		if(regexTools.isNullOrEmpty(s))
			return 0;
		try{
			nNum=Long.parseLong(s);
		}
		catch(Exception e){
			return 0;
		}		
		return nNum;
	}
	public static float GetFloat(String s){
		float nNum=0;
		if(regexTools.isNullOrEmpty(s))
			return 0;
		try{
			nNum=Float.parseFloat(s);
		}
		catch(Exception e){
			return 0;
		}		
		return nNum;
	}
	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1" yields
	 * false.
	 */
	public static Boolean GetBoolean(String s){
		Boolean bNum=false;
		if(regexTools.isNullOrEmpty(s))
			return false;
		try{
			bNum=Boolean.parseBoolean(s);
		}
		catch(Exception e){
			return false;
		}		
		return bNum;
	}
}
