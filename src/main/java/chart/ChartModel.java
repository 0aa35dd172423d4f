/*
 * Mutable holder for chart title strings, an int array of maximums, a title font size and a list
 * of untyped values; every field is public and its accessors read or write it directly.
 */
package chart;

import java.util.List;

@SuppressWarnings("all")
public class ChartModel {
	public String[] title;

	public int[] max;

	public int titleFontSize;

	public List<Object> chartValues;

	public ChartModel() {
	}

	/**
	 * Stores the given array and list references as they are, and does not check that title and
	 * max have matching lengths.
	 */
	public ChartModel(String[] title, int[] max, int titleFontSize, List<Object> chartValues) {
		super();
		this.title = title;
		this.max = max;
		this.titleFontSize = titleFontSize;
		this.chartValues = chartValues;
	}

	public List<Object> getChartValues() {
		return chartValues;
	}

	public int[] getMax() {
		return max;
	}

	public String[] getTitle() {
		return title;
	}

	public int getTitleFontSize() {
		return titleFontSize;
	}

	public void setChartValues(List<Object> chartValues) {
		this.chartValues = chartValues;
	}

	public void setMax(int[] max) {
		this.max = max;
	}

	public void setTitle(String[] title) {
		this.title = title;
	}

	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}

}
