/*
 * Abstract binding for the im_adapter_menu layout, holding a text view, its parent layout and one
 * IMMenuAdapter.Item variable. The static inflate and bind methods route through ViewDataBinding
 * with that layout id and return the concrete subclass, cast to this type. setItem is left
 * abstract for that subclass, which stores the item and schedules the rebind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.adapter.IMMenuAdapter;

public abstract class ImAdapterMenuBinding extends ViewDataBinding {
    public final AppCompatTextView contentView;
    public final LinearLayoutCompat parentLayout;

    /**
     * Current menu item; getItem returns it as is, and it is null until setItem is called.
     */
    public IMMenuAdapter.Item mItem;

    public ImAdapterMenuBinding(Object object, View view, int i, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat) {
        super(object, view, i);
        this.contentView = appCompatTextView;
        this.parentLayout = linearLayoutCompat;
    }

    /**
     * The boolean is the usual attach-to-parent flag, and the default binding component is used.
     */
    public static ImAdapterMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAdapterMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates im_adapter_menu through the data binding machinery, so the result is the
        // binding class registered for that layout.
        return (ImAdapterMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_adapter_menu, viewGroup, z, obj);
    }

    public static ImAdapterMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAdapterMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (ImAdapterMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_adapter_menu, null, false, obj);
    }

    /**
     * Wraps an already inflated im_adapter_menu view instead of inflating a new one.
     */
    public static ImAdapterMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAdapterMenuBinding bind(View view, Object obj) {
        return (ImAdapterMenuBinding) ViewDataBinding.bind(obj, view, R.layout.im_adapter_menu);
    }

    public IMMenuAdapter.Item getItem() {
        return this.mItem;
    }

    /**
     * Implemented by the concrete binding, which keeps the item in mItem and decides which views
     * refresh.
     */
    public abstract void setItem(IMMenuAdapter.Item menuItem);
}
