/*
 * Single no-argument method that implementers define to hide their toolbars.
 */
package oms.mmc.model;

public interface IToolbarsContainer {
	public void hideToolbars();
}
