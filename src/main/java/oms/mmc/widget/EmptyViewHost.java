package oms.mmc.widget;

import android.view.View;

/**
 * Any view which can host an empty view should implement this interface.
 */
public interface EmptyViewHost {

	/**
	 * Sets the view shown while the host has no content.
	 */
	public void setEmptyView(View v);

	public void setEmptyViewInternal(View v);
}
