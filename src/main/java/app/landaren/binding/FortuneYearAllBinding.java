/*
 * Declares the data-binding holder for the yearly fortune binder layout. It has seven view
 * references fixed at construction and twelve bindable variables: a bean, a holder, five text
 * adapters and five lists. A concrete subclass must store and apply the variables through the
 * abstract setters. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the same layout resource. The short overloads fill in DataBindingUtil's
 * default component, and the result is cast to this type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.holder.YearAllBinder;

public abstract class FortuneYearAllBinding extends ViewDataBinding {

    public FortuneYearAllBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout vFlBzOne1,
            FrameLayout vFlBzOne2, FrameLayout vFlBzOne3, RecyclerView vRvFour1, TextView vTvBzThree1,
            TextView vTvBzTwo1, TextView vTvRead) {
        // localFieldCount goes straight to the base class. The view references below are stored as
        // given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.vFlBzOne1 = vFlBzOne1;
        this.vFlBzOne2 = vFlBzOne2;
        this.vFlBzOne3 = vFlBzOne3;
        this.vRvFour1 = vRvFour1;
        this.vTvBzThree1 = vTvBzThree1;
        this.vTvBzTwo1 = vTvBzTwo1;
        this.vTvRead = vTvRead;
    }

    @Deprecated
    public static FortuneYearAllBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from the yearly fortune layout.
        return (FortuneYearAllBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_binder_fortune_year_all);
    }

    public static FortuneYearAllBinding bind(View view) {
        // Chains to the deprecated two-argument form with the default component, so both paths
        // share one implementation.
        return FortuneYearAllBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FortuneYearAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_all, parent, attachToParent, bindingComponent);
    }

    public static FortuneYearAllBinding inflate(LayoutInflater inflater) {
        // Resolves to the parent-less overload, so the root is neither attached nor given
        // parent-derived layout params.
        return FortuneYearAllBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearAllBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false means the root keeps no layout params from a container until the
        // caller adds it to one.
        return (FortuneYearAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_all, null, false, bindingComponent);
    }

    public static FortuneYearAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only adds the default component; parent and attachToParent pass through unchanged.
        return FortuneYearAllBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each getter returns the public field as last written by a setter or by direct assignment. It
     * is null until then.
     */
    public YearPlugBean getBean() {
        return bean;
    }

    public YearAllBinder getCHolder() {
        return cHolder;
    }

    public TextAdapter getTextAdapter1() {
        return textAdapter1;
    }

    public TextAdapter getTextAdapter2() {
        return textAdapter2;
    }

    public TextAdapter getTextAdapter3() {
        return textAdapter3;
    }

    public TextAdapter getTextAdapter4() {
        return textAdapter4;
    }

    public TextAdapter getTextAdapter5() {
        return textAdapter5;
    }

    public List getTextList1() {
        return textList1;
    }

    public List getTextList2() {
        return textList2;
    }

    public List getTextList3() {
        return textList3;
    }

    public List getTextList4() {
        return textList4;
    }

    public List getTextList5() {
        return textList5;
    }

    /**
     * The subclass decides how each setter stores its value and which views it refreshes. Setting
     * a value here only updates the UI if that implementation requests a rebind.
     */
    public abstract void setBean(YearPlugBean bean);

    public abstract void setCHolder(YearAllBinder cHolder);

    public abstract void setTextAdapter1(TextAdapter adapter);

    public abstract void setTextAdapter2(TextAdapter adapter);

    public abstract void setTextAdapter3(TextAdapter adapter);

    public abstract void setTextAdapter4(TextAdapter adapter);

    public abstract void setTextAdapter5(TextAdapter adapter);

    public abstract void setTextList1(List list);

    public abstract void setTextList2(List list);

    public abstract void setTextList3(List list);

    public abstract void setTextList4(List list);

    public abstract void setTextList5(List list);

    /**
     * Raw List fields carry no element type, so nothing checks what the lists hold against the
     * adapters they pair with.
     */
    public TextAdapter textAdapter1;
    public TextAdapter textAdapter2;
    public TextAdapter textAdapter3;
    public TextAdapter textAdapter4;
    public TextAdapter textAdapter5;
    public List textList1;
    public List textList2;
    public List textList3;
    public List textList4;
    public List textList5;
    public YearPlugBean bean;
    public YearAllBinder cHolder;

    /**
     * View references are final and assigned only in the constructor, so they stay fixed for the
     * life of the binding.
     */
    public final FrameLayout vFlBzOne1;
    public final FrameLayout vFlBzOne2;
    public final FrameLayout vFlBzOne3;
    public final RecyclerView vRvFour1;
    public final TextView vTvBzThree1;
    public final TextView vTvBzTwo1;
    public final TextView vTvRead;
}
