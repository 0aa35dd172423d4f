/*
 * Abstract binding for the teacher_item_user_gift layout: ten views (a copy button, two dividers
 * and seven text views) plus one UserGiftRecord variable. The constructor stores the views as
 * given, and subclasses implement setData. getData returns the public data field. The static
 * factories inflate or bind the layout with DataBindingUtil's default component unless another is
 * passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class TeacherItemUserGiftBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView btnCopy;
    public final android.view.View divider;
    public final android.view.View divider2;
    public final androidx.appcompat.widget.AppCompatTextView tvAmountKey;
    public final androidx.appcompat.widget.AppCompatTextView tvIncomeKey;
    public final androidx.appcompat.widget.AppCompatTextView tvKey1;
    public final androidx.appcompat.widget.AppCompatTextView tvKey3;
    public final androidx.appcompat.widget.AppCompatTextView tvOrderSnKey;
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    // variables
    @Nullable public oms.mmc.lib_im.bean.UserGiftRecord data;

    /**
     * Arguments are positional and seven of them share the AppCompatTextView type, so swapping two
     * still compiles but wires the wrong views to the fields.
     */
    public TeacherItemUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCopy
        , View divider
        , View divider2
        , androidx.appcompat.widget.AppCompatTextView tvAmountKey
        , androidx.appcompat.widget.AppCompatTextView tvIncomeKey
        , androidx.appcompat.widget.AppCompatTextView tvKey1
        , androidx.appcompat.widget.AppCompatTextView tvKey3
        , androidx.appcompat.widget.AppCompatTextView tvOrderSnKey
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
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
     * Implemented by the concrete binding; getData returns whatever is stored in the data field.
     */
    public abstract void setData(@Nullable oms.mmc.lib_im.bean.UserGiftRecord Data);
    @Nullable
    public oms.mmc.lib_im.bean.UserGiftRecord getData() {
        return data;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static TeacherItemUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is passed, so the root is neither attached nor given container layout parameters.
     */
    @NonNull
    public static TeacherItemUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses a view already inflated from teacher_item_user_gift instead of inflating a new one.
     */
    @NonNull
    public static TeacherItemUserGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeacherItemUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TeacherItemUserGiftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TeacherItemUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TeacherItemUserGiftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_gift, null, false, bindingComponent);
    }
    /**
     * Delegates to ViewDataBinding's bind with this layout id and casts the result, which fails
     * with ClassCastException if another binding type comes back.
     */
    @NonNull
    @Deprecated
    public static TeacherItemUserGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TeacherItemUserGiftBinding)bind(bindingComponent, view, R.layout.teacher_item_user_gift);
    }
}
