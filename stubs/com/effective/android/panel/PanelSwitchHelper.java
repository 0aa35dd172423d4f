// Stand-in for PanelSwitchHelper (not served): keeps the input state (none, keyboard, panel) and tells the listeners; no keyboard is measured.
// A tap on a panel's trigger shows that panel (tapped again, the keyboard), a tap on the input (its touch or its click) the keyboard;
// other states hide the panels.
package com.effective.android.panel;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder;
import com.effective.android.panel.view.panel.PanelView;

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
    private final List<PanelView> panels = new ArrayList<>();
    private int state = NONE;

    private PanelSwitchHelper(Builder builder) {
        panelListeners = builder.panelListeners;
        keyboardListeners = builder.keyboardListeners;
        if (builder.root != null) bind(builder.root, builder.root);
    }

    private void bind(View root, View v) {
        if (v instanceof PanelView) {
            PanelView panel = (PanelView) v;
            panels.add(panel);
            View trigger = root.findViewById(panel.getTriggerViewId());
            if (trigger != null) trigger.setOnClickListener(t -> {
                if (panel.isShowing()) toKeyboardState(true);
                else toPanelState(panel);
            });
        } else if (v instanceof EditText) {
            // A finger's tap on the input (its touch's up) brings the keyboard, whether it gives the input the focus (a
            // first tap) or clicks it; the focus that the window moves by itself (not in touch mode, it hands the focus
            // to the first focusable view that is shown) is no tap, and leaves a shown panel as it is.
            v.setOnClickListener(t -> toKeyboardState(true));
            v.setOnTouchListener((t, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) toKeyboardState(true);
                return false;
            });
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(root, ((ViewGroup) v).getChildAt(i));
        }
    }

    private void showPanel(PanelView shown) {
        for (PanelView p : panels) p.setVisibility(p == shown ? View.VISIBLE : View.GONE);
    }

    private void toPanelState(PanelView panel) {
        boolean wasKeyboard = state == KEYBOARD;
        state = PANEL;
        showPanel(panel);
        if (wasKeyboard) {
            for (OnKeyboardStateListenerBuilder l : keyboardListeners) l.onKeyboardChange(false, 0);
        }
        for (OnPanelChangeListener l : panelListeners) l.onPanel(panel);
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
        showPanel(null);
        for (OnKeyboardStateListenerBuilder l : keyboardListeners) l.onKeyboardChange(true, 0);
        for (OnPanelChangeListener l : panelListeners) l.onKeyboard();
    }

    public void resetState() {
        if (state == NONE) return;
        boolean wasKeyboard = state == KEYBOARD;
        state = NONE;
        showPanel(null);
        if (wasKeyboard) {
            for (OnKeyboardStateListenerBuilder l : keyboardListeners) l.onKeyboardChange(false, 0);
        }
        for (OnPanelChangeListener l : panelListeners) l.onNone();
    }

    public static class Builder {
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private final List<OnKeyboardStateListenerBuilder> keyboardListeners = new ArrayList<>();
        private final View root;

        public Builder(Activity activity) {
            root = activity.getWindow().getDecorView();
        }

        public Builder(Fragment fragment) {
            root = fragment.getView();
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
