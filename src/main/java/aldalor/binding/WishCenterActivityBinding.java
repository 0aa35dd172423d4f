/*
 * Abstract data-binding class for the lj_wish_activity_center layout: it holds the top bar and
 * refresh-layout views as final fields and two bindable variables, a WishCenterModel and a
 * WishCenterAdapter. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, and the overloads without a component pass
 * DataBindingUtil's default component. The variable setters are abstract; the subclass
 * implementing them marks its dirty flags and requests a rebind, so callers should set variables
 * through the setters rather than the public fields.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter;
import oms.mmc.aldalor.power.wishcenter.WishCenterModel;

@SuppressWarnings("unchecked")
public abstract class WishCenterActivityBinding extends ViewDataBinding {

    @NonNull
    public final BaseTopView vBaseTopView;

    @Bindable
    public WishCenterModel vm;

    @Bindable
    public WishCenterAdapter mAdapter;

    @NonNull
    public final SmartRefreshLayout vSrl;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks; the
     * view arguments come from the bindings array built by the subclass.
     */
    public WishCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTopView vBaseTopView, SmartRefreshLayout vSrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseTopView = vBaseTopView;
        this.vSrl = vSrl;
    }

    /**
     * Writing the field alone does not refresh the views; the implementation also flags the change
     * and schedules executeBindings.
     */
    public abstract void setMAdapter(WishCenterAdapter mAdapter);

    public WishCenterAdapter getMAdapter() {
        return mAdapter;
    }

    public abstract void setVm(WishCenterModel vm);

    public WishCenterModel getVm() {
        return vm;
    }

    @NonNull
    public static WishCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id.
        return (WishCenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_activity_center, root, attachToRoot, component);
    }

    @NonNull
    public static WishCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so layout params from a parent are not
        // applied.
        return (WishCenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_activity_center, null, false, component);
    }

    public static WishCenterActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from this layout instead of inflating a new
        // one.
        return (WishCenterActivityBinding)ViewDataBinding.bind(component, view, R.layout.lj_wish_activity_center);
    }
}
