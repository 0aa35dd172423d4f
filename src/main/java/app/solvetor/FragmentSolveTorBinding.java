/*
 * Declares the data binding for a screen that puts a RecyclerView inside a SmartRefreshLayout. It
 * carries two bindable variables, an adapter and a model, whose setters the concrete subclass
 * implements so that each assignment is recorded and schedules a rebind. Static inflate and bind
 * overloads mirror the item binding: they use the default component unless one is passed, and
 * route through ViewDataBinding with this fragment layout.
 */
package app.solvetor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.power.activity.SolveTorAdapter;
import com.velviria.belnetor.power.activity.SolveTorModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSolveTorBinding extends ViewDataBinding {

    public final RecyclerView vRv;

    public final SmartRefreshLayout vSrl;

    /**
     * Holds the value last passed to setMAdapter; it stays null until that setter runs, and
     * getMAdapter simply returns it.
     */
    public SolveTorAdapter mAdapter;

    /**
     * Holds the model last passed to setVm; the subclass reads its list from it when rebinding.
     */
    public SolveTorModel vm;

    /**
     * The subclass passes 1 as _localFieldCount, one observed slot for the model's list.
     */
    public FragmentSolveTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView vRv, SmartRefreshLayout vSrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vRv = vRv;
        this.vSrl = vSrl;
    }

    /**
     * The implementation stores the adapter and marks it dirty; calling it again replaces the
     * earlier value.
     */
    public abstract void setMAdapter(@Nullable SolveTorAdapter mAdapter);

    public abstract void setVm(@Nullable SolveTorModel vm);

    @Nullable
    public SolveTorAdapter getMAdapter() {
        return mAdapter;
    }

    @Nullable
    public SolveTorModel getVm() {
        return vm;
    }

    @NonNull
    public static FragmentSolveTorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, like the
        // single-argument form below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSolveTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSolveTorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.lj_hl_fragment_festival_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSolveTorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Always inflates without a parent and unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_hl_fragment_festival_help, null, false, component);
    }

    public static FragmentSolveTorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSolveTorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view from this layout; the cast assumes the view came from it.
        return (FragmentSolveTorBinding)ViewDataBinding.bind(component, view, R.layout.lj_hl_fragment_festival_help);
    }
}
