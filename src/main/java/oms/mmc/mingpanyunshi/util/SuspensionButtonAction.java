/*
 * Adds a draggable floating button on top of a given root view. It inflates the button layout,
 * sets its label and click listener, and lets the label change later through setButtonTipText.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.widget.CanDragLayout;

/**
 * 悬浮球控制事件
 */
public class SuspensionButtonAction {

    private final TextView dragView;
    private final CanDragLayout dragLayout;

    public SuspensionButtonAction(Context context, String btnStr, ViewGroup rootView, CanDragLayout.OnDragLayoutClickListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        // Inflated with no parent and with the application context, so the activity theme does not
        // apply. The layout is then added to rootView at its full width and height.
        dragLayout = (CanDragLayout) layoutInflater.inflate(R.layout.dramevex_view_susupension_button_ming_pan, null);
        dragView = dragLayout.findViewById(R.id.can_drag_content);
        // A null label keeps the text from the layout; setButtonTipText follows the same rule.
        if (btnStr != null)
            dragView.setText(btnStr);
        rootView.addView(dragLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dragLayout.setOnDragLayoutClickListener(listener);
    }

    public void setButtonTipText(String tipText) {
        if (tipText != null)
            dragView.setText(tipText);
    }

}
