/*
 * Abstract data binding base for the lj_ask_binder_teacher_pay layout, exposing its six views plus
 * two bindable values, the pay item and a price string. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views, while the getters here only return the stored
 * field. All static inflate and bind overloads funnel into ViewDataBinding with this layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AskTeacherPayBinder;

//TeacherPayBinding 用来绑定AskTeacherPayBinder对应的item的view
public abstract class TeacherPayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView callView;
    @NonNull
    public final AppCompatTextView descView;
    @NonNull
    public final LinearLayoutCompat parentLayout;
    @NonNull
    public final RecyclerView payRecyclerView;
    @NonNull
    public final AppCompatTextView tipView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Returned by getItem. This class never writes it, so it stays null unless the subclass's
     * setItem assigns it.
     */
    public AskTeacherPayBinder.AskTeacherPayItem item;

    /**
     * Same pattern as item, read back through getPriceStr.
     */
    public String priceStr;

    public TeacherPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView callView, AppCompatTextView descView,
            LinearLayoutCompat parentLayout, RecyclerView payRecyclerView,
            AppCompatTextView tipView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callView = callView;
        this.descView = descView;
        this.parentLayout = parentLayout;
        this.payRecyclerView = payRecyclerView;
        this.tipView = tipView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable AskTeacherPayBinder.AskTeacherPayItem item);

    @Nullable
    public AskTeacherPayBinder.AskTeacherPayItem getItem() {
        return item;
    }

    public abstract void setPriceStr(@Nullable String str);

    @Nullable
    public String getPriceStr() {
        return priceStr;
    }

    @NonNull
    public static TeacherPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeacherPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeacherPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TeacherPayBinding>inflateInternal(inflater, R.layout.lj_ask_binder_teacher_pay, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TeacherPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<TeacherPayBinding>inflateInternal(inflater, R.layout.lj_ask_binder_teacher_pay, null, false, component);
    }

    public static TeacherPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_ask_binder_teacher_pay.
        return (TeacherPayBinding)bind(component, view, R.layout.lj_ask_binder_teacher_pay);
    }
}
