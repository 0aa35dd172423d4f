/*
 * Abstract data-binding base for the lj_zw_adapter_main layout. It exposes four TextViews and a
 * ZWPanGongView together with a bindable item. A concrete subclass finds the views, passes them to
 * the constructor and implements setItem. The static factories inflate or bind the layout through
 * ViewDataBinding, using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.bean.ZwHomeGongBean;
import oms.mmc.zwplus.widget.ZWPanGongView;

public abstract class ZwHomeGongBaseBinding extends ViewDataBinding {
    public final TextView vTvAsk;

    public final TextView vTvFree;

    public final TextView vTvGong;

    public final TextView vTvVip;

    public final ZWPanGongView vZWPanView;

    /**
     * Read back by getItem, and null until a subclass setter assigns it.
     */
    public ZwHomeGongBean item;

    public ZwHomeGongBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView vTvAsk, TextView vTvFree, TextView vTvGong, TextView vTvVip,
            ZWPanGongView vZWPanView) {
        // The local field count is forwarded to ViewDataBinding, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.vTvAsk = vTvAsk;
        this.vTvFree = vTvFree;
        this.vTvGong = vTvGong;
        this.vTvVip = vTvVip;
        this.vZWPanView = vZWPanView;
    }

    public abstract void setItem(ZwHomeGongBean item);

    public ZwHomeGongBean getItem() {
        return item;
    }

    public static ZwHomeGongBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZwHomeGongBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. The generic return is
        // inferred as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_zw_adapter_main, root, attachToRoot, component);
    }

    public static ZwHomeGongBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZwHomeGongBaseBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_zw_adapter_main, null, false, component);
    }

    public static ZwHomeGongBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZwHomeGongBaseBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout. The cast fails if the runtime maps the
        // layout to a binding outside this hierarchy.
        return (ZwHomeGongBaseBinding) ViewDataBinding.bind(component, view, R.layout.lj_zw_adapter_main);
    }
}
