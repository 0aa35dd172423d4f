/*
 * Lookup tables giving the ten-god index (0–9) of a stem or branch relative to a day stem, with
 * rows indexed by day-stem index 0–9. Every getter indexes directly into one of the two tables
 * without bounds checks, so indexes outside those ranges throw ArrayIndexOutOfBoundsException.
 */
package oms.mmc.centerservice.util;

public class ShiShenTable {
	/**
	 * 10 x 10 table whose column is the other stem's index. The diagonal is 0, and for example
	 * [2][0] is 9.
	 */
	public static final int[][] ganShishenTable = {
		{ 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 },
		{ 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 },
		{ 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 },
		{ 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 },
		{ 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 },
		{ 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 },
		{ 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 },
		{ 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 },
		{ 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 },
		{ 2, 3, 4, 5, 6, 7, 8, 9, 1, 0 } };

	/**
	 * 10 x 12 table whose column is the branch index 0–11; for example [0][5] is 3.
	 */
	public static final int[][] zhiShishenTable = {
		{ 8, 4, 0, 1, 5, 3, 2, 4, 7, 6, 5, 9 },
		{ 9, 5, 1, 0, 4, 2, 3, 5, 6, 7, 4, 8 },
		{ 6, 2, 9, 8, 3, 0, 1, 2, 5, 4, 3, 7 },
		{ 7, 3, 8, 9, 2, 1, 0, 3, 4, 5, 2, 6 },
		{ 4, 1, 7, 6, 0, 9, 8, 1, 3, 2, 0, 5 },
		{ 5, 0, 6, 7, 1, 8, 9, 0, 2, 3, 1, 4 },
		{ 2, 8, 5, 4, 9, 7, 6, 8, 0, 1, 9, 3 },
		{ 3, 9, 4, 5, 8, 6, 7, 9, 1, 0, 8, 2 },
		{ 1, 6, 3, 2, 7, 5, 4, 6, 9, 8, 7, 0 },
		{ 0, 7, 2, 3, 6, 4, 5, 7, 8, 9, 6, 1 } };

	/**
	 * 月干 十神数组下标
	 * @param riganIndex 日干下标
	 * @param yueganIndex 月干下标
	 * @return 十神下标
	 */
	public static int getYueganShishenIndex(int riganIndex, int yueganIndex) {
		return ganShishenTable[riganIndex][yueganIndex];
	}

	/**
	 * 月支 十神数组下标
	 * @param riganIndex 日干下标
	 * @param yuezhiIndex 月支下标
	 * @return 十神下标
	 */
	public static int getYuezhiShishenIndex(int riganIndex, int yuezhiIndex) {
		return zhiShishenTable[riganIndex][yuezhiIndex];
	}

	/**
	 * The year, day and hour getters use the same two tables as the month getters; only the pillar
	 * the index came from differs.
	 */
	public static int getNianganShishenIndex(int riganIndex, int nianganIndex) {
		return ganShishenTable[riganIndex][nianganIndex];
	}

	public static int getNianzhiShishenIndex(int riganIndex, int nianzhiIndex) {
		return zhiShishenTable[riganIndex][nianzhiIndex];
	}

	public static int getRizhiShishenIndex(int riganIndex, int rizhiIndex) {
		return zhiShishenTable[riganIndex][rizhiIndex];
	}

	public static int getShiganShishenIndex(int riganIndex, int shiganIndex) {
		return ganShishenTable[riganIndex][shiganIndex];
	}

	public static int getShizhiShishenIndex(int riganIndex, int iShizhi) {
		return zhiShishenTable[riganIndex][iShizhi];
	}

}
