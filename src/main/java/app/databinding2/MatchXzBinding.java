/*
 * Gives typed access to a layout of twenty-four views: two edit texts, four image views, fourteen
 * text views, a frame, a nested scroll view, a recycler view and a multi-user view. It also
 * carries two bindable variables, an adapter and a model. Static factories either inflate the
 * layout or bind a view that already shows it. Overloads without a component fill in
 * DataBindingUtil's default and delegate, and every path ends in the base class keyed on the same
 * layout resource. getMAdapter and getVm only read back whatever value was last stored in their
 * fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter;
import oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel;

public abstract class MatchXzBinding extends ViewDataBinding {


    public final EditText vEtGirlName;
    public final EditText vEtManName;
    public final FrameLayout vFlDetail;
    public final ImageView vIvGirlHead;
    public final ImageView vIvHead;
    public final ImageView vIvHeadBg;
    public final ImageView vIvManHead;
    public final MultipleUserView vMultipleUserViewBottom;
    /**
     * Adapter variable; getMAdapter returns it unchanged, and it is null until an adapter is
     * assigned.
     */
    @Bindable
    public XzMarriagePersonAdapter mMAdapter;
    public final NestedScrollView vNestedScrollView;
    public final RecyclerView vRecyclerView;
    public final TextView vTvAnaysis;
    public final TextView vTvGirdTime;
    public final TextView vTvGirlNameDes;
    public final TextView vTvGirlTimeDesc;
    public final TextView vTvManNameDes;
    public final TextView vTvManTime;
    public final TextView vTvManTimeDesc;
    public final TextView vTvTopContent;
    public final TextView vTvTopDes1;
    public final TextView vTvTopDes2;
    public final TextView vTvTopDes3;
    public final TextView vTvTopDes4;
    public final TextView vTvTopDes5;
    public final TextView vTvTopDes6;
    /**
     * Model variable, read back as is by getVm; null until a model is assigned.
     */
    @Bindable
    public XzPPBzMatchModel mVm;

    /**
     * Takes the twenty-four views by position. Fourteen share the TextView type, so swapping two
     * of them at a call site still compiles but wires each field to the wrong view.
     */
    public MatchXzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText vEtGirlName
        , EditText vEtManName
        , FrameLayout vFlDetail
        , ImageView vIvGirlHead
        , ImageView vIvHead
        , ImageView vIvHeadBg
        , ImageView vIvManHead
        , MultipleUserView vMultipleUserViewBottom
        , NestedScrollView vNestedScrollView
        , RecyclerView vRecyclerView
        , TextView vTvAnaysis
        , TextView vTvGirdTime
        , TextView vTvGirlNameDes
        , TextView vTvGirlTimeDesc
        , TextView vTvManNameDes
        , TextView vTvManTime
        , TextView vTvManTimeDesc
        , TextView vTvTopContent
        , TextView vTvTopDes1
        , TextView vTvTopDes2
        , TextView vTvTopDes3
        , TextView vTvTopDes4
        , TextView vTvTopDes5
        , TextView vTvTopDes6
    ) {
        // Each parameter is stored under the field of the same name, so field order does not have
        // to match argument order.
        super(_bindingComponent, _root, _localFieldCount);
        this.vEtGirlName = vEtGirlName;
        this.vEtManName = vEtManName;
        this.vFlDetail = vFlDetail;
        this.vIvGirlHead = vIvGirlHead;
        this.vIvHead = vIvHead;
        this.vIvHeadBg = vIvHeadBg;
        this.vIvManHead = vIvManHead;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
        this.vNestedScrollView = vNestedScrollView;
        this.vRecyclerView = vRecyclerView;
        this.vTvAnaysis = vTvAnaysis;
        this.vTvGirdTime = vTvGirdTime;
        this.vTvGirlNameDes = vTvGirlNameDes;
        this.vTvGirlTimeDesc = vTvGirlTimeDesc;
        this.vTvManNameDes = vTvManNameDes;
        this.vTvManTime = vTvManTime;
        this.vTvManTimeDesc = vTvManTimeDesc;
        this.vTvTopContent = vTvTopContent;
        this.vTvTopDes1 = vTvTopDes1;
        this.vTvTopDes2 = vTvTopDes2;
        this.vTvTopDes3 = vTvTopDes3;
        this.vTvTopDes4 = vTvTopDes4;
        this.vTvTopDes5 = vTvTopDes5;
        this.vTvTopDes6 = vTvTopDes6;
    }
    public abstract void setMAdapter(@Nullable XzMarriagePersonAdapter MAdapter);
    @Nullable
    public XzMarriagePersonAdapter getMAdapter() {
        return mMAdapter;
    }
    public abstract void setVm(@Nullable XzPPBzMatchModel Vm);
    @Nullable
    public XzPPBzMatchModel getVm() {
        return mVm;
    }

    @NonNull
    public static MatchXzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Root gives layout parameters and is attached to
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchXzBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload that passes a null root and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MatchXzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached and the caller must add it
        // to a container.
        return ViewDataBinding.<MatchXzBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_match_xz, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MatchXzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchXzBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_match_xz, root, attachToRoot, component);
    }
    public static MatchXzBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MatchXzBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the view comes from this same layout resource.
        return (MatchXzBinding)bind(component, view, R.layout.lj_tool_fragment_match_xz);
    }
}
