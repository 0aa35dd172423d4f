/*
 * Picks one of five element ids (0–4) from a set of stem ids (0–9) and branch ids (0–11).
 * getXiYongWuXingId gathers strength weights from the two tables, using the branch at position 1
 * as the month. It reduces stems and hidden stems to elements by halving their ids and sums the
 * weights per element. It then splits the elements into two groups according to the stem at
 * position 2, and returns the weakest element of the group chosen by comparing the group totals.
 */
package oms.mmc.util;

public class XiYongGuide {

	/**
	 * Indexed by branch id; each row lists the stem ids that branch carries, and halving a stem id
	 * gives its element, so row 1's {9, 7, 5} maps to elements {4, 3, 2}.
	 */
	public static final int[][] ZHI_CANG_GAN = new int[][] {
			new int[] { 9 },
			new int[] { 9, 7, 5 },
			new int[] { 2, 0 },
			new int[] { 1 },
			new int[] { 1, 9, 4 },
			new int[] { 6, 2 },
			new int[] { 3 },
			new int[] { 3, 1, 5 },
			new int[] { 8, 6 },
			new int[] { 7 },
			new int[] { 7, 3, 4 },
			new int[] { 0, 8 },
	};
	private static final int[] DI_ZHI_WU_XING = new int[] {
			4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4 };

	/**
	 * Rows are indexed by the month branch (0–11) and columns by stem id (0–9); getTianGanStrength
	 * reads [month][stem].
	 */
	private final float[][] TianGan_Strength = new float[][] {
			new float[] { 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.2f, 1.2f },
			new float[] { 1.06f, 1.06f, 1.0f, 1.0f, 1.1f, 1.1f, 1.14f, 1.14f, 1.1f, 1.1f },
			new float[] { 1.14f, 1.14f, 1.2f, 1.2f, 1.06f, 1.06f, 1.0f, 1.0f, 1.0f, 1.0f },
			new float[] { 1.2f, 1.2f, 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f },
			new float[] { 1.1f, 1.1f, 1.06f, 1.06f, 1.1f, 1.1f, 1.1f, 1.1f, 1.04f, 1.04f },
			new float[] { 1.0f, 1.0f, 1.14f, 1.14f, 1.14f, 1.14f, 1.06f, 1.06f, 1.06f, 1.06f },
			new float[] { 1.0f, 1.0f, 1.2f, 1.2f, 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f },
			new float[] { 1.04f, 1.04f, 1.1f, 1.1f, 1.16f, 1.16f, 1.1f, 1.1f, 1.0f, 1.0f },
			new float[] { 1.06f, 1.06f, 1.0f, 1.0f, 1.0f, 1.0f, 1.14f, 1.14f, 1.2f, 1.2f },
			new float[] { 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.2f, 1.2f, 1.2f, 1.2f },
			new float[] { 1.0f, 1.0f, 1.04f, 1.04f, 1.14f, 1.14f, 1.16f, 1.16f, 1.06f, 1.06f },
			new float[] { 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.14f, 1.14f }, };
	/**
	 * Indexed [branch][k][month]; each branch has one row per entry of ZHI_CANG_GAN[branch], in
	 * the same order, and getDiZhiStrength relies on these lengths matching.
	 */
	private final float[][][] DiZhi_Strength = new float[][][] {
			new float[][] { new float[] { 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f } },
			new float[][] { new float[] { 0.36f, 0.33f, 0.30f, 0.30f, 0.312f, 0.318f, 0.30f, 0.30f, 0.36f, 0.36f, 0.318f, 0.342f },
					new float[] { 0.20f, 0.228f, 0.20f, 0.20f, 0.23f, 0.212f, 0.20f, 0.22f, 0.228f, 0.248f, 0.232f, 0.20f },
					new float[] { 0.50f, 0.55f, 0.53f, 0.50f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.50f, 0.57f, 0.5f } },
			new float[][] { new float[] { 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.30f, 0.30f, 0.342f, 0.318f },
					new float[] { 0.84f, 0.742f, 0.798f, 0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f } },
			new float[][] { new float[] { 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f } },
			new float[][] { new float[] { 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.30f, 0.30f, 0.312f, 0.318f, 0.30f, 0.30f, 0.36f },
					new float[] { 0.24f, 0.22f, 0.20f, 0.20f, 0.208f, 0.20f, 0.20f, 0.20f, 0.24f, 0.24f, 0.212f, 0.228f },
					new float[] { 0.5f, 0.55f, 0.53f, 0.50f, 0.55f, 0.6f, 0.6f, 0.58f, 0.5f, 0.50f, 0.57f, 0.50f } },
			new float[][] { new float[] { 0.30f, 0.342f, 0.30f, 0.30f, 0.33f, 0.30f, 0.30f, 0.33f, 0.342f, 0.36f, 0.348f, 0.30f },
					new float[] { 0.7f, 0.7f, 0.84f, 0.84f, 0.742f, 0.84f, 0.84f, 0.798f, 0.7f, 0.7f, 0.728f, 0.742f } },
			new float[][] { new float[] { 1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f } },
			new float[][] { new float[] { 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.30f, 0.30f, 0.312f, 0.318f },
					new float[] { 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.20f, 0.20f, 0.208f, 0.212f, 0.20f, 0.20f, 0.24f },
					new float[] { 0.50f, 0.55f, 0.53f, 0.50f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.50f, 0.57f, 0.5f } },
			new float[][] { new float[] { 0.36f, 0.33f, 0.30f, 0.30f, 0.312f, 0.318f, 0.30f, 0.30f, 0.36f, 0.36f, 0.318f, 0.342f },
					new float[] { 0.70f, 0.798f, 0.70f, 0.70f, 0.77f, 0.742f, 0.70f, 0.77f, 0.798f, 0.84f, 0.812f, 0.70f } },
			new float[][] { new float[] { 1.0f, 1.14f, 1.0f, 1.0f, 1.1f, 1.06f, 1.0f, 1.1f, 1.14f, 1.2f, 1.16f, 1.0f } },
			new float[][] { new float[] { 0.30f, 0.342f, 0.30f, 0.30f, 0.33f, 0.318f, 0.30f, 0.33f, 0.342f, 0.36f, 0.348f, 0.30f },
					new float[] { 0.20f, 0.20f, 0.24f, 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.20f, 0.20f, 0.208f, 0.212f },
					new float[] { 0.50f, 0.55f, 0.53f, 0.50f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.50f, 0.57f, 0.5f } },
			new float[][] { new float[] { 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.30f, 0.30f, 0.312f, 0.318f, 0.30f, 0.30f, 0.36f },
					new float[] { 0.84f, 0.77f, 0.70f, 0.70f, 0.728f, 0.742f, 0.70f, 0.70f, 0.84f, 0.84f, 0.724f, 0.798f } }, };

