/*
 * Abstract binding for the teacher_item_orders_quick layout. It holds a copy button, two dividers,
 * and text views for order keys, status and title, along with two variables: a QuickOrder and a
 * title String. setData and setTitle are left to a subclass, while getData and getTitle just
 * return mData and mTitle, so what those getters report depends on the subclass storing values
 * there. Each static inflate or bind overload without a binding component uses DataBindingUtil's
 * default and forwards to inflateInternal or bind with this layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.QuickOrder;

public abstract class ItemOrdersQuickBinding extends ViewDataBinding {
    /**
     * These back the two variables; this class only reads them, so they stay null until an
     * implementation assigns them.
     */
    public QuickOrder mData;
    public String mTitle;

    public final TextView btnCopy;
    public final View divider;
    public final View divider2;
    public final AppCompatTextView tvAmountKey;
    public final AppCompatTextView tvDateKey;
    public final AppCompatTextView tvIncomeKey;
    public final AppCompatTextView tvNameKey;
    public final AppCompatTextView tvOrderSnKey;
    public final AppCompatTextView tvReplyTimeKey;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    /**
     * Takes views already found by the caller and keeps them as final fields; the root and local
     * field count go straight to ViewDataBinding.
     */
    public ItemOrdersQuickBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey, AppCompatTextView tvDateKey, AppCompatTextView tvIncomeKey, AppCompatTextView tvNameKey, AppCompatTextView tvOrderSnKey, AppCompatTextView tvReplyTimeKey, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvAmountKey = tvAmountKey;
        this.tvDateKey = tvDateKey;
        this.tvIncomeKey = tvIncomeKey;
        this.tvNameKey = tvNameKey;
        this.tvOrderSnKey = tvOrderSnKey;
        this.tvReplyTimeKey = tvReplyTimeKey;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so how a QuickOrder reaches the text views is decided by the implementing class.
     */
    public abstract void setData(QuickOrder data);

    public QuickOrder getData() {
        return mData;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static ItemOrdersQuickBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrdersQuickBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.teacher_item_orders_quick, root, attachToRoot, bindingComponent);
    }

    public static ItemOrdersQuickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrdersQuickBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false inflates a detached row with no layout params from a
        // parent.
        return inflateInternal(inflater, R.layout.teacher_item_orders_quick, null, false, bindingComponent);
    }

    public static ItemOrdersQuickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrdersQuickBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type.
        return (ItemOrdersQuickBinding)bind(bindingComponent, view, R.layout.teacher_item_orders_quick);
    }
}
