/*
 * Declares the abstract data-binding base for the year analysis layout: it keeps the two
 * multiple-user views plus the adapter and view-model variables, and its static bind and inflate
 * overloads all end in the library's bind or inflateInternal with the same layout id. Storing the
 * variables is left to a subclass through the abstract setters; the getters only return the
 * fields, which are null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter;
import oms.mmc.zwplus.model.YearAnalyseViewModel;

public abstract class YearAnalyseBinding2 extends androidx.databinding.ViewDataBinding {
    public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView;
    public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserViewBottom;
    public oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter mAdapter;
    public oms.mmc.zwplus.model.YearAnalyseViewModel mVm;

    public YearAnalyseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewBottom) {
        // The local field count tells the runtime how many observable slots to allocate for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }

    public static YearAnalyseBinding2 bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YearAnalyseBinding2 bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the view's layout produces a different binding
        // class.
        return (YearAnalyseBinding2) bind(bindingComponent, view, R.layout.lj_plug_zw_fragment_year_analyse);
    }

    public static YearAnalyseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attachment, the same as the deprecated overload below with null and
     * false.
     */
    public static YearAnalyseBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YearAnalyseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (YearAnalyseBinding2) inflateInternal(inflater, R.layout.lj_plug_zw_fragment_year_analyse, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static YearAnalyseBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        return (YearAnalyseBinding2) inflateInternal(inflater, R.layout.lj_plug_zw_fragment_year_analyse, null, false, bindingComponent);
    }

    public abstract void setMAdapter(oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter mAdapter);

    /**
     * Returns null until a subclass setter has stored an adapter.
     */
    public ZWYearAnalyseAdapter getMAdapter() {
        return mAdapter;
    }

    public abstract void setVm(oms.mmc.zwplus.model.YearAnalyseViewModel vm);

    public YearAnalyseViewModel getVm() {
        return mVm;
    }
}
