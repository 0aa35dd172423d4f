// Stand-in for PanelSwitchHelper (not served): the lambda form of the keyboard listener.
package com.effective.android.panel.interfaces.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class OnKeyboardStateListenerBuilder {
    private Function2<Boolean, Integer, Unit> change;

    public void onKeyboardChange(Function2<Boolean, Integer, Unit> block) {
        change = block;
    }

    public void onKeyboardChange(boolean visible, int height) {
        if (change != null) change.invoke(visible, height);
    }
}
