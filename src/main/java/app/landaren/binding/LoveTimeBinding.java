/*
 * Declares the data-binding contract for the lj_bzpp_fragment_love_time layout. It holds a load
 * view and two multiple-user views in final fields and takes a LoveTimeModel as its single
 * variable. The vm getter returns the public field, while the setter is abstract and left to a
 * concrete subclass. All inflate and bind overloads resolve to that one layout id.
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
import oms.mmc.liba_bzpp.model.LoveTimeModel;

public abstract class LoveTimeBinding extends ViewDataBinding {


    public LoveTimeModel getVm() {
        return vm;
    }

    /**
     * Abstract, so a subclass decides how a new model reaches the views.
     */
    public abstract void setVm(LoveTimeModel vm);
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserView;
    /**
     * A second MultipleUserView, held separately from the first; both come from the same layout
     * and are fixed at construction.
     */
    public final MultipleUserView vMultipleUserViewBottom;
    public LoveTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }


    /**
     * Stays null until assigned, so getVm() returns null on a fresh binding.
     */
    public LoveTimeModel vm;


    public static LoveTimeBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoveTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveTimeBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object component) {
        // Root and attachToRoot are forwarded, so the caller decides whether the inflated layout
        // joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_time, root, attachToRoot, component);
    }

    @Deprecated
    public static LoveTimeBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflation with a null parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_time, null, false, component);
    }

    public static LoveTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveTimeBinding bind(View view, Object component) {
        // The cast relies on the view belonging to lj_bzpp_fragment_love_time.
        return (LoveTimeBinding)bind(component, view, R.layout.lj_bzpp_fragment_love_time);
    }


}
