/*
 * Declares the data-binding contract for the tarot spread screen, bound to one
 * UserRecordViewModel. The screen has a top bar, a user header with a sex icon, name and birthday,
 * and a multi-user selector. It also has a sliding tab strip over a ViewPager, a bottom container
 * and a change-files text. The inflate and bind factories get the binding for this layout from
 * ViewDataBinding, filling in DataBindingUtil's default component when none is passed. setVm is
 * abstract, so the concrete binding decides which views follow the view model. getVm returns the
 * stored field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.viewmodel.UserRecordViewModel;

public abstract class TarotArrayBinding extends ViewDataBinding {
    public final BaseTopView vBaseTopView;
    public final ConstraintLayout vClTopUser;
    public final ImageView vIvUserSex;
    public final LinearLayout vLlBottom;
    public final MultipleUserView vMultipleUserView;
    /**
     * Paired with the classic ViewPager, not ViewPager2, so any tab-to-page link must use that
     * pager's API.
     */
    public final SlidingTabLayout vTabLayout;
    public final TextView vTvChangeFiles;
    public final TextView vTvUserBirthday;
    public final TextView vTvUserName;
    public final ViewPager vViewPager;

    public UserRecordViewModel mVm;

    public UserRecordViewModel getVm() {
        return this.mVm;
    }


    public static TarotArrayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static TarotArrayBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params. Both inflate paths
        // end in inflateInternal with the same layout id.
        return (TarotArrayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tarot_activity_taro_array, null, false, dataBindingComponent);
    }


    public static TarotArrayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static TarotArrayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // With z true the root is attached to viewGroup during inflation. The cast throws if the
        // layout is mapped to another binding class.
        return (TarotArrayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tarot_activity_taro_array, viewGroup, z, dataBindingComponent);
    }

    public static TarotArrayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setVm(UserRecordViewModel userRecordViewModel);


    @Deprecated
    public static TarotArrayBinding bind(View view, Object dataBindingComponent) {
        // Wraps an existing view and returns the binding the runtime maps to this layout.
        return (TarotArrayBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_tarot_activity_taro_array);
    }

    /**
     * Ten views are stored by position. The three TextView parameters map to change files,
     * birthday and name in that order, so reordering them at the call site would still compile but
     * mislabel the fields.
     */
    public TarotArrayBinding(Object obj, View view, int i, BaseTopView baseTopView, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, MultipleUserView multipleUserView, SlidingTabLayout slidingTabLayout, TextView textView, TextView textView2, TextView textView3, ViewPager viewPager) {
        super(obj, view, i);
        this.vBaseTopView = baseTopView;
        this.vClTopUser = constraintLayout;
        this.vIvUserSex = imageView;
        this.vLlBottom = linearLayout;
        this.vMultipleUserView = multipleUserView;
        this.vTabLayout = slidingTabLayout;
        this.vTvChangeFiles = textView;
        this.vTvUserBirthday = textView2;
        this.vTvUserName = textView3;
        this.vViewPager = viewPager;
    }
}
