/*
 * Declares the binding shape for the lj_tool_binder_born_content layout: one BornItem bean and one
 * image view, imgBgView. A concrete subclass sets the bean through the abstract setter. The bind
 * and inflate overloads without a component use DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those cast what ViewDataBinding.bind or inflateInternal returns to
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.BornContentBinder;

public abstract class ItemToolBornContentBinding extends ViewDataBinding {
    public BornContentBinder.BornItem bean;
    /**
     * Final and assigned once, in the constructor, from the view passed in.
     */
    public final AppCompatImageView imgBgView;

    public ItemToolBornContentBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.imgBgView = appCompatImageView;
    }

    @Deprecated
    public static ItemToolBornContentBinding bind(View view, Object obj) {
        return (ItemToolBornContentBinding) ViewDataBinding.bind(obj, view, R.layout.lj_tool_binder_born_content);
    }

    public static ItemToolBornContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolBornContentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemToolBornContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_born_content, null, false, obj);
    }

    public static ItemToolBornContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ItemToolBornContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolBornContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag, handed to inflateInternal together with viewGroup.
        return (ItemToolBornContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_born_content, viewGroup, z, obj);
    }

    /**
     * Returns the public bean field; nothing in this class writes it, so it is null until a
     * subclass or caller sets it.
     */
    public BornContentBinder.BornItem getBean() {
        return this.bean;
    }

    public abstract void setBean(BornContentBinder.BornItem bornItem);
}
