/*
 * Abstract binding for the lj_plug_adapter_main_search_res layout that carries one String
 * variable, imgUrl. getImgUrl reads the field directly, while setImgUrl is left abstract for a
 * subclass to implement. The static inflate and bind overloads use DataBindingUtil's default
 * component and end in ViewDataBinding.inflateInternal or bind with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class MainSearchResBinding extends ViewDataBinding {

    /**
     * Holds the last value given to the variable; it stays null until set.
     */
    public String imgUrl;

    public MainSearchResBinding(Object obj, View view, int i) {
        // The int is ViewDataBinding's count of observable local fields for this layout.
        super(obj, view, i);
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public abstract void setImgUrl(String url);

    public static MainSearchResBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is passed on as the attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static MainSearchResBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainSearchResBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSearchResBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // obj is used as the binding component for the inflated layout.
        return (MainSearchResBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_plug_adapter_main_search_res, viewGroup, z, obj);
    }

    @Deprecated
    public static MainSearchResBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attaching, so the returned root has to be added to a hierarchy
        // separately.
        return (MainSearchResBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_plug_adapter_main_search_res, null, false, obj);
    }

    @Deprecated
    public static MainSearchResBinding bind(View view, Object obj) {
        // Binds an existing view of this layout rather than inflating one.
        return (MainSearchResBinding) ViewDataBinding.bind(obj, view, R.layout.lj_plug_adapter_main_search_res);
    }
}
