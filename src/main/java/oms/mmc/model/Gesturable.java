/*
 * Single-method contract: implementers return one View on request.
 */
package oms.mmc.model;

import android.view.View;

/**
 * 手势实现该接口的方法： getGestureExecutor
 */
public interface Gesturable {
	public View getGestureExecutor();
}
