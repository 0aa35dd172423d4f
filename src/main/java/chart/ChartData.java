/*
 * Mutable holder pairing an array of legend titles with a list of untyped chart values.
 */
package chart;

import java.util.List;

@SuppressWarnings("all")
public class ChartData {
	// 图例标题
	public String[] yTitle;

	/**
	 * Elements are plain Object, so readers must cast them.
	 */
	public List<Object> chartValues;

	public List<Object> getChartValues() {
		return chartValues;
	}

	public String[] getyTitle() {
		return yTitle;
	}

	public void setChartValues(List<Object> chartValues) {
		this.chartValues = chartValues;
	}

	public void setyTitle(String[] yTitle) {
		this.yTitle = yTitle;
	}

}
