/*
 * Fills a layout of 69 view slots from six bound variables: a record, a bottom-text bean, an
 * adapter that supplies texts and colours, a list, and two RecyclerView adapters. The views are a
 * 7×6 grid of TextViews (slots 2–43), a group of bottom TextViews (44–56), a title (slot 1) and
 * two RecyclerViews (57 and 58). Each setter stores its value, ORs one dirty bit under the object
 * lock and requests a rebind. executeBindings then takes and clears the bits under the same lock
 * and refreshes only the view groups whose mask meets a set bit. The constructor ends with
 * invalidateAll, so the first pass fills every group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dramevex.plug.variables.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomText;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLRight;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter;
import oms.mmc.zwplus.adapter.ZWYearAnalyseDetailAdapter;
import oms.mmc.zwplus.adapter.ZWYearAnalyseDetailCenterAdapter;

/**
 * The variable fields mItem through mItemCenterAdapter are not declared here, so they are
 * inherited from YearAnalyseAdapterBinding. So are the named views vRvContent, vTvEndOne and
 * vTvTitle, which the second constructor hands to the superclass.
 */
public class YearAnalyseDetailBinding extends YearAnalyseAdapterBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings finds by id
     * rather than by binding tag. It is filled once in the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty bits: 0x1 item, 0x2 itemBottom, 0x4 itemAdapter, 0x8 itemCenter,
    // 0x10 itemRightAdapter, 0x20 itemCenterAdapter, 0x40 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Root view in slot 0. The number in each mboundView name is the slot in the bindings array
     * that the constructor casts it from.
     */
    public final ConstraintLayout mboundView0;

    /**
     * Slots 2–43 form the text grid filled from the adapter's getTopText and getTopColor; slots
     * 45–56 show the bottom-text bean. Slot 44 is absent here because the superclass holds it as
     * vTvEndOne.
     */
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final TextView mboundView18;
    public final TextView mboundView19;
    public final TextView mboundView2;
    public final TextView mboundView20;
    public final TextView mboundView21;
    public final TextView mboundView22;
    public final TextView mboundView23;
    public final TextView mboundView24;
    public final TextView mboundView25;
    public final TextView mboundView26;
    public final TextView mboundView27;
    public final TextView mboundView28;
    public final TextView mboundView29;
    public final TextView mboundView3;
    public final TextView mboundView30;
    public final TextView mboundView31;
    public final TextView mboundView32;
    public final TextView mboundView33;
    public final TextView mboundView34;
    public final TextView mboundView35;
    public final TextView mboundView36;
    public final TextView mboundView37;
    public final TextView mboundView38;
    public final TextView mboundView39;
    public final TextView mboundView4;
    public final TextView mboundView40;
    public final TextView mboundView41;
    public final TextView mboundView42;
    public final TextView mboundView43;
    public final TextView mboundView45;
    public final TextView mboundView46;
    public final TextView mboundView47;
    public final TextView mboundView48;
    public final TextView mboundView49;
    public final TextView mboundView5;
    public final TextView mboundView50;
    public final TextView mboundView51;
    public final TextView mboundView52;
    public final TextView mboundView53;
    public final TextView mboundView54;
    public final TextView mboundView55;
    public final TextView mboundView56;
    /**
     * Slot 58 is the list that shows mItemCenter through mItemCenterAdapter; slot 57, the other
     * RecyclerView, is passed to the superclass as vRvContent.
     */
    public final RecyclerView mboundView58;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    static {
        // The ten id-bearing views take slots 59–68, after every tagged slot. These are exactly
        // the container views the second constructor passes to the superclass, and none of them is
        // bound to data here.
        sViewsWithIds.put(R.id.vClGong, 59);
        sViewsWithIds.put(R.id.vLLTopOne, 60);
        sViewsWithIds.put(R.id.vLlTopTwo, 61);
        sViewsWithIds.put(R.id.vLlTopThree, 62);
        sViewsWithIds.put(R.id.vLlTopFour, 63);
        sViewsWithIds.put(R.id.vLlTopFive, 64);
        sViewsWithIds.put(R.id.vLlTopSix, 65);
        sViewsWithIds.put(R.id.vLlLB, 66);
        sViewsWithIds.put(R.id.vLlLB2, 67);
        sViewsWithIds.put(R.id.vLlLB3, 68);
    }

    /**
     * 69 is the number of slots, 0 to 68, that mapBindings fills from the view tree. It must stay
     * one above the highest slot used in sViewsWithIds and in the second constructor, or the casts
     * there index past the array.
     */
    public YearAnalyseDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 69, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the already-mapped slot array and casts each entry to its view type. A wrong slot
     * number or cast type fails with a ClassCastException at inflation.
     */
    public YearAnalyseDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // The 0 is the count of observable local fields; it matches onFieldChange, which reacts to
        // none. The slots are passed in the superclass constructor's parameter order (59, 60, 66,
        // 67, 68, 64, 63, 65, 62, 61, then 57, 44 and 1), not in numeric order, so reordering them
        // would hand a view to the wrong field.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[59]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[66]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[64]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[61]
                , (RecyclerView) bindings[57]
                , (TextView) bindings[44],
                (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];

        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // stands in for a view tag. Every tagged view below gets the same treatment right after
        // its cast.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];

        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];

        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];

        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];

        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];

        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];

        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];

        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];

        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];

        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];

        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];

        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];

        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];

        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];

        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];

        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];

        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];

        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];

        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];

        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];

        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];

        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];

        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];

        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];

        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];

        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];

        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];

        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];

        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];

        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];

        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[38];

        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];

        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];

        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];

        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];

        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];

        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];

        this.mboundView43.setTag(null);
        this.mboundView45 = (TextView) bindings[45];

        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];

        this.mboundView46.setTag(null);
        this.mboundView47 = (TextView) bindings[47];

        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];

        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];

        this.mboundView49.setTag(null);
        this.mboundView5 = (TextView) bindings[5];

        this.mboundView5.setTag(null);
        this.mboundView50 = (TextView) bindings[50];

        this.mboundView50.setTag(null);
        this.mboundView51 = (TextView) bindings[51];

        this.mboundView51.setTag(null);
        this.mboundView52 = (TextView) bindings[52];

        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];

        this.mboundView53.setTag(null);
        this.mboundView54 = (TextView) bindings[54];

        this.mboundView54.setTag(null);
        this.mboundView55 = (TextView) bindings[55];

        this.mboundView55.setTag(null);
        this.mboundView56 = (TextView) bindings[56];

        this.mboundView56.setTag(null);
        this.mboundView58 = (RecyclerView) bindings[58];

        this.mboundView58.setTag(null);
        this.mboundView6 = (TextView) bindings[6];

        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];

        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];

        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];

        this.mboundView9.setTag(null);
        // The three superclass views found by tag are cleared here too, after the superclass
        // constructor has stored them.
        this.vRvContent.setTag(null);
        this.vTvEndOne.setTag(null);
        this.vTvTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(view);
        // Replaces the initial -1 in mDirtyFlags with the full-invalidate bit and schedules the
        // first pass, so every view group is filled once even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. Before the constructor
     * reaches invalidateAll, the -1 start value also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes views from the current variables, one group per dirty mask. Masks: 0x41 title,
     * 0x51 right list, 0x45 grid, 0x42 bottom texts, 0x68 centre list; every mask includes 0x40.
     * For example, after setItemAdapter alone (0x4), only the grid block runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step. A setter that runs during this pass
        // ORs its bit into the fresh zero and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so every block in this pass works with
        // the same references even if a setter replaces a field meanwhile.
        ZwPPALLLiuNianXiangPi item = this.mItem;
        ZwPPALLBottomText itemBottom = this.mItemBottom;
        ZWYearAnalyseAdapter itemAdapter = this.mItemAdapter;
        List itemCenter = this.mItemCenter;
        ZWYearAnalyseDetailAdapter itemRightAdapter = this.mItemRightAdapter;
        ZWYearAnalyseDetailCenterAdapter itemCenterAdapter = this.mItemCenterAdapter;

        // Each value below starts as null or 0. When its source object is null or its block is
        // skipped, that default stays; a skipped block's views are not touched either way.
        String itemTopName = null;
        List<ZwPPALLRight> itemRight = null;

        // the two digits are the arguments passed to getTopText
        String itemTopText01 = null;
        // Of these 42 grid texts, the first digit runs 0–6 and the second 1–6.
        String itemTopText11 = null;
        String itemTopText21 = null;
        String itemTopText31 = null;
        String itemTopText41 = null;
        String itemTopText51 = null;
        String itemTopText61 = null;
        String itemTopText02 = null;
        String itemTopText12 = null;
        String itemTopText22 = null;
        String itemTopText32 = null;
        String itemTopText42 = null;
        String itemTopText52 = null;
        String itemTopText62 = null;
        String itemTopText03 = null;
        String itemTopText13 = null;
        String itemTopText23 = null;
        String itemTopText33 = null;
        String itemTopText43 = null;
        String itemTopText53 = null;
        String itemTopText63 = null;
        String itemTopText04 = null;
        String itemTopText14 = null;
        String itemTopText24 = null;
        String itemTopText34 = null;
        String itemTopText44 = null;
        String itemTopText54 = null;
        String itemTopText64 = null;
        String itemTopText05 = null;
        String itemTopText15 = null;
        String itemTopText25 = null;
        String itemTopText35 = null;
        String itemTopText45 = null;
        String itemTopText55 = null;
        String itemTopText65 = null;
        String itemTopText06 = null;
        String itemTopText16 = null;
        String itemTopText26 = null;
        String itemTopText36 = null;
        String itemTopText46 = null;
        String itemTopText56 = null;
        String itemTopText66 = null;

        // One colour per first-argument value 0–6; these apply only to the grid row with second
        // argument 1.
        int itemTopColor0 = 0;
        int itemTopColor1 = 0;
        int itemTopColor2 = 0;
        int itemTopColor3 = 0;
        int itemTopColor4 = 0;
        int itemTopColor5 = 0;
        int itemTopColor6 = 0;

        // The names below follow the bean getters only loosely; for example,
        // itemBottomText_liuming comes from getBottomText_lm and itemBottomTvEndOne from
        // getBottomText_tgdz.
        String itemBottomText_changsheng = null;
        String itemBottomListToString = null;
        String itemBottomListToString1 = null;
        String itemBottomText_boshi = null;
        String itemBottomText_liu = null;
        String itemBottomText_liunian_year = null;
        String itemBottomText_taisui = null;
        String itemBottomText_liugongname = null;
        String itemBottomText_dagongname = null;
        String itemBottomText_tiangongname = null;
        String itemBottomText_liuming = null;
        String itemBottomText_daxian = null;
        String itemBottomTvEndOne = null;

        // The outer test also admits the adapter bit 0x4, but neither inner test uses it. So an
        // adapter-only change reads nothing from item here.
        if ((dirtyFlags & 0x55L) != 0) {
            // 0x51 lets a new right adapter (0x10) re-read the list. For example, if only
            // setItemRightAdapter ran, dirtyFlags is 0x10, 0x10 & 0x51 is non-zero, and vRvContent
            // gets the new adapter together with item.getRight(). If item is null, itemRight stays
            // null.
            if ((dirtyFlags & 0x51L) != 0 && item != null) {
                itemRight = item.getRight();
            }
            // The title text depends only on item and the full-invalidate bit.
            if ((dirtyFlags & 0x41L) != 0 && item != null) {
                itemTopName = item.getTop();
            }
        }

        // Runs only for a new itemBottom or a full invalidate.
        if ((dirtyFlags & 0x42L) != 0) {
            List<String> itemBottomDayungongstar = null;
            List<String> itemBottomLiuniangongstar = null;
            // With a null bean, every bottom string stays null and both lists stay null.
            if (itemBottom != null) {
                itemBottomText_liu = itemBottom.getBottomText_liu();
                itemBottomText_liunian_year = itemBottom.getBottomText_liunian_year();
                itemBottomDayungongstar = itemBottom.getBottomText_dayungongstar();
                itemBottomText_boshi = itemBottom.getBottomText_boshi();
                itemBottomLiuniangongstar = itemBottom.getBottomText_liuniangongstar();
                itemBottomText_dagongname = itemBottom.getBottomText_dayungongname();
                itemBottomText_changsheng = itemBottom.getBottomText_changsheng();
                itemBottomText_liuming = itemBottom.getBottomText_lm();
                itemBottomText_liugongname = itemBottom.getBottomText_liuniangongname();
                itemBottomText_taisui = itemBottom.getBottomText_taisui();
                itemBottomText_daxian = itemBottom.getBottomText_daXian();
                itemBottomTvEndOne = itemBottom.getBottomText_tgdz();
                itemBottomText_tiangongname = itemBottom.getBottomText_tiangongname();
            }

            // Runs even when itemBottom is null, so the helper can receive a null list. Each list
            // is turned into one string by listJointToStringExt with the arguments "\n" and an
            // empty string.
            itemBottomListToString1 = SuperChangeExtKt.listJointToStringExt(itemBottomDayungongstar, "\n", "");

            // The liuniangongstar list feeds itemBottomListToString, shown in mboundView46; the
            // dayungongstar list above feeds itemBottomListToString1, shown in mboundView47.
            itemBottomListToString = SuperChangeExtKt.listJointToStringExt(itemBottomLiuniangongstar, "\n", "");
        }

        // The grid depends on both the adapter (0x4) and the record (0x1), because item is passed
        // into every call. If itemAdapter is null, all 42 texts stay null and all seven colours
        // stay 0. The view block that follows still runs, so the grid views are set from those
        // defaults.
        if ((dirtyFlags & 0x45L) != 0 && itemAdapter != null) {
            // item is passed as-is, even when null; how getTopText and getTopColor handle null is
            // up to the adapter.
            itemTopText21 = itemAdapter.getTopText(item, 2, 1);
            itemTopText31 = itemAdapter.getTopText(item, 3, 1);
            itemTopText11 = itemAdapter.getTopText(item, 1, 1);
            itemTopColor5 = itemAdapter.getTopColor(item, 5);
            itemTopText01 = itemAdapter.getTopText(item, 0, 1);
            itemTopText61 = itemAdapter.getTopText(item, 6, 1);
            itemTopText51 = itemAdapter.getTopText(item, 5, 1);
            itemTopText41 = itemAdapter.getTopText(item, 4, 1);
            itemTopText53 = itemAdapter.getTopText(item, 5, 3);
            itemTopText63 = itemAdapter.getTopText(item, 6, 3);
            itemTopText43 = itemAdapter.getTopText(item, 4, 3);
            itemTopText33 = itemAdapter.getTopText(item, 3, 3);
            itemTopText13 = itemAdapter.getTopText(item, 1, 3);
            itemTopText23 = itemAdapter.getTopText(item, 2, 3);
            itemTopText03 = itemAdapter.getTopText(item, 0, 3);
            itemTopText05 = itemAdapter.getTopText(item, 0, 5);
            itemTopColor3 = itemAdapter.getTopColor(item, 3);
            itemTopText16 = itemAdapter.getTopText(item, 1, 6);
            itemTopText26 = itemAdapter.getTopText(item, 2, 6);
            itemTopText06 = itemAdapter.getTopText(item, 0, 6);
            itemTopText36 = itemAdapter.getTopText(item, 3, 6);
            itemTopText56 = itemAdapter.getTopText(item, 5, 6);
            itemTopText66 = itemAdapter.getTopText(item, 6, 6);
            itemTopText46 = itemAdapter.getTopText(item, 4, 6);
            itemTopText64 = itemAdapter.getTopText(item, 6, 4);
            itemTopColor1 = itemAdapter.getTopColor(item, 1);
            itemTopColor4 = itemAdapter.getTopColor(item, 4);
            itemTopText42 = itemAdapter.getTopText(item, 4, 2);
            itemTopText32 = itemAdapter.getTopText(item, 3, 2);
            itemTopText22 = itemAdapter.getTopText(item, 2, 2);
            itemTopText02 = itemAdapter.getTopText(item, 0, 2);
            itemTopColor6 = itemAdapter.getTopColor(item, 6);
            itemTopText12 = itemAdapter.getTopText(item, 1, 2);
            itemTopText04 = itemAdapter.getTopText(item, 0, 4);
            itemTopColor2 = itemAdapter.getTopColor(item, 2);
            itemTopText44 = itemAdapter.getTopText(item, 4, 4);
            itemTopText52 = itemAdapter.getTopText(item, 5, 2);
            itemTopText54 = itemAdapter.getTopText(item, 5, 4);
            itemTopText62 = itemAdapter.getTopText(item, 6, 2);
            itemTopText34 = itemAdapter.getTopText(item, 3, 4);
            itemTopText24 = itemAdapter.getTopText(item, 2, 4);
            itemTopText14 = itemAdapter.getTopText(item, 1, 4);
            itemTopText65 = itemAdapter.getTopText(item, 6, 5);
            itemTopColor0 = itemAdapter.getTopColor(item, 0);
            itemTopText25 = itemAdapter.getTopText(item, 2, 5);
            itemTopText15 = itemAdapter.getTopText(item, 1, 5);
            itemTopText35 = itemAdapter.getTopText(item, 3, 5);
            itemTopText45 = itemAdapter.getTopText(item, 4, 5);
            itemTopText55 = itemAdapter.getTopText(item, 5, 5);
        }

        // Uses the same mask as the computation but does not check for a null adapter, so the grid
        // views are refreshed even when the computation was skipped.
        if ((dirtyFlags & 0x45L) != 0) {
            // Grid placement: getTopText(item, a, b) goes to mboundView(7·b + 1 − a). For example,
            // a=5, b=2 gives 14 + 1 − 5 = 10, so itemTopText52 goes to mboundView10, and a=0, b=6
            // gives 43. Each view gets its visibility from its text first, then the text itself.
            CommonBindingExt.visibilityForTextEmpty(this.mboundView10, itemTopText52);
            TextViewBindingAdapter.setText(this.mboundView10, itemTopText52);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView11, itemTopText42);
            TextViewBindingAdapter.setText(this.mboundView11, itemTopText42);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView12, itemTopText32);
            TextViewBindingAdapter.setText(this.mboundView12, itemTopText32);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView13, itemTopText22);
            TextViewBindingAdapter.setText(this.mboundView13, itemTopText22);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView14, itemTopText12);
            TextViewBindingAdapter.setText(this.mboundView14, itemTopText12);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView15, itemTopText02);
            TextViewBindingAdapter.setText(this.mboundView15, itemTopText02);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView16, itemTopText63);
            TextViewBindingAdapter.setText(this.mboundView16, itemTopText63);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView17, itemTopText53);
            TextViewBindingAdapter.setText(this.mboundView17, itemTopText53);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView18, itemTopText43);
            TextViewBindingAdapter.setText(this.mboundView18, itemTopText43);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView19, itemTopText33);
            TextViewBindingAdapter.setText(this.mboundView19, itemTopText33);

            // Only the row b=1 (mboundView2 to mboundView8) gets a colour: getTopColor(item, a)
            // goes to mboundView(8 − a), so colour 6 lands on mboundView2 and colour 0 on
            // mboundView8. The colour is set before visibility and text.
            CommonBindingExt.setTextColor(this.mboundView2, itemTopColor6);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView2, itemTopText61);
            TextViewBindingAdapter.setText(this.mboundView2, itemTopText61);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView20, itemTopText23);
            TextViewBindingAdapter.setText(this.mboundView20, itemTopText23);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView21, itemTopText13);
            TextViewBindingAdapter.setText(this.mboundView21, itemTopText13);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView22, itemTopText03);
            TextViewBindingAdapter.setText(this.mboundView22, itemTopText03);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView23, itemTopText64);
            TextViewBindingAdapter.setText(this.mboundView23, itemTopText64);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView24, itemTopText54);
            TextViewBindingAdapter.setText(this.mboundView24, itemTopText54);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView25, itemTopText44);
            TextViewBindingAdapter.setText(this.mboundView25, itemTopText44);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView26, itemTopText34);
            TextViewBindingAdapter.setText(this.mboundView26, itemTopText34);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView27, itemTopText24);
            TextViewBindingAdapter.setText(this.mboundView27, itemTopText24);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView28, itemTopText14);
            TextViewBindingAdapter.setText(this.mboundView28, itemTopText14);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView29, itemTopText04);
            TextViewBindingAdapter.setText(this.mboundView29, itemTopText04);

            CommonBindingExt.setTextColor(this.mboundView3, itemTopColor5);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView3, itemTopText51);
            TextViewBindingAdapter.setText(this.mboundView3, itemTopText51);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView30, itemTopText65);
            TextViewBindingAdapter.setText(this.mboundView30, itemTopText65);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView31, itemTopText55);
            TextViewBindingAdapter.setText(this.mboundView31, itemTopText55);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView32, itemTopText45);
            TextViewBindingAdapter.setText(this.mboundView32, itemTopText45);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView33, itemTopText35);
            TextViewBindingAdapter.setText(this.mboundView33, itemTopText35);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView34, itemTopText25);
            TextViewBindingAdapter.setText(this.mboundView34, itemTopText25);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView35, itemTopText15);
            TextViewBindingAdapter.setText(this.mboundView35, itemTopText15);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView36, itemTopText05);
            TextViewBindingAdapter.setText(this.mboundView36, itemTopText05);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView37, itemTopText66);
            TextViewBindingAdapter.setText(this.mboundView37, itemTopText66);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView38, itemTopText56);
            TextViewBindingAdapter.setText(this.mboundView38, itemTopText56);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView39, itemTopText46);
            TextViewBindingAdapter.setText(this.mboundView39, itemTopText46);

            CommonBindingExt.setTextColor(this.mboundView4, itemTopColor4);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView4, itemTopText41);
            TextViewBindingAdapter.setText(this.mboundView4, itemTopText41);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView40, itemTopText36);
            TextViewBindingAdapter.setText(this.mboundView40, itemTopText36);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView41, itemTopText26);
            TextViewBindingAdapter.setText(this.mboundView41, itemTopText26);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView42, itemTopText16);
            TextViewBindingAdapter.setText(this.mboundView42, itemTopText16);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView43, itemTopText06);
            TextViewBindingAdapter.setText(this.mboundView43, itemTopText06);

            CommonBindingExt.setTextColor(this.mboundView5, itemTopColor3);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView5, itemTopText31);
            TextViewBindingAdapter.setText(this.mboundView5, itemTopText31);

            CommonBindingExt.setTextColor(this.mboundView6, itemTopColor2);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView6, itemTopText21);
            TextViewBindingAdapter.setText(this.mboundView6, itemTopText21);

            CommonBindingExt.setTextColor(this.mboundView7, itemTopColor1);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView7, itemTopText11);
            TextViewBindingAdapter.setText(this.mboundView7, itemTopText11);

            CommonBindingExt.setTextColor(this.mboundView8, itemTopColor0);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView8, itemTopText01);
            TextViewBindingAdapter.setText(this.mboundView8, itemTopText01);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView9, itemTopText62);
            TextViewBindingAdapter.setText(this.mboundView9, itemTopText62);
        }
        // Bottom view mapping by bean getter: 45 changsheng; 46 and 47 the joined star lists; 48
        // boshi; 49 liu; 50 taisui; 51 liuniangongname; 52 dayungongname; 53 tiangongname; 54
        // liunian_year; 55 lm; 56 daXian; vTvEndOne tgdz.
        if ((dirtyFlags & 0x42L) != 0) {
            // mboundView45, mboundView54–56 and vTvEndOne get text only, with no visibility change
            // tied to their content.
            TextViewBindingAdapter.setText(this.mboundView45, itemBottomText_changsheng);

            // mboundView46–50 use visibleForTextEmpty, while mboundView51–53 and the grid use
            // visibilityForTextEmpty; these are two different helpers, so keep each view on its
            // own one when editing.
            CommonBindingExt.visibleForTextEmpty(this.mboundView46, itemBottomListToString);
            TextViewBindingAdapter.setText(this.mboundView46, itemBottomListToString);

            CommonBindingExt.visibleForTextEmpty(this.mboundView47, itemBottomListToString1);
            TextViewBindingAdapter.setText(this.mboundView47, itemBottomListToString1);

            CommonBindingExt.visibleForTextEmpty(this.mboundView48, itemBottomText_boshi);
            TextViewBindingAdapter.setText(this.mboundView48, itemBottomText_boshi);

            CommonBindingExt.visibleForTextEmpty(this.mboundView49, itemBottomText_liu);
            TextViewBindingAdapter.setText(this.mboundView49, itemBottomText_liu);

            CommonBindingExt.visibleForTextEmpty(this.mboundView50, itemBottomText_taisui);
            TextViewBindingAdapter.setText(this.mboundView50, itemBottomText_taisui);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView51, itemBottomText_liugongname);
            TextViewBindingAdapter.setText(this.mboundView51, itemBottomText_liugongname);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView52, itemBottomText_dagongname);
            TextViewBindingAdapter.setText(this.mboundView52, itemBottomText_dagongname);

            CommonBindingExt.visibilityForTextEmpty(this.mboundView53, itemBottomText_tiangongname);
            TextViewBindingAdapter.setText(this.mboundView53, itemBottomText_tiangongname);

            TextViewBindingAdapter.setText(this.mboundView54, itemBottomText_liunian_year);

            TextViewBindingAdapter.setText(this.mboundView55, itemBottomText_liuming);

            TextViewBindingAdapter.setText(this.mboundView56, itemBottomText_daxian);

            TextViewBindingAdapter.setText(this.vTvEndOne, itemBottomTvEndOne);
        }
        // 0x68 is full invalidate (0x40), itemCenterAdapter (0x20) or itemCenter (0x08). A change
        // to either the list or its adapter rebinds both together.
        if ((dirtyFlags & 0x68L) != 0) {
            // The centre RecyclerView gets the centre adapter and the raw itemCenter list, which
            // is not typed or checked here; the last argument is passed as null.
            RecyclerViewExtKt.setAdapter(this.mboundView58, itemCenterAdapter, itemCenter, null);
        }
        // Same mask as the getRight read above, so itemRight here is fresh whenever this block
        // runs.
        if ((dirtyFlags & 0x51L) != 0) {

            // The right RecyclerView (vRvContent, slot 57) gets the right adapter with the
            // record's getRight list, which is null when item is null.
            RecyclerViewExtKt.setAdapter(this.vRvContent, itemRightAdapter, itemRight, null);
        }
        // Only the record or a full invalidate changes the title.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.vTvTitle, itemTopName);
        }
    }

    /**
     * Forces a full refresh of every view group on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x40. This loses
            // nothing, because every mask tested in executeBindings includes 0x40.
            mDirtyFlags = 0x40L;
        }
        // Called outside the lock, after the bit is already set, so the scheduled pass is sure to
        // see it.
        requestRebind();
    }

    /**
     * Routes a variable by its ViewIds constant to the matching typed setter. It returns false for
     * any other id. A value of the wrong type for a known id fails with a ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Checked in a fixed order; if two ViewIds constants were equal, only the first branch
        // would ever be reached.
        if (ViewIds.item == variableId) {
            this.setItem((ZwPPALLLiuNianXiangPi) variable);
        } else if (ViewIds.itemBottom == variableId) {
            setItemBottom((ZwPPALLBottomText) variable);
        } else if (ViewIds.itemAdapter == variableId) {
            setItemAdapter((ZWYearAnalyseAdapter) variable);
        } else if (ViewIds.itemCenter == variableId) {
            setItemCenter((List) variable);
        } else if (ViewIds.itemRightAdapter == variableId) {
            setItemRightAdapter((ZWYearAnalyseDetailAdapter) variable);
        } else if (ViewIds.itemCenterAdapter == variableId) {
            setItemCenterAdapter((ZWYearAnalyseDetailCenterAdapter) variable);
        } else {
            // Reports to the caller that this layout has no variable with that id; nothing is
            // stored and no rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the record and sets bit 0x1. That bit drives the title (0x41), the right list (0x51)
     * and, together with the adapter, the grid (0x45).
     */
    @Override
    public void setItem(ZwPPALLLiuNianXiangPi Item) {
        // The field is written before the lock is taken. The bit is set afterwards, so a pass that
        // sees the bit also reads the new field value.
        this.mItem = Item;
        synchronized (this) {
            // ORs rather than assigns, so bits already pending from other setters are kept until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the item variable changed, then schedules a pass
        // for the new bit.
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    /**
     * Stores the bottom-text bean and sets bit 0x2, which only the bottom blocks (mask 0x42) test.
     */
    @Override
    public void setItemBottom(ZwPPALLBottomText ItemBottom) {
        this.mItemBottom = ItemBottom;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.itemBottom);
        super.requestRebind();
    }

    /**
     * Stores the grid adapter and sets bit 0x4. It only triggers the grid block (0x45); the title
     * and the lists ignore it.
     */
    @Override
    public void setItemAdapter(ZWYearAnalyseAdapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.itemAdapter);
        super.requestRebind();
    }

    /**
     * Stores the centre list and sets bit 0x08, which only the centre RecyclerView block (0x68)
     * tests.
     */
    @Override
    public void setItemCenter(List ItemCenter) {
        this.mItemCenter = ItemCenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.itemCenter);
        super.requestRebind();
    }

    /**
     * Stores the right-list adapter and sets bit 0x10. This re-reads item.getRight() and rebinds
     * vRvContent through mask 0x51.
     */
    @Override
    public void setItemRightAdapter(ZWYearAnalyseDetailAdapter ItemRightAdapter) {
        this.mItemRightAdapter = ItemRightAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewIds.itemRightAdapter);
        super.requestRebind();
    }

    /**
     * Stores the centre adapter and sets bit 0x20, which only the centre RecyclerView block (0x68)
     * tests.
     */
    @Override
    public void setItemCenterAdapter(ZWYearAnalyseDetailCenterAdapter ItemCenterAdapter) {
        this.mItemCenterAdapter = ItemCenterAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewIds.itemCenterAdapter);
        super.requestRebind();
    }

    /**
     * Always returns false: the constructor registers zero observable local fields, so no field
     * change can mark anything dirty here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
