/*
 * Declares the data-binding contract for a gift order row: three text views and a divider. It has
 * seven bindable variables: four content strings, a name, an order id and an icon flag. The
 * factory methods inflate or bind the row layout, supply DataBindingUtil's default component when
 * none is given, and cast the runtime's binding to this type. Setters are abstract and getters
 * just return the public fields, so the shown code puts no rule on the values. Every variable uses
 * a reference type, so each one can also be null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class AskOrderGiftBinding extends ViewDataBinding {
    public final AppCompatTextView vATvCopy;
    public final AppCompatTextView vATvName;
    public final AppCompatTextView vATvOrderNum;
    public final View vViewLine;

    public String mContentStr1;

    public String mContentStr2;

    public String mContentStr3;

    public String mContentStr4;

    /**
     * Boxed Boolean, so it can be null as well as true or false. How a null is displayed is up to
     * the concrete binding.
     */
    public Boolean mIsShowIcon;

    public String mNameStr;

    public String mOrderIdStr;

    public String getContentStr1() {
        return this.mContentStr1;
    }

    public String getContentStr2() {
        return this.mContentStr2;
    }

    public String getContentStr3() {
        return this.mContentStr3;
    }

    public String getContentStr4() {
        return this.mContentStr4;
    }

    public Boolean getIsShowIcon() {
        return this.mIsShowIcon;
    }

    public String getNameStr() {
        return this.mNameStr;
    }

    public String getOrderIdStr() {
        return this.mOrderIdStr;
    }


    public static AskOrderGiftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static AskOrderGiftBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Creates a detached row with no parent. Callers that need a parent's layout params should
        // use the overload that takes viewGroup.
        return (AskOrderGiftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_ask_binder_order_gift, null, false, dataBindingComponent);
    }


    public static AskOrderGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static AskOrderGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // All inflate paths end here, so this layout id is the only place that ties this class to
        // its XML.
        return (AskOrderGiftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_ask_binder_order_gift, viewGroup, z, dataBindingComponent);
    }

    public static AskOrderGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setContentStr1(String str);

    public abstract void setContentStr2(String str);

    public abstract void setContentStr3(String str);

    public abstract void setContentStr4(String str);

    public abstract void setIsShowIcon(Boolean bool);

    public abstract void setNameStr(String str);

    public abstract void setOrderIdStr(String str);


    @Deprecated
    public static AskOrderGiftBinding bind(View view, Object dataBindingComponent) {
        // Used when the row view already exists. The layout id lets the runtime choose the binding
        // class to return.
        return (AskOrderGiftBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_ask_binder_order_gift);
    }

    /**
     * The views are stored in the order given. All seven variable fields start as null, Java's
     * default for reference fields.
     */
    public AskOrderGiftBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view2) {
        super(obj, view, i);
        this.vATvCopy = appCompatTextView;
        this.vATvName = appCompatTextView2;
        this.vATvOrderNum = appCompatTextView3;
        this.vViewLine = view2;
    }
}
