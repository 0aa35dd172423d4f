/*
 * Holds typed references to the views of the lj_ai_activity_main layout and the three variables
 * that layout uses, with static factories that either inflate the layout or attach to a view
 * already inflated from it. The inflate and bind overloads without a component argument forward to
 * the overloads that take one, passing DataBindingUtil's default component, so every path ends in
 * inflateInternal or the base bind call with the same layout id. The variable setters are abstract
 * while the getters only read the public fields, so a getter returns whatever a concrete subclass
 * has stored there and null until then.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.AiMainViewModel;

public abstract class AiMainActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReport;
    @NonNull
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    @Nullable
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    @NonNull
    public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView;
    // variables
    public ItemAdapter adapter;
    public RecyclerView.ItemDecoration itemDecoration;
    public AiMainViewModel vm;

    /**
     * The four views are stored as given; _localFieldCount tells the base class how many
     * observable fields this layout watches.
     */
    public AiMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvReport
            , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
            , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView
            , oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReport = rvReport;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vMultipleUserView = vMultipleUserView;
    }

    public abstract void setAdapter(@Nullable ItemAdapter Adapter);

    @Nullable
    public ItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration);

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public abstract void setVm(@Nullable AiMainViewModel Vm);

    @Nullable
    public AiMainViewModel getVm() {
        return vm;
    }

    @NonNull
    public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
        // defaultComponent), which inflates lj_ai_activity_main without adding it to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AiMainActivityBinding>inflateInternal(inflater, R.layout.lj_ai_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false are passed, so the returned root is not placed in
        // any container.
        return ViewDataBinding.<AiMainActivityBinding>inflateInternal(inflater, R.layout.lj_ai_activity_main, null, false, component);
    }

    public static AiMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from lj_ai_activity_main; the layout id lets
        // the base bind pick the matching binding class.
        return (AiMainActivityBinding)bind(component, view, R.layout.lj_ai_activity_main);
    }
}
