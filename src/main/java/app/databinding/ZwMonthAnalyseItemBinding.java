/*
 * Binds one month-analysis list item layout to four variables: an item bean, a bottom-text bean,
 * an adapter that supplies the top grid's texts and colors, and a detail adapter for the embedded
 * RecyclerView. Each setter stores its variable, sets one bit in mDirtyFlags under a lock on this
 * binding, and requests a rebind. executeBindings then copies and clears those bits, reads the
 * beans, and refreshes only the view groups whose bit mask matches. The constructor takes the
 * views out of the array that mapBindings fills, by slot index, and passes some of them to the
 * superclass. The mItem, mItemBottom, mItemAdapter and mItemRightAdapter fields, and the views
 * vRvContent, vTvEndOne and vTvTitle, are inherited from the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXX;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLRightX;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseDetailAdapter;

/**
 * Views that take part in binding expressions are held as final fields here, and the rest reach
 * the superclass through its constructor, so the slot numbers used below must stay in step with
 * the layout that mapBindings scans.
 */
public class ZwMonthAnalyseItemBinding extends MonthAnalyseItemBinding  {

    /**
     * Null means mapBindings is given no included layouts to bind, so hasPendingBindings only
     * needs to look at this binding's own flags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 63 through 72 of
     * the bindings array, so that mapBindings can place them there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 63 becomes the first view argument of the super call. The other slots in this table
        // reach super in the order 64, 70, 71, 72, 68, 67, 69, 66, 65, not in numeric order.
        sViewsWithIds.put(R.id.vClGong, 63);
        sViewsWithIds.put(R.id.vLLTopOne, 64);
        sViewsWithIds.put(R.id.vLlTopTwo, 65);
        sViewsWithIds.put(R.id.vLlTopThree, 66);
        sViewsWithIds.put(R.id.vLlTopFour, 67);
        sViewsWithIds.put(R.id.vLlTopFive, 68);
        sViewsWithIds.put(R.id.vLlTopSix, 69);
        sViewsWithIds.put(R.id.vLlLB, 70);
        sViewsWithIds.put(R.id.vLlLB2, 71);
        sViewsWithIds.put(R.id.vLlLB3, 72);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * tvTop01 through tvTop30 come from slots 10 through 39 in name order. tvTop31 and tvTop38
     * through tvTop42 come from the low slots 4 to 9, so a field's name does not give its slot.
     */
    public final TextView tvTop01;
    public final TextView tvTop02;
    public final TextView tvTop03;
    public final TextView tvTop04;
    public final TextView tvTop05;
    public final TextView tvTop06;
    public final TextView tvTop07;
    public final TextView tvTop08;
    public final TextView tvTop09;
    public final TextView tvTop10;
    /**
     * Filled from slot 2. Its progress is set from the item's total score.
     */
    public final ProgressBar progressBar;
    public final TextView tvTop11;
    public final TextView tvTop12;
    public final TextView tvTop13;
    public final TextView tvTop14;
    public final TextView tvTop15;
    public final TextView tvTop16;
    public final TextView tvTop17;
    public final TextView tvTop18;
    public final TextView tvTop19;
    public final TextView tvTop20;
    /**
     * Filled from slot 3. It shows the total score followed by a percent sign.
     */
    public final TextView tvScorePercent;
    public final TextView tvTop21;
    public final TextView tvTop22;
    public final TextView tvTop23;
    public final TextView tvTop24;
    public final TextView tvTop25;
    public final TextView tvTop26;
    public final TextView tvTop27;
    public final TextView tvTop28;
    public final TextView tvTop29;
    public final TextView tvTop30;
    public final TextView tvTop31;
    public final TextView tvTop32;
    public final TextView tvTop33;
    public final TextView tvTop34;
    public final TextView tvTop35;
    public final TextView tvTop36;
    public final TextView tvTop37;
    /**
     * tvBottomChangsheng through tvBottomDaxian take slots 47 through 58 in field order.
     * tvBottomStar1 is slot 48, and tvBottomStar3 is slot 50.
     */
    public final TextView tvBottomChangsheng;
    public final TextView tvBottomStar1;
    public final TextView tvBottomStar2;
    public final TextView tvTop38;
    public final TextView tvBottomStar3;
    public final TextView tvBottomLiuyuegong;
    public final TextView tvBottomLiuniangong;
    public final TextView tvBottomDayungong;
    public final TextView tvBottomShenggong;
    public final TextView tvBottomLiuYueStar;
    public final TextView tvBottomLiunianYear;
    public final TextView tvBottomLm;
    public final TextView tvBottomDaxian;
    public final TextView tvTop39;
    /**
     * tvGuanjianFirst, tvYunShiLabel and tvGuanjianSecond take slots 60, 61 and 62. Slot 59 holds
     * the RecyclerView that is passed to super.
     */
    public final TextView tvGuanjianFirst;
    public final TextView tvYunShiLabel;
    public final TextView tvGuanjianSecond;
    public final TextView tvTop40;
    public final TextView tvTop41;
    public final TextView tvTop42;

