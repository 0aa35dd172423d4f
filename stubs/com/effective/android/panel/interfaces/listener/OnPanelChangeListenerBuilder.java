// Stand-in for PanelSwitchHelper (not served): the lambda form of OnPanelChangeListener.
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class OnPanelChangeListenerBuilder implements OnPanelChangeListener {
    private Function0<Unit> keyboard;
    private Function0<Unit> none;
    private Function1<IPanelView, Unit> panel;

    public void onKeyboard(Function0<Unit> block) {
        keyboard = block;
    }

    public void onNone(Function0<Unit> block) {
        none = block;
    }

    public void onPanel(Function1<IPanelView, Unit> block) {
        panel = block;
    }

    @Override
    public void onKeyboard() {
        if (keyboard != null) keyboard.invoke();
    }

    @Override
    public void onNone() {
        if (none != null) none.invoke();
    }

    @Override
    public void onPanel(IPanelView view) {
        if (panel != null) panel.invoke(view);
    }

    @Override
    public void onPanelSizeChange(IPanelView view, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
    }
}
