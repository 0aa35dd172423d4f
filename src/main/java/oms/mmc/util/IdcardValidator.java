package oms.mmc.util;

import java.util.Calendar;

/**
 * Checks a Chinese resident ID number: 15 digits (old form), or 17 digits and a check character
 * (0-9 or X) whose ISO 7064 MOD 11-2 sum matches, with a real birth date.
 */
public class IdcardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	public boolean isValidatedAllIdcard(String idcard) {
		if (idcard == null) {
			return false;
		}
		idcard = idcard.trim().toUpperCase();
		if (idcard.length() == 15) {
			return idcard.matches("\\d{15}") && validDate("19" + idcard.substring(6, 12));
		}
		if (idcard.length() != 18 || !idcard.matches("\\d{17}[\\dX]") || !validDate(idcard.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK[sum % 11] == idcard.charAt(17);
	}

	private static boolean validDate(String yyyyMMdd) {
		int y = Integer.parseInt(yyyyMMdd.substring(0, 4));
		int m = Integer.parseInt(yyyyMMdd.substring(4, 6));
		int d = Integer.parseInt(yyyyMMdd.substring(6, 8));
		if (m < 1 || m > 12 || d < 1) {
			return false;
		}
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, 1);
		return d <= c.getActualMaximum(Calendar.DAY_OF_MONTH) && !c.after(Calendar.getInstance());
	}
}
