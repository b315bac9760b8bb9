/*
 * Mutable holder of three texts and two indexes that start at -1.
 */
package unnamed;

public final class FilterModel implements FilterContract{
	public String firstText;
	public int firstIndex = -1;
	public int secondIndex = -1;
	public String secondText;
	public String thirdText;

}
