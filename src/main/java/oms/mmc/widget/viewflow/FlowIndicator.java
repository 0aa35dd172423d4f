/*
 * Indicator contract for a ViewFlow: it receives its flow, page switches and scroll offsets.
 */
package oms.mmc.widget.viewflow;

/**
 * ViewFlow一个指示器的interface
 * 
 * 
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * 设置指示器的ViewFlow
	 */
	public void setViewFlow(ViewFlow view);

	public void onScrolled(int h, int v, int oldh, int oldv);
}
