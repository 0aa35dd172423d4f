package oms.mmc.model;

public interface Displayable {
	/**
	 * A single no-argument callback that returns nothing, for implementers to define.
	 */
	public void onDisplayed();
}
