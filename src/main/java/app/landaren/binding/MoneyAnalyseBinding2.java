/*
 * Holds the views and variables for R.layout.rookie_binder_money_analyse: twelve final views
 * passed to the constructor and eight public variables. Each variable has an abstract setter,
 * which a concrete subclass must implement, and a getter that returns the stored field. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for that layout; the shorter forms supply DataBindingUtil.getDefaultComponent(). Good and bad
 * data come as parallel sets: a graph view, a RecyclerView, a money TextView and a score TextView
 * for each side, plus an adapter and a list variable per side.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.centerservice.widget.RPyramidView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2;
import oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter;
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder2;

public abstract class MoneyAnalyseBinding2 extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor and is final, so the binding always refers to
     * the same instances.
     */
    public final TextView badScoreView;
    public final TextView goodScoreView;
    public final RPyramidView pyramidView;
    public final ProgressBar vProgressBar1;
    public final ProgressBar vProgressBar2;
    public final RLinearGraphView vRLinearGraphViewBad;
    public final RLinearGraphView vRLinearGraphViewGood;
    public final RecyclerView vRvBad;
    public final RecyclerView vRvGood;
    public final TextView vTvMean;
    public final TextView vTvMoneyBad;
    public final TextView vTvMoneyGood;

    /**
     * These variables are public and non-final; assigning one directly bypasses its abstract
     * setter, so any view refresh a subclass ties to that setter will not happen.
     */
    public MoneyAnalyseBinder2.Item bean;
    public SelectableTitleAdapter geJuAdapter;
    /**
     * This is a raw List, so no element type is enforced here; a wrong element only fails where a
     * consumer reads and casts it.
     */
    public List geJuList;
    public BZNormaMarkCardAdapter markAdapter;
    /**
     * goodAdapter and badAdapter share the type BZNormaMarkCardAdapter2, while markAdapter is a
     * BZNormaMarkCardAdapter, so markAdapter cannot be swapped with the other two.
     */
    public BZNormaMarkCardAdapter2 goodAdapter;
    public List goodList;
    public BZNormaMarkCardAdapter2 badAdapter;
    public List badList;

    /**
     * After the superclass receives the component, root and local field count, the twelve views
     * are stored in the same order as their parameters; mixing up two views of the same type here
     * would still compile.
     */
    public MoneyAnalyseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView badScoreView, TextView goodScoreView, RPyramidView pyramidView, ProgressBar vProgressBar1, ProgressBar vProgressBar2, RLinearGraphView vRLinearGraphViewBad, RLinearGraphView vRLinearGraphViewGood, RecyclerView vRvBad, RecyclerView vRvGood, TextView vTvMean, TextView vTvMoneyBad, TextView vTvMoneyGood) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badScoreView = badScoreView;
        this.goodScoreView = goodScoreView;
        this.pyramidView = pyramidView;
        this.vProgressBar1 = vProgressBar1;
        this.vProgressBar2 = vProgressBar2;
        this.vRLinearGraphViewBad = vRLinearGraphViewBad;
        this.vRLinearGraphViewGood = vRLinearGraphViewGood;
        this.vRvBad = vRvBad;
        this.vRvGood = vRvGood;
        this.vTvMean = vTvMean;
        this.vTvMoneyBad = vTvMoneyBad;
        this.vTvMoneyGood = vTvMoneyGood;
    }

    public abstract void setBean(MoneyAnalyseBinder2.Item bean);

    public MoneyAnalyseBinder2.Item getBean() {
        return bean;
    }

    public abstract void setGeJuAdapter(SelectableTitleAdapter geJuAdapter);

    public SelectableTitleAdapter getGeJuAdapter() {
        return geJuAdapter;
    }

    public abstract void setGeJuList(List geJuList);

    public List getGeJuList() {
        return geJuList;
    }

    public abstract void setMarkAdapter(BZNormaMarkCardAdapter markAdapter);

    public BZNormaMarkCardAdapter getMarkAdapter() {
        return markAdapter;
    }

    public abstract void setGoodAdapter(BZNormaMarkCardAdapter2 goodAdapter);

    public BZNormaMarkCardAdapter2 getGoodAdapter() {
        return goodAdapter;
    }

    public abstract void setGoodList(List goodList);

    public List getGoodList() {
        return goodList;
    }

    public abstract void setBadAdapter(BZNormaMarkCardAdapter2 badAdapter);

    public BZNormaMarkCardAdapter2 getBadAdapter() {
        return badAdapter;
    }

    public abstract void setBadList(List badList);

    public List getBadList() {
        return badList;
    }

    public static MoneyAnalyseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyAnalyseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_money_analyse, root, attachToRoot, component);
    }

    public static MoneyAnalyseBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyAnalyseBinding2 inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is detached and has no container layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_money_analyse, null, false, component);
    }

    public static MoneyAnalyseBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyAnalyseBinding2 bind(View view, Object component) {
        // The cast expects a view that was inflated from rookie_binder_money_analyse.
        return (MoneyAnalyseBinding2) ViewDataBinding.bind(component, view, R.layout.rookie_binder_money_analyse);
    }
}
