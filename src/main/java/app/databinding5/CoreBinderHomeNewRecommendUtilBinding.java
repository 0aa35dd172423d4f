/*
 * Gives typed access to a home-screen recommendation row layout that holds a title text view and a
 * divider view, plus two bound variables: an adapter and one item. Instances come from the inflate
 * or bind factories, which pass the layout resource to the Data Binding library and cast the
 * result. The concrete binding fills the view fields and implements the two setters, while the
 * getters return whatever those setters stored.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResItem;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtilAdapter;

public abstract class CoreBinderHomeNewRecommendUtilBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView vATvTitle;
    @NonNull
    public final View vViewLine;
    /**
     * Both variables are plain public fields, null until set; writing them directly is a bare
     * assignment that requests no rebind.
     */
    public HomeResUtilAdapter adapter;
    public HomeResItem item;

    /**
     * Stores each view reference once; the local field count goes to ViewDataBinding unchanged.
     */
    public CoreBinderHomeNewRecommendUtilBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , AppCompatTextView vATvTitle, View vViewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvTitle = vATvTitle;
        this.vViewLine = vViewLine;
    }

    @NonNull
    public static CoreBinderHomeNewRecommendUtilBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the deprecated two-argument form with the default component, so inflation has
        // no parent and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBinderHomeNewRecommendUtilBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoreBinderHomeNewRecommendUtilBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (CoreBinderHomeNewRecommendUtilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_util, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CoreBinderHomeNewRecommendUtilBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return (CoreBinderHomeNewRecommendUtilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_util, null, false, component);
    }

    public static CoreBinderHomeNewRecommendUtilBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the layout id passed below tells the library
        // which binding to build for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoreBinderHomeNewRecommendUtilBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        return (CoreBinderHomeNewRecommendUtilBinding) ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_new_recommend_util);
    }

    /**
     * Abstract; the concrete binding decides how the new adapter reaches the views.
     */
    public abstract void setAdapter(@Nullable HomeResUtilAdapter adapter);

    @Nullable
    public HomeResUtilAdapter getAdapter() {
        return adapter;
    }

    /**
     * Abstract like setAdapter; getItem below reads only the stored field.
     */
    public abstract void setItem(@Nullable HomeResItem item);

    @Nullable
    public HomeResItem getItem() {
        return item;
    }
}
