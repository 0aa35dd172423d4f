/*
 * Abstract data-binding base for the lj_xzpp_activity_main layout. It holds eight views passed in
 * already resolved, a nullable view model and a nullable adapter. Static bind and inflate helpers
 * reach ViewDataBinding with that layout id and the default or a given binding component. The
 * concrete subclass implements setVm and setMAdapter, while the getters only return the fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPMainModel;
import oms.mmc.liba_power.xzpp.adapter.XzPPAdapter;

public abstract class XzPPMainActivityBinding extends ViewDataBinding {

    // variables
    @Nullable
    public XzPPMainModel vm;
    @Nullable
    public XzPPAdapter mAdapter;

    /**
     * The eight view arguments are stored as given in the final fields below. _localFieldCount
     * sizes the base class's table of observed fields.
     */
    public XzPPMainActivityBinding(Object _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   NestedScrollView nestedScrollView,
                                   BaseLoadView vBaseLoadView,
                                   BaseTopView vBaseTopView,
                                   ImageView vIvPdBg,
                                   ImageView vIvUserSex,
                                   MultipleUserView vMultipleUserView,
                                   TextView vTvUserBirthday,
                                   TextView vTvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vIvPdBg = vIvPdBg;
        this.vIvUserSex = vIvUserSex;
        this.vMultipleUserView = vMultipleUserView;
        this.vTvUserBirthday = vTvUserBirthday;
        this.vTvUserName = vTvUserName;
    }

    /**
     * Binds an already inflated view using DataBindingUtil's default component.
     */
    public static XzPPMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPMainActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the base type ViewDataBinding.bind returns, so the view must be the
        // root of lj_xzpp_activity_main.
        return (XzPPMainActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_xzpp_activity_main);
    }

    public static XzPPMainActivityBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params to the inflated view even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPMainActivityBinding inflate(LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_main, root, attachToRoot, bindingComponent);
    }

    public static XzPPMainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPMainActivityBinding inflate(LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Without a root, the inflated view gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_main, null, false, bindingComponent);
    }

    /**
     * getMAdapter only returns the field, so the implementation must assign mAdapter for the
     * getter to see it.
     */
    public abstract void setMAdapter(@Nullable XzPPAdapter mAdapter);

    @Nullable
    public XzPPAdapter getMAdapter() {
        return mAdapter;
    }

    // views
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final BaseLoadView vBaseLoadView;
    @NonNull
    public final BaseTopView vBaseTopView;
    @NonNull
    public final ImageView vIvPdBg;
    @NonNull
    public final ImageView vIvUserSex;
    @NonNull
    public final MultipleUserView vMultipleUserView;
    @NonNull
    public final TextView vTvUserBirthday;
    @NonNull
    public final TextView vTvUserName;

    /**
     * Same split as the adapter: setVm is abstract, and getVm below returns the vm field the
     * implementation assigns.
     */
    public abstract void setVm(@Nullable XzPPMainModel vm);

    @Nullable
    public XzPPMainModel getVm() {
        return vm;
    }
}
