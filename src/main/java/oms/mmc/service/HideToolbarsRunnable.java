package oms.mmc.service;

import android.os.Handler;
import android.os.Looper;

import oms.mmc.model.IToolbarsContainer;

/**
 * Hides the browser's tool bars after a delay, unless setDisabled is called first.
 */
public class HideToolbarsRunnable implements Runnable {
	private final IToolbarsContainer container;
	private boolean disabled;

	public HideToolbarsRunnable(IToolbarsContainer container, int delay) {
		this.container = container;
		new Handler(Looper.getMainLooper()).postDelayed(this, delay);
	}

	public void setDisabled() {
		disabled = true;
	}

	@Override
	public void run() {
		if (!disabled) {
			container.hideToolbars();
		}
	}
}
