/*
 * Declares the data-binding contract for the cause-create layout. It holds four views from that
 * layout and the variables the layout binds: a bean, a holder, a no-pay flag, and four adapters
 * with four lists. Each variable has an abstract setter, which a concrete subclass implements to
 * store the value and schedule a rebind, and a getter that reads the stored field. Static inflate
 * and bind helpers produce an instance for the one fixed layout, either by inflating it or by
 * wrapping a view already inflated, using DataBindingUtil's default component unless one is passed
 * in.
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
import oms.mmc.liba_bzpp.holder.CauseCreateBinder;

public abstract class CauseCreateBinding extends ViewDataBinding {

    /**
     * View references are final and set once in the constructor, so they stay tied to the view
     * tree this binding was created for.
     */
    public final FrameLayout vFlBzOne1;
    public final RecyclerView vRvFour1;
    public final TextView vTvBzThree1;
    public final TextView vTvBzTwo1;
    public CausePlugBean bean;
    public CauseCreateBinder cHolder;
    /**
     * Boxed Boolean, so it can be null as well as true or false; the getter returns null until a
     * value is set.
     */
    public Boolean isTypeNoPay;
    public TextAdapter textAdapter1;
    public TextAdapter textAdapter2;
    public TextAdapter textAdapter3;
    public TextAdapter textAdapter4;
    /**
     * Raw List types, so the element type of these lists is not checked at compile time.
     */
    public List textList1;
    public List textList2;
    public List textList3;
    public List textList4;

    /**
     * Passes the component, root view and count of observed local fields to ViewDataBinding, then
     * keeps the view arguments as final fields.
     */
    public CauseCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1, TextView vTvBzTwo1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vFlBzOne1 = vFlBzOne1;
        this.vRvFour1 = vRvFour1;
        this.vTvBzThree1 = vTvBzThree1;
        this.vTvBzTwo1 = vTvBzTwo1;
    }

    /**
     * Only declared here; the getter below returns whatever the implementing setter stored in the
     * field.
     */
    public abstract void setBean(CausePlugBean bean);

    public CausePlugBean getBean() {
        return bean;
    }

    public abstract void setCHolder(CauseCreateBinder cHolder);

    public CauseCreateBinder getCHolder() {
        return cHolder;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    public abstract void setTextAdapter1(TextAdapter textAdapter1);

    public TextAdapter getTextAdapter1() {
        return textAdapter1;
    }

    public abstract void setTextAdapter2(TextAdapter textAdapter2);

    public TextAdapter getTextAdapter2() {
        return textAdapter2;
    }

    public abstract void setTextAdapter3(TextAdapter textAdapter3);

    public TextAdapter getTextAdapter3() {
        return textAdapter3;
    }

    public abstract void setTextAdapter4(TextAdapter textAdapter4);

    public TextAdapter getTextAdapter4() {
        return textAdapter4;
    }

    public abstract void setTextList1(List textList1);

    public List getTextList1() {
        return textList1;
    }

    public abstract void setTextList2(List textList2);

    public List getTextList2() {
        return textList2;
    }

    public abstract void setTextList3(List textList3);

    public List getTextList3() {
        return textList3;
    }

    public abstract void setTextList4(List textList4);

    public List getTextList4() {
        return textList4;
    }

    /**
     * The root argument supplies layout params, and attachToParent decides whether the inflated
     * view is also added to it.
     */
    public static CauseCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CauseCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // All inflate paths end here with the same layout resource, so every instance wraps that
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_create, root, attachToParent, component);
    }

    public static CauseCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CauseCreateBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so no parent layout params are applied to
        // the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_create, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; the view should be the root of this same
     * layout, since the result is cast to this type.
     */
    public static CauseCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CauseCreateBinding bind(View view, Object component) {
        return (CauseCreateBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_cause_create);
    }
}
