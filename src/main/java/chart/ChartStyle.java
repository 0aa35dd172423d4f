package chart;

/**
 * Mutable bundle of chart display settings whose field initializers supply the defaults. Colors
 * are kept as hex strings and sizes as plain ints, and each setter stores its argument directly
 * without validation.
 */
@SuppressWarnings("unused")
public class ChartStyle {
	// 轴坐标线宽
	public int panelAxisLineWidth;
	/*** 标题 **/
	public String title = " ";
	/*** 中间提示标题 **/
	public String tipTitle = " ";
	/* 占比 */
	public float precent = 0;
	// 占比文字 的颜色
	public String precentFontColor = "#000000";
	// 标题文字的颜色
	public String titleFontColor = "#000000";
	// 占比文字的大小
	public int precentFontSize = 10;
	/* 图表标题 */
	// 标题大小尺寸
	public int titleFontSize = 10;
	// 提示信息文字大小
	public int tipFontSize = 5;
	// 提示信息 的字体颜色
	public String tipFontColor = "#ffffff";

	/* 图表 轴坐标 */

	public int labelFontSize = 10;

	/**
	 * Leaves the initializer defaults in place: single-space title and tipTitle, precent 0, black
	 * title and percentage text, white tip text, font sizes of 10 except tip text at 5, and a
	 * panelAxisLineWidth of 0 because that field has no initializer.
	 */
	public ChartStyle() {

	}

	public int getLabelFontSize() {
		return labelFontSize;
	}

	public int getPanelAxisLineWidth() {
		return panelAxisLineWidth;
	}

	public float getPrecent() {
		return precent;
	}

	public String getPrecentFontColor() {
		return precentFontColor;
	}

	public int getPrecentFontSize() {
		return precentFontSize;
	}

	public String getTipFontColor() {
		return tipFontColor;
	}

	public int getTipFontSize() {
		return tipFontSize;
	}

	public String getTipTitle() {
		return tipTitle;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleFontColor() {
		return titleFontColor;
	}

	public int getTitleFontSize() {
		return titleFontSize;
	}

	public void setLabelFontSize(int labelFontSize) {
		this.labelFontSize = labelFontSize;
	}

	public void setPanelAxisLineWidth(int panelAxisLineWidth) {
		this.panelAxisLineWidth = panelAxisLineWidth;
	}

	/**
	 * No range is enforced, so any float, including negative values, is kept.
	 */
	public void setPrecent(float precent) {
		this.precent = precent;
	}

	/**
	 * Color strings are stored unparsed, so a malformed value is only noticed by whatever code
	 * later reads it.
	 */
	public void setPrecentFontColor(String precentFontColor) {
		this.precentFontColor = precentFontColor;
	}

	public void setPrecentFontSize(int precentFontSize) {
		this.precentFontSize = precentFontSize;
	}

	public void setTipFontColor(String tipFontColor) {
		this.tipFontColor = tipFontColor;
	}

	public void setTipFontSize(int tipFontSize) {
		this.tipFontSize = tipFontSize;
	}

	public void setTipTitle(String tipTitle) {
		this.tipTitle = tipTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}

	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}

}
