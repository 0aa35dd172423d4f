/*
 * Answers LunarDataSource lookups straight from Lunar's static tables. Each indexed method returns
 * the array element at that index, so an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package calendar.lunar;

import com.velviria.alg.lunar.Lunar;

public class LunarDataProvider implements LunarDataSource {

	@Override
	public String animals(int index) {
		return Lunar.DATA_ANIMALS[index];
	}

	@Override
	public String dayLunar(int index) {
		return Lunar.DATA_DAYS[index];
	}

	@Override
	public String gan(int index) {
		return Lunar.DATA_GAN[index];
	}

	@Override
	public String jieQi(int index) {
		return Lunar.DATA_JIEQI[index];
	}

	@Override
	public String[] monthLeap() {
		// Returns the static array itself, so a caller that writes into it changes what every
		// later call sees.
		return Lunar.DATA_MOTH_LEAP;
	}

	@Override
	public String[] monthLunar() {
		return Lunar.DATA_MOTH_LUNAR;
	}

	@Override
	public String naYin(int index) {
		return Lunar.DATA_NAYIIN[index];
	}

	@Override
	public String riGanWuXing(int index) {
		return Lunar.DATA_RIGANWUXING[index];
	}

	@Override
	public String riZhiWuXing(int index) {
		return Lunar.DATA_RIZHIWUXING[index];
	}

	@Override
	public String shiChen(int index) {
		return Lunar.DATA_SHI[index];
	}

	@Override
	public String zhi(int index) {
		return Lunar.DATA_ZHI[index];
	}

}
