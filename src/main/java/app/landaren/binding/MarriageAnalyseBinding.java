/*
 * Declares the data-binding contract for the marriage-analysis layout. It keeps four image views
 * from that layout, and the variables the layout binds: an item bean, a detail adapter with its
 * content list, and four analysis strings, two for each partner. Each variable has an abstract
 * setter, which a concrete subclass implements to store the value and schedule a rebind, and a
 * getter that returns the field. Static inflate and bind helpers produce an instance for this
 * layout, using DataBindingUtil's default component when none is passed.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter;
import oms.mmc.liba_bzpp.holder.MarriageAnalyseBinder;

public abstract class MarriageAnalyseBinding extends ViewDataBinding {

    /**
     * Image views are final and bound once, in the constructor.
     */
    public final ImageView imageView2;
    public final ImageView vIvFemale;
    public final ImageView vIvMale;
    public final ImageView vIvXi;
    /**
     * Item type nested in the holder class; it is null until setBean is called.
     */
    public MarriageAnalyseBinder.Item bean;
    public MarriageDetailAdapter contentAdapter;
    /**
     * Raw List, so its element type is not checked at compile time.
     */
    public List contentList;
    /**
     * The four text variables are independent; each one is set on its own through its own setter.
     */
    public String femaleAiqingfenxi;
    public String femaleXinggefenxi;
    public String maleAiqingfenxi;
    public String maleXinggefenxi;

    /**
     * Forwards the component, root and observed field count to the parent, then stores the four
     * image views.
     */
    public MarriageAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView2, ImageView vIvFemale, ImageView vIvMale, ImageView vIvXi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.vIvFemale = vIvFemale;
        this.vIvMale = vIvMale;
        this.vIvXi = vIvXi;
    }

    /**
     * Abstract setters: each concrete subclass decides how storing a value marks the binding for a
     * rebind.
     */
    public abstract void setBean(MarriageAnalyseBinder.Item bean);

    public MarriageAnalyseBinder.Item getBean() {
        return bean;
    }

    public abstract void setContentAdapter(MarriageDetailAdapter contentAdapter);

    public MarriageDetailAdapter getContentAdapter() {
        return contentAdapter;
    }

    public abstract void setContentList(List contentList);

    public List getContentList() {
        return contentList;
    }

    /**
     * The getter below returns null until this setter has run at least once.
     */
    public abstract void setFemaleAiqingfenxi(String femaleAiqingfenxi);

    public String getFemaleAiqingfenxi() {
        return femaleAiqingfenxi;
    }

    public abstract void setFemaleXinggefenxi(String femaleXinggefenxi);

    public String getFemaleXinggefenxi() {
        return femaleXinggefenxi;
    }

    public abstract void setMaleAiqingfenxi(String maleAiqingfenxi);

    public String getMaleAiqingfenxi() {
        return maleAiqingfenxi;
    }

    public abstract void setMaleXinggefenxi(String maleXinggefenxi);

    public String getMaleXinggefenxi() {
        return maleXinggefenxi;
    }

    /**
     * The root argument supplies layout params; the view is attached only when attachToParent is
     * true.
     */
    public static MarriageAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarriageAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_marriage_analyse, root, attachToParent, component);
    }

    public static MarriageAnalyseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MarriageAnalyseBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached and with no parent layout params, for callers such as adapters that
        // attach the view themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_marriage_analyse, null, false, component);
    }

    public static MarriageAnalyseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarriageAnalyseBinding bind(View view, Object component) {
        return (MarriageAnalyseBinding)ViewDataBinding.bind(component, view, R.layout.rookie_binder_marriage_analyse);
    }
}
