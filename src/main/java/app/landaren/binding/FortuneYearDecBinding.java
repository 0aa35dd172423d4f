/*
 * Declares the data-binding contract for the yearly-fortune description layout. It keeps a
 * progress bar and a text view from that layout, and three variables the layout binds: a year
 * bean, a holder and a no-pay flag. Each variable has an abstract setter, which a concrete
 * subclass implements to store the value and schedule a rebind, and a getter that returns the
 * stored field. Static inflate and bind helpers produce an instance for this fixed layout, with
 * DataBindingUtil's default component used when none is passed.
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
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.holder.YearDecBinder;

public abstract class FortuneYearDecBinding extends ViewDataBinding {

    /**
     * Final view references taken from the inflated layout and fixed for the life of this binding.
     */
    public final ProgressBar vProgressBar;
    public final TextView vTvRead;
    public YearPlugBean bean;
    public YearDecBinder cHolder;
    /**
     * Boxed Boolean, so three states are possible: true, false or null (not set).
     */
    public Boolean isTypeNoPay;

    /**
     * Forwards the component, root and observed field count to ViewDataBinding, then stores the
     * two views.
     */
    public FortuneYearDecBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar vProgressBar, TextView vTvRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vProgressBar = vProgressBar;
        this.vTvRead = vTvRead;
    }

    public abstract void setBean(YearPlugBean bean);

    public YearPlugBean getBean() {
        return bean;
    }

    /**
     * The holder is stored as a bound variable like any other, so the layout can reach it.
     */
    public abstract void setCHolder(YearDecBinder cHolder);

    public YearDecBinder getCHolder() {
        return cHolder;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    /**
     * The root argument supplies layout params; the view is added to it only when attachToParent
     * is true.
     */
    public static FortuneYearDecBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FortuneYearDecBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_dec, root, attachToParent, component);
    }

    public static FortuneYearDecBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FortuneYearDecBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, for callers that add the view themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_dec, null, false, component);
    }

    public static FortuneYearDecBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearDecBinding bind(View view, Object component) {
        return (FortuneYearDecBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_fortune_year_dec);
    }
}
