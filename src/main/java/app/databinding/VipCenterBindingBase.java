/*
 * Base type for the VIP center layout's binding. It holds the views of that layout, the view model
 * and intro adapter fields, and static helpers that inflate or bind the layout. The setters are
 * abstract and are filled in by the concrete binding that the data binding library creates. The
 * static helpers cast that binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.VipIntroAdapter;

public abstract class VipCenterBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vATvStartPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vATvYear;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout vAppBarLayoutPerson;
    @NonNull
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vClVipUpdate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRvIntro;
    @NonNull
    public final com.google.android.material.tabs.TabLayout vTlVip;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vVp2User;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vVp2Vip;
    /**
     * Public and not final. getVm and getIntroAdapter just return these fields, which change only
     * through a subclass's setters or direct assignment.
     */
    public oms.mmc.mine.vip.center.VipCenterModel vm;
    public oms.mmc.mine.vip.center.VipIntroAdapter mIntroAdapter;

    /**
     * Stores the views taken from the layout. _localFieldCount tells the superclass how many
     * observable slots to reserve.
     */
    public VipCenterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView vATvStartPrice
            , androidx.appcompat.widget.AppCompatTextView vATvYear
            , com.google.android.material.appbar.AppBarLayout vAppBarLayoutPerson
            , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView
            , androidx.constraintlayout.widget.ConstraintLayout vClVipUpdate
            , androidx.recyclerview.widget.RecyclerView vRvIntro
            , com.google.android.material.tabs.TabLayout vTlVip
            , androidx.viewpager2.widget.ViewPager2 vVp2User
            , androidx.viewpager2.widget.ViewPager2 vVp2Vip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvStartPrice = vATvStartPrice;
        this.vATvYear = vATvYear;
        this.vAppBarLayoutPerson = vAppBarLayoutPerson;
        this.vBaseTopView = vBaseTopView;
        this.vClVipUpdate = vClVipUpdate;
        this.vRvIntro = vRvIntro;
        this.vTlVip = vTlVip;
        this.vVp2User = vVp2User;
        this.vVp2Vip = vVp2Vip;
    }

    public abstract void setVm(@Nullable oms.mmc.mine.vip.center.VipCenterModel vm);

    @Nullable
    public oms.mmc.mine.vip.center.VipCenterModel getVm() {
        return vm;
    }

    /**
     * Delegates with the app-wide default binding component.
     */
    @NonNull
    public static VipCenterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the new root is not attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static VipCenterBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout resource and returns its binding. The cast throws
     * ClassCastException if that binding is not a VipCenterBindingBase.
     */
    @NonNull
    @Deprecated
    public static VipCenterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (VipCenterBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_activity_center, null, false, bindingComponent);
    }

    /**
     * Same as above, but with a parent: when attachToRoot is true, the inflated layout is added to
     * root.
     */
    @NonNull
    @Deprecated
    public static VipCenterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipCenterBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_activity_center, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view of this layout that is already inflated, using the default component.
     */
    @NonNull
    public static VipCenterBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells ViewDataBinding which binding to build for view. The result is then cast
     * to this type, so a binding of another class fails with ClassCastException.
     */
    @Deprecated
    public static VipCenterBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VipCenterBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_vip_activity_center);
    }

    /**
     * Implemented by the concrete binding. The getter below reads mIntroAdapter.
     */
    public abstract void setIntroAdapter(@Nullable oms.mmc.mine.vip.center.VipIntroAdapter IntroAdapter);

    @Nullable
    public VipIntroAdapter getIntroAdapter() {
        return mIntroAdapter;
    }
}
