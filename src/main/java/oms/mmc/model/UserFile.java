/*
 * Copies up to slen values or keys of a Hashtable into fixed-length string arrays that start
 * filled with empty strings, and reads entries back by index.
 */
package oms.mmc.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class UserFile {
	private int slen = 0;

	private String[] nameData;
	private String[] keyDate;

	public UserFile(int len) {
		slen = len;
		nameData = new String[slen];
		keyDate = new String[slen];
		for(int s =0;s<slen;s++){
			nameData[s]="";
			keyDate[s]="";
		}
	}

	/**
	 * Returns the same nameData array each call. Slots past the table's size keep earlier
	 * contents.
	 */
	public String[] getInfo(Hashtable<String, String> dfresh) {
		Enumeration<String> enu = dfresh.elements();
		String str = "";
		
		for (int n = 0; enu.hasMoreElements() && n < slen; n++) {
			str = enu.nextElement();
			nameData[n] = str;
		}

		return nameData;
	}

	public String[] getKey(Hashtable<String, String> dfresh) {
		Set<String> keys = dfresh.keySet();
		String key;
		if (keys != null) {
			int s = 0;
			// Keys come in the Hashtable's own iteration order.
			for (Iterator<String> i = keys.iterator(); i.hasNext() && s < slen; s++) {
				key = i.next();
				keyDate[s] = key;
			}
		}
		return keyDate;
	}

	public String[] getSaveName(Hashtable<String, String> dfresh) {
		Set<String> keys = dfresh.keySet();
		Object key;
		String sValue;
		if (keys != null) {
			int s = 0;
			for (Iterator<String> i = keys.iterator(); i.hasNext() && s < slen; s++) {
				key = i.next();
				sValue = dfresh.get(key);
				// Writes values into keyDate, the array getKey also fills, so each call overwrites
				// the other's result.
				keyDate[s] = sValue;
			}
		}
		return keyDate;
	}

	public String getKeyNo(String[] pubandshow, int no) {
		// An index outside the array throws ArrayIndexOutOfBoundsException.
		return pubandshow[no];
	}
	
	public String getName(String[] keyData, int no) {
		return keyData[no];
	}
}
