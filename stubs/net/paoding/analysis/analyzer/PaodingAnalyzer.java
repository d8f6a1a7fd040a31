/*
 * Stand-in for the net.paoding.analysis segmenter library, which no registry serves: this
 * analyzer hands the segmenting to jieba-analysis.
 */
package net.paoding.analysis.analyzer;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

import net.paoding.analysis.knife.PaodingMaker;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

import com.huaban.analysis.jieba.JiebaSegmenter;
import com.huaban.analysis.jieba.SegToken;

public class PaodingAnalyzer extends Analyzer {

	private static final JiebaSegmenter segmenter = new JiebaSegmenter();

	static {
		// The first analyzer made loads the dictionary words.
		PaodingMaker.tellWordChang();
	}

	public PaodingAnalyzer() {
	}

	/**
	 * The mode is accepted and segments the same way.
	 */
	public PaodingAnalyzer(int mode) {
	}

	public TokenStream tokenStream(String fieldName, Reader reader) {
		StringBuilder text = new StringBuilder();
		char[] buf = new char[1024];
		try {
			for (int n; (n = reader.read(buf)) > 0;) {
				text.append(buf, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		final Iterator<SegToken> it = segmenter.process(text.toString(), JiebaSegmenter.SegMode.SEARCH).iterator();
		return new TokenStream() {
			public Token next() {
				while (it.hasNext()) {
					SegToken t = it.next();
					if (isWord(t.word)) {
						return new Token(t.word, t.startOffset, t.endOffset);
					}
				}
				return null;
			}
		};
	}

	// Punctuation and white space are no words.
	private static boolean isWord(String word) {
		for (int i = 0; i < word.length(); i++) {
			if (Character.isLetterOrDigit(word.charAt(i))) {
				return true;
			}
		}
		return false;
	}
}
