/*
 * Declares the binding for the lj_tool_fragment_xz_report layout: it holds final references to
 * that layout's views and the variables the layout reads, six list adapters and a view model. The
 * constructor only receives views that the caller has already resolved and stores them. Subclasses
 * supply the abstract setters, while the getters here read the protected fields directly. The
 * static inflate and bind methods create or attach a binding for that single layout through
 * ViewDataBinding, with overloads that fill in the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.xzpp.adapter.ElementAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter;
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter;
import oms.mmc.centerservice.widget.AnnulusView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.QuadrantBgView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzReportVM;

public abstract class ToolXzReportFragmentBinding extends ViewDataBinding {

    /**
     * View references are final and set once in the constructor, so they stay tied to the inflated
     * hierarchy for the binding's whole life.
     */
    public final TextView tvDescribeContent;
    public final TextView tvDescribeTittle;
    public final AnnulusView vAnnulusViewMode;
    public final BaseLoadView vBaseLoadView;
    public final BaseTopView vBaseTopView;
    public final ImageView vIvXzBg;
    public final LinearLayout vLlModelYou;
    public final LinearLayout vLlPowerYou;
    public final LinearLayout vLlQuadrantYou;
    public final MultipleUserView vMultipleUserView;
    public final QuadrantBgView vQuadrantBgView;
    public final RelativeLayout vRlQuadrant;
    public final RecyclerView vRvPower;
    public final RecyclerView vRvQuadrant1;
    public final RecyclerView vRvQuadrant2;
    public final RecyclerView vRvQuadrant3;
    public final RecyclerView vRvQuadrant4;
    public final TextView vTvModeTitle;
    public final TextView vTvPowerTitle;
    public final TextView vTvQuadrantTitle;
    /**
     * Layout variables; the getters below return these fields as they stand, so each one is null
     * until something assigns it.
     */
    public ElementAdapter mElmentAdapter;
    public PlanetAdapter mPlanetAdapter1;
    public PlanetAdapter mPlanetAdapter2;
    public PlanetAdapter mPlanetAdapter3;
    public PlanetAdapter mPlanetAdapter4;
    public PowerAdapter mPowerAdapter;
    public ToolXzReportVM mVm;

    /**
     * Abstract so that the subclass decides how storing a variable marks the bindings dirty and
     * schedules a rebind.
     */
    public abstract void setElmentAdapter(ElementAdapter ElmentAdapter);

    public abstract void setPlanetAdapter1(PlanetAdapter PlanetAdapter1);

    public abstract void setPlanetAdapter2(PlanetAdapter PlanetAdapter2);

    public abstract void setPlanetAdapter3(PlanetAdapter PlanetAdapter3);

    public abstract void setPlanetAdapter4(PlanetAdapter PlanetAdapter4);

    public abstract void setPowerAdapter(PowerAdapter PowerAdapter);

    public abstract void setVm(ToolXzReportVM Vm);

    /**
     * Reads the stored field only, with no rebind or notification.
     */
    public ElementAdapter getElmentAdapter() {
        return this.mElmentAdapter;
    }

    public PlanetAdapter getPlanetAdapter1() {
        return this.mPlanetAdapter1;
    }

    public PlanetAdapter getPlanetAdapter2() {
        return this.mPlanetAdapter2;
    }

    public PlanetAdapter getPlanetAdapter3() {
        return this.mPlanetAdapter3;
    }

    public PlanetAdapter getPlanetAdapter4() {
        return this.mPlanetAdapter4;
    }

    public PowerAdapter getPowerAdapter() {
        return this.mPowerAdapter;
    }

    public ToolXzReportVM getVm() {
        return this.mVm;
    }

    /**
     * Takes views in a fixed parameter order; passing them in a different order would store each
     * view under the wrong field, and _localFieldCount is handed on to ViewDataBinding unchanged.
     */
    public ToolXzReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescribeContent, TextView tvDescribeTittle, AnnulusView vAnnulusViewMode, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ImageView vIvXzBg, LinearLayout vLlModelYou, LinearLayout vLlPowerYou, LinearLayout vLlQuadrantYou, MultipleUserView vMultipleUserView, QuadrantBgView vQuadrantBgView, RelativeLayout vRlQuadrant, RecyclerView vRvPower, RecyclerView vRvQuadrant1, RecyclerView vRvQuadrant2, RecyclerView vRvQuadrant3, RecyclerView vRvQuadrant4, TextView vTvModeTitle, TextView vTvPowerTitle, TextView vTvQuadrantTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescribeContent = tvDescribeContent;
        this.tvDescribeTittle = tvDescribeTittle;
        this.vAnnulusViewMode = vAnnulusViewMode;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vIvXzBg = vIvXzBg;
        this.vLlModelYou = vLlModelYou;
        this.vLlPowerYou = vLlPowerYou;
        this.vLlQuadrantYou = vLlQuadrantYou;
        this.vMultipleUserView = vMultipleUserView;
        this.vQuadrantBgView = vQuadrantBgView;
        this.vRlQuadrant = vRlQuadrant;
        this.vRvPower = vRvPower;
        this.vRvQuadrant1 = vRvQuadrant1;
        this.vRvQuadrant2 = vRvQuadrant2;
        this.vRvQuadrant3 = vRvQuadrant3;
        this.vRvQuadrant4 = vRvQuadrant4;
        this.vTvModeTitle = vTvModeTitle;
        this.vTvPowerTitle = vTvPowerTitle;
        this.vTvQuadrantTitle = vTvQuadrantTitle;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static ToolXzReportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolXzReportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal returns the binding class registered for this layout
        // id.
        return (ToolXzReportFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_xz_report, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the overload below.
     */
    public static ToolXzReportFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolXzReportFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attachToRoot.
        return (ToolXzReportFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_xz_report, null, false, component);
    }

    /**
     * Attaches to a view that is already inflated rather than inflating a new one, using the
     * default component.
     */
    public static ToolXzReportFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolXzReportFragmentBinding bind(View view, Object component) {
        // ViewDataBinding.bind is given this layout id, and its result is cast to this class.
        return (ToolXzReportFragmentBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_xz_report);
    }
}
