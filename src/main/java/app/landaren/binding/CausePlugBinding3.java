/*
 * Declares the bound variables and view references for the lj_bzpp_binder_cause_ge_ju layout, plus
 * static entry points that inflate or bind it. The three setters are abstract, so a concrete
 * subclass must supply them, while each getter just returns its public field. Every bind or
 * inflate overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * component-taking form. That form calls ViewDataBinding with this one layout resource and casts
 * the result.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseGeJuBinder;

public abstract class CausePlugBinding3 extends ViewDataBinding {

    public CausePlugBean bean;

    public CauseGeJuBinder cHolder;

    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public Boolean isTypeNoPay;

    public final ProgressBar vProgressBar1;

    public final ProgressBar vProgressBar2;

    public final TextView vTvMainContent;

    /**
     * The first three arguments go straight to ViewDataBinding; the two progress bars and the main
     * text view are kept as typed references for callers.
     */
    public CausePlugBinding3(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar vProgressBar1, ProgressBar vProgressBar2, TextView vTvMainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vProgressBar1 = vProgressBar1;
        this.vProgressBar2 = vProgressBar2;
        this.vTvMainContent = vTvMainContent;
    }

    public abstract void setBean(CausePlugBean bean);

    public CausePlugBean getBean() {
        return bean;
    }

    public abstract void setCHolder(CauseGeJuBinder cHolder);

    public CauseGeJuBinder getCHolder() {
        return cHolder;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    public static CausePlugBinding3 bind(View view) {
        return CausePlugBinding3.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CausePlugBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return CausePlugBinding3.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CausePlugBinding3 bind(View view, Object component) {
        // The cast assumes the binding that ViewDataBinding produces for this layout resource is a
        // CausePlugBinding3.
        return (CausePlugBinding3) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_cause_ge_ju);
    }

    @Deprecated
    public static CausePlugBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CausePlugBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_ge_ju, root, attachToRoot, component);
    }

    public static CausePlugBinding3 inflate(LayoutInflater inflater) {
        return CausePlugBinding3.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CausePlugBinding3 inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns the inflated root without attaching it to
        // any ViewGroup.
        return (CausePlugBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_ge_ju, null, false, component);
    }
}
