/*
 * Gives typed access to a daily fortune page layout with a tab bar, a loading view, a
 * user-switcher view and a list, plus two bound variables: an item adapter and a page view model.
 * Every factory ends in the Data Binding library with this layout's id and casts the result. The
 * concrete binding fills the four view fields and implements setMAdapter and setVm. The getters
 * return the fields those setters maintain, so they are null until set.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneDayVM;

public abstract class FragmentHomeXzFortuneDayBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BaseLoadView vBaseLoadView;
    @NonNull
    public final MultipleUserView vMultipleUserViewBottom;
    @NonNull
    public final RecyclerView vRvXzDay;
    /**
     * The m prefix carries into the accessor names setMAdapter and getMAdapter below, so code
     * looking for setAdapter will not find them.
     */
    public ItemAdapter mAdapter;
    /**
     * Public and writable; assigning it directly bypasses setVm and whatever the concrete binding
     * does there.
     */
    public HomeXzFortuneDayVM vm;

    /**
     * Stores the four view references once; the field count is passed to ViewDataBinding
     * unchanged.
     */
    public FragmentHomeXzFortuneDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout, BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserViewBottom
            , RecyclerView vRvXzDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
        this.vRvXzDay = vRvXzDay;
    }

    @NonNull
    public static FragmentHomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, no attaching and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToParent) {
        // Fills in the default component; the four-argument form below does the actual inflation.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // A null root means attachToParent is ignored and the root view gets no parent layout
        // parameters.
        return (FragmentHomeXzFortuneDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_xz_fortune_day, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return (FragmentHomeXzFortuneDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_xz_fortune_day, null, false, component);
    }

    public static FragmentHomeXzFortuneDayBinding bind(@NonNull View view) {
        // The view must have been inflated from lj_core_fragment_home_xz_fortune_day for the
        // library to build this binding from it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeXzFortuneDayBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (FragmentHomeXzFortuneDayBinding) ViewDataBinding.bind(component, view, R.layout.lj_core_fragment_home_xz_fortune_day);
    }

    /**
     * Abstract; the concrete binding chooses how the adapter reaches the list view.
     */
    public abstract void setMAdapter(@Nullable ItemAdapter adapter);

    @Nullable
    public ItemAdapter getMAdapter() {
        return mAdapter;
    }

    /**
     * Abstract like setMAdapter; getVm reads only the stored field.
     */
    public abstract void setVm(@Nullable HomeXzFortuneDayVM vm);

    @Nullable
    public HomeXzFortuneDayVM getVm() {
        return vm;
    }
}
