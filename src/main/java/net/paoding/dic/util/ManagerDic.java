/*
 * Manages a set of word-list files kept under a home directory and a custom subfolder, with one
 * Dic object per file held in a map keyed by name. init scans the subfolder and registers a Dic
 * for each file. It can then load each file's UTF-8 lines into that Dic's list through intDics and
 * initDicByName. Methods that add, remove or rename words or dictionaries change both the file and
 * the in-memory list, then call deleteCompiled. Every path is built by plain concatenation as
 * dicHome + myDicPath + name + ".dic", so myDicPath is relative to dicHome. The word-level methods
 * expect the named Dic to be registered already.
 */
package net.paoding.dic.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class ManagerDic {

	// 字典主目录
	private String dicHome = "";

	// 自定义字典存放路径
	private String myDicPath = "";

	/**
	 * Maps each dictionary name (a String) to its Dic. It is public and raw-typed, so callers can
	 * replace or change it, and every file path is derived from these keys.
	 */
	public Map dics = new HashMap();

	public String getDicHome() {
		return dicHome;
	}

	public void setDicHome(String dicHome) {
		// A trailing separator is added so that concatenating myDicPath works; for example
		// "E:\\paodingTest\\dic" becomes "E:\\paodingTest\\dic/". A null argument throws
		// NullPointerException here.
		if (!dicHome.endsWith("/") && !dicHome.endsWith("\\")) {
			this.dicHome = dicHome + "/";
		} else {
			this.dicHome = dicHome;
		}
	}

	public Map getDics() {
		return dics;
	}

	public void setDics(Map dics) {
		this.dics = dics;
	}

	public String getMyDicPath() {
		return myDicPath;
	}

	public void setMyDicPath(String myDicPath) {
		// For example "my" becomes "my/", so files resolve to dicHome + "my/" + name + ".dic".
		if (!myDicPath.endsWith("/") && !myDicPath.endsWith("\\")) {
			this.myDicPath = myDicPath + "/";
		} else {
			this.myDicPath = myDicPath;
		}
	}

	/**
	 * 初始化字典
	 * 
	 */
	public ManagerDic() {
	}

	/**
	 * 初始化字典
	 * 
	 */
	public ManagerDic(String dicHome, String myDicPath, boolean isLoadDicData) {

		// Both setters must run before init, because init builds its paths from both fields.
		setDicHome(dicHome);

		setMyDicPath(myDicPath);

		try {
			// 加载字典信息
			init(isLoadDicData);
		} catch (DicException de) {
			// Only the home path is printed and the object is still built. Both checks in init
			// throw before any registration, so dics stays empty.
			System.out.println(de.getDicHome());
		}
	}

	/**
	 * 删除Complied 索引文件
	 */
	private void deleteCompiled() {
		// Nothing is removed now; deleteOnExit removes the file only when the JVM exits normally,
		// and a missing file is simply ignored then.
		File file = new File(dicHome + ".compiled");
		file.deleteOnExit();
	}

	/**
	 * 添加字典
	 * 
	 * @param dicName
	 *            字典名称
	 * @param dicWord
	 *            新词语
	 */
	public void addDic(String dicName, String dicWord) {
		// A new name creates or truncates the file and writes the word; a known name goes to
		// addDicWord, which skips duplicates.
		if (!dics.containsKey(dicName)) {
			Dic newDic = new Dic(dicName);
			FileOutputStream fos = null;
			Writer out = null;
			try {
				fos = new FileOutputStream(dicHome + myDicPath + dicName
						+ ".dic");
				out = new OutputStreamWriter(fos, "utf-8");
				out.write(dicWord + "\n");
				// The word enters the in-memory list only after its write has succeeded.
				newDic.getDicData().add(dicWord);
				out.close();
				fos.close();
				out = null;
				fos = null;
			} catch (Exception ex) {
				ex.printStackTrace();
				// On failure the return skips registration and deleteCompiled, so a partly written
				// file can stay on disk with no entry in dics.
				return;
			} finally {
				try {
					if (out != null) {
						out.close();
						out = null;
					}
					if (fos != null) {
						fos.close();
						fos = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			dics.put(dicName, newDic);

			// 删除索引文件
			deleteCompiled();
		} else {
			// 向字典中添加新词
			addDicWord(dicName, dicWord);
		}
	}

	/**
	 * 添加字典
	 * 
	 * @param dicName
	 *            字典名称
	 * @param dicWord
	 *            新词语们
	 */
	public void addDic(String dicName, String[] dicWord) {
		if (!dics.containsKey(dicName)) {
			Dic newDic = new Dic(dicName);
			FileOutputStream fos = null;
			Writer out = null;
			try {
				fos = new FileOutputStream(dicHome + myDicPath + dicName
						+ ".dic");
				out = new OutputStreamWriter(fos, "utf-8");
				// Duplicates inside the array are not filtered here, so {"a","a"} writes two lines
				// and stores "a" twice.
				for (int i = 0; i < dicWord.length; i++) {
					out.write(dicWord[i] + "\n");
					newDic.getDicData().add(dicWord[i]);
				}
				out.close();
				fos.close();
				out = null;
				fos = null;
			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			} finally {
				try {
					if (out != null) {
						out.close();
						out = null;
					}
					if (fos != null) {
						fos.close();
						fos = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			dics.put(dicName, newDic);

			// 删除索引文件
			deleteCompiled();
		} else {
			// 向字典中添加新词
			addDicWord(dicName, dicWord);
		}
	}

	/**
	 * 删除字典
	 * 
	 * @param dicName
	 *            字典名称
	 */
	public void removeDic(final String dicName) {
		if (dics.containsKey(dicName)) {
			File file = new File(dicHome + myDicPath + dicName + ".dic");
			// The result of delete is ignored, so the entry leaves the map even if the file
			// remains.
			file.delete();
			dics.remove(dicName);
		}

		// 删除索引文件
		deleteCompiled();
	}

	/**
	 * 删除所有字典
	 */
	public void removeAllDic() {
		Iterator it = dics.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Object key = entry.getKey();
			if (dics.containsKey(key.toString())) {
				File file = new File(dicHome + myDicPath + key.toString()
						+ ".dic");
				file.delete();
				// Removing through the iterator is required; calling dics.remove inside this loop
				// would make a HashMap iterator throw ConcurrentModificationException.
				it.remove();
			}
		}

		// 删除索引文件
		deleteCompiled();
	}

	/**
	 * 向字典中添加新词
	 * 
	 * @param dicName
	 * @param dicWord
	 */
	public void addDicWord(String dicName, String[] dicWord) {
		// If every word is already present the file is never opened. An unknown dicName throws
		// NullPointerException here. Example: list ["a","b"] with words {"b","c"} fails
		// containsAll, and the loop skips "b" and appends "c".
		if (!((Dic) dics.get(dicName)).getDicData().containsAll(Arrays.asList(dicWord))) {
			FileOutputStream fos = null;
			Writer out = null;
			try {
				fos = new FileOutputStream(dicHome + myDicPath + dicName
						+ ".dic", true);
				out = new OutputStreamWriter(fos, "utf-8");
				for (int i = 0; i < dicWord.length; i++) {
					// The check runs against the list that grows inside this loop, so a word
					// repeated in the array is written only once.
					if (((Dic) dics.get(dicName)).getDicData().contains(dicWord[i]))
						continue;
					out.write(dicWord[i] + "\n");
					((Dic) dics.get(dicName)).getDicData().add(dicWord[i]);
				}
				out.close();
				fos.close();
				out = null;
				fos = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
						out = null;
					}
					if (fos != null) {
						fos.close();
						fos = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 删除索引文件
			deleteCompiled();
		}

	}

	/**
	 * 向字典中添加新词
	 * 
	 * @param dicName
	 * @param dicWord
	 */
	public void addDicWord(String dicName, String dicWord) {
		FileOutputStream fos = null;
		Writer out = null;

		try {
			// The outer catch also catches a NullPointerException for an unregistered dicName and
			// prints it instead of passing it on.
			if (!((Dic) dics.get(dicName)).getDicData().contains(dicWord)) {
				try {
					fos = new FileOutputStream(dicHome + myDicPath + dicName
							+ ".dic", true);
					out = new OutputStreamWriter(fos, "utf-8");

					out.write(dicWord + "\n");
					((Dic) dics.get(dicName)).getDicData().add(dicWord);
					out.close();
					fos.close();
					out = null;
					fos = null;

				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					try {
						if (out != null) {
							out.close();
							out = null;
						}
						if (fos != null) {
							fos.close();
							fos = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// 删除索引文件
				deleteCompiled();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 删除指定字典的单词
	 * 
	 * @param dicName
	 * @param dicWord
	 */
	public void removeDicWord(String dicName, String dicWord) {
		// Passing true rereads the file into a fresh list, so this check sees the disk content. A
		// missing or unreadable file, or an unknown name, yields null here and a
		// NullPointerException escapes.
		if (getDicByName(dicName, true).getDicData().contains(dicWord)) {

			Dic dic = (Dic) dics.get(dicName);
			LinkedList dicList = dic.getDicData();
			// LinkedList.remove(Object) drops only the first occurrence, so later duplicate lines
			// are written back.
			dicList.remove(dicWord);

			FileOutputStream fos = null;
			Writer out = null;
			try {
				// The whole file is rewritten from the list, which was read again from the file above.
				fos = new FileOutputStream(dicHome + myDicPath + dicName
						+ ".dic");
				out = new OutputStreamWriter(fos, "utf-8");
				for (int i = 0; i < dicList.size(); i++) {
					String _dicWord = (String) dicList.get(i);
					out.write(_dicWord + "\n");
				}
				out.close();
				fos.close();
				out = null;
				fos = null;

			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
						out = null;
					}
					if (fos != null) {
						fos.close();
						fos = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// 删除索引文件
			deleteCompiled();
		}
	}

	/**
	 * 删除指定字典的单词
	 * 
	 * @param dicName
	 * @param dicWord
	 */
	public void removeDicWord(String dicName, String[] dicWord) {
		// This also rereads the file, but there is no presence check: the file is rewritten and
		// deleteCompiled runs even when none of the words were present.
		Dic dic = getDicByName(dicName, true);
		LinkedList dicList = dic.getDicData();
		for (int i = 0; i < dicWord.length; i++) {
			if (dicList.contains(dicWord[i])) {
				dicList.remove(dicWord[i]);
			}
		}

		FileOutputStream fos = null;
		Writer out = null;
		try {
			fos = new FileOutputStream(dicHome + myDicPath + dicName + ".dic");
			out = new OutputStreamWriter(fos, "utf-8");
			for (int i = 0; i < dicList.size(); i++) {
				String _dicWord = (String) dicList.get(i);
				out.write(_dicWord + "\n");
			}
			out.close();
			fos.close();
			out = null;
			fos = null;

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
					out = null;
				}
				if (fos != null) {
					fos.close();
					fos = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 删除索引文件
		deleteCompiled();
	}

	/**
	 * 获取字典是否存在
	 * 
	 * @param dicName
	 * @return boolean
	 */
	public boolean isDicExists(String dicName) {
		return dics.containsKey(dicName);
	}

	/**
	 * 获取字典中是否存在指定词语
	 * 
	 * @param dicName
	 *            字典名称
	 * @param dicWord
	 *            单词
	 * @return boolean
	 */
	public boolean isWordExists(String dicName, String dicWord) {
		// Reads only the in-memory list without rereading the file; an unknown dicName throws
		// NullPointerException.
		return ((Dic) dics.get(dicName)).getDicData().contains(dicWord);
	}
	
	/**
	 * 获取所有字典中是否存在指定词语
	 * 
	 * @param dicWord
	 *            词语
	 * @return boolean
	 */
	public boolean isWordExists(String dicWord) {
		Iterator it = dics.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Object key = entry.getKey();
			// Dictionaries are checked in HashMap iteration order, and the method returns at the
			// first one that holds the word.
			if (((Dic) dics.get(key.toString())).getDicData().contains(dicWord)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 初始化字典根目录下的子字典
	 * 
	 * @param isLoadDicData
	 *            是否加载字典数据
	 */
	public void init(boolean isLoadDicData) throws DicException {
		File fileHome = new File(dicHome);
		if (!fileHome.exists()) {
			throw new DicException(dicHome, "该字典主目录不存在！");
		}

		if (!fileHome.isDirectory()) {
			throw new DicException(dicHome, "该路径不是字典目录！");
		}

		File file = new File(dicHome + myDicPath);
		if (!file.exists()) {
			// A missing custom folder is created and the method returns at once, so isLoadDicData
			// is ignored on this path. mkdir creates only one level, which works because dicHome
			// was just checked.
			file.mkdir();
			return;
		} else {
			// listFiles returns null on an I/O error, which would throw NullPointerException in
			// the loop.
			File[] files = file.listFiles();
			for (int k = 0; k < files.length; k++) {
				if (!files[k].isDirectory()) {
					String fileName = files[k].getName();
					// 检索字典
					int pos = fileName.indexOf(".");
					if (pos < 0)
						continue;
					Dic dic = new Dic();
					// Every non-directory file with a dot in its name is registered, whatever its
					// extension. Entries from earlier calls remain.
					dic.setDicName(fileName.substring(0, pos));

					// A name that is already registered gets a fresh Dic, which discards any data
					// loaded earlier.
					dics.put(dic.getDicName(), dic);
				}
			}
		}

		if (isLoadDicData) {
			// Loads every registered entry, including those left from earlier init calls.
			intDics();
		}
	}
	
	/**
	 * 获取指定字典
	 * @param name
	 * @return
	 */
	public Dic getDicByName(String name, boolean isLoadDicData) {

		if (dics.containsKey(name)) {
			if (isLoadDicData) {
				try {
					// Passing true rereads the file on every call and replaces the list; passing
					// false returns what is already in memory.
					return initDicByName(name);
				} catch (DicException de) {
					de.printStackTrace();
					// A missing or unreadable file gives the same null as an unknown name, so
					// callers cannot tell the two apart.
					return null;
				}
			} else {
				return (Dic) dics.get(name);
			}
		} else {
			return null;
		}
	}

	/**
	 * Description: 根据名称获取某个字典数据
	 * @param name
	 * 字典名称
	 * @return Dic
	 */
	private Dic initDicByName(String name) throws DicException {
		if (dics.containsKey(name)) {
			Dic dic = (Dic) dics.get(name);

			File file = new File(dicHome + myDicPath + name + ".dic");
			if (!file.exists()) {
				throw new DicException(dicHome, "字典路径错误:"
						+ file.getAbsolutePath());
			}

			if (!file.canRead()) {
				throw new DicException(dicHome, "字典不可读:"
						+ file.getAbsolutePath());
			}
			FileInputStream fis = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			try {
				fis = new FileInputStream(file);
				isr = new InputStreamReader(fis, "UTF-8");
				br = new BufferedReader(isr);
				String tempString = null;
				// A new list is set before reading, so repeated loads do not pile up lines. If an
				// IOException occurs mid-read, the lines read so far stay and the dic is still
				// returned.
				dic.setDicData(new LinkedList());
				while ((tempString = br.readLine()) != null) {
					// readLine strips line terminators, so the "\n" written by the add methods is
					// not stored; an empty line in the file becomes "".
					dic.getDicData().add(tempString);
				}
				br.close();
				isr.close();
				fis.close();
				br = null;
				isr = null;
				fis = null;

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						br = null;
					}

					if (isr != null) {
						isr.close();
						isr = null;
					}

					if (fis != null) {
						fis.close();
						fis = null;
					}

				} catch (IOException e) {
				}
			}

			return dic;
		} else {
			return null;
		}
	}

	/**
	 * 加载配置文件字典
	 * 
	 */
	public void intDics() {
		Iterator it = dics.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Object key = entry.getKey();
			try {
				// The returned Dic is unused because the Dic in the map is updated in place. Each
				// failure is printed and the loop goes on with the next name.
				initDicByName(key.toString());
			} catch (DicException de) {
				de.printStackTrace();
			}
		}
	}

	/**
	 * 功能说明：修改字典名称
	 * 
	 * @param dicName
	 *            字典名称
	 * @param newDicName
	 *            新字典名称
	 */
	public void updateDic(String dicName, String newDicName)
			throws DicException {
		if (dics.containsKey(dicName)) {
			File file = new File(dicHome + myDicPath + dicName + ".dic");
			if (!file.exists()) {
				throw new DicException(dicHome, "字典路径错误:"
						+ file.getAbsolutePath());
			}

			if (!file.canRead()) {
				throw new DicException(dicHome, "字典不可读:"
						+ file.getAbsolutePath());
			}

			// The map is touched only after the rename reports success, so a failed rename leaves
			// both the file and the map unchanged.
			if (!file.renameTo(new File(dicHome + myDicPath + newDicName + ".dic"))) {
				throw new DicException(dicHome, "字典重命名失败:"
						+ file.getAbsolutePath());
			}

			// 更新字典队列
			Dic dic = (Dic) dics.remove(dicName);
			// The same Dic object moves to the new key. If newDicName was already a key, its old
			// Dic is overwritten.
			dics.put(newDicName, dic);
			dic.setDicName(newDicName);
		}

		// 删除索引文件
		deleteCompiled();
	}

	/**
	 * 功能说明：更新字典单词
	 * 
	 * @param dicName
	 *            字典名称
	 * @param dicWord
	 *            词语
	 * @param newDicWord
	 *            新词语
	 */
	public void updateDicWord(String dicName, String dicWord, String newDicWord) {
		// The check reads memory, while removeDicWord rereads the file. Renaming "a" to "b" in
		// ["a","b"] rewrites the file as ["b"], and addDicWord then finds "b" and adds nothing.
		if (isWordExists(dicName, dicWord)) {
			removeDicWord(dicName, dicWord);

			addDicWord(dicName, newDicWord);
		}
	}

	public static void main(String[] args) {
		// Builds the manager without loading data, then loads every dictionary and removes "test3"
		// if it is registered.
		ManagerDic mdic = new ManagerDic("E:\\paodingTest\\dic", "my", false);
		mdic.intDics();
		mdic.removeDic("test3");
	}

}
