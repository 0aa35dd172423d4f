package oms.mmc.wishtree.widget.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A view holder that inflates its own layout (onLayoutId) when constructed: onLayoutBefore runs
 * first, then the layout is inflated (and added to parentView when one is given), then
 * onLayoutAfter, where subclasses find their views in getRoot().
 */
public abstract class BaseHolder implements HolderLayoutListener {

    protected final Context context;
    private View root;

    public BaseHolder(Context context, @Nullable ViewGroup parentView) {
        this.context = context;
        onLayoutBefore();
        root = LayoutInflater.from(context).inflate(onLayoutId(), parentView, false);
        ViewGroup.LayoutParams params = onGetLayoutParams();
        if (params != null) {
            root.setLayoutParams(params);
        }
        if (parentView != null) {
            parentView.addView(root);
        }
        onLayoutAfter();
    }

    public BaseHolder(Context context) {
        this(context, null);
    }

    /**
     * Layout params for the root; null keeps those the layout gives.
     */
    public ViewGroup.LayoutParams onGetLayoutParams() {
        return null;
    }

    @Override
    public void onLayoutBefore() {
    }

    @Override
    public void onLayoutAfter() {
    }

    public View getRoot() {
        return root;
    }

    public <T extends View> T findView(int id) {
        return root.findViewById(id);
    }

    public Context getContext() {
        return context;
    }
}
