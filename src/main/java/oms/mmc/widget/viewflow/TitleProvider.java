/*
 * Supplies a title string for each page position of a view flow.
 */
package oms.mmc.widget.viewflow;

public interface TitleProvider {

	/**
	 * 提供ViewFlow给TitleFlowIndicator使用，
	 * 当TitleFlowIndicator显示标题时，会提供对应页的字符串
	 */
	public String getTitle(int position);
}
