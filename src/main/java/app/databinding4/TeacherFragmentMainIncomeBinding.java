/*
 * Abstract binding for the teacher_fragment_main_income layout, giving typed access to its many
 * cards, rows, guidelines and the SmartRefreshLayout wrapper. It exposes three binding variables:
 * a BaseMultiTypeAdapter, a RecyclerView.ItemDecoration and a TeacherIncomeVm. Their getters
 * return the stored fields, while the setters stay abstract so that the concrete binding can store
 * each value and schedule a rebind. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result to this type, so callers get the concrete class through this
 * abstract one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherIncomeVm;

public abstract class TeacherFragmentMainIncomeBinding extends ViewDataBinding {
    /**
     * Containers for the individual income cards; the names follow the layout ids, and their
     * contents are the TextViews declared below.
     */
    public final ConstraintLayout blockConnect;
    public final ConstraintLayout blockConnectPackage;
    public final ConstraintLayout blockMonthConnectPackage;
    public final ConstraintLayout blockQuick;
    public final ConstraintLayout conditioningItem;
    public final ConstraintLayout consultItem;
    public final ConstraintLayout giftItem;
    /**
     * Guidelines that position content inside the cards; they are kept for access and carry no
     * bound values in this class.
     */
    public final Guideline guideConditioning;
    /**
     * Declared as a plain View, unlike the other guide fields, so code that uses it must not treat
     * it as a Guideline.
     */
    public final View guideConnect1;
    public final Guideline guideConnect2;
    public final Guideline guideConnect3;
    public final Guideline guideConnectPackage1;
    public final Guideline guideConsult1;
    public final Guideline guideGift;
    public final Guideline guideLuck;
    public final Guideline guideMonthConnectPackage1;
    public final Guideline guideQuick1;
    public final ConstraintLayout luckItem;
    public final ConstraintLayout titleLayout;
    public final TextView tvCardConnectTitle;
    public final TextView tvCardQuickTitle;
    public final TextView tvCardTotalTitle;
    public final TextView tvCardUtilsTitle;
    public final TextView tvConditioning1;
    public final TextView tvConditioning2;
    public final TextView tvConditioning3;
    public final TextView tvConditioningTitle;
    public final TextView tvConnect1;
    public final TextView tvConnect2;
    public final TextView tvConnect3;
    public final TextView tvConnect4;
    public final TextView tvConnect5;
    public final TextView tvConnect6;
    public final TextView tvConnectAmount;
    public final TextView tvConnectFreeTimes;
    public final TextView tvConnectNum;
    public final TextView tvConnectPackage2;
    public final TextView tvConnectPackage3;
    public final TextView tvConnectPackageAmount;
    public final TextView tvConnectPackageAmountAll;
    public final TextView tvConnectPackageTitle;
    public final TextView tvConnectPayTimes;
    public final TextView tvConnectPreAmount;
    public final TextView tvConnectTimes;
    public final TextView tvConsult2;
    public final TextView tvConsult3;
    public final TextView tvConsultAmount;
    public final TextView tvConsultAmountAll;
    public final TextView tvConsultTitle;
    /**
     * tvDate and tvIncomeType are AppCompatTextView while the other text fields are plain
     * TextView; the constructor parameters must keep these exact types.
     */
    public final AppCompatTextView tvDate;
    public final TextView tvGift1;
    public final TextView tvGift2;
    public final TextView tvGift3;
    public final TextView tvGiftTitle;
    public final TextView tvIncome;
    public final TextView tvIncome3;
    public final AppCompatTextView tvIncomeType;
    public final TextView tvLuck1;
    public final TextView tvLuck2;
    public final TextView tvLuck3;
    public final TextView tvLuckTitle;
    public final TextView tvMonthConnectPackageTitle;
    public final TextView tvQuick1;
    public final TextView tvQuick2;
    public final TextView tvQuickAmount;
    public final TextView tvQuickNum;
    /**
     * The pull-to-refresh container from the SmartRefresh library that wraps the page content.
     */
    public final SmartRefreshLayout vSmartRefresh;

    /**
     * Adapter variable; null until setAdapter is called on the concrete binding.
     */
    public BaseMultiTypeAdapter mAdapter;

    /**
     * Item decoration variable, held next to the adapter and stored through setItemDecoration.
     */
    public RecyclerView.ItemDecoration mItemDecoration;

    /**
     * View model variable; getVm returns it as is and may return null before setVm.
     */
    public TeacherIncomeVm mVm;

    /**
     * Receives every view already resolved by the concrete binding; the int is the number of
     * observable fields the base class tracks. Parameter order must match the call in the concrete
     * binding, because many neighbouring parameters share the TextView type and a swap would still
     * compile.
     */
    public TeacherFragmentMainIncomeBinding(Object object, View view, int i, ConstraintLayout blockConnect, ConstraintLayout blockConnectPackage, ConstraintLayout blockMonthConnectPackage, ConstraintLayout blockQuick, ConstraintLayout conditioningItem, ConstraintLayout consultItem, ConstraintLayout giftItem, Guideline guideConditioning, View guideConnect1, Guideline guideConnect2, Guideline guideConnect3, Guideline guideConnectPackage1, Guideline guideConsult1, Guideline guideGift, Guideline guideLuck, Guideline guideMonthConnectPackage1, Guideline guideQuick1, ConstraintLayout luckItem, ConstraintLayout titleLayout, TextView tvCardConnectTitle, TextView tvCardQuickTitle, TextView tvCardTotalTitle, TextView tvCardUtilsTitle, TextView tvConditioning1, TextView tvConditioning2, TextView tvConditioning3, TextView tvConditioningTitle, TextView tvConnect1, TextView tvConnect2, TextView tvConnect3, TextView tvConnect4, TextView tvConnect5, TextView tvConnect6, TextView tvConnectAmount, TextView tvConnectFreeTimes, TextView tvConnectNum, TextView tvConnectPackage2, TextView tvConnectPackage3, TextView tvConnectPackageAmount, TextView tvConnectPackageAmountAll, TextView tvConnectPackageTitle, TextView tvConnectPayTimes, TextView tvConnectPreAmount, TextView tvConnectTimes, TextView tvConsult2, TextView tvConsult3, TextView tvConsultAmount, TextView tvConsultAmountAll, TextView tvConsultTitle, AppCompatTextView tvDate, TextView tvGift1, TextView tvGift2, TextView tvGift3, TextView tvGiftTitle, TextView tvIncome, TextView tvIncome3, AppCompatTextView tvIncomeType, TextView tvLuck1, TextView tvLuck2, TextView tvLuck3, TextView tvLuckTitle, TextView tvMonthConnectPackageTitle, TextView tvQuick1, TextView tvQuick2, TextView tvQuickAmount, TextView tvQuickNum, SmartRefreshLayout vSmartRefresh) {
        // The base constructor must run first; the fields are then assigned once and never
        // reassigned, as they are final.
        super(object, view, i);
        this.blockConnect = blockConnect;
        this.blockConnectPackage = blockConnectPackage;
        this.blockMonthConnectPackage = blockMonthConnectPackage;
        this.blockQuick = blockQuick;
        this.conditioningItem = conditioningItem;
        this.consultItem = consultItem;
        this.giftItem = giftItem;
        this.guideConditioning = guideConditioning;
        this.guideConnect1 = guideConnect1;
        this.guideConnect2 = guideConnect2;
        this.guideConnect3 = guideConnect3;
        this.guideConnectPackage1 = guideConnectPackage1;
        this.guideConsult1 = guideConsult1;
        this.guideGift = guideGift;
        this.guideLuck = guideLuck;
        this.guideMonthConnectPackage1 = guideMonthConnectPackage1;
        this.guideQuick1 = guideQuick1;
        this.luckItem = luckItem;
        this.titleLayout = titleLayout;
        this.tvCardConnectTitle = tvCardConnectTitle;
        this.tvCardQuickTitle = tvCardQuickTitle;
        this.tvCardTotalTitle = tvCardTotalTitle;
        this.tvCardUtilsTitle = tvCardUtilsTitle;
        this.tvConditioning1 = tvConditioning1;
        this.tvConditioning2 = tvConditioning2;
        this.tvConditioning3 = tvConditioning3;
        this.tvConditioningTitle = tvConditioningTitle;
        this.tvConnect1 = tvConnect1;
        this.tvConnect2 = tvConnect2;
        this.tvConnect3 = tvConnect3;
        this.tvConnect4 = tvConnect4;
        this.tvConnect5 = tvConnect5;
        this.tvConnect6 = tvConnect6;
        this.tvConnectAmount = tvConnectAmount;
        this.tvConnectFreeTimes = tvConnectFreeTimes;
        this.tvConnectNum = tvConnectNum;
        this.tvConnectPackage2 = tvConnectPackage2;
        this.tvConnectPackage3 = tvConnectPackage3;
        this.tvConnectPackageAmount = tvConnectPackageAmount;
        this.tvConnectPackageAmountAll = tvConnectPackageAmountAll;
        this.tvConnectPackageTitle = tvConnectPackageTitle;
        this.tvConnectPayTimes = tvConnectPayTimes;
        this.tvConnectPreAmount = tvConnectPreAmount;
        this.tvConnectTimes = tvConnectTimes;
        this.tvConsult2 = tvConsult2;
        this.tvConsult3 = tvConsult3;
        this.tvConsultAmount = tvConsultAmount;
        this.tvConsultAmountAll = tvConsultAmountAll;
        this.tvConsultTitle = tvConsultTitle;
        this.tvDate = tvDate;
        this.tvGift1 = tvGift1;
        this.tvGift2 = tvGift2;
        this.tvGift3 = tvGift3;
        this.tvGiftTitle = tvGiftTitle;
        this.tvIncome = tvIncome;
        this.tvIncome3 = tvIncome3;
        this.tvIncomeType = tvIncomeType;
        this.tvLuck1 = tvLuck1;
        this.tvLuck2 = tvLuck2;
        this.tvLuck3 = tvLuck3;
        this.tvLuckTitle = tvLuckTitle;
        this.tvMonthConnectPackageTitle = tvMonthConnectPackageTitle;
        this.tvQuick1 = tvQuick1;
        this.tvQuick2 = tvQuick2;
        this.tvQuickAmount = tvQuickAmount;
        this.tvQuickNum = tvQuickNum;
        this.vSmartRefresh = vSmartRefresh;
    }

    /**
     * Uses the default binding component; the boolean decides whether the root is attached to the
     * given parent.
     */
    public static TeacherFragmentMainIncomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFragmentMainIncomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates teacher_fragment_main_income so that data binding creates the concrete binding
        // registered for that layout.
        return (TeacherFragmentMainIncomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_fragment_main_income, viewGroup, z, obj);
    }

    public static TeacherFragmentMainIncomeBinding inflate(LayoutInflater layoutInflater) {
        // Delegates to the parentless overload with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFragmentMainIncomeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach, so the returned root must be added to a container by the
        // caller.
        return (TeacherFragmentMainIncomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_fragment_main_income, null, false, obj);
    }

    /**
     * Binds an existing view of this layout, using the default component.
     */
    public static TeacherFragmentMainIncomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFragmentMainIncomeBinding bind(View view, Object obj) {
        // Looks up the binding for this layout id and casts it; the view must come from
        // teacher_fragment_main_income.
        return (TeacherFragmentMainIncomeBinding) ViewDataBinding.bind(obj, view, R.layout.teacher_fragment_main_income);
    }

    /**
     * Returns the stored adapter without triggering any binding work.
     */
    public BaseMultiTypeAdapter getAdapter() {
        return this.mAdapter;
    }

    /**
     * Returns the stored decoration without any side effects.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.mItemDecoration;
    }

    /**
     * Returns the stored view model; reading it does not make the binding observe it.
     */
    public TeacherIncomeVm getVm() {
        return this.mVm;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mAdapter and requests a
     * rebind.
     */
    public abstract void setAdapter(BaseMultiTypeAdapter baseMultiTypeAdapter);

    /**
     * Implemented by the concrete binding, which stores the value in mItemDecoration.
     */
    public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    /**
     * Implemented by the concrete binding, which stores the view model in mVm and refreshes the
     * views that depend on it.
     */
    public abstract void setVm(TeacherIncomeVm teacherIncomeVm);
}
