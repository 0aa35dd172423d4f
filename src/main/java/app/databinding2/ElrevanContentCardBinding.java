/*
 * Data binding for the card layout lj_tool_binder_elrevan_content_card, holding one
 * ElreVanCardItem as its variable. The static factories inflate or bind that layout through
 * ViewDataBinding and cast the result. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolElreVanCardBinder;

/**
 * Abstract data-binding class for the layout lj_tool_binder_elrevan_content_card; a concrete
 * subclass implements setData and refreshes the views.
 */
public abstract class ElrevanContentCardBinding extends ViewDataBinding {

    /**
     * getData returns this field as it stands. It is null until something assigns it.
     */
    public ToolElreVanCardBinder.ElreVanCardItem data;

    public abstract void setData(ToolElreVanCardBinder.ElreVanCardItem data);
    public ElrevanContentCardBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }


    public ToolElreVanCardBinder.ElreVanCardItem getData() {
        return data;
    }

    @Deprecated
    public static ElrevanContentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the inflated layout is lj_tool_binder_elrevan_content_card.
        // Another layout would yield a different binding class.
        return (ElrevanContentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_elrevan_content_card, root, attachToRoot, component);
    }

    @Deprecated
    public static ElrevanContentCardBinding bind(View view, Object component) {
        // view must be the root of this layout for the cast to hold.
        return (ElrevanContentCardBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_elrevan_content_card);
    }

    /**
     * The non-deprecated overloads delegate to the deprecated ones, passing the default component.
     */
    public static ElrevanContentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ElrevanContentCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view starts detached and no parent layout params apply.
     */
    public static ElrevanContentCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElrevanContentCardBinding inflate(LayoutInflater inflater, Object component) {
        // root null and attachToRoot false give a detached view, whose caller must add it to a
        // parent.
        return (ElrevanContentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_elrevan_content_card, null, false, component);
    }
}
