/*
 * Declares lookups of calendar name strings by integer index, plus two methods that return whole
 * month-name arrays; LunarDataProvider answers them from Lunar's static tables.
 */
package calendar.lunar;

@SuppressWarnings("unused")
public interface LunarDataSource {
	public String animals(int index);

	public String dayLunar(int index);

	public String gan(int index);

	public String jieQi(int index);

	public String[] monthLeap();

	public String[] monthLunar();

	public String naYin(int index);

	public String riGanWuXing(int index);

	public String riZhiWuXing(int index);

	public String shiChen(int index);

	public String zhi(int index);

}
