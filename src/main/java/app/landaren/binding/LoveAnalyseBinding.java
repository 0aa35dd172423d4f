/*
 * Declares the data-binding contract for the rookie_binder_love_analyse layout. Two chart views, a
 * histogram and a linear graph, are held in final fields. Two variables, an item bean and a mark
 * adapter, are exposed through getters whose setters are abstract for a concrete subclass to fill
 * in. Every inflate and bind overload targets that single layout id, with the shorter forms
 * supplying DataBindingUtil's default component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder;

public abstract class LoveAnalyseBinding extends ViewDataBinding {


    public LoveAnalyseBinder.LoveAnalyseItem getBean() {
        return bean;
    }

    /**
     * Abstract, so storing the bean and any rebinding are left to the implementing subclass.
     */
    public abstract void setBean(LoveAnalyseBinder.LoveAnalyseItem bean);

    public BZNormaMarkCardAdapter getMarkAdapter() {
        return markAdapter;
    }

    public abstract void setMarkAdapter(BZNormaMarkCardAdapter markAdapter);


    /**
     * Set once in the constructor, so these references stay tied to the views the binding was
     * built with.
     */
    public final RHistogramView histogramView;
    public final RLinearGraphView yearGraphView;
    public LoveAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RHistogramView histogramView, RLinearGraphView yearGraphView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.histogramView = histogramView;
        this.yearGraphView = yearGraphView;
    }


    public LoveAnalyseBinder.LoveAnalyseItem bean;


    /**
     * Null until setMarkAdapter or a direct write assigns it.
     */
    public BZNormaMarkCardAdapter markAdapter;


    public static LoveAnalyseBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoveAnalyseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveAnalyseBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, and root, attachToRoot and component pass through
        // unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_love_analyse, root, attachToRoot, component);
    }

    @Deprecated
    public static LoveAnalyseBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflation, with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_love_analyse, null, false, component);
    }

    public static LoveAnalyseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveAnalyseBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from rookie_binder_love_analyse.
        return (LoveAnalyseBinding)bind(component, view, R.layout.rookie_binder_love_analyse);
    }


}
