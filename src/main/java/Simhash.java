import java.util.ArrayList;
import java.util.List;

/**
 * An instance accumulates keywords and bit sums across calls, so each text needs a new instance.
 */
public class Simhash {
	/**
	 * the final hash code built from the bit array
	 */
	int the_final_hash_code = 0;

	/**
	 * the array filled with key words
	 */
	private List<String> key_word_list = new ArrayList<String>();

	/**
	 * the array filled with corresponding TFIDF
	 */
	private List<Double> tf_idf_list = new ArrayList<Double>();
	/**
	 * the array filled with the hash code of every key word
	 */
	private List<Integer> each_hash_code = new ArrayList<Integer>();
	/**
	 * the weighted bits of the hash, 32 positions, one for each bit of a word's int hash code
	 */
	private double hash_code_in_bit[] = new double[32];

	/**
	 * 
	 * @param arr_key_word
	 *            string type arrays filled up with all the key_word
	 * @param probability
	 *            the corresponding float array filled up with TF_IDF
	 */
	public int get_key_word(String[] arr_key_word, double[] probability) {
		// probability must be at least as long as arr_key_word, or indexing fails.
		int len = arr_key_word.length;
		for (int i = 0; i < len; i++) {

			key_word_list.add(arr_key_word[i]);
			tf_idf_list.add(probability[i]);
		}
		return 1;

	}

	/**
	 * get the hash code of each item in the keyword list , and then store them
	 * in to a list
	 */
	public int get_each_hash_code() {

		for (String st : key_word_list) {

			// String.hashCode depends only on the characters, so equal words always contribute the
			// same bits.
			each_hash_code.add(st.hashCode());

		}
		return 1;
	}

	/**
	 * traverse each bit from lowest to highest, adding or subtracting the
	 * keyword weight
	 */
	public void get_all_hashcode() {

		get_each_hash_code();
		int len = hash_code_in_bit.length;

		int tok;
		for (int i = 0; i < each_hash_code.size(); i++) {
			tok = 0;
			int hash_code = each_hash_code.get(i);
			for (int j = 0; j < len; j++) {
				tok = (hash_code & 1);
				hash_code >>= 1;
				if (tok == 1) {
					// Each set bit adds the word's weight at that position and each clear bit
					// subtracts it; word order does not change the sums.
					hash_code_in_bit[j] += tf_idf_list.get(i);
				} else
					hash_code_in_bit[j] -= tf_idf_list.get(i);
			}
		}
		for (int l = 0; l < hash_code_in_bit.length; l++) {
			// A positive sum becomes bit 1; zero or negative becomes 0, so an empty keyword list
			// yields all zeros.
			if (hash_code_in_bit[l] > 0)
				hash_code_in_bit[l] = 1;
			else
				hash_code_in_bit[l] = 0;
		}
	}

	/**
	 * convert hash code in bit into a string
	 */
	public String get_final_hash_code() {

		get_all_hashcode();
		int len = hash_code_in_bit.length;
		for (int i = 0; i < len; i++) {

			the_final_hash_code = the_final_hash_code
					| ((int) hash_code_in_bit[len - i - 1]) << i;

		}
		// Returned as the decimal form of an int, which can be negative.
		return the_final_hash_code + "";

	}

	public String 计算一条信息的hash(List<WordWeight> lstwordw) {
		ArrayList lstWords = new ArrayList();
		ArrayList<Double> lstTFIDF = new ArrayList<Double>();
		for (WordWeight wordw : lstwordw) {
			lstWords.add(wordw.getWord());
			lstTFIDF.add(wordw.getWeight());
		}

		String[] keyword = new String[lstWords.size()];
		for (int n = 0; n < lstWords.size(); n++) {
			keyword[n] = lstWords.get(n) + "";
		}
		double[] tf_idf = new double[lstTFIDF.size()];
		for (int n = 0; n < lstTFIDF.size(); n++) {
			tf_idf[n] = lstTFIDF.get(n);
		}
		this.get_key_word(keyword, tf_idf);
		String result = this.get_final_hash_code();
		return result;
	}
}
