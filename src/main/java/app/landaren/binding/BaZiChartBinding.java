/*
 * Binds an ImageChartModel to a chart screen of 134 views, using BaZiChartBinder.INSTANCE and the
 * model's getters to turn seven observed LiveData values into text, text colors, end drawables,
 * progress values, backgrounds and visibility. A new model or a LiveData change sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, recomputes only the value groups whose bits are set, and writes each group to its views
 * under the same mask. Twenty containers get ClickListener instances that carry source ids 1 to
 * 20, and _internalCallbackOnClick turns each id into a call on the current model. The instance
 * methods read and write dirtyFlags only inside synchronized(this).
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.bazi.BaZiChartBinder;
import app.callback2.ClickListener;
import oms.mmc.centerservice.bean.BzPPBaZiPan;
import oms.mmc.centerservice.bean.BzPPBaZiPanChildBean;
import oms.mmc.centerservice.bean.BzPPBean;
import oms.mmc.centerservice.bean.BzPPDaYun;
import oms.mmc.centerservice.bean.BzPPLiuNian;
import oms.mmc.centerservice.bean.BzPPLiuYue;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.model.ImageChartModel;

/**
 * A binding for one chart layout that also acts as the ClickCallback for its own ClickListener
 * instances, so every click on a bound container comes back to _internalCallbackOnClick with the
 * source id given when that listener was built.
 */
public class BaZiChartBinding extends ImageChartBinding  implements ClickListener.ClickCallback {