	/**
	 * Row 0 holds stem ids and row 1 branch ids; getXiYongWuXingId reads stem index 2 and branch
	 * index 1, so it needs at least three stems and two branches.
	 */
	private int[][] mTianGanDiZhiId;

	/**
	 * The array reference is stored as given, so later changes to the caller's array change the
	 * results.
	 */
	public XiYongGuide(int[][] tianGanDiZhiId) {
		this.mTianGanDiZhiId = tianGanDiZhiId;
	}

	private int getLingMonth() {
		return this.mTianGanDiZhiId[1][1];
	}

	private float[] getTianGanStrength() {
		float[] tianGanStrength = new float[this.mTianGanDiZhiId[0].length];
		for (int i = 0; i < tianGanStrength.length; i++) {
			int tianGan = this.mTianGanDiZhiId[0][i];
			tianGanStrength[i] = this.TianGan_Strength[getLingMonth()][tianGan];
		}
		return tianGanStrength;
	}

	/**
	 * Builds a ragged array whose row i has as many weights as branch i has hidden stems, lining
	 * up index for index with getDiZhiWuXingId.
	 */
	private float[][] getDiZhiStrength() {
		float[][] diZhiStrength = new float[this.mTianGanDiZhiId[1].length][];
		for (int i = 0; i < diZhiStrength.length; i++) {
			int diZhi = this.mTianGanDiZhiId[1][i];
			diZhiStrength[i] = new float[this.DiZhi_Strength[diZhi].length];
			for (int k = 0; k < diZhiStrength[i].length; k++)
				diZhiStrength[i][k] = this.DiZhi_Strength[diZhi][k][getLingMonth()];
		}
		return diZhiStrength;
	}

