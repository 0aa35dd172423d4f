/*
 * Declares the data-binding contract for a person row in the pairing list. The row has a check
 * icon, female and male icons, and female and male labels. It has four bindable variables: an
 * adapter, a selection flag, a RecordModel item and an integer type. The factory methods inflate
 * or bind the row layout, use DataBindingUtil's default component when none is passed, and cast
 * the result to this type. The setters are abstract and the getters return the public fields, so
 * each view's look is set by the concrete binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter;

public abstract class MarriagePersonBinding extends ViewDataBinding {
    public final ImageView vIvCheck;
    public final ImageView vIvFemale;
    public final ImageView vIvMale;
    public final TextView vTvFemale;
    public final TextView vTvMale;
    public XzMarriagePersonAdapter mAdapter;

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    public Boolean mIsSelect;

    public RecordModel mItem;

    /**
     * Boxed Integer, so it may be null. This class gives no meaning to its values.
     */
    public Integer mType;

    public XzMarriagePersonAdapter getAdapter() {
        return this.mAdapter;
    }


    public static MarriagePersonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MarriagePersonBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Creates a detached row. The overload that takes viewGroup lets the row pick up that
        // parent's layout params.
        return (MarriagePersonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_xzpp_adapter_marriage_person, null, false, dataBindingComponent);
    }

    public static MarriagePersonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MarriagePersonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // z decides whether the row is also attached to viewGroup. The cast throws if the layout
        // is mapped to a different binding class.
        return (MarriagePersonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_xzpp_adapter_marriage_person, viewGroup, z, dataBindingComponent);
    }

    public static MarriagePersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdapter(XzMarriagePersonAdapter adapter);

    public abstract void setIsSelect(Boolean bool);

    public abstract void setItem(RecordModel recordModel);

    public abstract void setType(Integer num);



    public Boolean getIsSelect() {
        return this.mIsSelect;
    }


    public RecordModel getItem() {
        return this.mItem;
    }


    public Integer getType() {
        return this.mType;
    }


    @Deprecated
    public static MarriagePersonBinding bind(View view, Object dataBindingComponent) {
        // Binds an existing row view instead of inflating a new one.
        return (MarriagePersonBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_xzpp_adapter_marriage_person);
    }

    /**
     * Three ImageView and two TextView parameters are assigned by position. They must arrive in
     * the order check, female icon, male icon, then female label, male label. Because the types
     * match, a swap would still compile.
     */
    public MarriagePersonBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.vIvCheck = imageView;
        this.vIvFemale = imageView2;
        this.vIvMale = imageView3;
        this.vTvFemale = textView;
        this.vTvMale = textView2;
    }
}
