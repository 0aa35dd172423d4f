/*
 * Extends RadioGroup so that radio buttons wrapped one level deep inside child layouts still act
 * as one exclusive group. addView attaches a touch listener to each nested RadioButton already in
 * a wrapper when the wrapper is added. A release inside such a button checks it, unchecks the
 * others through checkRadioButton, and notifies checkedChangeListener; setOnCheckedChangeListener
 * stores the listener there instead of passing it to RadioGroup. getCheckId and checkRadioButton
 * search only direct children and one nested level, so deeper buttons are ignored.
 */
package oms.mmc.pay.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MutiRadioGroup extends RadioGroup {
    /**
     * Called only from the touch path; checking a button through checkRadioButton does not notify
     * it.
     */
    public OnCheckedChangeListener	checkedChangeListener;
    public MutiRadioGroup(Context context) {
        super(context);
    }
    public MutiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Radio buttons nested one level deep get a touch listener that keeps the whole group exclusive
        if (child instanceof ViewGroup) {
            ViewGroup childContentLayout = (ViewGroup) child;
            // Only buttons present in the wrapper when it is added get the listener; buttons added
            // to the wrapper later are not wired.
            int size = childContentLayout.getChildCount();
            for (int i = 0; i < size; i++) {
                View childAt = childContentLayout.getChildAt(i);
                if (childAt instanceof RadioButton) {
                    final RadioButton radioButton = ((RadioButton) childAt);
                    radioButton.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Counts as a click only when the finger lifts inside the button's
                            // bounds, e.g. on a 100-pixel-wide button an up at x = 100 is rejected
                            // because the test is x < width.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP
                                    && event.getX() >= 0 && event.getX() < v.getWidth()
                                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                                radioButton.setChecked(true);
                                checkRadioButton(radioButton);
                                if (checkedChangeListener != null){
                                    checkedChangeListener.onCheckedChanged(MutiRadioGroup.this, radioButton.getId());
                                }
                            }
                            // Consuming every event keeps the button's own click handling from
                            // running, so checking happens only through this listener.
                            return true;
                        }
                    });
                }
            }
        }
        super.addView(child, index, params);
    }
    public void checkRadioButton(int checkId) {
        // Does nothing when no view has that id or the view is not a RadioButton.
        View view = findViewById(checkId);
        if (view != null  && view instanceof RadioButton) {
            checkRadioButton((RadioButton) view);
        }
    }

    public void checkRadioButton(RadioButton checkRB) {
        for (int i = 0, c = getChildCount(); i < c; i++) {
            View v = getChildAt(i);
            if (v instanceof  RadioButton) {
                RadioButton button = (RadioButton) v;
                // Compared by identity, so exactly the passed button ends up checked; a button
                // outside the group leaves all scanned buttons unchecked.
                if (v == checkRB) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            } else if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int m = 0, c2 = group.getChildCount(); m < c2; m++) {
                    v = group.getChildAt(m);
                    if (v instanceof RadioButton) {
                        RadioButton button = (RadioButton) v;
                        if (v == checkRB) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    public int getCheckId() {
        // Returns the id of the first checked button in child order, covering direct children and
        // one nested level, or 0 when none is checked.
        for (int i = 0, c = getChildCount(); i < c; i++) {
            View v = getChildAt(i);
            if (v instanceof  RadioButton) {
                RadioButton button = (RadioButton) v;
                if (button.isChecked()) {
                    return button.getId();
                }
            } else if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int m = 0, c2 = group.getChildCount(); m < c2; m++) {
                    v = group.getChildAt(m);
                    if (v instanceof RadioButton) {
                        RadioButton button = (RadioButton) v;
                        if (button.isChecked()) {
                            return button.getId();
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The listener is not forwarded to RadioGroup, so RadioGroup's own check tracking never
        // reports to it.
        this.checkedChangeListener = listener;
    }
}
