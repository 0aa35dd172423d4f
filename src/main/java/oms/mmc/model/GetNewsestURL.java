/*
 * Single-method contract: implementers return a Gallery widget when asked.
 */
package oms.mmc.model;

import android.widget.Gallery;

public interface GetNewsestURL {
	public Gallery GetGalleryView();
}
