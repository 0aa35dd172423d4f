/*
 * Declares the data-binding contract for the lj_bzpp_binder_cause_business layout. It keeps four
 * view references that are fixed at construction, plus eleven public variable fields. Each field
 * is read through a plain getter, while its setter is abstract, so a concrete subclass decides how
 * a new value reaches the views. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and both bind overloads end in the library bind call, so every entry
 * point yields a binding for that one layout.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseBusinessBinder;

public abstract class CauseBusinessBinding extends ViewDataBinding {


    public CausePlugBean getBean() {
        return bean;
    }

    /**
     * Abstract, so storing the bean and any rebinding are left to the implementing subclass.
     * Assigning the public field directly bypasses whatever that setter does.
     */
    public abstract void setBean(CausePlugBean bean);

    public CauseBusinessBinder getCHolder() {
        return cHolder;
    }

    public abstract void setCHolder(CauseBusinessBinder cHolder);

    /**
     * Returns a boxed Boolean that stays null until a value is assigned, so a caller that unboxes
     * it must handle null.
     */
    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public TextAdapter getTextAdapter1() {
        return textAdapter1;
    }

    public abstract void setTextAdapter1(TextAdapter textAdapter1);

    public TextAdapter getTextAdapter2() {
        return textAdapter2;
    }

    public abstract void setTextAdapter2(TextAdapter textAdapter2);

    public TextAdapter getTextAdapter3() {
        return textAdapter3;
    }

    public abstract void setTextAdapter3(TextAdapter textAdapter3);

    public TextAdapter getTextAdapter4() {
        return textAdapter4;
    }

    public abstract void setTextAdapter4(TextAdapter textAdapter4);

    /**
     * Raw List, so this class does not check the element type at compile time.
     */
    public List getTextList1() {
        return textList1;
    }

    public abstract void setTextList1(List textList1);

    public List getTextList2() {
        return textList2;
    }

    public abstract void setTextList2(List textList2);

    public List getTextList3() {
        return textList3;
    }

    public abstract void setTextList3(List textList3);

    public List getTextList4() {
        return textList4;
    }

    public abstract void setTextList4(List textList4);
    public final FrameLayout vFlBzOne1;
    public final RecyclerView vRvFour1;
    public final TextView vTvBzThree1;
    public final TextView vTvBzTwo1;
    /**
     * The three leading arguments go straight to ViewDataBinding. The four views are stored in
     * final fields, so they cannot be swapped after construction.
     */
    public CauseBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1,
                                TextView vTvBzTwo1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vFlBzOne1 = vFlBzOne1;
        this.vRvFour1 = vRvFour1;
        this.vTvBzThree1 = vTvBzThree1;
        this.vTvBzTwo1 = vTvBzTwo1;
    }


    /**
     * Public and non-final: code can write it without going through setBean, which skips the
     * subclass's setter logic.
     */
    public CausePlugBean bean;


    public CauseBusinessBinder cHolder;


    public Boolean isTypeNoPay;


    public TextAdapter textAdapter1;


    public TextAdapter textAdapter2;


    public TextAdapter textAdapter3;


    public TextAdapter textAdapter4;


    public List textList1;


    public List textList2;


    public List textList3;


    public List textList4;


    public static CauseBusinessBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CauseBusinessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed here, and root and attachToRoot are forwarded unchanged.
     */
    @Deprecated
    public static CauseBusinessBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_business, root, attachToRoot, component);
    }

    @Deprecated
    public static CauseBusinessBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated root is never attached and gets no
        // layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_business, null, false, component);
    }

    public static CauseBusinessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CauseBusinessBinding bind(View view, Object component) {
        // The cast relies on the view belonging to lj_bzpp_binder_cause_business, the layout id
        // passed alongside it.
        return (CauseBusinessBinding)bind(component, view, R.layout.lj_bzpp_binder_cause_business);
    }


}
