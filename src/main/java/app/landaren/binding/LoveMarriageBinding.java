/*
 * Declares the typed binding for the lj_bzpp_fragment_love_marriage layout. It holds the load
 * view, the two user views and the vm variable, and leaves setVm to a concrete subclass. The
 * static bind and inflate overloads pass that layout id to ViewDataBinding, use the default
 * component when none is given, and cast the result to this type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.LoveMarriageModel;

public abstract class LoveMarriageBinding extends ViewDataBinding {

    // views
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserView;
    public final MultipleUserView vMultipleUserViewBottom;
    // variables
    public LoveMarriageModel vm;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the three views are supplied by the
     * subclass after it maps the layout.
     */
    public LoveMarriageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseLoadView vBaseLoadView
        , MultipleUserView vMultipleUserView
        , MultipleUserView vMultipleUserViewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }

    public static LoveMarriageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoveMarriageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This class never assigns vm, so getVm returns a value only if a subclass's setVm writes the
     * field.
     */
    public LoveMarriageModel getVm() {
        return vm;
    }

    @Deprecated
    public static LoveMarriageBinding bind(View view, Object component) {
        return (LoveMarriageBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_love_marriage);
    }

    @Deprecated
    public static LoveMarriageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot follow LayoutInflater rules. The overload below passes null and
        // false, so its view is created detached from any parent.
        return (LoveMarriageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_marriage, root, attachToRoot, component);
    }

    public static LoveMarriageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveMarriageBinding inflate(LayoutInflater inflater, Object component) {
        return (LoveMarriageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_marriage, null, false, component);
    }

    public abstract void setVm(LoveMarriageModel vm);
}
