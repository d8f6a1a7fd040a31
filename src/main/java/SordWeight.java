/*
 * Orders WordWeight objects by descending weight, so sorting puts the heaviest keyword first.
 */
import java.util.Comparator;

public class SordWeight implements Comparator {

	/*
	 * 按照词权重降序排列
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		WordWeight s1 = (WordWeight) o1;
		WordWeight s2 = (WordWeight) o2;

		return Double.compare(s2.getWeight(), s1.getWeight());
	}
}
