/*
 * Wraps the person-center VIP layout so code can reach its views as typed fields and supply a
 * VipItem, a type number and an out-of-date-day string. Callers get an instance from one of the
 * static inflate or bind methods. Each of these ends in a ViewDataBinding call with
 * R.layout.lj_plug_binder_person_center_vip, and the data binding runtime decides which concrete
 * subclass comes back. The constructor fills every view field once. The three data values sit in
 * public mutable fields that the getters read back, while writing them goes through abstract
 * setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonCenterVipBinder;

/**
 * Abstract, so every instance is a subclass; the casts in the factory methods depend on the
 * runtime returning that subclass for this layout id.
 */
public abstract class PersonCenterVipBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never changes for the life of the
     * binding.
     */
    @NonNull
    public final LinearLayoutCompat btnCoupon;
    @NonNull
    public final LinearLayoutCompat btnFuBi;
    @NonNull
    public final AppCompatTextView tvCoupon;
    @NonNull
    public final AppCompatTextView tvFuBi;
    @NonNull
    public final ConstraintLayout vClOutDateVip;
    @NonNull
    public final ImageView vIvGuideSaleCard;
    @NonNull
    public final ImageView vIvGuideUpdateVip;
    @NonNull
    public final ImageView vIvGuideVip;
    @NonNull
    public final ImageView vIvOutDateBg;
    @NonNull
    public final ImageView vIvUserIcon;
    @NonNull
    public final ImageView vIvUserTag;
    @NonNull
    public final TextView vTvOutDateOriginalPrice;
    @NonNull
    public final TextView vTvOutDatePrice;
    @NonNull
    public final TextView vTvOutDateSalePrice;
    @NonNull
    public final TextView vTvOutDateTitle;
    @NonNull
    public final TextView vTvUserContent;
    @NonNull
    public final AppCompatImageView vTvUserLogin;
    @NonNull
    public final TextView vTvUserName;
    @NonNull
    public final TextView vTvUserSeeDetail;
    /**
     * Public and non-final, so code can assign it directly and bypass setItem; getItem returns
     * whatever is stored here, null until something sets it.
     */
    public PersonCenterVipBinder.VipItem mItem;
    /**
     * Boxed, so it can hold null, which getType then hands back as is.
     */
    public Integer mType;
    public String mVipOutDateDay;

    /**
     * The setters are abstract, so how a new value reaches the views depends entirely on the
     * subclass.
     */
    public abstract void setItem(@Nullable PersonCenterVipBinder.VipItem vipItem);

    public abstract void setType(@Nullable Integer num);

    public abstract void setVipOutDateDay(@Nullable String str);

    @Deprecated
    public static PersonCenterVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PersonCenterVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_person_center_vip, root, attachToRoot, component);
    }

    @Deprecated
    public static PersonCenterVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root view comes back detached, so the caller must add getRoot() to a
        // view hierarchy itself.
        return (PersonCenterVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_person_center_vip, null, false, component);
    }

    /**
     * Preferred entry point; it fills in DataBindingUtil's default component so callers need not
     * supply one.
     */
    public static PersonCenterVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonCenterVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one; that view must come
     * from this same layout, since the layout id is what selects the binding to build.
     */
    public static PersonCenterVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonCenterVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersonCenterVipBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_person_center_vip);
    }

    public PersonCenterVipBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat btnCoupon, LinearLayoutCompat btnFuBi, AppCompatTextView tvCoupon, AppCompatTextView tvFuBi, ConstraintLayout vClOutDateVip, ImageView vIvGuideSaleCard, ImageView vIvGuideUpdateVip, ImageView vIvGuideVip, ImageView vIvOutDateBg, ImageView vIvUserIcon, ImageView vIvUserTag, TextView vTvOutDateOriginalPrice, TextView vTvOutDatePrice, TextView vTvOutDateSalePrice, TextView vTvOutDateTitle, TextView vTvUserContent, AppCompatImageView vTvUserLogin, TextView vTvUserName, TextView vTvUserSeeDetail) {
        // The base class receives the component, the root view and the count of observable local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCoupon = btnCoupon;
        this.btnFuBi = btnFuBi;
        this.tvCoupon = tvCoupon;
        this.tvFuBi = tvFuBi;
        this.vClOutDateVip = vClOutDateVip;
        this.vIvGuideSaleCard = vIvGuideSaleCard;
        this.vIvGuideUpdateVip = vIvGuideUpdateVip;
        this.vIvGuideVip = vIvGuideVip;
        this.vIvOutDateBg = vIvOutDateBg;
        this.vIvUserIcon = vIvUserIcon;
        this.vIvUserTag = vIvUserTag;
        this.vTvOutDateOriginalPrice = vTvOutDateOriginalPrice;
        this.vTvOutDatePrice = vTvOutDatePrice;
        this.vTvOutDateSalePrice = vTvOutDateSalePrice;
        this.vTvOutDateTitle = vTvOutDateTitle;
        this.vTvUserContent = vTvUserContent;
        this.vTvUserLogin = vTvUserLogin;
        this.vTvUserName = vTvUserName;
        this.vTvUserSeeDetail = vTvUserSeeDetail;
    }

    @Nullable
    public PersonCenterVipBinder.VipItem getItem() {
        return this.mItem;
    }

    @Nullable
    public Integer getType() {
        return this.mType;
    }

    @Nullable
    public String getVipOutDateDay() {
        return this.mVipOutDateDay;
    }
}
