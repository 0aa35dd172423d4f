/*
 * Abstract binding for the teacher_item_user_lucky layout. It holds a copy button, two dividers,
 * and key, status and title text views, with one UserLuckyRecord variable. setData is abstract, so
 * a subclass decides how the record reaches the views, and getData only returns mData. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given and
 * end in inflateInternal or bind with this layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserLuckyRecord;

public abstract class ItemUserLuckyBinding extends ViewDataBinding {
    /**
     * getData reads this field; nothing here assigns it, so it stays null until an implementation
     * does.
     */
    public UserLuckyRecord mData;

    public final TextView btnCopy;
    public final View divider;
    public final View divider2;
    public final AppCompatTextView tvAmountKey;
    public final AppCompatTextView tvIncomeKey;
    public final AppCompatTextView tvKey1;
    public final AppCompatTextView tvKey3;
    public final AppCompatTextView tvOrderSnKey;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views it is given as final fields; the root and local field count go to
     * ViewDataBinding unchanged.
     */
    public ItemUserLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey, AppCompatTextView tvIncomeKey, AppCompatTextView tvKey1, AppCompatTextView tvKey3, AppCompatTextView tvOrderSnKey, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvAmountKey = tvAmountKey;
        this.tvIncomeKey = tvIncomeKey;
        this.tvKey1 = tvKey1;
        this.tvKey3 = tvKey3;
        this.tvOrderSnKey = tvOrderSnKey;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so what the record's fields do to the text views is defined by the implementing
     * class.
     */
    public abstract void setData(UserLuckyRecord data);

    public UserLuckyRecord getData() {
        return mData;
    }

    public static ItemUserLuckyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserLuckyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.teacher_item_user_lucky, root, attachToRoot, bindingComponent);
    }

    public static ItemUserLuckyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserLuckyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false gives a detached view with no layout params from a
        // parent.
        return inflateInternal(inflater, R.layout.teacher_item_user_lucky, null, false, bindingComponent);
    }

    public static ItemUserLuckyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserLuckyBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type.
        return (ItemUserLuckyBinding)bind(bindingComponent, view, R.layout.teacher_item_user_lucky);
    }
}
