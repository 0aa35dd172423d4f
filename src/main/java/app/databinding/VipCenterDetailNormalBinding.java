/*
 * Holds the views and variables of the normal VIP centre detail item: a banner block, title texts
 * and a spacer, bound from a VipCenterDetailItem with a VipCenterDetailEquityAdapter. The variable
 * setters are abstract, so the code that moves the item into the views lives in a subclass; this
 * class only keeps the fields and their getters. Static factories inflate
 * R.layout.lj_plug_binder_vip_center_detail_normal or wrap an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.detail.VipCenterDetailEquityAdapter;
import oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder;

public abstract class VipCenterDetailNormalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout blockBanner;
    @NonNull
    public final Space titleStartSpace;
    @NonNull
    public final Banner vBannerRes;
    @NonNull
    public final TextView vTvEndTitle;
    @NonNull
    public final TextView vTvTitle;
    @NonNull
    public final TextView vTvTitleDes;

    /**
     * getAdapter returns this field as held; assigning it directly schedules no rebinding.
     */
    public VipCenterDetailEquityAdapter mAdapter;

    public VipCenterDetailNormalBinder.VipCenterDetailItem mItem;

    /**
     * Views are stored in the order given. Callers must keep that order, since the three trailing
     * parameters are all TextView and swapped arguments would still compile.
     */
    public VipCenterDetailNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout blockBanner, Space titleStartSpace, Banner vBannerRes, TextView vTvEndTitle, TextView vTvTitle, TextView vTvTitleDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockBanner = blockBanner;
        this.titleStartSpace = titleStartSpace;
        this.vBannerRes = vBannerRes;
        this.vTvEndTitle = vTvEndTitle;
        this.vTvTitle = vTvTitle;
        this.vTvTitleDes = vTvTitleDes;
    }

    /**
     * Abstract; the subclass decides how a new adapter updates the views.
     */
    public abstract void setAdapter(@Nullable VipCenterDetailEquityAdapter adapter);

    @Nullable
    public VipCenterDetailEquityAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Abstract like setAdapter; getItem reads mItem directly.
     */
    public abstract void setItem(@Nullable VipCenterDetailNormalBinder.VipCenterDetailItem item);

    @Nullable
    public VipCenterDetailNormalBinder.VipCenterDetailItem getItem() {
        return mItem;
    }

    @NonNull
    public static VipCenterDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCenterDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCenterDetailNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCenterDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes only the return type; the object returned is the binding created
        // for this layout id.
        return ViewDataBinding.<VipCenterDetailNormalBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_detail_normal, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipCenterDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VipCenterDetailNormalBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_detail_normal, null, false, component);
    }
    @Deprecated
    public static VipCenterDetailNormalBinding bind(@NonNull View view, @Nullable Object component) {
        return (VipCenterDetailNormalBinding)bind(component, view, R.layout.lj_plug_binder_vip_center_detail_normal);
    }
}
