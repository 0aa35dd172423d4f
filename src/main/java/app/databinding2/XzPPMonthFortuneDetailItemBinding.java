/*
 * Declares the binding type for the lj_xzpp_adapter_month_fortune_detail layout, holding an icon,
 * a top LinearLayout, a content RecyclerView and a title view, plus three variables: adapter, bean
 * and content. The static bind and inflate overloads all resolve through ViewDataBinding.bind or
 * inflateInternal with that layout id, and the non-deprecated forms fill in
 * DataBindingUtil.getDefaultComponent(). The setters are abstract and left to a subclass, while
 * the getters just return the m-prefixed fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneDetailTimeAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneKeyDay;

public abstract class XzPPMonthFortuneDetailItemBinding extends ViewDataBinding {
    public final ImageView vIvIcon;
    public final LinearLayout vLlTop;
    public final RecyclerView vRvContent;
    public final TextView vTvTitle;
    public XzPPMonthFortuneDetailTimeAdapter mAdapter;
    public XzPPFortuneKeyDay mBean;
    public String mContent;

    public XzPPMonthFortuneDetailItemBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView vIvIcon, LinearLayout vLlTop, RecyclerView vRvContent,
                                                TextView vTvTitle) {
        // _localFieldCount is handed unchanged to ViewDataBinding, and the four views are kept as
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvIcon = vIvIcon;
        this.vLlTop = vLlTop;
        this.vRvContent = vRvContent;
        this.vTvTitle = vTvTitle;
    }

    public static XzPPMonthFortuneDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPMonthFortuneDetailItemBinding bind(View view,
                                                         Object component) {
        // The view must be the root of the lj_xzpp_adapter_month_fortune_detail layout, or the
        // bound result will not be this type.
        return (XzPPMonthFortuneDetailItemBinding) ViewDataBinding.bind(component, view,
                R.layout.lj_xzpp_adapter_month_fortune_detail);
    }

    public static XzPPMonthFortuneDetailItemBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot flag pass through unchanged to the overload that takes a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static XzPPMonthFortuneDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPMonthFortuneDetailItemBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot, Object component) {
        return (XzPPMonthFortuneDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static XzPPMonthFortuneDetailItemBinding inflate(LayoutInflater inflater,
                                                            Object component) {
        // With no parent, the item view is inflated detached: null root and attachToRoot false.
        return (XzPPMonthFortuneDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune_detail, null, false, component);
    }

    /**
     * A subclass implements this and is expected to record the adapter in mAdapter.
     */
    public abstract void setAdapter(XzPPMonthFortuneDetailTimeAdapter adapter);

    public XzPPMonthFortuneDetailTimeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The bean type here is XzPPFortuneKeyDay; getBean returns whatever a subclass stored in
     * mBean.
     */
    public abstract void setBean(XzPPFortuneKeyDay bean);

    public XzPPFortuneKeyDay getBean() {
        // This returns null until mBean is assigned, since this class never sets it.
        return mBean;
    }

    public abstract void setContent(String content);

    public String getContent() {
        // mContent is a plain public field, so it may be null or empty; this getter returns it
        // without checks.
        return mContent;
    }
}
