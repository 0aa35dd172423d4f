/*
 * Holds two static, process-wide maps, Long to Lunar and String to Long, which clearCache empties
 * together.
 */
package calendar.lunar;

import com.velviria.alg.lunar.Lunar;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class LunarCache {
	public static HashMap<Long, Lunar> lunarCache = new HashMap<Long, Lunar>();
	public static Map<String, Long> timeKeyCache = new HashMap<String, Long>();
	
	public static void clearCache() {
		lunarCache.clear();
		timeKeyCache.clear();
	}
}