	/**
	 * Integer division pairs the stems: ids 0 and 1 give element 0, and ids 8 and 9 give element
	 * 4.
	 */
	private int[] getTianGanWuXingId() {
		int[] tianGanWuXingId = new int[this.mTianGanDiZhiId[0].length];
		for (int i = 0; i < tianGanWuXingId.length; i++)
			tianGanWuXingId[i] = (this.mTianGanDiZhiId[0][i] / 2);
		return tianGanWuXingId;
	}

	private int[][] getDiZhiWuXingId() {
		int[][] diZhiWuXingId = new int[this.mTianGanDiZhiId[1].length][];
		for (int i = 0; i < diZhiWuXingId.length; i++) {
			int diZhi = this.mTianGanDiZhiId[1][i];
			diZhiWuXingId[i] = new int[ZHI_CANG_GAN[diZhi].length];
			for (int k = 0; k < diZhiWuXingId[i].length; k++)
				diZhiWuXingId[i][k] = (ZHI_CANG_GAN[diZhi][k] / 2);
		}
		return diZhiWuXingId;
	}

	/**
	 * Every stem's and every hidden stem's weight is added into its element's total before the
	 * groups are compared.
	 */
	public int getXiYongWuXingId() {
		float[] tianGanStrength = getTianGanStrength();
		float[][] diZhiStrength = getDiZhiStrength();
		int[] tianGanWuXingId = getTianGanWuXingId();
		int[][] diZhiWuXingId = getDiZhiWuXingId();

		float[] wuXingStrength = new float[5];
		int wuXingId;
		for (int i = 0; i < tianGanWuXingId.length; i++) {
			wuXingId = tianGanWuXingId[i];
			wuXingStrength[wuXingId] += tianGanStrength[i];
		}

		for (int i = 0; i < diZhiWuXingId.length; i++)
			for (int k = 0; k < diZhiWuXingId[i].length; k++) {
				wuXingId = diZhiWuXingId[i][k];
				wuXingStrength[wuXingId] += diZhiStrength[i][k];
			}
		// Per day-stem element: the supporting elements and the opposing elements
		int[][][] wuXingSorts = {
				{
					{ 0, 4 },
					{ 3, 1, 2 } },
				{
					{ 1, 0 },
					{ 3, 4, 2 } },
				{
					{ 2, 1 },
					{ 3, 0, 4 } },
				{
					{ 3, 2 },
					{ 0, 4, 1 } },
				{
					{ 4, 3 }, { 0, 1, 2 } }, };
		// The element of the stem at index 2 selects the grouping; for example, element 0 compares
		// {0, 4} against {3, 1, 2}.
		int[][] wuXingSort = wuXingSorts[tianGanWuXingId[2]];
		float[] wuXingSortVal = new float[wuXingSort.length];
		for (int i = 0; i < wuXingSort.length; i++) {
			for (int k = 0; k < wuXingSort[i].length; k++) {
				wuXingSortVal[i] += wuXingStrength[wuXingSort[i][k]];
			}
		}

		// If the first group outweighs the second, the pick comes from the second; otherwise,
		// including equal totals, it comes from the first. For example, totals of 3.0 against 2.5
		// pick group 1.
		int wuXingXiYong = wuXingSortVal[0] > wuXingSortVal[1] ? 1 : 0;

		// 10000 exceeds any total these tables can produce, so the first listed element becomes
		// the starting candidate; the strict comparison keeps the earliest element when totals
		// tie.
		int xiYong = 0;
		float minimum = 10000;
		for (int k : wuXingSort[wuXingXiYong]) {
			if (minimum > wuXingStrength[k]) {
				xiYong = k;
				minimum = wuXingStrength[xiYong];
			}
		}
		return xiYong;
	}
}
