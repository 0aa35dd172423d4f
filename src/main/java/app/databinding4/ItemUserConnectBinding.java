/*
 * Declares the binding for a user-connect record row. It holds a copy button, two dividers, and
 * label views for amount, calling time, date, income, order number, pay time, status and title,
 * plus the UserConnectRecord shown in the row. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that call ViewDataBinding.bind or
 * inflateInternal with teacher_item_user_connect and cast the result. A subclass implements
 * setData and the binding work, and getData returns the record field.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserConnectRecord;

public abstract class ItemUserConnectBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCopy;

    
    @NonNull
    public final View divider;

    
    @NonNull
    public final View divider2;

    
    @NonNull
    public final AppCompatTextView tvAmountKey;

    
    @NonNull
    public final AppCompatTextView tvCallingTimeKey;

    
    @NonNull
    public final AppCompatTextView tvDateKey;

    
    @NonNull
    public final AppCompatTextView tvIncomeKey;

    
    @NonNull
    public final AppCompatTextView tvOrderSnKey;

    
    @NonNull
    public final AppCompatTextView tvPayTimeKey;

    
    @NonNull
    public final AppCompatTextView tvStatus;

    
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public and returned unchanged by getData. Nothing in this class assigns it, so it stays null
     * unless a subclass or caller sets it.
     */
    public UserConnectRecord data;

    /**
     * Stores the eleven views in parameter order. Many share a type, such as the two dividers and
     * the nine AppCompatTextViews, so swapping two arguments compiles and silently swaps those
     * views.
     */
    public ItemUserConnectBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, TextView btnCopy, View divider, View divider2,
                                     AppCompatTextView tvAmountKey, AppCompatTextView tvCallingTimeKey,
                                     AppCompatTextView tvDateKey, AppCompatTextView tvIncomeKey,
                                     AppCompatTextView tvOrderSnKey, AppCompatTextView tvPayTimeKey,
                                     AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvAmountKey = tvAmountKey;
        this.tvCallingTimeKey = tvCallingTimeKey;
        this.tvDateKey = tvDateKey;
        this.tvIncomeKey = tvIncomeKey;
        this.tvOrderSnKey = tvOrderSnKey;
        this.tvPayTimeKey = tvPayTimeKey;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    
    public static ItemUserConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ItemUserConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemUserConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from teacher_item_user_connect.
        return (ItemUserConnectBinding) bind(component, view, R.layout.teacher_item_user_connect);
    }

    @Deprecated
    @NonNull
    public static ItemUserConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemUserConnectBinding) inflateInternal(inflater, R.layout.teacher_item_user_connect, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemUserConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the row detached, so the caller must add
        // it to a container.
        return (ItemUserConnectBinding) inflateInternal(inflater, R.layout.teacher_item_user_connect,
                null, false, component);
    }


    /**
     * Only declared here. The subclass decides whether setting data stores the field and schedules
     * a rebind.
     */
    public abstract void setData(@Nullable UserConnectRecord data);

    @Nullable
    public UserConnectRecord getData() {
        return data;
    }

}
