/*
 * Abstract data-binding base for a benefit row with an icon, title, content text and a "get" text.
 * It exposes those four views and three variables: two boxed Boolean switches and a detail bean.
 * The setters are abstract so the generated subclass can set dirty bits and rebind; the getters
 * return the stored fields. The inflate and bind helpers resolve layout
 * lj_plug_adapter_vip_center_detail_equity through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.VipCenterNewDetailBean;
import oms.mmc.dramevex.plug.R;

public abstract class VipCenterDetailEquityBinding extends ViewDataBinding {

    public final ImageView vIvIcon;

    public final TextView vTvContent;

    public final TextView vTvGet;

    public final TextView vTvTitle;

    /**
     * Boxed so it can stay null until set; the subclass unboxes it with safeUnbox when binding.
     */
    public Boolean mIsShowBtn;

    public VipCenterNewDetailBean mItem;

    public Boolean mIsShowLine;

    /**
     * The views arrive already located; the subclass chooses which slot of its bindings array goes
     * to each parameter.
     */
    public VipCenterDetailEquityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView vIvIcon, TextView vTvContent, TextView vTvGet, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvIcon = vIvIcon;
        this.vTvContent = vTvContent;
        this.vTvGet = vTvGet;
        this.vTvTitle = vTvTitle;
    }

    public abstract void setIsShowBtn(Boolean isShowBtn);

    public Boolean getIsShowBtn() {
        return mIsShowBtn;
    }

    public abstract void setItem(VipCenterNewDetailBean item);

    public VipCenterNewDetailBean getItem() {
        return mItem;
    }

    public abstract void setIsShowLine(Boolean isShowLine);

    public Boolean getIsShowLine() {
        return mIsShowLine;
    }

    public static VipCenterDetailEquityBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCenterDetailEquityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipCenterDetailEquityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached.
        return (VipCenterDetailEquityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_vip_center_detail_equity,
                null, false, component);
    }

    @Deprecated
    public static VipCenterDetailEquityBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, Object component) {
        return (VipCenterDetailEquityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_vip_center_detail_equity, root, attachToRoot, component);
    }

    public static VipCenterDetailEquityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipCenterDetailEquityBinding bind(View view, Object component) {
        // The view must have been inflated from this layout for the library to pick the matching
        // subclass.
        return (VipCenterDetailEquityBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_adapter_vip_center_detail_equity);
    }
}
