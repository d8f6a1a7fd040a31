/*
 * Stand-in for the net.paoding.analysis segmenter library, which no registry serves: it hands
 * the words of the dictionary files to jieba-analysis.
 */
package net.paoding.analysis.knife;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.huaban.analysis.jieba.WordDictionary;

public class PaodingMaker {

	// Frequency given to each dictionary word, high enough that the segmenter keeps it whole.
	private static final String FREQUENCY = " 100000";

	/**
	 * The dictionaries changed: loads every word of the .dic files under paoding.dic.home into the
	 * segmenter. A missing folder loads nothing.
	 */
	public static synchronized void tellWordChang() {
		try {
			Properties config = new Properties();
			InputStream in = PaodingMaker.class.getResourceAsStream("/paoding-dic-home.properties");
			config.load(in);
			in.close();
			List<String> lines = new ArrayList<String>();
			collect(new File(config.getProperty("paoding.dic.home").trim()), lines);
			if (lines.isEmpty()) {
				return;
			}
			Path words = Files.createTempFile("paoding", ".dict");
			Files.write(words, lines, StandardCharsets.UTF_8);
			WordDictionary.getInstance().loadUserDict(words, StandardCharsets.UTF_8);
			Files.delete(words);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void collect(File dir, List<String> lines) throws Exception {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				collect(f, lines);
			} else if (f.getName().endsWith(".dic")) {
				for (String word : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
					if (word.trim().length() > 0) {
						lines.add(word.trim() + FREQUENCY);
					}
				}
			}
		}
	}
}
