/*
 * Declares the data-binding type for the loading layout and exposes its load view and frame
 * layout. The public inflate and bind overloads fall back to the default binding component from
 * DataBindingUtil and forward to the overloads that take a component. Those let the data-binding
 * runtime create the concrete subclass registered for the layout and cast it to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.widget.BaseLoadView;

public abstract class LoadingNormalBinding extends ViewDataBinding {
    public final BaseLoadView vBaseLoadView;
    public final FrameLayout vFl;

    /**
     * localFieldCount is how many observable fields the subclass tracks; LoadingNormalBindingImpl
     * passes zero.
     */
    public LoadingNormalBinding(Object dataBindingComponent, View root, int localFieldCount, BaseLoadView baseloadview, FrameLayout vfl) {
        super(dataBindingComponent, root, localFieldCount);
        this.vBaseLoadView = baseloadview;
        this.vFl = vfl;
    }

    public static LoadingNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The layout ID lets the runtime pick the matching implementation; the cast fails if that
        // layout maps to a different binding type.
        return (LoadingNormalBinding)inflateInternal(inflater, R.layout.lj_service_binder_loading_normal, parent, attachToParent, component);
    }

    @Deprecated
    public static LoadingNormalBinding inflate(LayoutInflater inflater, Object component) {
        return (LoadingNormalBinding)inflateInternal(inflater, R.layout.lj_service_binder_loading_normal, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static LoadingNormalBinding bind(View view, Object component) {
        return (LoadingNormalBinding)ViewDataBinding.bind(component, view, R.layout.lj_service_binder_loading_normal);
    }
}