    /**
     * Null because the layout brings in no included layouts, so mapBindings places every view in
     * the bindings array from its binding tag alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no bound view is found by its view id; each view's slot in the bindings array comes
     * from its tag during mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 1 of the bindings array. It gets click source id 1 through onClickListenerFour, which
     * calls goToShiShen on the model, and it is rounded with radius 5.0F during a full rebind.
     */
    @NonNull
    public final android.widget.LinearLayout containerTop;
    /**
     * Shows zhu position 6 from the model: text from getZhuForPosition, color from
     * getZhuColorForPosition, and an end drawable from getZhuImgForPosition, all rewritten
     * whenever bit 0x8 or 0x80 is set.
     */
    @NonNull
    public final android.widget.TextView zhuTextOne;
    /**
     * Despite its name, it shows the content text of liu year list item 2, and its background
     * comes from slot 2 of the liu month position checks.
     */
    @NonNull
    public final android.widget.TextView liuYearContentTextOne;
    /**
     * Slot 101. Clicking it sends source id 19, which calls refreshLiuMonthData(1); list item 1 of
     * the liu year list is drawn into the two text views that follow it (slots 102 and 103).
     */
    @NonNull
    public final android.widget.LinearLayout containerLiuYear;
    /**
     * Shows the top text of liu year item 1 (slot 102).
     */
    @NonNull
    public final android.widget.TextView liuYearTopTextOne;
    @NonNull
    public final android.widget.TextView liuYearContentTextTwo;
    /**
     * Slot 104. Clicking it sends source id 20, which calls refreshLiuMonthData(0); liu year item
     * 0 fills the next two views (slots 105 and 106).
     */
    @NonNull
    public final android.widget.LinearLayout containerLiuMonth;
    @NonNull
    public final android.widget.TextView liuYearTopTextTwo;
    @NonNull
    public final android.widget.TextView liuYearContentTextThree;
    /**
     * First of twelve top/content pairs for the liu month list, filled in reverse: this pair gets
     * item 11 and liuMonthTopL/liuMonthContentL get item 0. These cells have no click listeners or
     * background bindings.
     */
    @NonNull
    public final android.widget.TextView liuMonthTopTextOne;
    @NonNull
    public final android.widget.TextView liuMonthContentTextOne;
    @NonNull
    public final android.widget.TextView liuMonthTopB;
    @NonNull
    public final android.widget.TextView zhuTextTwo;
    @NonNull
    public final android.widget.TextView liuMonthContentB;
    @NonNull
    public final android.widget.TextView liuMonthTopC;
    @NonNull
    public final android.widget.TextView liuMonthContentC;
    @NonNull
    public final android.widget.TextView liuMonthTopD;
    @NonNull
    public final android.widget.TextView liuMonthContentD;
    @NonNull
    public final android.widget.TextView liuMonthTopE;
    @NonNull
    public final android.widget.TextView liuMonthContentE;
    @NonNull
    public final android.widget.TextView liuMonthTopF;
    @NonNull
    public final android.widget.TextView liuMonthContentF;
    @NonNull
    public final android.widget.TextView liuMonthTopG;
    @NonNull
    public final android.widget.TextView zhuTextThree;
    @NonNull
    public final android.widget.TextView liuMonthContentG;
    @NonNull
    public final android.widget.TextView liuMonthTopH;
    @NonNull
    public final android.widget.TextView liuMonthContentH;
    @NonNull
    public final android.widget.TextView liuMonthTopI;
    @NonNull
    public final android.widget.TextView liuMonthContentI;
    @NonNull
    public final android.widget.TextView liuMonthTopJ;
    @NonNull
    public final android.widget.TextView liuMonthContentJ;
    @NonNull
    public final android.widget.TextView liuMonthTopK;
    @NonNull
    public final android.widget.TextView liuMonthContentK;
    @NonNull
    public final android.widget.TextView liuMonthTopL;
    @NonNull
    public final android.widget.TextView zhuTextFourth;
    @NonNull
    public final android.widget.TextView liuMonthContentL;
    /**
     * Slot 132. It receives the model's IMChatReportBean through CommonBindingExt.setAskResData
     * whenever bit 0x20 or 0x80 is set, including a null bean when the model or its LiveData is
     * absent.
     */
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    @NonNull
    public final android.widget.TextView zhuTextFour;
    /**
     * baziTextA through baziTextV take the year, month, day and hour strings of child beans 0, 2,
     * 3, 4, 5 and 6 of the model's BaZiPan, in the order shown in the bzPP write block.
     */
    @NonNull
    public final android.widget.TextView baziTextA;
    @NonNull
    public final android.widget.TextView baziTextB;
    @NonNull
    public final android.widget.TextView baziTextC;
    @NonNull
    public final android.widget.TextView baziTextD;
    @NonNull
    public final android.widget.TextView baziTextE;
    @NonNull
    public final android.widget.TextView baziTextF;
    @NonNull
    public final android.widget.TextView baziTextG;
    @NonNull
    public final android.widget.TextView baziTextH;
    @NonNull
    public final android.widget.TextView baziTextI;
    @NonNull
    public final android.widget.TextView baziTextJ;
    @NonNull
    public final android.widget.TextView baziTextK;
    @NonNull
    public final android.widget.TextView baziTextL;
    @NonNull
    public final android.widget.TextView baziTextM;
    @NonNull
    public final android.widget.TextView baziTextN;
    @NonNull
    public final android.widget.TextView baziTextO;
    @NonNull
    public final android.widget.TextView baziTextP;
    @NonNull
    public final android.widget.TextView baziTextQ;
    @NonNull
    public final android.widget.TextView baziTextR;
    @NonNull
    public final android.widget.TextView baziTextS;
    @NonNull
    public final android.widget.TextView baziTextT;
    @NonNull
    public final android.widget.TextView baziTextU;
    @NonNull
    public final android.widget.TextView baziTextV;
    /**
     * Slot 35. Clicking it sends source id 2 (onClickListenerOne), which calls goToShiShen on the
     * model, the same action as containerTop.
     */
    @NonNull
    public final android.widget.LinearLayout containerWuXing;
    /**
     * Each of the five progress bar and text pairs takes an Integer progress and a String from the
     * BzPPBean; a null Integer is unboxed to 0, so the bar shows empty when the bean or value is
     * missing.
     */
    @NonNull
    public final android.widget.ProgressBar goldProgressBar;
    @NonNull
    public final android.widget.TextView goldProgressText;
    @NonNull
    public final android.widget.ProgressBar woodProgressBar;
    @NonNull
    public final android.widget.TextView woodProgressText;
    /**
     * Slot 4. It takes the day string of BaZiPan child 0, whose year and month go to baziTextF and
     * baziTextQ and whose hour goes to mingGongText.
     */
    @NonNull
    public final android.widget.TextView dayPillarText;
    @NonNull
    public final android.widget.ProgressBar waterProgressBar;
    @NonNull
    public final android.widget.TextView waterProgressText;
    @NonNull
    public final android.widget.ProgressBar fireProgressBar;
    @NonNull
    public final android.widget.TextView fireProgressText;
    @NonNull
    public final android.widget.ProgressBar earthProgressBar;
    @NonNull
    public final android.widget.TextView earthProgressText;
    @NonNull
    public final android.widget.TextView riZhuWangRuoText;
    @NonNull
    public final android.widget.TextView wangXiangText;
    /**
     * Its text is the bean's xiYongShenText, and its text color comes from
     * BaZiChartBinder.getColorIntForWuXing applied to that same string.
     */
    @NonNull
    public final android.widget.TextView xiYongShenText;
    @NonNull
    public final android.widget.TextView taiYuanText;
    /**
     * Takes the hour string of BaZiPan child 0, while mingGongTextB takes the bean's mingGong
     * value.
     */
    @NonNull
    public final android.widget.TextView mingGongText;
    @NonNull
    public final android.widget.TextView mingGongTextB;
    @NonNull
    public final android.widget.TextView riKongText;
    @NonNull
    public final android.widget.TextView mQidayunText;
    /**
     * The eight daYunCardContainer views A to H send source ids 3 to 10. These call
     * refreshLiuYearData with 0 to 7, and that same index picks the liuYearBg slot painted on the
     * matching daYunGanZhi view.
     */
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerA;
    @NonNull
    public final android.widget.TextView daYunStartYearA;
    /**
     * Shows the tgdz string of daYun list item 0. Its background is liuYearBg0, which is computed
     * from the model's liu year position.
     */
    @NonNull
    public final android.widget.TextView daYunGanZhiA;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerB;
    @NonNull
    public final android.widget.TextView daYunStartYearB;
    @NonNull
    public final android.widget.TextView daYunGanZhiB;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerC;
    /**
     * Slot 6. Shows the bean's qianKun text with every colon removed.
     */
    @NonNull
    public final android.widget.TextView qianKunText;
    @NonNull
    public final android.widget.TextView daYunStartYearC;
    @NonNull
    public final android.widget.TextView daYunGanZhiC;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerD;
    @NonNull
    public final android.widget.TextView daYunStartYearD;
    @NonNull
    public final android.widget.TextView daYunGanZhiD;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerE;
    @NonNull
    public final android.widget.TextView daYunStartYearE;
    @NonNull
    public final android.widget.TextView daYunGanZhiE;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerF;
    @NonNull
    public final android.widget.TextView daYunStartYearF;
    @NonNull
    public final android.widget.TextView zhuTextSixth;
    @NonNull
    public final android.widget.TextView daYunGanZhiF;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerG;
    @NonNull
    public final android.widget.TextView daYunStartYearG;
    @NonNull
    public final android.widget.TextView daYunGanZhiG;
    @NonNull
    public final android.widget.LinearLayout daYunCardContainerH;
    @NonNull
    public final android.widget.TextView daYunStartYearH;
    @NonNull
    public final android.widget.TextView daYunGanZhiH;
    /**
     * The eight liuYearCardContainer views A to H send source ids 11 to 18, which call
     * refreshLiuMonthData with 9 down to 2. Card A shows liu year item 9, and card H shows item 2.
     */
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerA;
    @NonNull
    public final android.widget.TextView liuYearTopC;
    /**
     * Despite its name, it shows the content text of liu year item 9, and its background is liu
     * month position slot 9.
     */
    @NonNull
    public final android.widget.TextView liuMonthBgA;
    @NonNull
    public final android.widget.TextView zhuTextSeventh;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerB;
    @NonNull
    public final android.widget.TextView liuYearTopD;
    @NonNull
    public final android.widget.TextView liuMonthBgB;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerC;
    @NonNull
    public final android.widget.TextView liuYearTopE;
    @NonNull
    public final android.widget.TextView liuMonthBgC;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerD;
    @NonNull
    public final android.widget.TextView liuYearTopF;
    /**
     * Shows the content text of liu year item 6, and its background comes from liu month position
     * slot 6.
     */
    @NonNull
    public final android.widget.TextView liuYearContentD;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerE;
    @NonNull
    public final android.widget.TextView zhuTextEighth;
    @NonNull
    public final android.widget.TextView liuYearTopG;
    @NonNull
    public final android.widget.TextView liuMonthBgD;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerF;
    @NonNull
    public final android.widget.TextView liuYearTopH;
    @NonNull
    public final android.widget.TextView liuMonthBgE;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerG;
    @NonNull
    public final android.widget.TextView liuYearTopI;
    @NonNull
    public final android.widget.TextView liuMonthBgF;
    @NonNull
    public final android.widget.LinearLayout liuYearCardContainerH;
    @NonNull
    public final android.widget.TextView liuYearTopJ;
    /**
     * The numbering of the listener fields does not follow their source ids; each field's id is
     * fixed in the constructor, for example onClickListenerOne carries id 2 and
     * onClickListenerFour carries id 1.
     */
    public final View.OnClickListener onClickListenerOne;
    public final View.OnClickListener onClickListenerTwo;
    public final View.OnClickListener onClickListenerThree;
    public final View.OnClickListener onClickListenerFour;
    public final View.OnClickListener onClickListenerFive;
    public final View.OnClickListener onClickListenerSix;
    public final View.OnClickListener onClickListenerSeven;
    public final View.OnClickListener onClickListenerEight;
    public final View.OnClickListener onClickListenerNine;
    public final View.OnClickListener onClickListenerTen;
    public final View.OnClickListener onClickListenerEleven;
    public final View.OnClickListener onClickListenerTwelve;
    public final View.OnClickListener onClickListenerThirteen;
    public final View.OnClickListener onClickListenerFourteen;
    public final View.OnClickListener onClickListenerFifteen;
    public final View.OnClickListener onClickListenerSixteen;
    public final View.OnClickListener onClickListenerSeventeen;
    public final View.OnClickListener onClickListenerEighteen;
    public final View.OnClickListener onClickListenerNineteen;
    public final View.OnClickListener onClickListenerTwenty;
    /**
     * Bits 0 to 6 equal 1 shifted left by the LiveData local field id, bit 0x80 marks a new model,
     * and bit 0x100 marks a full rebind. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Inflation-time constructor: mapBindings walks the root's view tree and fills an array of 134
     * slots, which the three-argument constructor then casts into the view fields by index.
     */
    public BaZiChartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 134 must cover the highest slot read below, bindings[133]; a smaller count would cause
        // an ArrayIndexOutOfBoundsException in the cast assignments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 134, sIncludes, sViewsWithIds));
    }
    /**
     * Reports pending work whenever any dirty bit is still set, including the 0x100 bit left by
     * invalidateAll before the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is done under the same lock that executeBindings uses to snapshot and clear the
        // flags, so it never sees a half-updated long.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the vm variable id. Any other id returns false so the caller knows the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.vm == variableId) {
            // The unchecked cast throws ClassCastException if a non-ImageChartModel is passed for
            // the vm id; null passes through and is stored.
            setVm((ImageChartModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks bit 0x80, notifies observers of the vm property, and requests a
     * rebind. It does not register any LiveData itself: every compute mask in executeBindings
     * includes 0x80, so each block re-fetches and re-registers its LiveData from the new model.
     */
    @Override
    public void setVm(@Nullable ImageChartModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x80 is ORed in rather than assigned, so changes already pending from LiveData
            // are kept for the same pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    /**
     * Casts the mapped views into fields. The 7 passed to the superclass is the number of LiveData
     * local field ids, which matches cases 0 to 6 in onFieldChange and the ids used by
     * updateLiveDataRegistration.
     */
    public BaZiChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 131 and 133 are handed to the superclass rather than stored here. They are
        // later reached as vBaseLoadView, vMultipleUserView and vMultipleUserViewBottom.
        super(bindingComponent, root, 7
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[131]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[133]
            );
        // Each bound view's tag is cleared after casting because mapBindings used the tag only to
        // find the view's slot. This frees the tag for other code.
        this.containerTop = (android.widget.LinearLayout) bindings[1];
        this.containerTop.setTag(null);
        this.zhuTextOne = (android.widget.TextView) bindings[10];
        this.zhuTextOne.setTag(null);
        this.liuYearContentTextOne = (android.widget.TextView) bindings[100];
        this.liuYearContentTextOne.setTag(null);
        this.containerLiuYear = (android.widget.LinearLayout) bindings[101];
        this.containerLiuYear.setTag(null);
        this.liuYearTopTextOne = (android.widget.TextView) bindings[102];
        this.liuYearTopTextOne.setTag(null);
        this.liuYearContentTextTwo = (android.widget.TextView) bindings[103];
        this.liuYearContentTextTwo.setTag(null);
        this.containerLiuMonth = (android.widget.LinearLayout) bindings[104];
        this.containerLiuMonth.setTag(null);
        this.liuYearTopTextTwo = (android.widget.TextView) bindings[105];
        this.liuYearTopTextTwo.setTag(null);
        this.liuYearContentTextThree = (android.widget.TextView) bindings[106];
        this.liuYearContentTextThree.setTag(null);
        this.liuMonthTopTextOne = (android.widget.TextView) bindings[107];
        this.liuMonthTopTextOne.setTag(null);
        this.liuMonthContentTextOne = (android.widget.TextView) bindings[108];
        this.liuMonthContentTextOne.setTag(null);
        this.liuMonthTopB = (android.widget.TextView) bindings[109];
        this.liuMonthTopB.setTag(null);
        this.zhuTextTwo = (android.widget.TextView) bindings[11];
        this.zhuTextTwo.setTag(null);
        this.liuMonthContentB = (android.widget.TextView) bindings[110];
        this.liuMonthContentB.setTag(null);
        this.liuMonthTopC = (android.widget.TextView) bindings[111];
        this.liuMonthTopC.setTag(null);
        this.liuMonthContentC = (android.widget.TextView) bindings[112];
        this.liuMonthContentC.setTag(null);
        this.liuMonthTopD = (android.widget.TextView) bindings[113];
        this.liuMonthTopD.setTag(null);
        this.liuMonthContentD = (android.widget.TextView) bindings[114];
        this.liuMonthContentD.setTag(null);
        this.liuMonthTopE = (android.widget.TextView) bindings[115];
        this.liuMonthTopE.setTag(null);
        this.liuMonthContentE = (android.widget.TextView) bindings[116];
        this.liuMonthContentE.setTag(null);
        this.liuMonthTopF = (android.widget.TextView) bindings[117];
        this.liuMonthTopF.setTag(null);
        this.liuMonthContentF = (android.widget.TextView) bindings[118];
        this.liuMonthContentF.setTag(null);
        this.liuMonthTopG = (android.widget.TextView) bindings[119];
        this.liuMonthTopG.setTag(null);
        this.zhuTextThree = (android.widget.TextView) bindings[12];
        this.zhuTextThree.setTag(null);
        this.liuMonthContentG = (android.widget.TextView) bindings[120];
        this.liuMonthContentG.setTag(null);
        this.liuMonthTopH = (android.widget.TextView) bindings[121];
        this.liuMonthTopH.setTag(null);
        this.liuMonthContentH = (android.widget.TextView) bindings[122];
        this.liuMonthContentH.setTag(null);
        this.liuMonthTopI = (android.widget.TextView) bindings[123];
        this.liuMonthTopI.setTag(null);
        this.liuMonthContentI = (android.widget.TextView) bindings[124];
        this.liuMonthContentI.setTag(null);
        this.liuMonthTopJ = (android.widget.TextView) bindings[125];
        this.liuMonthTopJ.setTag(null);
        this.liuMonthContentJ = (android.widget.TextView) bindings[126];
        this.liuMonthContentJ.setTag(null);
        this.liuMonthTopK = (android.widget.TextView) bindings[127];
        this.liuMonthTopK.setTag(null);
        this.liuMonthContentK = (android.widget.TextView) bindings[128];
        this.liuMonthContentK.setTag(null);
        this.liuMonthTopL = (android.widget.TextView) bindings[129];
        this.liuMonthTopL.setTag(null);
        this.zhuTextFourth = (android.widget.TextView) bindings[13];
        this.zhuTextFourth.setTag(null);
        this.liuMonthContentL = (android.widget.TextView) bindings[130];
        this.liuMonthContentL.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[132];
        this.askResView.setTag(null);
        this.zhuTextFour = (android.widget.TextView) bindings[14];
        this.zhuTextFour.setTag(null);
        this.baziTextA = (android.widget.TextView) bindings[15];
        this.baziTextA.setTag(null);
        this.baziTextB = (android.widget.TextView) bindings[16];
        this.baziTextB.setTag(null);
        this.baziTextC = (android.widget.TextView) bindings[17];
        this.baziTextC.setTag(null);
        this.baziTextD = (android.widget.TextView) bindings[18];
        this.baziTextD.setTag(null);
        this.baziTextE = (android.widget.TextView) bindings[19];
        this.baziTextE.setTag(null);
        this.baziTextF = (android.widget.TextView) bindings[2];
        this.baziTextF.setTag(null);
        this.baziTextG = (android.widget.TextView) bindings[20];
        this.baziTextG.setTag(null);
        this.baziTextH = (android.widget.TextView) bindings[21];
        this.baziTextH.setTag(null);
        this.baziTextI = (android.widget.TextView) bindings[22];
        this.baziTextI.setTag(null);
        this.baziTextJ = (android.widget.TextView) bindings[23];
        this.baziTextJ.setTag(null);
        this.baziTextK = (android.widget.TextView) bindings[24];
        this.baziTextK.setTag(null);
        this.baziTextL = (android.widget.TextView) bindings[25];
        this.baziTextL.setTag(null);
        this.baziTextM = (android.widget.TextView) bindings[26];
        this.baziTextM.setTag(null);
        this.baziTextN = (android.widget.TextView) bindings[27];
        this.baziTextN.setTag(null);
        this.baziTextO = (android.widget.TextView) bindings[28];
        this.baziTextO.setTag(null);
        this.baziTextP = (android.widget.TextView) bindings[29];
        this.baziTextP.setTag(null);
        this.baziTextQ = (android.widget.TextView) bindings[3];
        this.baziTextQ.setTag(null);
        this.baziTextR = (android.widget.TextView) bindings[30];
        this.baziTextR.setTag(null);
        this.baziTextS = (android.widget.TextView) bindings[31];
        this.baziTextS.setTag(null);
        this.baziTextT = (android.widget.TextView) bindings[32];
        this.baziTextT.setTag(null);
        this.baziTextU = (android.widget.TextView) bindings[33];
        this.baziTextU.setTag(null);
        this.baziTextV = (android.widget.TextView) bindings[34];
        this.baziTextV.setTag(null);
        this.containerWuXing = (android.widget.LinearLayout) bindings[35];
        this.containerWuXing.setTag(null);
        this.goldProgressBar = (android.widget.ProgressBar) bindings[36];
        this.goldProgressBar.setTag(null);
        this.goldProgressText = (android.widget.TextView) bindings[37];
        this.goldProgressText.setTag(null);
        this.woodProgressBar = (android.widget.ProgressBar) bindings[38];
        this.woodProgressBar.setTag(null);
        this.woodProgressText = (android.widget.TextView) bindings[39];
        this.woodProgressText.setTag(null);
        this.dayPillarText = (android.widget.TextView) bindings[4];
        this.dayPillarText.setTag(null);
        this.waterProgressBar = (android.widget.ProgressBar) bindings[40];
        this.waterProgressBar.setTag(null);
        this.waterProgressText = (android.widget.TextView) bindings[41];
        this.waterProgressText.setTag(null);
        this.fireProgressBar = (android.widget.ProgressBar) bindings[42];
        this.fireProgressBar.setTag(null);
        this.fireProgressText = (android.widget.TextView) bindings[43];
        this.fireProgressText.setTag(null);
        this.earthProgressBar = (android.widget.ProgressBar) bindings[44];
        this.earthProgressBar.setTag(null);
        this.earthProgressText = (android.widget.TextView) bindings[45];
        this.earthProgressText.setTag(null);
        this.riZhuWangRuoText = (android.widget.TextView) bindings[46];
        this.riZhuWangRuoText.setTag(null);
        this.wangXiangText = (android.widget.TextView) bindings[47];
        this.wangXiangText.setTag(null);
        this.xiYongShenText = (android.widget.TextView) bindings[48];
        this.xiYongShenText.setTag(null);
        this.taiYuanText = (android.widget.TextView) bindings[49];
        this.taiYuanText.setTag(null);
        this.mingGongText = (android.widget.TextView) bindings[5];
        this.mingGongText.setTag(null);
        this.mingGongTextB = (android.widget.TextView) bindings[50];
        this.mingGongTextB.setTag(null);
        this.riKongText = (android.widget.TextView) bindings[51];
        this.riKongText.setTag(null);
        this.mQidayunText = (android.widget.TextView) bindings[52];
        this.mQidayunText.setTag(null);
        this.daYunCardContainerA = (android.widget.LinearLayout) bindings[53];
        this.daYunCardContainerA.setTag(null);
        this.daYunStartYearA = (android.widget.TextView) bindings[54];
        this.daYunStartYearA.setTag(null);
        this.daYunGanZhiA = (android.widget.TextView) bindings[55];
        this.daYunGanZhiA.setTag(null);
        this.daYunCardContainerB = (android.widget.LinearLayout) bindings[56];
        this.daYunCardContainerB.setTag(null);
        this.daYunStartYearB = (android.widget.TextView) bindings[57];
        this.daYunStartYearB.setTag(null);
        this.daYunGanZhiB = (android.widget.TextView) bindings[58];
        this.daYunGanZhiB.setTag(null);
        this.daYunCardContainerC = (android.widget.LinearLayout) bindings[59];
        this.daYunCardContainerC.setTag(null);
        this.qianKunText = (android.widget.TextView) bindings[6];
        this.qianKunText.setTag(null);
        this.daYunStartYearC = (android.widget.TextView) bindings[60];
        this.daYunStartYearC.setTag(null);
        this.daYunGanZhiC = (android.widget.TextView) bindings[61];
        this.daYunGanZhiC.setTag(null);
        this.daYunCardContainerD = (android.widget.LinearLayout) bindings[62];
        this.daYunCardContainerD.setTag(null);
        this.daYunStartYearD = (android.widget.TextView) bindings[63];
        this.daYunStartYearD.setTag(null);
        this.daYunGanZhiD = (android.widget.TextView) bindings[64];
        this.daYunGanZhiD.setTag(null);
        this.daYunCardContainerE = (android.widget.LinearLayout) bindings[65];
        this.daYunCardContainerE.setTag(null);
        this.daYunStartYearE = (android.widget.TextView) bindings[66];
        this.daYunStartYearE.setTag(null);
        this.daYunGanZhiE = (android.widget.TextView) bindings[67];
        this.daYunGanZhiE.setTag(null);
        this.daYunCardContainerF = (android.widget.LinearLayout) bindings[68];
        this.daYunCardContainerF.setTag(null);
        this.daYunStartYearF = (android.widget.TextView) bindings[69];
        this.daYunStartYearF.setTag(null);
        this.zhuTextSixth = (android.widget.TextView) bindings[7];
        this.zhuTextSixth.setTag(null);
        this.daYunGanZhiF = (android.widget.TextView) bindings[70];
        this.daYunGanZhiF.setTag(null);
        this.daYunCardContainerG = (android.widget.LinearLayout) bindings[71];
        this.daYunCardContainerG.setTag(null);
        this.daYunStartYearG = (android.widget.TextView) bindings[72];
        this.daYunStartYearG.setTag(null);
        this.daYunGanZhiG = (android.widget.TextView) bindings[73];
        this.daYunGanZhiG.setTag(null);
        this.daYunCardContainerH = (android.widget.LinearLayout) bindings[74];
        this.daYunCardContainerH.setTag(null);
        this.daYunStartYearH = (android.widget.TextView) bindings[75];
        this.daYunStartYearH.setTag(null);
        this.daYunGanZhiH = (android.widget.TextView) bindings[76];
        this.daYunGanZhiH.setTag(null);
        this.liuYearCardContainerA = (android.widget.LinearLayout) bindings[77];
        this.liuYearCardContainerA.setTag(null);
        this.liuYearTopC = (android.widget.TextView) bindings[78];
        this.liuYearTopC.setTag(null);
        this.liuMonthBgA = (android.widget.TextView) bindings[79];
        this.liuMonthBgA.setTag(null);
        this.zhuTextSeventh = (android.widget.TextView) bindings[8];
        this.zhuTextSeventh.setTag(null);
        this.liuYearCardContainerB = (android.widget.LinearLayout) bindings[80];
        this.liuYearCardContainerB.setTag(null);
        this.liuYearTopD = (android.widget.TextView) bindings[81];
        this.liuYearTopD.setTag(null);
        this.liuMonthBgB = (android.widget.TextView) bindings[82];
        this.liuMonthBgB.setTag(null);
        this.liuYearCardContainerC = (android.widget.LinearLayout) bindings[83];
        this.liuYearCardContainerC.setTag(null);
        this.liuYearTopE = (android.widget.TextView) bindings[84];
        this.liuYearTopE.setTag(null);
        this.liuMonthBgC = (android.widget.TextView) bindings[85];
        this.liuMonthBgC.setTag(null);
        this.liuYearCardContainerD = (android.widget.LinearLayout) bindings[86];
        this.liuYearCardContainerD.setTag(null);
        this.liuYearTopF = (android.widget.TextView) bindings[87];
        this.liuYearTopF.setTag(null);
        this.liuYearContentD = (android.widget.TextView) bindings[88];
        this.liuYearContentD.setTag(null);
        this.liuYearCardContainerE = (android.widget.LinearLayout) bindings[89];
        this.liuYearCardContainerE.setTag(null);
        this.zhuTextEighth = (android.widget.TextView) bindings[9];
        this.zhuTextEighth.setTag(null);
        this.liuYearTopG = (android.widget.TextView) bindings[90];
        this.liuYearTopG.setTag(null);
        this.liuMonthBgD = (android.widget.TextView) bindings[91];
        this.liuMonthBgD.setTag(null);
        this.liuYearCardContainerF = (android.widget.LinearLayout) bindings[92];
        this.liuYearCardContainerF.setTag(null);
        this.liuYearTopH = (android.widget.TextView) bindings[93];
        this.liuYearTopH.setTag(null);
        this.liuMonthBgE = (android.widget.TextView) bindings[94];
        this.liuMonthBgE.setTag(null);
        this.liuYearCardContainerG = (android.widget.LinearLayout) bindings[95];
        this.liuYearCardContainerG.setTag(null);
        this.liuYearTopI = (android.widget.TextView) bindings[96];
        this.liuYearTopI.setTag(null);
        this.liuMonthBgF = (android.widget.TextView) bindings[97];
        this.liuMonthBgF.setTag(null);
        this.liuYearCardContainerH = (android.widget.LinearLayout) bindings[98];
        this.liuYearCardContainerH.setTag(null);
        this.liuYearTopJ = (android.widget.TextView) bindings[99];
        this.liuYearTopJ.setTag(null);
        // These three views are owned by the superclass, and their tags are cleared for the same
        // reason as the local fields.
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Source ids 1 to 20 are each used exactly once across the twenty listeners;
        // _internalCallbackOnClick switches on these ids, so changing an id here changes which
        // model call a container triggers.
        this.onClickListenerOne = new ClickListener(this, 2);
        this.onClickListenerTwo = new ClickListener(this, 3);
        this.onClickListenerThree = new ClickListener(this, 12);
        this.onClickListenerFour = new ClickListener(this, 1);
        this.onClickListenerFive = new ClickListener(this, 13);
        this.onClickListenerSix = new ClickListener(this, 14);
        this.onClickListenerSeven = new ClickListener(this, 15);
        this.onClickListenerEight = new ClickListener(this, 18);
        this.onClickListenerNine = new ClickListener(this, 6);
        this.onClickListenerTen = new ClickListener(this, 7);
        this.onClickListenerEleven = new ClickListener(this, 19);
        this.onClickListenerTwelve = new ClickListener(this, 16);
        this.onClickListenerThirteen = new ClickListener(this, 4);
        this.onClickListenerFourteen = new ClickListener(this, 5);
        this.onClickListenerFifteen = new ClickListener(this, 17);
        this.onClickListenerSixteen = new ClickListener(this, 10);
        this.onClickListenerSeventeen = new ClickListener(this, 11);
        this.onClickListenerEighteen = new ClickListener(this, 20);
        this.onClickListenerNineteen = new ClickListener(this, 8);
        this.onClickListenerTwenty = new ClickListener(this, 9);
        // Requests the first full bind: after this call dirtyFlags is exactly 0x100, which every
        // mask in executeBindings includes, so all groups are computed and the click listeners are
        // attached.
        invalidateAll();
    }
    /**
     * Assigns 0x100 instead of ORing it in. Any other pending bits are dropped, but nothing is
     * lost because every compute and write mask contains 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Called from onFieldChange for local field id 5. Only a whole-object change (_all) marks bit
     * 0x20; any other field id returns false so no rebind is requested.
     */
    private boolean onChangeVmLiveImChatReportBean(MutableLiveData<IMChatReportBean> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                // Returning true tells the binding framework that this change affects the layout,
                // which leads it to request a rebind.
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 4. It marks bit 0x10, which drives the visibility of the two multiple-user
     * views.
     */
    private boolean onChangeVmMIsOnlyShowDetail(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 3. It marks bit 0x8, which recomputes the largest group: the zhu slots, pan
     * children, daYun items, progress values and text fields of the BzPPBean.
     */
    public final boolean onChangeVmMBzPPBean(MutableLiveData<BzPPBean> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 2. It marks bit 0x4 so the twelve liu month top/content pairs are rebuilt.
     */
    public final boolean onChangeVmMLiuMonthBean(MutableLiveData<List<BzPPLiuYue>> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 1. It marks bit 0x2 so the ten liu month background colors are recomputed.
     */
    public final boolean onChangeVmMLiuMonthPosition(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 6. It marks bit 0x40 so the ten liu year top/content texts are rebuilt.
     */
    public final boolean onChangeVmMLiuYearBean(MutableLiveData<List<BzPPLiuNian>> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 0. It marks bit 0x1 so the eight daYunGanZhi backgrounds are recomputed.
     */
    public final boolean onChangeVmMLiuYearPosition(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a change from a registered LiveData by the local field id it was registered under
     * in executeBindings. Ids 0 to 6 map to bits 1, 2, 4, 8, 0x10, 0x20 and 0x40, and any other id
     * is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The raw MutableLiveData cast is unchecked. It works because
                // updateLiveDataRegistration stored the LiveData from the matching model getter
                // under this id.
                return onChangeVmMLiuYearPosition((MutableLiveData) object, fieldId);
            case 1:
                return onChangeVmMLiuMonthPosition((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVmMLiuMonthBean((MutableLiveData) object, fieldId);
            case 3:
                return onChangeVmMBzPPBean((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVmMIsOnlyShowDetail((MutableLiveData) object, fieldId);
            case 5:
                return onChangeVmLiveImChatReportBean((MutableLiveData) object, fieldId);
            case 6:
                return onChangeVmMLiuYearBean((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a click source id into a model call. Each case reads this.vm once into a local and
     * checks that copy for null, so a click that arrives before a model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Ids 1 and 2 both call goToShiShen: id 1 comes from containerTop and id 2 from
            // containerWuXing.
            case 1: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.goToShiShen();
                }
                break;
            }
            case 2: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.goToShiShen();
                }
                break;
            }
            // Ids 3 to 10 come from daYunCardContainerA to H and pass 0 to 7. For example, tapping
            // daYunCardContainerC sends id 5 and calls refreshLiuYearData(2), and slot 2 is also
            // the liuYearBg index painted on daYunGanZhiC.
            case 3: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(0);
                }
                break;
            }
            case 4: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(1);
                }
                break;
            }
            case 5: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(2);
                }
                break;
            }
            case 6: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(3);
                }
                break;
            }
            case 7: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(4);
                }
                break;
            }
            case 8: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(5);
                }
                break;
            }
            case 9: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(6);
                }
                break;
            }
            case 10: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuYearData(7);
                }
                break;
            }
            // Ids 11 to 20 call refreshLiuMonthData with indices that fall as the ids rise: 11
            // from liuYearCardContainerA passes 9, 18 from card H passes 2, 19 from
            // containerLiuYear passes 1, and 20 from containerLiuMonth passes 0. Each index equals
            // the liu year list item shown in that container.
            case 11: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(9);
                }
                break;
            }
            case 12: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(8);
                }
                break;
            }
            case 13: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(7);
                }
                break;
            }
            case 14: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(6);
                }
                break;
            }
            case 15: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(5);
                }
                break;
            }
            case 16: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(4);
                }
                break;
            }
            case 17: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(3);
                }
                break;
            }
            case 18: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(2);
                }
                break;
            }
            case 19: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(1);
                }
                break;
            }
            case 20: {
                ImageChartModel vm = this.vm;
                if (vm != null) {
                    vm.refreshLiuMonthData(0);
                }
                break;
            }
            // Unknown source ids are ignored, so a listener built with an id outside 1 to 20
            // produces no action.
            default:
                break;
        }
    }

    /**
     * Recomputes and writes only the groups whose dirty bits are set. Each group is computed under
     * a mask and written under the identical mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0,
     * 0x1c0), so a group's default locals never reach its views unless that group actually ran.
     */
    @Override
    public void executeBindings() {
        // Works on a local copy so that changes arriving while views are being updated set fresh
        // bits in the field and cause another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before any view work means a LiveData that fires during this method is
            // rebound next time rather than lost.
            this.dirtyFlags = 0;
        }
        // Dirty bits 0-6 track the observed LiveData fields, bit 7 the view model, bit 8 a full rebind
        ImageChartModel vm = this.vm;
        // Defaults for every computed value: 0 for colors and progress, null for text and
        // drawables. If the model or its data is missing, a group that runs writes these defaults,
        // which leaves the text null, color 0 (fully transparent) and no end drawable.
        int liuYearBg0 = 0;
        int liuYearBg1 = 0;
        int liuYearBg2 = 0;
        int liuYearBg3 = 0;
        int liuYearBg4 = 0;
        int liuYearBg5 = 0;
        int liuYearBg6 = 0;
        int liuYearBg7 = 0;
        int liuMonthBg0 = 0;
        int liuMonthBg1 = 0;
        int liuMonthBg2 = 0;
        int liuMonthBg3 = 0;
        int liuMonthBg4 = 0;
        int liuMonthBg5 = 0;
        int liuMonthBg6 = 0;
        int liuMonthBg7 = 0;
        int liuMonthBg8 = 0;
        int liuMonthBg9 = 0;
        java.lang.String liuMonthTop0 = null;
        java.lang.String liuMonthTop1 = null;
        java.lang.String liuMonthTop2 = null;
        java.lang.String liuMonthTop3 = null;
        java.lang.String liuMonthTop4 = null;
        java.lang.String liuMonthTop5 = null;
        java.lang.String liuMonthTop6 = null;
        java.lang.String liuMonthTop7 = null;
        java.lang.String liuMonthTop8 = null;
        java.lang.String liuMonthTop9 = null;
        java.lang.String liuMonthTop10 = null;
        java.lang.String liuMonthTop11 = null;
        java.lang.String liuMonthContent0 = null;
        java.lang.String liuMonthContent1 = null;
        java.lang.String liuMonthContent2 = null;
        java.lang.String liuMonthContent3 = null;
        java.lang.String liuMonthContent4 = null;
        java.lang.String liuMonthContent5 = null;
        java.lang.String liuMonthContent6 = null;
        java.lang.String liuMonthContent7 = null;
        java.lang.String liuMonthContent8 = null;
        java.lang.String liuMonthContent9 = null;
        java.lang.String liuMonthContent10 = null;
        java.lang.String liuMonthContent11 = null;
        java.lang.String liuYearTop0 = null;
        java.lang.String liuYearTop1 = null;
        java.lang.String liuYearTop2 = null;
        java.lang.String liuYearTop3 = null;
        java.lang.String liuYearTop4 = null;
        java.lang.String liuYearTop5 = null;
        java.lang.String liuYearTop6 = null;
        java.lang.String liuYearTop7 = null;
        java.lang.String liuYearTop8 = null;
        java.lang.String liuYearTop9 = null;
        java.lang.String liuYearContent0 = null;
        java.lang.String liuYearContent1 = null;
        java.lang.String liuYearContent2 = null;
        java.lang.String liuYearContent3 = null;
        java.lang.String liuYearContent4 = null;
        java.lang.String liuYearContent5 = null;
        java.lang.String liuYearContent6 = null;
        java.lang.String liuYearContent7 = null;
        java.lang.String liuYearContent8 = null;
        java.lang.String liuYearContent9 = null;
        Drawable zhuImg0 = null;
        Drawable zhuImg1 = null;
        Drawable zhuImg2 = null;
        Drawable zhuImg3 = null;
        Drawable zhuImg4 = null;
        Drawable zhuImg5 = null;
        Drawable zhuImg6 = null;
        Drawable zhuImg7 = null;
        int zhuColor0 = 0;
        int zhuColor1 = 0;
        int zhuColor2 = 0;
        int zhuColor3 = 0;
        int zhuColor4 = 0;
        int zhuColor5 = 0;
        int zhuColor6 = 0;
        int zhuColor7 = 0;
        java.lang.String zhuText0 = null;
        java.lang.String zhuText1 = null;
        java.lang.String zhuText2 = null;
        java.lang.String zhuText3 = null;
        java.lang.String zhuText4 = null;
        java.lang.String zhuText5 = null;
        java.lang.String zhuText6 = null;
        java.lang.String zhuText7 = null;
        java.lang.String riZhuWangRuo = null;
        java.lang.String riKong = null;
        java.lang.String wangXiangXiuQiuSi = null;
        java.lang.String waterProgressStr = null;
        java.lang.String earthProgressStr = null;
        java.lang.String woodProgressStr = null;
        java.lang.String mingGong = null;
        java.lang.String fireProgressStr = null;
        java.lang.String mQidayunTv = null;
        java.lang.String goldProgressStr = null;
        java.lang.String taiYuan = null;
        java.lang.String xiYongShenText = null;
        int goldProgressValue = 0;
        int earthProgressValue = 0;
        int woodProgressValue = 0;
        int waterProgressValue = 0;
        int fireProgressValue = 0;
        int xiYongShenColor = 0;
        java.lang.String qianKunLabel = null;
        java.lang.String daYunStartYear0 = null;
        java.lang.String daYunStartYear1 = null;
        java.lang.String daYunStartYear2 = null;
        java.lang.String daYunStartYear3 = null;
        java.lang.String daYunStartYear4 = null;
        java.lang.String daYunStartYear5 = null;
        java.lang.String daYunStartYear6 = null;
        java.lang.String daYunStartYear7 = null;
        java.lang.String daYunTgdz0 = null;
        java.lang.String daYunTgdz1 = null;
        java.lang.String daYunTgdz2 = null;
        java.lang.String daYunTgdz3 = null;
        java.lang.String daYunTgdz4 = null;
        java.lang.String daYunTgdz5 = null;
        java.lang.String daYunTgdz6 = null;
        java.lang.String daYunTgdz7 = null;
        java.lang.String pan0Year = null;
        java.lang.String pan0Month = null;
        java.lang.String pan0Day = null;
        java.lang.String pan0Hour = null;
        java.lang.String pan2YearText = null;
        java.lang.String pan2MonthText = null;
        java.lang.String pan2DayText = null;
        java.lang.String pan2HourText = null;
        java.lang.String pan3YearText = null;
        java.lang.String pan3MonthText = null;
        java.lang.String pan3DayText = null;
        java.lang.String pan3HourText = null;
        java.lang.String pan4Year = null;
        java.lang.String pan4Month = null;
        java.lang.String pan4Day = null;
        java.lang.String pan4Hour = null;
        java.lang.String pan5Year = null;
        java.lang.String pan5Month = null;
        java.lang.String pan5Day = null;
        java.lang.String pan5Hour = null;
        java.lang.String pan6Year = null;
        java.lang.String pan6Month = null;
        java.lang.String pan6Day = null;
        java.lang.String pan6Hour = null;
        IMChatReportBean imChatReportBean = null;
        boolean showMultipleUser = false;

        // Any of the nine bits (0x1ff) enables the compute section; the write blocks below carry
        // their own masks.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Mask 0x181 means liu year position changed, a new model arrived, or a full rebind
            // was requested.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData mLiuYearPosition = null;
                if (vm != null) {
                    mLiuYearPosition = vm.getMLiuYearPosition();
                }
                // Registers the LiveData under local field id 0 so its later changes reach
                // onChangeVmMLiuYearPosition. Passing null when there is no model drops any
                // earlier registration for that id.
                updateLiveDataRegistration(0, mLiuYearPosition);
                // safeUnbox turns a null Integer into 0, so a missing position is handled exactly
                // like position 0 by checkCurBg.
                int liuYearPosition = ViewDataBinding.safeUnbox(mLiuYearPosition != null ? (Integer) mLiuYearPosition.getValue() : null);
                BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
                // One color per daYun slot 0 to 7, each derived from the current position and the
                // slot index; the call order does not matter because each result goes into its own
                // local.
                liuYearBg3 = binder.checkCurBg(liuYearPosition, 3);
                liuYearBg4 = binder.checkCurBg(liuYearPosition, 4);
                liuYearBg1 = binder.checkCurBg(liuYearPosition, 1);
                liuYearBg0 = binder.checkCurBg(liuYearPosition, 0);
                liuYearBg5 = binder.checkCurBg(liuYearPosition, 5);
                liuYearBg7 = binder.checkCurBg(liuYearPosition, 7);
                liuYearBg2 = binder.checkCurBg(liuYearPosition, 2);
                liuYearBg6 = binder.checkCurBg(liuYearPosition, 6);
            }
            // Mask 0x182: liu month position, new model or full rebind. Ten slots, 0 to 9, are
            // computed, matching the ten liu year containers whose content views get these
            // backgrounds.
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData mLiuMonthPosition = null;
                if (vm != null) {
                    mLiuMonthPosition = vm.getMLiuMonthPosition();
                }
                // Local field id 1; the id must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, mLiuMonthPosition);
                int liuMonthPosition = ViewDataBinding.safeUnbox(mLiuMonthPosition != null ? (Integer) mLiuMonthPosition.getValue() : null);
                BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
                liuMonthBg6 = binder.checkCurBg(liuMonthPosition, 6);
                liuMonthBg9 = binder.checkCurBg(liuMonthPosition, 9);
                liuMonthBg2 = binder.checkCurBg(liuMonthPosition, 2);
                liuMonthBg5 = binder.checkCurBg(liuMonthPosition, 5);
                liuMonthBg1 = binder.checkCurBg(liuMonthPosition, 1);
                liuMonthBg4 = binder.checkCurBg(liuMonthPosition, 4);
                liuMonthBg7 = binder.checkCurBg(liuMonthPosition, 7);
                liuMonthBg0 = binder.checkCurBg(liuMonthPosition, 0);
                liuMonthBg3 = binder.checkCurBg(liuMonthPosition, 3);
                liuMonthBg8 = binder.checkCurBg(liuMonthPosition, 8);
            }
            // Mask 0x184. The list may be null when the model or its LiveData is missing; each of
            // the twelve indexed lookups goes through bindCheckBzPPLiuYue with indices 0 to 11.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData mLiuMonthBean = null;
                if (vm != null) {
                    mLiuMonthBean = vm.getMLiuMonthBean();
                }
                updateLiveDataRegistration(2, mLiuMonthBean);
                List liuMonthList = null;
                if (mLiuMonthBean != null) {
                    liuMonthList = (List) mLiuMonthBean.getValue();
                }
                BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
                BzPPLiuYue liuYue2 = binder.bindCheckBzPPLiuYue(liuMonthList, 2);
                BzPPLiuYue liuYue7 = binder.bindCheckBzPPLiuYue(liuMonthList, 7);
                BzPPLiuYue liuYue5 = binder.bindCheckBzPPLiuYue(liuMonthList, 5);
                BzPPLiuYue liuYue1 = binder.bindCheckBzPPLiuYue(liuMonthList, 1);
                BzPPLiuYue liuYue6 = binder.bindCheckBzPPLiuYue(liuMonthList, 6);
                BzPPLiuYue liuYue8 = binder.bindCheckBzPPLiuYue(liuMonthList, 8);
                BzPPLiuYue liuYue4 = binder.bindCheckBzPPLiuYue(liuMonthList, 4);
                BzPPLiuYue liuYue11 = binder.bindCheckBzPPLiuYue(liuMonthList, 11);
                BzPPLiuYue liuYue0 = binder.bindCheckBzPPLiuYue(liuMonthList, 0);
                BzPPLiuYue liuYue9 = binder.bindCheckBzPPLiuYue(liuMonthList, 9);
                BzPPLiuYue liuYue3 = binder.bindCheckBzPPLiuYue(liuMonthList, 3);
                BzPPLiuYue liuYue10 = binder.bindCheckBzPPLiuYue(liuMonthList, 10);
                // Each looked-up month item yields a top text and a content text. The locals are
                // numbered by list index, not by the view that shows them.
                liuMonthContent2 = binder.getLiuMonthContentText(liuYue2);
                liuMonthTop2 = binder.getLiuMonthTopText(liuYue2);
                liuMonthContent7 = binder.getLiuMonthContentText(liuYue7);
                liuMonthTop7 = binder.getLiuMonthTopText(liuYue7);
                liuMonthContent5 = binder.getLiuMonthContentText(liuYue5);
                liuMonthTop5 = binder.getLiuMonthTopText(liuYue5);
                liuMonthTop1 = binder.getLiuMonthTopText(liuYue1);
                liuMonthContent1 = binder.getLiuMonthContentText(liuYue1);
                liuMonthTop6 = binder.getLiuMonthTopText(liuYue6);
                liuMonthContent6 = binder.getLiuMonthContentText(liuYue6);
                liuMonthTop8 = binder.getLiuMonthTopText(liuYue8);
                liuMonthContent8 = binder.getLiuMonthContentText(liuYue8);
                liuMonthTop4 = binder.getLiuMonthTopText(liuYue4);
                liuMonthContent4 = binder.getLiuMonthContentText(liuYue4);
                liuMonthContent11 = binder.getLiuMonthContentText(liuYue11);
                liuMonthTop11 = binder.getLiuMonthTopText(liuYue11);
                liuMonthTop0 = binder.getLiuMonthTopText(liuYue0);
                liuMonthContent0 = binder.getLiuMonthContentText(liuYue0);
                liuMonthTop9 = binder.getLiuMonthTopText(liuYue9);
                liuMonthContent9 = binder.getLiuMonthContentText(liuYue9);
                liuMonthTop3 = binder.getLiuMonthTopText(liuYue3);
                liuMonthContent3 = binder.getLiuMonthContentText(liuYue3);
                liuMonthContent10 = binder.getLiuMonthContentText(liuYue10);
                liuMonthTop10 = binder.getLiuMonthTopText(liuYue10);
            }
            // Mask 0x188 covers the BzPPBean group and is registered under local field id 3.
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData mBzPPBean = null;
                if (vm != null) {
                    mBzPPBean = vm.getMBzPPBean();
                }
                updateLiveDataRegistration(3, mBzPPBean);
                BzPPBean bzPPBean = null;
                if (mBzPPBean != null) {
                    bzPPBean = (BzPPBean) mBzPPBean.getValue();
                }
                // The zhu values come from the model's own methods, so with no model all eight zhu
                // slots keep text null, color 0 and drawable null even though the bean lookup
                // above also yielded null.
                if (vm != null) {
                    zhuImg2 = vm.getZhuImgForPosition(bzPPBean, 2);
                    zhuColor2 = vm.getZhuColorForPosition(bzPPBean, 2);
                    zhuText7 = vm.getZhuForPosition(bzPPBean, 7);
                    zhuColor6 = vm.getZhuColorForPosition(bzPPBean, 6);
                    zhuText3 = vm.getZhuForPosition(bzPPBean, 3);
                    zhuImg1 = vm.getZhuImgForPosition(bzPPBean, 1);
                    zhuImg5 = vm.getZhuImgForPosition(bzPPBean, 5);
                    zhuText6 = vm.getZhuForPosition(bzPPBean, 6);
                    zhuColor7 = vm.getZhuColorForPosition(bzPPBean, 7);
                    zhuText2 = vm.getZhuForPosition(bzPPBean, 2);
                    zhuImg6 = vm.getZhuImgForPosition(bzPPBean, 6);
                    zhuColor3 = vm.getZhuColorForPosition(bzPPBean, 3);
                    zhuText5 = vm.getZhuForPosition(bzPPBean, 5);
                    zhuColor0 = vm.getZhuColorForPosition(bzPPBean, 0);
                    zhuImg4 = vm.getZhuImgForPosition(bzPPBean, 4);
                    zhuImg7 = vm.getZhuImgForPosition(bzPPBean, 7);
                    zhuImg0 = vm.getZhuImgForPosition(bzPPBean, 0);
                    zhuColor4 = vm.getZhuColorForPosition(bzPPBean, 4);
                    zhuText1 = vm.getZhuForPosition(bzPPBean, 1);
                    zhuColor1 = vm.getZhuColorForPosition(bzPPBean, 1);
                    zhuImg3 = vm.getZhuImgForPosition(bzPPBean, 3);
                    zhuText4 = vm.getZhuForPosition(bzPPBean, 4);
                    zhuColor5 = vm.getZhuColorForPosition(bzPPBean, 5);
                    zhuText0 = vm.getZhuForPosition(bzPPBean, 0);
                }
                // Temporaries scoped to this block. qianKunText here is a String that hides the
                // TextView field of the same name only until the block closes.
                Integer fireProgress = null;
                Integer goldProgress = null;
                Integer earthProgress = null;
                Integer woodProgress = null;
                Integer waterProgress = null;
                java.lang.String qianKunText = null;
                List<BzPPDaYun> daYun = null;
                BzPPBaZiPan baZiPan = null;
                // With a null bean every value stays null: strings clear their views and the
                // Integer progress values unbox to 0 below.
                if (bzPPBean != null) {
                    fireProgress = bzPPBean.getFireProgress();
                    riZhuWangRuo = bzPPBean.getRiZhuWangRuo();
                    daYun = bzPPBean.getDaYun();
                    riKong = bzPPBean.getRiKong();
                    goldProgress = bzPPBean.getGoldProgress();
                    wangXiangXiuQiuSi = bzPPBean.getWangXiangXiuQiuSi();
                    earthProgress = bzPPBean.getEarthProgress();
                    waterProgressStr = bzPPBean.getWaterProgressStr();
                    earthProgressStr = bzPPBean.getEarthProgressStr();
                    woodProgress = bzPPBean.getWoodProgress();
                    woodProgressStr = bzPPBean.getWoodProgressStr();
                    mingGong = bzPPBean.getMingGong();
                    fireProgressStr = bzPPBean.getFireProgressStr();
                    mQidayunTv = bzPPBean.getMQidayunTv();
                    waterProgress = bzPPBean.getWaterProgress();
                    goldProgressStr = bzPPBean.getGoldProgressStr();
                    taiYuan = bzPPBean.getTaiYuan();
                    baZiPan = bzPPBean.getBaZiPan();
                    xiYongShenText = bzPPBean.getXiYongShenText();
                    qianKunText = bzPPBean.getQianKunText();
                }
                // Each progress Integer is unboxed with a null check; for example, a null fire
                // progress becomes 0 and empties fireProgressBar.
                fireProgressValue = ViewDataBinding.safeUnbox(fireProgress);
                BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
                // Eight daYun slots, 0 to 7, each fetched by index from a list that may be null; a
                // null result leaves that card's start year and tgdz null.
                BzPPDaYun daYun3 = binder.bindCheckDaYunBean(daYun, 3);
                BzPPDaYun daYun7 = binder.bindCheckDaYunBean(daYun, 7);
                BzPPDaYun daYun0 = binder.bindCheckDaYunBean(daYun, 0);
                BzPPDaYun daYun4 = binder.bindCheckDaYunBean(daYun, 4);
                BzPPDaYun daYun1 = binder.bindCheckDaYunBean(daYun, 1);
                BzPPDaYun daYun5 = binder.bindCheckDaYunBean(daYun, 5);
                BzPPDaYun daYun2 = binder.bindCheckDaYunBean(daYun, 2);
                BzPPDaYun daYun6 = binder.bindCheckDaYunBean(daYun, 6);
                goldProgressValue = ViewDataBinding.safeUnbox(goldProgress);
                earthProgressValue = ViewDataBinding.safeUnbox(earthProgress);
                woodProgressValue = ViewDataBinding.safeUnbox(woodProgress);
                waterProgressValue = ViewDataBinding.safeUnbox(waterProgress);
                // Child beans are read at indices 0, 2, 3, 4, 5 and 6 only; each non-null child
                // supplies four strings for year, month, day and hour.
                BzPPBaZiPanChildBean panChild2 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 2);
                BzPPBaZiPanChildBean panChild5 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 5);
                BzPPBaZiPanChildBean panChild3 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 3);
                BzPPBaZiPanChildBean panChild0 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 0);
                BzPPBaZiPanChildBean panChild4 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 4);
                BzPPBaZiPanChildBean panChild6 = binder.bindCheckBzPPBaZiPanChildBean(baZiPan, 6);
                // The color is derived from the same string the view shows, so it is recomputed
                // with it whenever the bean changes.
                xiYongShenColor = binder.getColorIntForWuXing(xiYongShenText);
                // String.replace removes every colon, not just the first; for example "ab:c:"
                // becomes "abc". A null text leaves the label null.
                if (qianKunText != null) {
                    qianKunLabel = qianKunText.replace(":", "");
                }
                // Each daYun item is copied only when present, so a list shorter than eight leaves
                // the later cards blank.
                if (daYun3 != null) {
                    daYunStartYear3 = daYun3.getStartYear();
                    daYunTgdz3 = daYun3.getTgdz();
                }
                if (daYun7 != null) {
                    daYunStartYear7 = daYun7.getStartYear();
                    daYunTgdz7 = daYun7.getTgdz();
                }
                if (daYun0 != null) {
                    daYunTgdz0 = daYun0.getTgdz();
                    daYunStartYear0 = daYun0.getStartYear();
                }
                if (daYun4 != null) {
                    daYunTgdz4 = daYun4.getTgdz();
                    daYunStartYear4 = daYun4.getStartYear();
                }
                if (daYun1 != null) {
                    daYunTgdz1 = daYun1.getTgdz();
                    daYunStartYear1 = daYun1.getStartYear();
                }
                if (daYun5 != null) {
                    daYunTgdz5 = daYun5.getTgdz();
                    daYunStartYear5 = daYun5.getStartYear();
                }
                if (daYun2 != null) {
                    daYunTgdz2 = daYun2.getTgdz();
                    daYunStartYear2 = daYun2.getStartYear();
                }
                if (daYun6 != null) {
                    daYunStartYear6 = daYun6.getStartYear();
                    daYunTgdz6 = daYun6.getTgdz();
                }
                // The raw pan2 strings are local to this block; only the converted pan2*Text
                // results are written to views.
                java.lang.String pan2Hour = null;
                java.lang.String pan2Month = null;
                java.lang.String pan2Year = null;
                java.lang.String pan2Day = null;
                if (panChild2 != null) {
                    pan2Month = panChild2.getMonth();
                    pan2Year = panChild2.getYear();
                    pan2Day = panChild2.getDay();
                    pan2Hour = panChild2.getHour();
                }
                if (panChild5 != null) {
                    pan5Hour = panChild5.getHour();
                    pan5Year = panChild5.getYear();
                    pan5Month = panChild5.getMonth();
                    pan5Day = panChild5.getDay();
                }
                java.lang.String pan3Year = null;
                java.lang.String pan3Hour = null;
                java.lang.String pan3Month = null;
                java.lang.String pan3Day = null;
                if (panChild3 != null) {
                    pan3Hour = panChild3.getHour();
                    pan3Month = panChild3.getMonth();
                    pan3Day = panChild3.getDay();
                    pan3Year = panChild3.getYear();
                }
                if (panChild0 != null) {
                    pan0Hour = panChild0.getHour();
                    pan0Month = panChild0.getMonth();
                    pan0Day = panChild0.getDay();
                    pan0Year = panChild0.getYear();
                }
                if (panChild4 != null) {
                    pan4Year = panChild4.getYear();
                    pan4Hour = panChild4.getHour();
                    pan4Month = panChild4.getMonth();
                    pan4Day = panChild4.getDay();
                }
                if (panChild6 != null) {
                    pan6Day = panChild6.getDay();
                    pan6Year = panChild6.getYear();
                    pan6Month = panChild6.getMonth();
                    pan6Hour = panChild6.getHour();
                }
                // Child 2's strings go through lineTextChange and child 3's through lineText
                // before display, while children 0, 4, 5 and 6 are shown unchanged.
                pan2MonthText = binder.lineTextChange(pan2Month, "");
                pan2YearText = binder.lineTextChange(pan2Year, "");
                pan2DayText = binder.lineTextChange(pan2Day, "");
                pan2HourText = binder.lineTextChange(pan2Hour, "");
                pan3HourText = binder.lineText(pan3Hour);
                pan3MonthText = binder.lineText(pan3Month);
                pan3DayText = binder.lineText(pan3Day);
                pan3YearText = binder.lineText(pan3Year);
            }
            // Mask 0x190, local field id 4.
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData mIsOnlyShowDetail = null;
                if (vm != null) {
                    mIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
                }
                updateLiveDataRegistration(4, mIsOnlyShowDetail);
                // The flag is inverted after null-safe unboxing. A null value unboxes to false, so
                // showMultipleUser becomes true and the two multiple-user views are shown; a
                // stored true hides them.
                showMultipleUser = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(mIsOnlyShowDetail != null
                        ? (Boolean) mIsOnlyShowDetail.getValue() : null));
            }
            // Mask 0x1a0, local field id 5. The bean stays null without a model or value and is
            // passed on as is.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData liveImChatReportBean = null;
                if (vm != null) {
                    liveImChatReportBean = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(5, liveImChatReportBean);
                if (liveImChatReportBean != null) {
                    imChatReportBean = (IMChatReportBean) liveImChatReportBean.getValue();
                }
            }
            // Mask 0x1c0, local field id 6. Ten slots, 0 to 9, are looked up from the liu year
            // list, which may be null.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData mLiuYearBean = null;
                if (vm != null) {
                    mLiuYearBean = vm.getMLiuYearBean();
                }
                updateLiveDataRegistration(6, mLiuYearBean);
                List liuYearList = null;
                if (mLiuYearBean != null) {
                    liuYearList = (List) mLiuYearBean.getValue();
                }
                BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
                BzPPLiuNian liuNian9 = binder.bindCheckBzPPLiuYear(liuYearList, 9);
                BzPPLiuNian liuNian2 = binder.bindCheckBzPPLiuYear(liuYearList, 2);
                BzPPLiuNian liuNian5 = binder.bindCheckBzPPLiuYear(liuYearList, 5);
                BzPPLiuNian liuNian1 = binder.bindCheckBzPPLiuYear(liuYearList, 1);
                BzPPLiuNian liuNian6 = binder.bindCheckBzPPLiuYear(liuYearList, 6);
                BzPPLiuNian liuNian0 = binder.bindCheckBzPPLiuYear(liuYearList, 0);
                BzPPLiuNian liuNian7 = binder.bindCheckBzPPLiuYear(liuYearList, 7);
                BzPPLiuNian liuNian3 = binder.bindCheckBzPPLiuYear(liuYearList, 3);
                BzPPLiuNian liuNian4 = binder.bindCheckBzPPLiuYear(liuYearList, 4);
                BzPPLiuNian liuNian8 = binder.bindCheckBzPPLiuYear(liuYearList, 8);
                // Each item gives a top and a content text; item 9 ends up in the first liu year
                // card and item 0 in containerLiuMonth's views.
                liuYearTop9 = binder.getLiuYearTopText(liuNian9);
                liuYearContent9 = binder.getLiuYearContentText(liuNian9);
                liuYearTop2 = binder.getLiuYearTopText(liuNian2);
                liuYearContent2 = binder.getLiuYearContentText(liuNian2);
                liuYearTop5 = binder.getLiuYearTopText(liuNian5);
                liuYearContent5 = binder.getLiuYearContentText(liuNian5);
                liuYearTop1 = binder.getLiuYearTopText(liuNian1);
                liuYearContent1 = binder.getLiuYearContentText(liuNian1);
                liuYearTop6 = binder.getLiuYearTopText(liuNian6);
                liuYearContent6 = binder.getLiuYearContentText(liuNian6);
                liuYearContent0 = binder.getLiuYearContentText(liuNian0);
                liuYearTop0 = binder.getLiuYearTopText(liuNian0);
                liuYearTop7 = binder.getLiuYearTopText(liuNian7);
                liuYearContent7 = binder.getLiuYearContentText(liuNian7);
                liuYearTop3 = binder.getLiuYearTopText(liuNian3);
                liuYearContent3 = binder.getLiuYearContentText(liuNian3);
                liuYearTop4 = binder.getLiuYearTopText(liuNian4);
                liuYearContent4 = binder.getLiuYearContentText(liuNian4);
                liuYearContent8 = binder.getLiuYearContentText(liuNian8);
                liuYearTop8 = binder.getLiuYearTopText(liuNian8);
            }
        }
        // Runs only for a full rebind (bit 0x100), so listeners are attached once after
        // construction or invalidateAll. A new model does not need them re-attached because each
        // click reads this.vm when it happens.
        if ((dirtyFlags & 0x100L) != 0L) {
            // containerTop is the only view given rounded corners here, with radius 5.0F.
            CommonBindingExt.onClickWithDebouncing(containerTop, onClickListenerFour);
            CommonBindingExt.setRound(containerTop, 5.0F);
            CommonBindingExt.onClickWithDebouncing(containerLiuYear, onClickListenerEleven);
            CommonBindingExt.onClickWithDebouncing(containerLiuMonth, onClickListenerEighteen);
            CommonBindingExt.onClickWithDebouncing(containerWuXing, onClickListenerOne);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerA, onClickListenerTwo);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerB, onClickListenerThirteen);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerC, onClickListenerFourteen);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerD, onClickListenerNine);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerE, onClickListenerTen);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerF, onClickListenerNineteen);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerG, onClickListenerTwenty);
            CommonBindingExt.onClickWithDebouncing(daYunCardContainerH, onClickListenerSixteen);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerA, onClickListenerSeventeen);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerB, onClickListenerThree);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerC, onClickListenerFive);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerD, onClickListenerSix);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerE, onClickListenerSeven);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerF, onClickListenerTwelve);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerG, onClickListenerFifteen);
            CommonBindingExt.onClickWithDebouncing(liuYearCardContainerH, onClickListenerEight);
        }
        // Writes the whole BzPPBean group. The eight zhu positions land on alternating views:
        // positions 0, 2, 4 and 6 go to slots 7 to 10 (zhuTextSixth, Seventh, Eighth, One), and 1,
        // 3, 5 and 7 go to slots 11 to 14 (zhuTextTwo, Three, Fourth, Four).
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(zhuTextOne, zhuImg6);
            TextViewBindingAdapter.setText(zhuTextOne, zhuText6);
            // A color of 0 (no model) makes the text fully transparent rather than
            // default-colored.
            zhuTextOne.setTextColor(zhuColor6);
            TextViewBindingAdapter.setDrawableEnd(zhuTextTwo, zhuImg1);
            TextViewBindingAdapter.setText(zhuTextTwo, zhuText1);
            zhuTextTwo.setTextColor(zhuColor1);
            TextViewBindingAdapter.setDrawableEnd(zhuTextThree, zhuImg3);
            TextViewBindingAdapter.setText(zhuTextThree, zhuText3);
            zhuTextThree.setTextColor(zhuColor3);
            TextViewBindingAdapter.setDrawableEnd(zhuTextFourth, zhuImg5);
            TextViewBindingAdapter.setText(zhuTextFourth, zhuText5);
            zhuTextFourth.setTextColor(zhuColor5);
            TextViewBindingAdapter.setDrawableEnd(zhuTextFour, zhuImg7);
            TextViewBindingAdapter.setText(zhuTextFour, zhuText7);
            zhuTextFour.setTextColor(zhuColor7);
            TextViewBindingAdapter.setText(baziTextA, pan2YearText);
            TextViewBindingAdapter.setText(baziTextB, pan2MonthText);
            TextViewBindingAdapter.setText(baziTextC, pan2DayText);
            TextViewBindingAdapter.setText(baziTextD, pan2HourText);
            TextViewBindingAdapter.setText(baziTextE, pan3YearText);
            TextViewBindingAdapter.setText(baziTextF, pan0Year);
            TextViewBindingAdapter.setText(baziTextG, pan3MonthText);
            TextViewBindingAdapter.setText(baziTextH, pan3DayText);
            TextViewBindingAdapter.setText(baziTextI, pan3HourText);
            TextViewBindingAdapter.setText(baziTextJ, pan4Year);
            TextViewBindingAdapter.setText(baziTextK, pan4Month);
            TextViewBindingAdapter.setText(baziTextL, pan4Day);
            TextViewBindingAdapter.setText(baziTextM, pan4Hour);
            TextViewBindingAdapter.setText(baziTextN, pan5Year);
            TextViewBindingAdapter.setText(baziTextO, pan5Month);
            TextViewBindingAdapter.setText(baziTextP, pan5Day);
            TextViewBindingAdapter.setText(baziTextQ, pan0Month);
            TextViewBindingAdapter.setText(baziTextR, pan5Hour);
            TextViewBindingAdapter.setText(baziTextS, pan6Year);
            TextViewBindingAdapter.setText(baziTextT, pan6Month);
            TextViewBindingAdapter.setText(baziTextU, pan6Day);
            TextViewBindingAdapter.setText(baziTextV, pan6Hour);
            // setProgress receives the unboxed values, so a missing progress shows as 0.
            goldProgressBar.setProgress(goldProgressValue);
            TextViewBindingAdapter.setText(goldProgressText, goldProgressStr);
            woodProgressBar.setProgress(woodProgressValue);
            TextViewBindingAdapter.setText(woodProgressText, woodProgressStr);
            TextViewBindingAdapter.setText(dayPillarText, pan0Day);
            waterProgressBar.setProgress(waterProgressValue);
            TextViewBindingAdapter.setText(waterProgressText, waterProgressStr);
            fireProgressBar.setProgress(fireProgressValue);
            TextViewBindingAdapter.setText(fireProgressText, fireProgressStr);
            earthProgressBar.setProgress(earthProgressValue);
            TextViewBindingAdapter.setText(earthProgressText, earthProgressStr);
            TextViewBindingAdapter.setText(riZhuWangRuoText, riZhuWangRuo);
            TextViewBindingAdapter.setText(wangXiangText, wangXiangXiuQiuSi);
            // this. is needed here because the local String xiYongShenText hides the TextView
            // field of the same name in this method.
            TextViewBindingAdapter.setText(this.xiYongShenText, xiYongShenText);
            this.xiYongShenText.setTextColor(xiYongShenColor);
            TextViewBindingAdapter.setText(taiYuanText, taiYuan);
            TextViewBindingAdapter.setText(mingGongText, pan0Hour);
            TextViewBindingAdapter.setText(mingGongTextB, mingGong);
            TextViewBindingAdapter.setText(riKongText, riKong);
            TextViewBindingAdapter.setText(mQidayunText, mQidayunTv);
            TextViewBindingAdapter.setText(daYunStartYearA, daYunStartYear0);
            TextViewBindingAdapter.setText(daYunGanZhiA, daYunTgdz0);
            TextViewBindingAdapter.setText(daYunStartYearB, daYunStartYear1);
            TextViewBindingAdapter.setText(daYunGanZhiB, daYunTgdz1);
            // Here qianKunText is the TextView field, because the String local of that name was
            // scoped to the compute block; qianKunLabel carries the colon-free text out of that
            // block.
            TextViewBindingAdapter.setText(qianKunText, qianKunLabel);
            TextViewBindingAdapter.setText(daYunStartYearC, daYunStartYear2);
            TextViewBindingAdapter.setText(daYunGanZhiC, daYunTgdz2);
            TextViewBindingAdapter.setText(daYunStartYearD, daYunStartYear3);
            TextViewBindingAdapter.setText(daYunGanZhiD, daYunTgdz3);
            TextViewBindingAdapter.setText(daYunStartYearE, daYunStartYear4);
            TextViewBindingAdapter.setText(daYunGanZhiE, daYunTgdz4);
            TextViewBindingAdapter.setText(daYunStartYearF, daYunStartYear5);
            // zhuTextSixth (slot 7) is written among the daYun views but takes zhu position 0.
            TextViewBindingAdapter.setDrawableEnd(zhuTextSixth, zhuImg0);
            TextViewBindingAdapter.setText(zhuTextSixth, zhuText0);
            zhuTextSixth.setTextColor(zhuColor0);
            TextViewBindingAdapter.setText(daYunGanZhiF, daYunTgdz5);
            TextViewBindingAdapter.setText(daYunStartYearG, daYunStartYear6);
            TextViewBindingAdapter.setText(daYunGanZhiG, daYunTgdz6);
            TextViewBindingAdapter.setText(daYunStartYearH, daYunStartYear7);
            TextViewBindingAdapter.setText(daYunGanZhiH, daYunTgdz7);
            TextViewBindingAdapter.setDrawableEnd(zhuTextSeventh, zhuImg2);
            TextViewBindingAdapter.setText(zhuTextSeventh, zhuText2);
            zhuTextSeventh.setTextColor(zhuColor2);
            TextViewBindingAdapter.setDrawableEnd(zhuTextEighth, zhuImg4);
            TextViewBindingAdapter.setText(zhuTextEighth, zhuText4);
            zhuTextEighth.setTextColor(zhuColor4);
        }
        // Liu month position backgrounds are painted on the liu year content views: slot 0 on
        // liuYearContentTextThree, 1 on liuYearContentTextTwo, 2 on liuYearContentTextOne, then 3
        // to 9 on liuMonthBgF, E, D, liuYearContentD, liuMonthBgC, B and A.
        if ((dirtyFlags & 0x182L) != 0L) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so a checkCurBg result of 0
            // gives a fully transparent background.
            ViewBindingAdapter.setBackground(liuYearContentTextOne, Converters.convertColorToDrawable(liuMonthBg2));
            ViewBindingAdapter.setBackground(liuYearContentTextTwo, Converters.convertColorToDrawable(liuMonthBg1));
            ViewBindingAdapter.setBackground(liuYearContentTextThree, Converters.convertColorToDrawable(liuMonthBg0));
            ViewBindingAdapter.setBackground(liuMonthBgA, Converters.convertColorToDrawable(liuMonthBg9));
            ViewBindingAdapter.setBackground(liuMonthBgB, Converters.convertColorToDrawable(liuMonthBg8));
            ViewBindingAdapter.setBackground(liuMonthBgC, Converters.convertColorToDrawable(liuMonthBg7));
            ViewBindingAdapter.setBackground(liuYearContentD, Converters.convertColorToDrawable(liuMonthBg6));
            ViewBindingAdapter.setBackground(liuMonthBgD, Converters.convertColorToDrawable(liuMonthBg5));
            ViewBindingAdapter.setBackground(liuMonthBgE, Converters.convertColorToDrawable(liuMonthBg4));
            ViewBindingAdapter.setBackground(liuMonthBgF, Converters.convertColorToDrawable(liuMonthBg3));
        }
        // Liu year texts are written in reverse list order; for example, item 9 goes to
        // liuYearTopC and liuMonthBgA in the first card, and item 0 goes to liuYearTopTextTwo and
        // liuYearContentTextThree.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(liuYearContentTextOne, liuYearContent2);
            TextViewBindingAdapter.setText(liuYearTopTextOne, liuYearTop1);
            TextViewBindingAdapter.setText(liuYearContentTextTwo, liuYearContent1);
            TextViewBindingAdapter.setText(liuYearTopTextTwo, liuYearTop0);
            TextViewBindingAdapter.setText(liuYearContentTextThree, liuYearContent0);
            TextViewBindingAdapter.setText(liuYearTopC, liuYearTop9);
            TextViewBindingAdapter.setText(liuMonthBgA, liuYearContent9);
            TextViewBindingAdapter.setText(liuYearTopD, liuYearTop8);
            TextViewBindingAdapter.setText(liuMonthBgB, liuYearContent8);
            TextViewBindingAdapter.setText(liuYearTopE, liuYearTop7);
            TextViewBindingAdapter.setText(liuMonthBgC, liuYearContent7);
            TextViewBindingAdapter.setText(liuYearTopF, liuYearTop6);
            TextViewBindingAdapter.setText(liuYearContentD, liuYearContent6);
            TextViewBindingAdapter.setText(liuYearTopG, liuYearTop5);
            TextViewBindingAdapter.setText(liuMonthBgD, liuYearContent5);
            TextViewBindingAdapter.setText(liuYearTopH, liuYearTop4);
            TextViewBindingAdapter.setText(liuMonthBgE, liuYearContent4);
            TextViewBindingAdapter.setText(liuYearTopI, liuYearTop3);
            TextViewBindingAdapter.setText(liuMonthBgF, liuYearContent3);
            TextViewBindingAdapter.setText(liuYearTopJ, liuYearTop2);
        }
        // Liu month pairs are also reversed: item 11 fills liuMonthTopTextOne and
        // liuMonthContentTextOne, and item 0 fills liuMonthTopL and liuMonthContentL.
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(liuMonthTopTextOne, liuMonthTop11);
            TextViewBindingAdapter.setText(liuMonthContentTextOne, liuMonthContent11);
            TextViewBindingAdapter.setText(liuMonthTopB, liuMonthTop10);
            TextViewBindingAdapter.setText(liuMonthContentB, liuMonthContent10);
            TextViewBindingAdapter.setText(liuMonthTopC, liuMonthTop9);
            TextViewBindingAdapter.setText(liuMonthContentC, liuMonthContent9);
            TextViewBindingAdapter.setText(liuMonthTopD, liuMonthTop8);
            TextViewBindingAdapter.setText(liuMonthContentD, liuMonthContent8);
            TextViewBindingAdapter.setText(liuMonthTopE, liuMonthTop7);
            TextViewBindingAdapter.setText(liuMonthContentE, liuMonthContent7);
            TextViewBindingAdapter.setText(liuMonthTopF, liuMonthTop6);
            TextViewBindingAdapter.setText(liuMonthContentF, liuMonthContent6);
            TextViewBindingAdapter.setText(liuMonthTopG, liuMonthTop5);
            TextViewBindingAdapter.setText(liuMonthContentG, liuMonthContent5);
            TextViewBindingAdapter.setText(liuMonthTopH, liuMonthTop4);
            TextViewBindingAdapter.setText(liuMonthContentH, liuMonthContent4);
            TextViewBindingAdapter.setText(liuMonthTopI, liuMonthTop3);
            TextViewBindingAdapter.setText(liuMonthContentI, liuMonthContent3);
            TextViewBindingAdapter.setText(liuMonthTopJ, liuMonthTop2);
            TextViewBindingAdapter.setText(liuMonthContentJ, liuMonthContent2);
            TextViewBindingAdapter.setText(liuMonthTopK, liuMonthTop1);
            TextViewBindingAdapter.setText(liuMonthContentK, liuMonthContent1);
            TextViewBindingAdapter.setText(liuMonthTopL, liuMonthTop0);
            TextViewBindingAdapter.setText(liuMonthContentL, liuMonthContent0);
        }
        // The report bean is forwarded on every model or report change, including null when
        // nothing is available.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            CommonBindingExt.setAskResData(askResView, imChatReportBean);
        }
        // Liu year position colors are painted on the daYunGanZhi views in order, so slot i colors
        // card i; card C's click passes 2, and liuYearBg2 colors daYunGanZhiC.
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewBindingAdapter.setBackground(daYunGanZhiA, Converters.convertColorToDrawable(liuYearBg0));
            ViewBindingAdapter.setBackground(daYunGanZhiB, Converters.convertColorToDrawable(liuYearBg1));
            ViewBindingAdapter.setBackground(daYunGanZhiC, Converters.convertColorToDrawable(liuYearBg2));
            ViewBindingAdapter.setBackground(daYunGanZhiD, Converters.convertColorToDrawable(liuYearBg3));
            ViewBindingAdapter.setBackground(daYunGanZhiE, Converters.convertColorToDrawable(liuYearBg4));
            ViewBindingAdapter.setBackground(daYunGanZhiF, Converters.convertColorToDrawable(liuYearBg5));
            ViewBindingAdapter.setBackground(daYunGanZhiG, Converters.convertColorToDrawable(liuYearBg6));
            ViewBindingAdapter.setBackground(daYunGanZhiH, Converters.convertColorToDrawable(liuYearBg7));
        }
        // Both multiple-user views share one flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0x190L) != 0L) {
            CommonBindingExt.visible(vMultipleUserView, showMultipleUser);
            CommonBindingExt.visible(vMultipleUserViewBottom, showMultipleUser);
        }
    }
}
