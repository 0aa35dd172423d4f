/*
 * Abstract data binding for the person-center utility item layout: a title text view and a
 * RecyclerView, plus an item and an adapter variable whose setters subclasses supply. The static
 * inflate and bind overloads fill in the default binding component when none is given. They then
 * delegate to ViewDataBinding with this layout's resource and cast the result, so the object
 * returned is whichever binding the library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonUtilAdapter;

public abstract class PersonCenterUtilBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView vATvTitle;
    @NonNull
    public final RecyclerView vRv;
    /**
     * Read by getItem; nothing in this class writes it, so it stays null until a subclass setter
     * or a direct write fills it.
     */
    public PersonUtilAdapter.UtilItem mItem;

    public PersonCenterUtilBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView vATvTitle,
            RecyclerView vRv) {
        // _localFieldCount is how many observable fields the binding tracks for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvTitle = vATvTitle;
        this.vRv = vRv;
    }

    public abstract void setItem(@Nullable PersonUtilAdapter.UtilItem item);

    @Nullable
    public PersonUtilAdapter.UtilItem getItem() {
        return mItem;
    }

    @NonNull
    public static PersonCenterUtilBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static PersonCenterUtilBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the library's mapping for this layout yields a subclass of
        // this type.
        return (PersonCenterUtilBinding3) ViewDataBinding
                .inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util, root,
                        attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonCenterUtilBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static PersonCenterUtilBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (PersonCenterUtilBinding3) ViewDataBinding
                .inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util,
                        null, false, bindingComponent);
    }

    public static PersonCenterUtilBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonCenterUtilBinding3 bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches a binding to a view that is already inflated instead of inflating a new one.
        return (PersonCenterUtilBinding3) bind(bindingComponent, view, R.layout.lj_plug_binder_person_center_util);
    }

    @Nullable
    public ItemAdapter getAdapter() {
        return this.adapter;
    }

    public abstract void setAdapter(@Nullable ItemAdapter adapter);

    /**
     * Public field read by getAdapter and written by the subclass setAdapter.
     */
    @Nullable
    public ItemAdapter adapter;
}