    /**
     * mapBindings walks the root view tree and fills a 73-element array. That covers every slot
     * index from 0 to 72 read in the next constructor.
     */
    public ZwMonthAnalyseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls each view out of the filled array by its fixed slot, casts it to its widget type, and
     * clears its tag. It then attaches the binding to the root and schedules the first bind.
     */
    public ZwMonthAnalyseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives the ten id-only layouts from slots 63 to 72, the RecyclerView
        // from slot 59, and two TextViews from slots 46 and 1. The superclass stores them as its
        // own view fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout of the item.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the
        // view's tag is free afterwards. Every bound view below gets the same treatment.
        this.rootLayout.setTag(null);
        this.tvTop01 = (android.widget.TextView) bindings[10];
        this.tvTop01.setTag(null);
        this.tvTop02 = (android.widget.TextView) bindings[11];
        this.tvTop02.setTag(null);
        this.tvTop03 = (android.widget.TextView) bindings[12];
        this.tvTop03.setTag(null);
        this.tvTop04 = (android.widget.TextView) bindings[13];
        this.tvTop04.setTag(null);
        this.tvTop05 = (android.widget.TextView) bindings[14];
        this.tvTop05.setTag(null);
        this.tvTop06 = (android.widget.TextView) bindings[15];
        this.tvTop06.setTag(null);
        this.tvTop07 = (android.widget.TextView) bindings[16];
        this.tvTop07.setTag(null);
        this.tvTop08 = (android.widget.TextView) bindings[17];
        this.tvTop08.setTag(null);
        this.tvTop09 = (android.widget.TextView) bindings[18];
        this.tvTop09.setTag(null);
        this.tvTop10 = (android.widget.TextView) bindings[19];
        this.tvTop10.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.tvTop11 = (android.widget.TextView) bindings[20];
        this.tvTop11.setTag(null);
        this.tvTop12 = (android.widget.TextView) bindings[21];
        this.tvTop12.setTag(null);
        this.tvTop13 = (android.widget.TextView) bindings[22];
        this.tvTop13.setTag(null);
        this.tvTop14 = (android.widget.TextView) bindings[23];
        this.tvTop14.setTag(null);
        this.tvTop15 = (android.widget.TextView) bindings[24];
        this.tvTop15.setTag(null);
        this.tvTop16 = (android.widget.TextView) bindings[25];
        this.tvTop16.setTag(null);
        this.tvTop17 = (android.widget.TextView) bindings[26];
        this.tvTop17.setTag(null);
        this.tvTop18 = (android.widget.TextView) bindings[27];
        this.tvTop18.setTag(null);
        this.tvTop19 = (android.widget.TextView) bindings[28];
        this.tvTop19.setTag(null);
        this.tvTop20 = (android.widget.TextView) bindings[29];
        this.tvTop20.setTag(null);
        this.tvScorePercent = (android.widget.TextView) bindings[3];
        this.tvScorePercent.setTag(null);
        this.tvTop21 = (android.widget.TextView) bindings[30];
        this.tvTop21.setTag(null);
        this.tvTop22 = (android.widget.TextView) bindings[31];
        this.tvTop22.setTag(null);
        this.tvTop23 = (android.widget.TextView) bindings[32];
        this.tvTop23.setTag(null);
        this.tvTop24 = (android.widget.TextView) bindings[33];
        this.tvTop24.setTag(null);
        this.tvTop25 = (android.widget.TextView) bindings[34];
        this.tvTop25.setTag(null);
        this.tvTop26 = (android.widget.TextView) bindings[35];
        this.tvTop26.setTag(null);
        this.tvTop27 = (android.widget.TextView) bindings[36];
        this.tvTop27.setTag(null);
        this.tvTop28 = (android.widget.TextView) bindings[37];
        this.tvTop28.setTag(null);
        this.tvTop29 = (android.widget.TextView) bindings[38];
        this.tvTop29.setTag(null);
        this.tvTop30 = (android.widget.TextView) bindings[39];
        this.tvTop30.setTag(null);
        // tvTop31 comes from slot 4, out of name order. In executeBindings it receives row 1,
        // index 6 of the top grid.
        this.tvTop31 = (android.widget.TextView) bindings[4];
        this.tvTop31.setTag(null);
        this.tvTop32 = (android.widget.TextView) bindings[40];
        this.tvTop32.setTag(null);
        this.tvTop33 = (android.widget.TextView) bindings[41];
        this.tvTop33.setTag(null);
        this.tvTop34 = (android.widget.TextView) bindings[42];
        this.tvTop34.setTag(null);
        this.tvTop35 = (android.widget.TextView) bindings[43];
        this.tvTop35.setTag(null);
        this.tvTop36 = (android.widget.TextView) bindings[44];
        this.tvTop36.setTag(null);
        this.tvTop37 = (android.widget.TextView) bindings[45];
        this.tvTop37.setTag(null);
        this.tvBottomChangsheng = (android.widget.TextView) bindings[47];
        this.tvBottomChangsheng.setTag(null);
        this.tvBottomStar1 = (android.widget.TextView) bindings[48];
        this.tvBottomStar1.setTag(null);
        this.tvBottomStar2 = (android.widget.TextView) bindings[49];
        this.tvBottomStar2.setTag(null);
        this.tvTop38 = (android.widget.TextView) bindings[5];
        this.tvTop38.setTag(null);
        this.tvBottomStar3 = (android.widget.TextView) bindings[50];
        this.tvBottomStar3.setTag(null);
        this.tvBottomLiuyuegong = (android.widget.TextView) bindings[51];
        this.tvBottomLiuyuegong.setTag(null);
        this.tvBottomLiuniangong = (android.widget.TextView) bindings[52];
        this.tvBottomLiuniangong.setTag(null);
        this.tvBottomDayungong = (android.widget.TextView) bindings[53];
        this.tvBottomDayungong.setTag(null);
        this.tvBottomShenggong = (android.widget.TextView) bindings[54];
        this.tvBottomShenggong.setTag(null);
        this.tvBottomLiuYueStar = (android.widget.TextView) bindings[55];
        this.tvBottomLiuYueStar.setTag(null);
        this.tvBottomLiunianYear = (android.widget.TextView) bindings[56];
        this.tvBottomLiunianYear.setTag(null);
        this.tvBottomLm = (android.widget.TextView) bindings[57];
        this.tvBottomLm.setTag(null);
        this.tvBottomDaxian = (android.widget.TextView) bindings[58];
        this.tvBottomDaxian.setTag(null);
        this.tvTop39 = (android.widget.TextView) bindings[6];
        this.tvTop39.setTag(null);
        this.tvGuanjianFirst = (android.widget.TextView) bindings[60];
        this.tvGuanjianFirst.setTag(null);
        this.tvYunShiLabel = (android.widget.TextView) bindings[61];
        this.tvYunShiLabel.setTag(null);
        this.tvGuanjianSecond = (android.widget.TextView) bindings[62];
        this.tvGuanjianSecond.setTag(null);
        this.tvTop40 = (android.widget.TextView) bindings[7];
        this.tvTop40.setTag(null);
        this.tvTop41 = (android.widget.TextView) bindings[8];
        this.tvTop41.setTag(null);
        this.tvTop42 = (android.widget.TextView) bindings[9];
        this.tvTop42.setTag(null);
        // These three views are declared in the superclass but are bound here, so their lookup
        // tags are cleared as well.
        this.vRvContent.setTag(null);
        this.vTvEndOne.setTag(null);
        this.vTvTitle.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it schedules will call
        // executeBindings, which writes to all of them.
        invalidateAll();
    }

    /**
     * Forces every view group to refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in, which drops any other pending bits. Every
                // group mask in executeBindings (0x11, 0x12, 0x15, 0x19) contains 0x10, so all
                // groups still run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are compared one after another, so only the first match is used.
        if (ViewIds.item == variableId) {
            setItem((ZwPPALLGoogView) variable);
        }
        else if (ViewIds.itemBottom == variableId) {
            setItemBottom((ZwPPALLBottomTextXXXX) variable);
        }
        else if (ViewIds.itemAdapter == variableId) {
            setItemAdapter((ZWMonthAnalyseAdapter) variable);
        }
        else if (ViewIds.itemRightAdapter == variableId) {
            setItemRightAdapter((ZWMonthAnalyseDetailAdapter) variable);
        }
        else {
            // An unknown id leaves every variable unchanged and reports false, so the caller can
            // tell that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ZwPPALLGoogView item) {
        this.mItem = item;
        // The lock matches the one in executeBindings, so the bit cannot be lost between that
        // method reading mDirtyFlags and clearing it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's own properties. The views themselves are
        // updated only by the rebind requested next.
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }
    @Override
    public void setItemBottom(ZwPPALLBottomTextXXXX itemBottom) {
        this.mItemBottom = itemBottom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.itemBottom);
        super.requestRebind();
    }
    @Override
    public void setItemAdapter(ZWMonthAnalyseAdapter itemAdapter) {
        this.mItemAdapter = itemAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.itemAdapter);
        super.requestRebind();
    }
    @Override
    public void setItemRightAdapter(ZWMonthAnalyseDetailAdapter itemRightAdapter) {
        this.mItemRightAdapter = itemRightAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.itemRightAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during the rest
        // of this method sets a fresh bit, which causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so a setter running on another thread cannot
        // swap a value halfway through the pass.
        ZwPPALLGoogView item = this.mItem;
        ZwPPALLBottomTextXXXX itemBottom = this.mItemBottom;
        ZWMonthAnalyseAdapter itemAdapter = this.mItemAdapter;
        ZWMonthAnalyseDetailAdapter itemRightAdapter = this.mItemRightAdapter;

        // These defaults are what the views receive when the source bean is null. For example, a
        // null item leaves itemTitle null and totalScoreValue at 0.
        List<String> itemGuanjianContent = null;
        Integer itemTotalScore = null;
        List<String> itemYunShiContent = null;
        String itemTitle = null;
        List<ZwPPALLRightX> itemRight = null;
        String guanjianText = null;
        String scorePercentText = null;
        int totalScoreValue = 0;
        String yunShiText = null;

        String bottomText_liuniangong = null;
        String bottomText_liunian_year = null;
        String bottomText_shenggong = null;
        List<String> bottomText_daYunStar = null;
        String bottomText_dayungong = null;
        String bottomText_liuyuegong = null;
        String bottomText_changsheng = null;
        List<String> bottomText_liuYueStar = null;
        List<String> bottomText_minggong = null;
        List<String> bottomText_liuNianStar = null;
        String bottomText_lm = null;
        String bottomText_daXian = null;
        String bottomText_tgdz = null;
        String bottomDaYunStarText = null;
        String bottomLiuYueStarText = null;
        String bottomMinggongText = null;
        String bottomLiuNianStarText = null;

        // top texts are named by (index, row) as passed to getTopText
        String topText0_1 = null;
        String topText1_1 = null;
        String topText2_1 = null;
        String topText3_1 = null;
        String topText4_1 = null;
        String topText5_1 = null;
        String topText6_1 = null;
        String topText0_2 = null;
        String topText1_2 = null;
        String topText2_2 = null;
        String topText3_2 = null;
        String topText4_2 = null;
        String topText5_2 = null;
        String topText6_2 = null;
        String topText0_3 = null;
        String topText1_3 = null;
        String topText2_3 = null;
        String topText3_3 = null;
        String topText4_3 = null;
        String topText5_3 = null;
        String topText6_3 = null;
        String topText0_4 = null;
        String topText1_4 = null;
        String topText2_4 = null;
        String topText3_4 = null;
        String topText4_4 = null;
        String topText5_4 = null;
        String topText6_4 = null;
        String topText0_5 = null;
        String topText1_5 = null;
        String topText2_5 = null;
        String topText3_5 = null;
        String topText4_5 = null;
        String topText5_5 = null;
        String topText6_5 = null;
        String topText0_6 = null;
        String topText1_6 = null;
        String topText2_6 = null;
        String topText3_6 = null;
        String topText4_6 = null;
        String topText5_6 = null;
        String topText6_6 = null;
        int topColor0 = 0;
        int topColor1 = 0;
        int topColor2 = 0;
        int topColor3 = 0;
        int topColor4 = 0;
        int topColor5 = 0;
        int topColor6 = 0;

        // The outer mask 0x1d is the union of the two inner masks plus bit 0x4. For example, after
        // only setItemAdapter (flags 0x4) it passes, but neither inner test does, so nothing is
        // read here.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // A null item skips every getter, and the four values stay null when they go into
                // the lines below.
                if (item != null) {
                    itemGuanjianContent = item.getGuanjianContent();
                    itemTotalScore = item.getTotalScore();
                    itemYunShiContent = item.getYunShiContent();
                    itemTitle = item.getTitle();
                }
                // The guanjian list is flattened to a single string with newline and empty-string
                // arguments. That one string later drives both the visibility and the text of two
                // views.
                guanjianText = SuperChangeExtKt.listJointToStringExt(itemGuanjianContent, "\n", "");
                // String concatenation turns a score of 85 into "85%". A null score gives the text
                // "null%".
                scorePercentText = itemTotalScore + "%";
                // safeUnbox turns a null Integer into 0, so the progress bar shows 0 when there is
                // no score.
                totalScoreValue = ViewDataBinding.safeUnbox(itemTotalScore);
                yunShiText = SuperChangeExtKt.listJointToStringExt(itemYunShiContent, "\n", "");
            }
            // The list is also reloaded when only the right adapter changed (bit 0x8), because the
            // RecyclerView call at the end needs both the adapter and the list.
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemRight = item.getRight();
            }
        }
        // Runs on bit 0x2 or on a full invalidate. A null itemBottom leaves all thirteen values
        // null.
        if ((dirtyFlags & 0x12L) != 0) {
                if (itemBottom != null) {
                    bottomText_liuniangong = itemBottom.getBottomText_liuniangong();
                    bottomText_liunian_year = itemBottom.getBottomText_liunian_year();
                    bottomText_shenggong = itemBottom.getBottomText_shenggong();
                    bottomText_daYunStar = itemBottom.getBottomText_daYunStar();
                    bottomText_dayungong = itemBottom.getBottomText_dayungong();
                    bottomText_liuyuegong = itemBottom.getBottomText_liuyuegong();
                    bottomText_changsheng = itemBottom.getBottomText_changsheng();
                    bottomText_liuYueStar = itemBottom.getBottomText_liuYueStar();
                    bottomText_minggong = itemBottom.getBottomText_minggong();
                    bottomText_liuNianStar = itemBottom.getBottomText_liuNianStar();
                    bottomText_lm = itemBottom.getBottomText_lm();
                    bottomText_daXian = itemBottom.getBottomText_daXian();
                    bottomText_tgdz = itemBottom.getBottomText_tgdz();
                }
                // Only the four list-valued fields are joined into single strings. The other
                // bottom fields go to their views unchanged.
                bottomDaYunStarText = SuperChangeExtKt.listJointToStringExt(bottomText_daYunStar, "\n", "");
                bottomLiuYueStarText = SuperChangeExtKt.listJointToStringExt(bottomText_liuYueStar, "\n", "");
                bottomMinggongText = SuperChangeExtKt.listJointToStringExt(bottomText_minggong, "\n", "");
                bottomLiuNianStarText = SuperChangeExtKt.listJointToStringExt(bottomText_liuNianStar, "\n", "");
        }
        // Runs when the item or the top adapter changed. If the adapter is null these calls are
        // skipped, but the write block below still runs and pushes null texts and color 0.
        if ((dirtyFlags & 0x15L) != 0 && itemAdapter != null) {
            // The item is passed even when it is null, so any null handling for the item is up to
            // getTopText.
            topText2_1 = itemAdapter.getTopText(item, 2, 1);
            topText3_1 = itemAdapter.getTopText(item, 3, 1);
            topText1_1 = itemAdapter.getTopText(item, 1, 1);
            topColor5 = itemAdapter.getTopColor(item, 5);
            topText0_1 = itemAdapter.getTopText(item, 0, 1);
            topText6_1 = itemAdapter.getTopText(item, 6, 1);
            topText5_1 = itemAdapter.getTopText(item, 5, 1);
            topText4_1 = itemAdapter.getTopText(item, 4, 1);
            topText5_3 = itemAdapter.getTopText(item, 5, 3);
            topText6_3 = itemAdapter.getTopText(item, 6, 3);
            topText4_3 = itemAdapter.getTopText(item, 4, 3);
            topText3_3 = itemAdapter.getTopText(item, 3, 3);
            topText1_3 = itemAdapter.getTopText(item, 1, 3);
            topText2_3 = itemAdapter.getTopText(item, 2, 3);
            topText0_3 = itemAdapter.getTopText(item, 0, 3);
            topText0_5 = itemAdapter.getTopText(item, 0, 5);
            topColor3 = itemAdapter.getTopColor(item, 3);
            topText1_6 = itemAdapter.getTopText(item, 1, 6);
            topText2_6 = itemAdapter.getTopText(item, 2, 6);
            topText0_6 = itemAdapter.getTopText(item, 0, 6);
            topText3_6 = itemAdapter.getTopText(item, 3, 6);
            topText5_6 = itemAdapter.getTopText(item, 5, 6);
            topText6_6 = itemAdapter.getTopText(item, 6, 6);
            topText4_6 = itemAdapter.getTopText(item, 4, 6);
            topText6_4 = itemAdapter.getTopText(item, 6, 4);
            topColor1 = itemAdapter.getTopColor(item, 1);
            topColor4 = itemAdapter.getTopColor(item, 4);
            topText4_2 = itemAdapter.getTopText(item, 4, 2);
            topText3_2 = itemAdapter.getTopText(item, 3, 2);
            topText2_2 = itemAdapter.getTopText(item, 2, 2);
            topText0_2 = itemAdapter.getTopText(item, 0, 2);
            topColor6 = itemAdapter.getTopColor(item, 6);
            topText1_2 = itemAdapter.getTopText(item, 1, 2);
            topText0_4 = itemAdapter.getTopText(item, 0, 4);
            topColor2 = itemAdapter.getTopColor(item, 2);
            topText4_4 = itemAdapter.getTopText(item, 4, 4);
            topText5_2 = itemAdapter.getTopText(item, 5, 2);
            topText5_4 = itemAdapter.getTopText(item, 5, 4);
            topText6_2 = itemAdapter.getTopText(item, 6, 2);
            topText3_4 = itemAdapter.getTopText(item, 3, 4);
            topText2_4 = itemAdapter.getTopText(item, 2, 4);
            topText1_4 = itemAdapter.getTopText(item, 1, 4);
            topText6_5 = itemAdapter.getTopText(item, 6, 5);
            topColor0 = itemAdapter.getTopColor(item, 0);
            topText2_5 = itemAdapter.getTopText(item, 2, 5);
            topText1_5 = itemAdapter.getTopText(item, 1, 5);
            topText3_5 = itemAdapter.getTopText(item, 3, 5);
            topText4_5 = itemAdapter.getTopText(item, 4, 5);
            topText5_5 = itemAdapter.getTopText(item, 5, 5);
        }
        // Row 1 goes to seven views: index 0 to tvTop01, indices 1 through 5 to tvTop42 down to
        // tvTop38, and index 6 to tvTop31. Rows 2 to 6 fill tvTop02 through tvTop37 (skipping
        // tvTop31), seven views per row, running from index 6 down to 0.
        if ((dirtyFlags & 0x15L) != 0) {
            // Only the seven row-1 views get a color, taken from getTopColor for their index. When
            // the adapter is null the color written is 0.
            CommonBindingExt.setTextColor(this.tvTop01, topColor0);
            // Each top view has its visibility set from its text before the text itself is
            // written.
            CommonBindingExt.visibilityForTextEmpty(this.tvTop01, topText0_1);
            TextViewBindingAdapter.setText(this.tvTop01, topText0_1);
            // Row 2 starts here. tvTop02 takes index 6 and tvTop08 takes index 0.
            CommonBindingExt.visibilityForTextEmpty(this.tvTop02, topText6_2);
            TextViewBindingAdapter.setText(this.tvTop02, topText6_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop03, topText5_2);
            TextViewBindingAdapter.setText(this.tvTop03, topText5_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop04, topText4_2);
            TextViewBindingAdapter.setText(this.tvTop04, topText4_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop05, topText3_2);
            TextViewBindingAdapter.setText(this.tvTop05, topText3_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop06, topText2_2);
            TextViewBindingAdapter.setText(this.tvTop06, topText2_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop07, topText1_2);
            TextViewBindingAdapter.setText(this.tvTop07, topText1_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop08, topText0_2);
            TextViewBindingAdapter.setText(this.tvTop08, topText0_2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop09, topText6_3);
            TextViewBindingAdapter.setText(this.tvTop09, topText6_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop10, topText5_3);
            TextViewBindingAdapter.setText(this.tvTop10, topText5_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop11, topText4_3);
            TextViewBindingAdapter.setText(this.tvTop11, topText4_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop12, topText3_3);
            TextViewBindingAdapter.setText(this.tvTop12, topText3_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop13, topText2_3);
            TextViewBindingAdapter.setText(this.tvTop13, topText2_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop14, topText1_3);
            TextViewBindingAdapter.setText(this.tvTop14, topText1_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop15, topText0_3);
            TextViewBindingAdapter.setText(this.tvTop15, topText0_3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop16, topText6_4);
            TextViewBindingAdapter.setText(this.tvTop16, topText6_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop17, topText5_4);
            TextViewBindingAdapter.setText(this.tvTop17, topText5_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop18, topText4_4);
            TextViewBindingAdapter.setText(this.tvTop18, topText4_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop19, topText3_4);
            TextViewBindingAdapter.setText(this.tvTop19, topText3_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop20, topText2_4);
            TextViewBindingAdapter.setText(this.tvTop20, topText2_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop21, topText1_4);
            TextViewBindingAdapter.setText(this.tvTop21, topText1_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop22, topText0_4);
            TextViewBindingAdapter.setText(this.tvTop22, topText0_4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop23, topText6_5);
            TextViewBindingAdapter.setText(this.tvTop23, topText6_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop24, topText5_5);
            TextViewBindingAdapter.setText(this.tvTop24, topText5_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop25, topText4_5);
            TextViewBindingAdapter.setText(this.tvTop25, topText4_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop26, topText3_5);
            TextViewBindingAdapter.setText(this.tvTop26, topText3_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop27, topText2_5);
            TextViewBindingAdapter.setText(this.tvTop27, topText2_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop28, topText1_5);
            TextViewBindingAdapter.setText(this.tvTop28, topText1_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop29, topText0_5);
            TextViewBindingAdapter.setText(this.tvTop29, topText0_5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop30, topText6_6);
            TextViewBindingAdapter.setText(this.tvTop30, topText6_6);
            // tvTop31 sits in the middle of the row-6 writes but holds row 1, index 6, and it gets
            // color 6.
            CommonBindingExt.setTextColor(this.tvTop31, topColor6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop31, topText6_1);
            TextViewBindingAdapter.setText(this.tvTop31, topText6_1);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop32, topText5_6);
            TextViewBindingAdapter.setText(this.tvTop32, topText5_6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop33, topText4_6);
            TextViewBindingAdapter.setText(this.tvTop33, topText4_6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop34, topText3_6);
            TextViewBindingAdapter.setText(this.tvTop34, topText3_6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop35, topText2_6);
            TextViewBindingAdapter.setText(this.tvTop35, topText2_6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop36, topText1_6);
            TextViewBindingAdapter.setText(this.tvTop36, topText1_6);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop37, topText0_6);
            TextViewBindingAdapter.setText(this.tvTop37, topText0_6);
            // tvTop38 through tvTop42 finish row 1 with indices 5 down to 1, each with its
            // matching color.
            CommonBindingExt.setTextColor(this.tvTop38, topColor5);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop38, topText5_1);
            TextViewBindingAdapter.setText(this.tvTop38, topText5_1);
            CommonBindingExt.setTextColor(this.tvTop39, topColor4);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop39, topText4_1);
            TextViewBindingAdapter.setText(this.tvTop39, topText4_1);
            CommonBindingExt.setTextColor(this.tvTop40, topColor3);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop40, topText3_1);
            TextViewBindingAdapter.setText(this.tvTop40, topText3_1);
            CommonBindingExt.setTextColor(this.tvTop41, topColor2);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop41, topText2_1);
            TextViewBindingAdapter.setText(this.tvTop41, topText2_1);
            CommonBindingExt.setTextColor(this.tvTop42, topColor1);
            CommonBindingExt.visibilityForTextEmpty(this.tvTop42, topText1_1);
            TextViewBindingAdapter.setText(this.tvTop42, topText1_1);
        }
        // Runs on bit 0x1 or on a full invalidate, using the values computed from the item.
        if ((dirtyFlags & 0x11L) != 0) {
            this.progressBar.setProgress(totalScoreValue);
            TextViewBindingAdapter.setText(this.tvScorePercent, scorePercentText);
            // tvGuanjianFirst shows the joined yun-shi text. Visibility and text for the next two
            // views are both driven by the joined guanjian text.
            TextViewBindingAdapter.setText(this.tvGuanjianFirst, yunShiText);
            CommonBindingExt.visibleForTextEmpty(this.tvYunShiLabel, guanjianText);
            CommonBindingExt.visibleForTextEmpty(this.tvGuanjianSecond, guanjianText);
            TextViewBindingAdapter.setText(this.tvGuanjianSecond, guanjianText);
            // The title view is owned by the superclass but is written here from the item's title.
            TextViewBindingAdapter.setText(this.vTvTitle, itemTitle);
        }
        // The joined star texts use visibleForTextEmpty, while the four gong texts use
        // visibilityForTextEmpty. The last four texts are set without touching visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvBottomChangsheng, bottomText_changsheng);
            CommonBindingExt.visibleForTextEmpty(this.tvBottomStar1, bottomLiuNianStarText);
            TextViewBindingAdapter.setText(this.tvBottomStar1, bottomLiuNianStarText);
            CommonBindingExt.visibleForTextEmpty(this.tvBottomStar2, bottomDaYunStarText);
            TextViewBindingAdapter.setText(this.tvBottomStar2, bottomDaYunStarText);
            CommonBindingExt.visibleForTextEmpty(this.tvBottomStar3, bottomMinggongText);
            TextViewBindingAdapter.setText(this.tvBottomStar3, bottomMinggongText);
            CommonBindingExt.visibilityForTextEmpty(this.tvBottomLiuyuegong, bottomText_liuyuegong);
            TextViewBindingAdapter.setText(this.tvBottomLiuyuegong, bottomText_liuyuegong);
            CommonBindingExt.visibilityForTextEmpty(this.tvBottomLiuniangong, bottomText_liuniangong);
            TextViewBindingAdapter.setText(this.tvBottomLiuniangong, bottomText_liuniangong);
            CommonBindingExt.visibilityForTextEmpty(this.tvBottomDayungong, bottomText_dayungong);
            TextViewBindingAdapter.setText(this.tvBottomDayungong, bottomText_dayungong);
            CommonBindingExt.visibilityForTextEmpty(this.tvBottomShenggong, bottomText_shenggong);
            TextViewBindingAdapter.setText(this.tvBottomShenggong, bottomText_shenggong);
            TextViewBindingAdapter.setText(this.tvBottomLiuYueStar, bottomLiuYueStarText);
            TextViewBindingAdapter.setText(this.tvBottomLiunianYear, bottomText_liunian_year);
            TextViewBindingAdapter.setText(this.tvBottomLm, bottomText_lm);
            TextViewBindingAdapter.setText(this.tvBottomDaxian, bottomText_daXian);
            // vTvEndOne, a view owned by the superclass, shows the bottom bean's tgdz text.
            TextViewBindingAdapter.setText(this.vTvEndOne, bottomText_tgdz);
        }
        // Passes the detail adapter and the item's right list together, along with a trailing null
        // argument. If either the item or the adapter is null, null is passed in its place.
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvContent, itemRightAdapter, itemRight, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemBottom
        flag 2 (0x4L): itemAdapter
        flag 3 (0x8L): itemRightAdapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
