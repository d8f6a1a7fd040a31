/*
 * Exercises ManagerDic by building one over a dictionary root and a user subdirectory before each
 * test, adding a word, and printing every loaded dictionary's entries. It extends JUnit 3's
 * TestCase, so setUp, tearDown and test-prefixed methods are run by name. Nothing is asserted, so
 * results can only be checked by reading the console output.
 */
package net.paoding.dic.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ManagerDicTest  extends TestCase{
	private ManagerDic mdic; //词典管理对象
	@Before
	public void setUp(){
		System.out.println(">>>>>>>>>>>>>>>>>	测试开始");
		// 参数1：词典的根目录
		// 参数2：要添加的新词典的目录
		// 参数3：该词典对该客户进行权限的开放
		String dicHome = "\\dic";
		String myDicPath = "user";
		mdic = new ManagerDic(dicHome,myDicPath,false);
	}
	
	@After 
	public void tearDown(){
		System.out.println(">>>>>>>>>>>>>>>>>	测试结束");
	}

	@Test
	public void testAddDic(){ 
		System.out.println(">>>>>>>>>>>>>>>>>>   testAddDic");
		String dicWord = "筹集了";
		mdic.addDic("test2",dicWord);
		 Iterator it = mdic.dics.entrySet().iterator(); 
		  while (it.hasNext()) { 
			  Map.Entry entry = (Map.Entry) it.next(); 
			  Object key = entry.getKey();
			  // Each dictionary is looked up again by its key name instead of using the entry's
			  // value.
			  Dic dic = mdic.getDicByName(key.toString(), false);
			  LinkedList _l = dic.getDicData();
			  System.out.println(_l.size());
			  for(int i=0;i<_l.size();i++){
				  // The cast throws ClassCastException for a non-String entry; the empty catch
				  // skips that entry without printing anything.
				  try {
					  System.out.println((String) _l.get(i));
				} catch (Exception e) {
				}
			  }
		  }
	}
	
	/**
	 * Repeats the printing loop from testAddDic for any given manager.
	 */
	private void print(ManagerDic mdic){
		 Iterator it = mdic.dics.entrySet().iterator(); 
		  while (it.hasNext()) { 
			  Map.Entry entry = (Map.Entry) it.next(); 
			  Object key = entry.getKey();
			  Dic dic = mdic.getDicByName(key.toString(), false);
			  LinkedList _l = dic.getDicData();
			  System.out.println(_l.size());
			  for(int i=0;i<_l.size();i++){
				  try {
					  System.out.println((String) _l.get(i));
				} catch (Exception e) {
				}
			  }
		  }
	}
}
