/*
 * Declares the binding for the person-management list item: eleven views plus six bindable
 * variables covering a record, its buy-list text, check and payment state, a tag type and whether
 * the row may be checked. The static factories bind or inflate that layout with either a given or
 * the default binding component. Each variable's setter is abstract, so how these values become
 * view state lives in the concrete subclass; the getters only return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.dramevex.plug.R;

public abstract class PersonManageItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView vIvCheck;
    @NonNull
    public final ImageView vIvMale;
    @NonNull
    public final ImageView vIvSex;
    @NonNull
    public final TextView vTvBirthday;
    @NonNull
    public final TextView vTvBirthdayDes;
    @NonNull
    public final TextView vTvBuy;
    @NonNull
    public final TextView vTvList;
    @NonNull
    public final TextView vTvMale;
    @NonNull
    public final TextView vTvSimple;
    @NonNull
    public final View vViewLine;
    /**
     * RecordModel is the row's source record; the other five variables add display state on top of
     * it.
     */
    @Bindable
    public RecordModel mRecord;
    @Bindable
    public String mBuyListContent;
    /**
     * These use boxed Boolean and Integer types, so null is distinct from false or 0 and can reach
     * the subclass.
     */
    @Bindable
    public Boolean mIsCheck;
    @Bindable
    public Boolean mIsHasPay;
    @Bindable
    public Integer mTagType;
    @Bindable
    public Boolean mIsCanCheck;

    /**
     * The views arrive already located by the caller, and the constructor only stores them. The
     * count is the number of observable fields the subclass tracks.
     */
    public PersonManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearLayout
            , ImageView vIvCheck
            , ImageView vIvMale
            , ImageView vIvSex
            , TextView vTvBirthday
            , TextView vTvBirthdayDes
            , TextView vTvBuy
            , TextView vTvList
            , TextView vTvMale
            , TextView vTvSimple
            , View vViewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.vIvCheck = vIvCheck;
        this.vIvMale = vIvMale;
        this.vIvSex = vIvSex;
        this.vTvBirthday = vTvBirthday;
        this.vTvBirthdayDes = vTvBirthdayDes;
        this.vTvBuy = vTvBuy;
        this.vTvList = vTvList;
        this.vTvMale = vTvMale;
        this.vTvSimple = vTvSimple;
        this.vViewLine = vViewLine;
    }

    @NonNull
    @Deprecated
    public static PersonManageItemBinding bind(View view, Object bindingComponent) {
        // Resolves the concrete binding from the layout id and casts it to this type. The
        // bindingComponent may be null, as the non-deprecated overloads show by passing the
        // default.
        return (PersonManageItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_adapter_person_manage);
    }

    @NonNull
    @Deprecated
    public static PersonManageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PersonManageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_person_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static PersonManageItemBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return (PersonManageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_person_manage, null, false, bindingComponent);
    }

    @NonNull
    public static PersonManageItemBinding bind(View view) {
        // Uses DataBindingUtil's default component, as do the two parameterless inflate overloads
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonManageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonManageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRecord(@Nullable RecordModel Record);

    /**
     * Each getter returns its field directly, so it yields null until a value is stored, and it
     * reflects the stored value even before the next binding pass.
     */
    @Nullable
    public RecordModel getRecord() {
        return mRecord;
    }

    public abstract void setBuyListContent(@Nullable String BuyListContent);

    @Nullable
    public String getBuyListContent() {
        return mBuyListContent;
    }

    /**
     * The check state may be null, which is separate from false; the subclass decides how null is
     * shown.
     */
    public abstract void setIsCheck(@Nullable Boolean IsCheck);

    @Nullable
    public Boolean getIsCheck() {
        return mIsCheck;
    }

    public abstract void setIsHasPay(@Nullable Boolean IsHasPay);

    @Nullable
    public Boolean getIsHasPay() {
        return mIsHasPay;
    }

    public abstract void setTagType(@Nullable Integer TagType);

    @Nullable
    public Integer getTagType() {
        return mTagType;
    }

    public abstract void setIsCanCheck(@Nullable Boolean IsCanCheck);

    @Nullable
    public Boolean getIsCanCheck() {
        return mIsCanCheck;
    }
}
