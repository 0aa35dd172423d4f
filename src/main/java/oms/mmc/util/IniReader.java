package oms.mmc.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Reads an ini file of [section] headers and key=value lines. getValue returns null for a
 * missing section or key.
 */
public class IniReader {
	private final HashMap<String, HashMap<String, String>> sections = new HashMap<String, HashMap<String, String>>();

	public IniReader(String filename) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
		try {
			HashMap<String, String> current = null;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) {
					current = new HashMap<String, String>();
					sections.put(line.substring(1, line.length() - 1).trim(), current);
				} else if (current != null && line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#")) {
					int i = line.indexOf('=');
					current.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
				}
			}
		} finally {
			reader.close();
		}
	}

	public String getValue(String section, String name) {
		HashMap<String, String> values = sections.get(section);
		return values == null ? null : values.get(name);
	}
}
