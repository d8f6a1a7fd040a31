/*
 * Exercises dictionary files written by ManagerDic, by ManagerDicMQ through a local DicBackend,
 * and as seen by the segmenter after a reload. The first two use a fresh temporary home per test;
 * the last writes into dic in the working directory and removes what it made.
 */
package net.paoding.dic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.paoding.analysis.knife.PaodingMaker;
import net.paoding.dic.backend.DicBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Dictionary files through ManagerDic, through ManagerDicMQ and its backend, and the segmenter told
 * of them.
 */
public class DicFilesTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void managerDicKeepsFilesAndEntries() throws Exception {
		ManagerDic mdic = new ManagerDic(home.getRoot().getPath(), "my", false);
		File file = new File(home.getRoot(), "my/a.dic");
		mdic.addDic("a", "天天");
		// 天天 is already present and is not written twice; new words follow in the order given.
		mdic.addDic("a", new String[] { "快乐", "天天", "明天" });
		mdic.addDic("a", "后天");
		assertEquals(Arrays.asList("天天", "快乐", "明天", "后天"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
		mdic.removeDicWord("a", "快乐");
		// The replacement goes to the end of the file, not to 明天's place.
		mdic.updateDicWord("a", "明天", "今天");
		assertEquals(Arrays.asList("天天", "后天", "今天"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
		// words not loaded into memory are read from the file before it is rewritten
		new ManagerDic(home.getRoot().getPath(), "my", false).removeDicWord("a", "后天");
		new ManagerDic(home.getRoot().getPath(), "my", false).removeDicWord("a", new String[] { "天天" });
		assertEquals(Arrays.asList("今天"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));

		// a file without a dot in its name is no dictionary
		new File(home.getRoot(), "my/README").createNewFile();
		ManagerDic loaded = new ManagerDic(home.getRoot().getPath(), "my", true);
		assertTrue(loaded.isWordExists("a", "今天"));
		assertFalse(loaded.isWordExists("快乐"));
		// Renaming the dictionary renames its file: a.dic goes and b.dic appears.
		loaded.updateDic("a", "b");
		assertFalse(file.exists());
		assertTrue(new File(home.getRoot(), "my/b.dic").exists());
		assertTrue(loaded.isDicExists("b"));
		assertFalse(loaded.isDicExists("a"));
		loaded.removeDic("b");
		assertFalse(new File(home.getRoot(), "my/b.dic").exists());
	}

	@Test
	public void managerDicMQChangesTheClientsDictionary() throws Exception {
		// Port 0 picks a free port, which is read back from the server's address for the base
		// path.
		HttpServer server = DicBackend.start(0, home.getRoot().getPath());
		ManagerDicMQ.PAODING_MANAGER_BASSPATH = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			// The space splits this into two words: after renaming 好好 and deleting 天天, only 不好
			// remains.
			ManagerDicMQ.add("c1", "好好 天天");
			ManagerDicMQ.update("c1", "好好", "不好");
			ManagerDicMQ.delete("c1", "天天");
		} finally {
			server.stop(0);
		}
		assertEquals(Arrays.asList("不好"), Files.readAllLines(new File(home.getRoot(), "user/c1.dic").toPath(), StandardCharsets.UTF_8));
	}

	@Test
	public void wordAddedToDicHomeIsSegmentedWhole() throws Exception {
		// paoding.dic.home is dic, in the working directory
		File dicHome = new File("dic");
		// made records whether this test created dic, so cleanup removes that folder only then.
		boolean made = dicHome.mkdir();
		ManagerDic mdic = new ManagerDic("dic", "test-segment", false);
		try {
			assertFalse(WordAnalyzerUtil.spiltList("他买了蓝鲸云盘的会员").contains("蓝鲸云盘"));
			mdic.addDic("words", "蓝鲸云盘");
			// Without this reload the segmenter keeps its old word list and still splits 蓝鲸云盘.
			PaodingMaker.tellWordChang();
			assertEquals(Arrays.asList("他", "买", "了", "蓝鲸云盘", "的", "会员"), WordAnalyzerUtil.spiltList("他买了蓝鲸云盘的会员"));
		} finally {
			// The file goes before its folder because File.delete fails on a non-empty directory.
			new File("dic/test-segment/words.dic").delete();
			new File("dic/test-segment").delete();
			if (made) {
				dicHome.delete();
			}
		}
	}
}
