/*
 * Abstract data binding for layout lj_tool_fragment_wooden_fish. It exposes five child views as
 * final fields and one view-model variable. Inflate and bind overloads cast the result of
 * ViewDataBinding, and those without a component use DataBindingUtil's default.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM;

public abstract class WoodenFishBinding3 extends ViewDataBinding {

    public final RelativeLayout getOneLayout;

    public final AppCompatTextView todayNumView;

    public final BaseTopView topView;

    public final AppCompatTextView totalNumView;

    public final AppCompatImageView woodenFishView;

    /**
     * Read through getVm. setVm is abstract, so the concrete subclass pushes a new value into the
     * views.
     */
    public ToolWoodenFishVM vm;

    public abstract void setVm(ToolWoodenFishVM vm);
    /**
     * Arguments map in order to getOneLayout, todayNumView, topView, totalNumView and
     * woodenFishView. Two of them share the type AppCompatTextView, so swapping them still
     * compiles but puts today and total in the wrong fields.
     */
    public WoodenFishBinding3(Object bindingComponent, View view, int i, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, BaseTopView baseTopView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, i);
        this.getOneLayout = relativeLayout;
        this.todayNumView = appCompatTextView;
        this.topView = baseTopView;
        this.totalNumView = appCompatTextView2;
        this.woodenFishView = appCompatImageView;
    }


    /**
     * Uses the default component, and the cast holds only for the root of
     * lj_tool_fragment_wooden_fish.
     */
    public static WoodenFishBinding3 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public ToolWoodenFishVM getVm() {
        return vm;
    }

    @Deprecated
    public static WoodenFishBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WoodenFishBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_wooden_fish, root, attachToRoot, component);
    }

    @Deprecated
    public static WoodenFishBinding3 bind(View view, Object component) {
        return (WoodenFishBinding3) ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_wooden_fish);
    }

    public static WoodenFishBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent view.
     */
    public static WoodenFishBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WoodenFishBinding3 inflate(LayoutInflater inflater, Object component) {
        return (WoodenFishBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_wooden_fish, null, false, component);
    }
}
