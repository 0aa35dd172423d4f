// Stand-in for PanelSwitchHelper (not served): keeps the input state (none, keyboard, panel) and tells the listeners; no keyboard is measured.
package com.effective.android.panel;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PanelSwitchHelper {
    private static final int NONE = 0;
    private static final int KEYBOARD = 1;
    private static final int PANEL = 2;

    private final List<OnPanelChangeListener> panelListeners;
    private final List<OnKeyboardStateListenerBuilder> keyboardListeners;
    private int state = NONE;

    private PanelSwitchHelper(Builder builder) {
        panelListeners = builder.panelListeners;
        keyboardListeners = builder.keyboardListeners;
    }

    public boolean isKeyboardState() {
        return state == KEYBOARD;
    }

    public boolean isPanelState() {
        return state == PANEL;
    }

    public void toKeyboardState(boolean async) {
        if (state == KEYBOARD) return;
        state = KEYBOARD;
        for (OnKeyboardStateListenerBuilder l : keyboardListeners) l.onKeyboardChange(true, 0);
        for (OnPanelChangeListener l : panelListeners) l.onKeyboard();
    }

    public void resetState() {
        if (state == NONE) return;
        boolean wasKeyboard = state == KEYBOARD;
        state = NONE;
        if (wasKeyboard) {
            for (OnKeyboardStateListenerBuilder l : keyboardListeners) l.onKeyboardChange(false, 0);
        }
        for (OnPanelChangeListener l : panelListeners) l.onNone();
    }

    public static class Builder {
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private final List<OnKeyboardStateListenerBuilder> keyboardListeners = new ArrayList<>();

        public Builder(Activity activity) {
        }

        public Builder(Fragment fragment) {
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(Function1<OnPanelChangeListenerBuilder, Unit> block) {
            OnPanelChangeListenerBuilder listener = new OnPanelChangeListenerBuilder();
            block.invoke(listener);
            panelListeners.add(listener);
            return this;
        }

        public Builder addKeyboardStateListener(Function1<OnKeyboardStateListenerBuilder, Unit> block) {
            OnKeyboardStateListenerBuilder listener = new OnKeyboardStateListenerBuilder();
            block.invoke(listener);
            keyboardListeners.add(listener);
            return this;
        }

        public Builder contentScrollOutsideEnable(boolean enable) {
            return this;
        }

        public Builder logTrack(boolean log) {
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
