/*
 * Abstract data-binding holder for the lj_xzpp_activity_money layout: it keeps a BaseLoadView, two
 * MultipleUserView fields and an XzPPMoneyModel, and leaves setVm to a subclass. Calls without a
 * component fetch DataBindingUtil's default one and go to the Object overloads. Those call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPMoneyModel;

public abstract class XzPPActivityMoneyBinding extends ViewDataBinding {

    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserView;
    public final MultipleUserView vMultipleUserViewContent;

    /**
     * Read by getVm. This class never writes it, so it stays null unless a subclass assigns it.
     */
    public XzPPMoneyModel vm;

    public XzPPActivityMoneyBinding(
            Object obj,
            View view,
            int number,
            BaseLoadView baseLoadView,
            MultipleUserView multipleUserView,
            MultipleUserView multipleUserView2
    ) {
        super(obj, view, number);
        this.vBaseLoadView = baseLoadView;
        this.vMultipleUserView = multipleUserView;
        // The second MultipleUserView argument becomes vMultipleUserViewContent, so a subclass
        // must pass the two views in that order.
        this.vMultipleUserViewContent = multipleUserView2;
    }

    public static XzPPActivityMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XzPPActivityMoneyBinding inflate(LayoutInflater layoutInflater,
                                                   ViewGroup viewGroup,
                                                   boolean z
    ) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public XzPPMoneyModel getVm() {
        return this.vm;
    }

    @Deprecated
    public static XzPPActivityMoneyBinding bind(View view, Object obj) {
        // The cast requires that the binding created for lj_xzpp_activity_money is of this type.
        return (XzPPActivityMoneyBinding) ViewDataBinding.bind(obj, view, R.layout.lj_xzpp_activity_money);
    }

    @Deprecated
    public static XzPPActivityMoneyBinding inflate(LayoutInflater layoutInflater,
                                                   ViewGroup viewGroup,
                                                   boolean z,
                                                   Object obj
    ) {
        // z is passed on as the flag that decides whether the new root is attached to viewGroup.
        return (XzPPActivityMoneyBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.lj_xzpp_activity_money,
                viewGroup,
                z,
                obj
        );
    }

    public static XzPPActivityMoneyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPActivityMoneyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Unattached inflation: the caller has to place the returned root itself.
        return (XzPPActivityMoneyBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.lj_xzpp_activity_money,
                null,
                false,
                obj
        );
    }

    public abstract void setVm(XzPPMoneyModel xzPPMoneyModel);

}
