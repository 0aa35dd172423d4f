/*
 * Abstract data-binding class for the lj_wish_activity_ranking layout. It exposes the top bar, the
 * user section (container, icon, name and wish text, and a plain view), the refresh layout, the
 * tab layout and the ViewPager2 as final fields, plus one bindable WishRankingModel variable. The
 * inflate and bind factories all finish in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and the overloads without a component substitute DataBindingUtil's default
 * component. Setting vm is left to an abstract setter so the implementing subclass can flag the
 * change and schedule a rebind.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.power.ranking.WishRankingModel;

@SuppressWarnings("unchecked")
public abstract class WishRankingActivityBinding extends ViewDataBinding {

    @NonNull
    public final BaseTopView vBaseTopView;

    @NonNull
    public final ConstraintLayout vClUser;

    @NonNull
    public final ImageView vIvUserIcon;

    @NonNull
    public final SmartRefreshLayout vSrl;

    @NonNull
    public final TabLayout vTlUser;

    @NonNull
    public final TextView vTvUserName;

    @NonNull
    public final TextView vTvUserWish;

    @NonNull
    public final View vViewUser;

    @NonNull
    public final ViewPager2 vVpWish;

    @Bindable
    public WishRankingModel vm;

    /**
     * The view arguments arrive already resolved from the inflated tree; the constructor only
     * stores them, and _localFieldCount sets how many observable fields the base class tracks.
     */
    public WishRankingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTopView vBaseTopView, ConstraintLayout vClUser, ImageView vIvUserIcon,
        SmartRefreshLayout vSrl, TabLayout vTlUser, TextView vTvUserName, TextView vTvUserWish,
        View vViewUser, ViewPager2 vVpWish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseTopView = vBaseTopView;
        this.vClUser = vClUser;
        this.vIvUserIcon = vIvUserIcon;
        this.vSrl = vSrl;
        this.vTlUser = vTlUser;
        this.vTvUserName = vTvUserName;
        this.vTvUserWish = vTvUserWish;
        this.vViewUser = vViewUser;
        this.vVpWish = vVpWish;
    }

    /**
     * Callers should use this setter rather than assigning the vm field, because only the
     * implementation triggers the rebind.
     */
    public abstract void setVm(WishRankingModel vm);

    public WishRankingModel getVm() {
        return vm;
    }

    @NonNull
    public static WishRankingActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishRankingActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id;
        // attachToRoot decides whether the new view is added to root.
        return (WishRankingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_activity_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static WishRankingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishRankingActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the root view to a hierarchy
        // itself.
        return (WishRankingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_activity_ranking, null, false, component);
    }

    public static WishRankingActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishRankingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout.
        return (WishRankingActivityBinding)ViewDataBinding.bind(component, view, R.layout.lj_wish_activity_ranking);
    }
}
