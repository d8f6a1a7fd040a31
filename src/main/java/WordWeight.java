/**
 * 关键词及其权重
 */
public class WordWeight {

	// 关键词
	private String word;

	// 权重
	private double weight;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public double getWeight() {
		return weight;
	}

	/**
	 * No range is checked, so a negative or zero weight is stored as given.
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}
}
