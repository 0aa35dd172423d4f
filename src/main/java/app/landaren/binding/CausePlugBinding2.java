/*
 * Binds a CausePlugBean, a CauseCreateBinder and four adapter/list pairs onto a view tree of text
 * views, icons, RecyclerViews and a pay row. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask shares a bit with them. Most texts come from
 * cHolder.getDataForPosition(n, bean), so those views refresh when either the holder or the bean
 * changes. A click on the pay row goes through PositionClickListener back to
 * _internalCallbackOnClick, which calls clickPay on the current holder.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.bean.CausePlugDecList;
import oms.mmc.liba_bzpp.bean.CausePlugStartBusiness;
import oms.mmc.liba_bzpp.holder.CauseCreateBinder;

/**
 * Extends CauseCreateBinding, whose inherited fields (bean, cHolder, textList1 to textList4,
 * textAdapter1 to textAdapter4, isTypeNoPay, vRvFour1) are read here. It implements the click
 * callback so the pay row's listener can call back into this binding.
 */
public class CausePlugBinding2 extends CauseCreateBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id. It is filled
     * once in the static block before any instance is built.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Each view below is taken from a fixed slot of the bindings array in the constructor. That
     * slot, not the ordinal in the field name, ties the view to its data in executeBindings;
     * sixthParseView, for example, is slot 2.
     */
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView firstParseView;
    public final TextView firstNoteView;
    public final TextView secondParseView;
    public final TextView secondNoteView;
    public final TextView thirdParseView;
    public final TextView thirdNoteView;
    public final TextView fourthParseView;
    public final TextView fourthNoteView;
    public final TextView fifthParseView;
    public final TextView fifthNoteView;
    public final TextView sixthParseView;
    public final TextView seventhParseView;
    public final TextView seventhNoteView;
    public final TextView eighthParseView;
    public final TextView eighthNoteView;
    public final TextView ninthParseView;
    public final TextView ninthNoteView;
    /**
     * Each list gets its adapter and item list in executeBindings, with each pair under its own
     * dirty mask.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final ImageView firstIcon;
    public final TextView titleView2;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView titleView3;
    /**
     * Shown or hidden according to isTypeNoPay, and the only view that is given the click
     * listener.
     */
    public final LinearLayout payLayout;
    public final TextView textView3;
    public final TextView titleView1;
    public final TextView textView4;
    public final TextView parseViewTen;
    public final ImageView iconTwo;
    public final TextView parseViewEleven;
    public final ImageView iconThree;
    public final TextView parseViewTwelve;
    public final ImageView iconFour;
    /**
     * Final and set once, so the same listener object is attached on every full rebind.
     */
    public final View.OnClickListener clickListener;
    // one bit per bound variable; 0x800 requests a full rebind
    public long dirtyFlags = -1L;

    static {
        // Slots 38 to 40 are the last three of the 41-slot array, and the constructor hands all
        // three to the superclass.
        viewsWithIds.put(R.id.vFlBzOne1, 38);
        viewsWithIds.put(R.id.vTvBzTwo1, 39);
        viewsWithIds.put(R.id.vTvBzThree1, 40);
    }

    /**
     * Lets mapBindings walk the view tree into a 41-entry array (slots 0 to 40), then delegates to
     * the array constructor.
     */
    public CausePlugBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 41, includes, viewsWithIds));
    }

    public CausePlugBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes slot 38 as a FrameLayout, slot 26 as a RecyclerView, and slots 40 and 39 as
        // TextViews. A layout whose views have other types at those slots fails here with
        // ClassCastException.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[38], (androidx.recyclerview.widget.RecyclerView) bindings[26], (TextView) bindings[40], (TextView) bindings[39]);
        // Each setTag(null) below clears a view's tag once the field holds a reference to that
        // view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.firstParseView = (TextView) bindings[10];
        this.firstParseView.setTag(null);
        this.firstNoteView = (TextView) bindings[11];
        this.firstNoteView.setTag(null);
        this.secondParseView = (TextView) bindings[12];
        this.secondParseView.setTag(null);
        this.secondNoteView = (TextView) bindings[13];
        this.secondNoteView.setTag(null);
        this.thirdParseView = (TextView) bindings[14];
        this.thirdParseView.setTag(null);
        this.thirdNoteView = (TextView) bindings[15];
        this.thirdNoteView.setTag(null);
        this.fourthParseView = (TextView) bindings[16];
        this.fourthParseView.setTag(null);
        this.fourthNoteView = (TextView) bindings[17];
        this.fourthNoteView.setTag(null);
        this.fifthParseView = (TextView) bindings[18];
        this.fifthParseView.setTag(null);
        this.fifthNoteView = (TextView) bindings[19];
        this.fifthNoteView.setTag(null);
        this.sixthParseView = (TextView) bindings[2];
        this.sixthParseView.setTag(null);
        this.seventhParseView = (TextView) bindings[20];
        this.seventhParseView.setTag(null);
        this.seventhNoteView = (TextView) bindings[21];
        this.seventhNoteView.setTag(null);
        this.eighthParseView = (TextView) bindings[22];
        this.eighthParseView.setTag(null);
        this.eighthNoteView = (TextView) bindings[23];
        this.eighthNoteView.setTag(null);
        this.ninthParseView = (TextView) bindings[24];
        this.ninthParseView.setTag(null);
        this.ninthNoteView = (TextView) bindings[25];
        this.ninthNoteView.setTag(null);
        this.firstList = (RecyclerView) bindings[27];
        this.firstList.setTag(null);
        this.secondList = (RecyclerView) bindings[28];
        this.secondList.setTag(null);
        this.thirdList = (RecyclerView) bindings[29];
        this.thirdList.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.titleView2 = (TextView) bindings[30];
        this.titleView2.setTag(null);
        this.textView1 = (TextView) bindings[31];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[32];
        this.textView2.setTag(null);
        this.titleView3 = (TextView) bindings[33];
        this.titleView3.setTag(null);
        this.payLayout = (LinearLayout) bindings[34];
        this.payLayout.setTag(null);
        this.textView3 = (TextView) bindings[35];
        this.textView3.setTag(null);
        this.titleView1 = (TextView) bindings[36];
        this.titleView1.setTag(null);
        this.textView4 = (TextView) bindings[37];
        this.textView4.setTag(null);
        this.parseViewTen = (TextView) bindings[4];
        this.parseViewTen.setTag(null);
        this.iconTwo = (ImageView) bindings[5];
        this.iconTwo.setTag(null);
        this.parseViewEleven = (TextView) bindings[6];
        this.parseViewEleven.setTag(null);
        this.iconThree = (ImageView) bindings[7];
        this.iconThree.setTag(null);
        this.parseViewTwelve = (TextView) bindings[8];
        this.parseViewTwelve.setTag(null);
        this.iconFour = (ImageView) bindings[9];
        this.iconFour.setTag(null);
        // vRvFour1 is inherited, so it must already be non-null here, and the super call above is
        // the only code before this line.
        this.vRvFour1.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The 1 is the position reported back to the callback, and _internalCallbackOnClick
        // ignores it.
        this.clickListener = new PositionClickListener(this, 1);
        // Marks a full rebind so that the first pass of executeBindings() fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Called through PositionClickListener when payLayout is clicked, and both arguments are
     * ignored. cHolder is read into a local once, so the null check and the call use the same
     * holder. With no holder set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int position, View v) {
        CauseCreateBinder holder = cHolder;
        if (holder != null) {
            holder.clickPay();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so the check sees bits set on
        // another thread.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        // After construction this is true, because invalidateAll left 0x800. After executeBindings
        // clears the flags it is false until a setter or invalidateAll runs again.
        return true;
    }

    /**
     * Refreshes only the views whose mask shares a bit with the snapshot. The masks are 0xa04
     * (full, bean, cHolder) for position texts, 0xa00 (full, bean) for titles, 0x810 for
     * isTypeNoPay, 0x882, 0x828, 0x940 and 0xc01 for the adapter/list pairs, and 0x800 alone for
     * the click listener. Every mask contains 0x800, so a full rebind runs every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // its bit for the next pass, so its bit is not wiped by this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Inherited fields are copied into locals once, so every block below works from one set of
        // values even if a setter replaces a field during the pass.
        TextAdapter textAdapter1 = this.textAdapter1;
        List textList2 = this.textList2;
        CauseCreateBinder cHolder = this.cHolder;
        List textList3 = this.textList3;
        Boolean isTypeNoPay = this.isTypeNoPay;
        TextAdapter textAdapter3 = this.textAdapter3;
        List textList4 = this.textList4;
        TextAdapter textAdapter2 = this.textAdapter2;
        TextAdapter textAdapter4 = this.textAdapter4;
        CausePlugBean bean = this.bean;
        List textList1 = this.textList1;
        // Every derived value starts as null or false. A skipped branch or a null source therefore
        // hands null or false to the view helpers below.
        String cHoldertextList1ItemsTextDataForPosition28bean = null;
        String beanStartBusinessTitle = null;
        String cHoldertextList1ItemsTextDataForPosition2bean = null;
        String beanStartBusinessPartnerTitle = null;
        String cHoldertextList1ItemsTextDataForPosition26bean = null;
        String beanStartBusinessMeanTitle = null;
        String cHoldertextList1ItemsTextDataForPosition23bean = null;
        String cHoldertextList1ItemsTextDataForPosition29bean = null;
        String cHoldertextList1ItemsTextDataForPosition27bean = null;
        String cHoldertextList1ItemsTextDataForPosition12bean = null;
        String cHoldertextList1ItemsTextDataForPosition8bean = null;
        String cHoldertextList1ItemsTextDataForPosition43bean = null;
        String cHoldertextList1ItemsTextDataForPosition3bean = null;
        boolean isTypeNoPayVDataAdapterCommonBindingExtGetVisibleBoolean = false;
        boolean isTypeNoPayNotVBooleanVDataAdapterCommonBindingExtGetVisibleBoolean = false;
        String cHoldertextList1ItemsTextDataForPosition22bean = null;
        String cHoldertextList1ItemsTextDataForPosition4bean = null;
        String cHoldertextList1ItemsTextDataForPosition11bean = null;
        String cHoldertextList1ItemsTextDataForPosition25bean = null;
        String cHoldertextList1ItemsTextDataForPosition10bean = null;
        String cHoldertextList1ItemsTextDataForPosition9bean = null;
        String cHoldertextList1ItemsTextDataForPosition15bean = null;
        String beanStartBusinessStartTitle = null;
        String cHoldertextList1ItemsTextDataForPosition21bean = null;
        String cHoldertextList1ItemsTextDataForPosition44bean = null;
        String cHoldertextList1ItemsTextDataForPosition30bean = null;
        String cHoldertextList1ItemsTextDataForPosition42bean = null;
        String cHoldertextList1ItemsTextDataForPosition17bean = null;
        String cHoldertextList1ItemsTextDataForPosition46bean = null;
        String cHoldertextList1ItemsTextDataForPosition47bean = null;
        String cHoldertextList1ItemsTextDataForPosition20bean = null;
        String cHoldertextList1ItemsTextDataForPosition18bean = null;
        String cHoldertextList1ItemsTextDataForPosition16bean = null;
        String cHoldertextList1ItemsTextDataForPosition45bean = null;
        String cHoldertextList1ItemsTextDataForPosition1bean = null;
        String cHoldertextList1ItemsTextDataForPosition19bean = null;
        String cHoldertextList1ItemsTextDataForPosition48bean = null;
        String cHoldertextList1ItemsTextDataForPosition24bean = null;
        String cHoldertextList1ItemsTextDataForPosition14bean = null;
        String cHoldertextList1ItemsTextDataForPosition41bean = null;
        String cHoldertextList1ItemsTextDataForPosition50bean = null;
        String cHoldertextList1ItemsTextDataForPosition49bean = null;
        String cHoldertextList1ItemsTextDataForPosition40bean = null;
        CausePlugStartBusiness beanStartBusiness = null;
        String cHoldertextList1ItemsTextDataForPosition51bean = null;
        String cHoldertextList1ItemsTextDataForPosition13bean = null;
        String cHoldertextList1ItemsTextDataForPosition31bean = null;
        CausePlugDecList partner = null;
        CausePlugDecList start = null;
        CausePlugDecList mean = null;
        // Example: setBean alone leaves 0x200. Since 0x200 & 0xa04 is 0x200, this block runs;
        // since 0x200 & 0x882 is 0, firstList is left alone.
        if ((dirtyFlags & 0xa04L) != 0) {
            // With no holder, no position string is fetched, yet the text block further down still
            // runs and passes null to each of those views.
            if (cHolder != null) {
                // Each call passes the current bean, which may be null. The positions fetched are
                // 1 to 4, 8 to 31 and 40 to 51.
                cHoldertextList1ItemsTextDataForPosition28bean = cHolder.getDataForPosition(28, bean);
                cHoldertextList1ItemsTextDataForPosition48bean = cHolder.getDataForPosition(48, bean);
                cHoldertextList1ItemsTextDataForPosition15bean = cHolder.getDataForPosition(15, bean);
                cHoldertextList1ItemsTextDataForPosition25bean = cHolder.getDataForPosition(25, bean);
                cHoldertextList1ItemsTextDataForPosition18bean = cHolder.getDataForPosition(18, bean);
                cHoldertextList1ItemsTextDataForPosition45bean = cHolder.getDataForPosition(45, bean);
                cHoldertextList1ItemsTextDataForPosition12bean = cHolder.getDataForPosition(12, bean);
                cHoldertextList1ItemsTextDataForPosition8bean = cHolder.getDataForPosition(8, bean);
                cHoldertextList1ItemsTextDataForPosition22bean = cHolder.getDataForPosition(22, bean);
                cHoldertextList1ItemsTextDataForPosition2bean = cHolder.getDataForPosition(2, bean);
                cHoldertextList1ItemsTextDataForPosition42bean = cHolder.getDataForPosition(42, bean);
                cHoldertextList1ItemsTextDataForPosition14bean = cHolder.getDataForPosition(14, bean);
                cHoldertextList1ItemsTextDataForPosition29bean = cHolder.getDataForPosition(29, bean);
                cHoldertextList1ItemsTextDataForPosition47bean = cHolder.getDataForPosition(47, bean);
                cHoldertextList1ItemsTextDataForPosition19bean = cHolder.getDataForPosition(19, bean);
                cHoldertextList1ItemsTextDataForPosition24bean = cHolder.getDataForPosition(24, bean);
                cHoldertextList1ItemsTextDataForPosition44bean = cHolder.getDataForPosition(44, bean);
                cHoldertextList1ItemsTextDataForPosition27bean = cHolder.getDataForPosition(27, bean);
                cHoldertextList1ItemsTextDataForPosition16bean = cHolder.getDataForPosition(16, bean);
                cHoldertextList1ItemsTextDataForPosition17bean = cHolder.getDataForPosition(17, bean);
                cHoldertextList1ItemsTextDataForPosition26bean = cHolder.getDataForPosition(26, bean);
                cHoldertextList1ItemsTextDataForPosition46bean = cHolder.getDataForPosition(46, bean);
                cHoldertextList1ItemsTextDataForPosition50bean = cHolder.getDataForPosition(50, bean);
                cHoldertextList1ItemsTextDataForPosition30bean = cHolder.getDataForPosition(30, bean);
                cHoldertextList1ItemsTextDataForPosition40bean = cHolder.getDataForPosition(40, bean);
                cHoldertextList1ItemsTextDataForPosition23bean = cHolder.getDataForPosition(23, bean);
                cHoldertextList1ItemsTextDataForPosition13bean = cHolder.getDataForPosition(13, bean);
                cHoldertextList1ItemsTextDataForPosition1bean = cHolder.getDataForPosition(1, bean);
                cHoldertextList1ItemsTextDataForPosition43bean = cHolder.getDataForPosition(43, bean);
                cHoldertextList1ItemsTextDataForPosition49bean = cHolder.getDataForPosition(49, bean);
                cHoldertextList1ItemsTextDataForPosition51bean = cHolder.getDataForPosition(51, bean);
                cHoldertextList1ItemsTextDataForPosition31bean = cHolder.getDataForPosition(31, bean);
                cHoldertextList1ItemsTextDataForPosition9bean = cHolder.getDataForPosition(9, bean);
                cHoldertextList1ItemsTextDataForPosition21bean = cHolder.getDataForPosition(21, bean);
                cHoldertextList1ItemsTextDataForPosition41bean = cHolder.getDataForPosition(41, bean);
                cHoldertextList1ItemsTextDataForPosition3bean = cHolder.getDataForPosition(3, bean);
                cHoldertextList1ItemsTextDataForPosition11bean = cHolder.getDataForPosition(11, bean);
                cHoldertextList1ItemsTextDataForPosition4bean = cHolder.getDataForPosition(4, bean);
                cHoldertextList1ItemsTextDataForPosition20bean = cHolder.getDataForPosition(20, bean);
                cHoldertextList1ItemsTextDataForPosition10bean = cHolder.getDataForPosition(10, bean);
            }
            // Nested check: a holder-only change (0x4) skips the title chain, because the titles
            // depend on bean alone.
            if ((dirtyFlags & 0xa00L) != 0) {
                // Each link of bean, start business, mean/start/partner and title is null-checked.
                // A null link leaves only the titles beneath it null; for example, a null mean
                // still yields the other three titles.
                if (bean != null) {
                    beanStartBusiness = bean.getStartBusiness();
                }
                if (beanStartBusiness != null) {
                    beanStartBusinessTitle = beanStartBusiness.getTitle();
                    mean = beanStartBusiness.getMean();
                    start = beanStartBusiness.getStart();
                    partner = beanStartBusiness.getPartner();
                }
                if (mean != null) {
                    beanStartBusinessMeanTitle = mean.getTitle();
                }
                if (start != null) {
                    beanStartBusinessStartTitle = start.getTitle();
                }
                if (partner != null) {
                    beanStartBusinessPartnerTitle = partner.getTitle();
                }
            }
        }
        // safeUnbox turns a null isTypeNoPay into false. Null therefore acts like false: payLayout
        // is passed false, and textView3, titleView1 and textView4 are passed true.
        if ((dirtyFlags & 0x810L) != 0) {
            isTypeNoPayVDataAdapterCommonBindingExtGetVisibleBoolean = ViewDataBinding.safeUnbox(isTypeNoPay);
            // The second flag is simply the negation of the first, and unboxing it again does not
            // change it.
            isTypeNoPayNotVBooleanVDataAdapterCommonBindingExtGetVisibleBoolean = ViewDataBinding.safeUnbox(!isTypeNoPayVDataAdapterCommonBindingExtGetVisibleBoolean);
        }
        // titleView shows the start business title. titleView2, titleView3 and titleView1 show the
        // mean, start and partner titles, in that order.
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, beanStartBusinessTitle);
            TextViewBindingAdapter.setText(this.titleView2, beanStartBusinessMeanTitle);
            TextViewBindingAdapter.setText(this.titleView3, beanStartBusinessStartTitle);
            TextViewBindingAdapter.setText(this.titleView1, beanStartBusinessPartnerTitle);
        }
        // Each parse view gets two consecutive positions (firstParseView gets 20 and 21), and its
        // note view gets the next one (22). sixthParseView (8, 9) has no note view. firstIcon,
        // iconTwo, iconThree and iconFour receive only a visibility, from positions 10, 13, 16 and
        // 19.
        if ((dirtyFlags & 0xa04L) != 0) {
            CommonBindingExt.setParseText(this.firstParseView, cHoldertextList1ItemsTextDataForPosition20bean, cHoldertextList1ItemsTextDataForPosition21bean);
            // Visibility and text for a note view are set from the same string, so its shown state
            // and its content come from one value.
            CommonBindingExt.visibleForTextEmpty(this.firstNoteView, cHoldertextList1ItemsTextDataForPosition22bean);
            TextViewBindingAdapter.setText(this.firstNoteView, cHoldertextList1ItemsTextDataForPosition22bean);
            CommonBindingExt.setParseText(this.secondParseView, cHoldertextList1ItemsTextDataForPosition23bean, cHoldertextList1ItemsTextDataForPosition24bean);
            CommonBindingExt.visibleForTextEmpty(this.secondNoteView, cHoldertextList1ItemsTextDataForPosition25bean);
            TextViewBindingAdapter.setText(this.secondNoteView, cHoldertextList1ItemsTextDataForPosition25bean);
            CommonBindingExt.setParseText(this.thirdParseView, cHoldertextList1ItemsTextDataForPosition26bean, cHoldertextList1ItemsTextDataForPosition27bean);
            CommonBindingExt.visibleForTextEmpty(this.thirdNoteView, cHoldertextList1ItemsTextDataForPosition28bean);
            TextViewBindingAdapter.setText(this.thirdNoteView, cHoldertextList1ItemsTextDataForPosition28bean);
            CommonBindingExt.setParseText(this.fourthParseView, cHoldertextList1ItemsTextDataForPosition29bean, cHoldertextList1ItemsTextDataForPosition30bean);
            CommonBindingExt.visibleForTextEmpty(this.fourthNoteView, cHoldertextList1ItemsTextDataForPosition31bean);
            TextViewBindingAdapter.setText(this.fourthNoteView, cHoldertextList1ItemsTextDataForPosition31bean);
            CommonBindingExt.setParseText(this.fifthParseView, cHoldertextList1ItemsTextDataForPosition40bean, cHoldertextList1ItemsTextDataForPosition41bean);
            CommonBindingExt.visibleForTextEmpty(this.fifthNoteView, cHoldertextList1ItemsTextDataForPosition42bean);
            TextViewBindingAdapter.setText(this.fifthNoteView, cHoldertextList1ItemsTextDataForPosition42bean);
            CommonBindingExt.setParseText(this.sixthParseView, cHoldertextList1ItemsTextDataForPosition8bean, cHoldertextList1ItemsTextDataForPosition9bean);
            CommonBindingExt.setParseText(this.seventhParseView, cHoldertextList1ItemsTextDataForPosition43bean, cHoldertextList1ItemsTextDataForPosition44bean);
            CommonBindingExt.visibleForTextEmpty(this.seventhNoteView, cHoldertextList1ItemsTextDataForPosition45bean);
            TextViewBindingAdapter.setText(this.seventhNoteView, cHoldertextList1ItemsTextDataForPosition45bean);
            CommonBindingExt.setParseText(this.eighthParseView, cHoldertextList1ItemsTextDataForPosition46bean, cHoldertextList1ItemsTextDataForPosition47bean);
            CommonBindingExt.visibleForTextEmpty(this.eighthNoteView, cHoldertextList1ItemsTextDataForPosition48bean);
            TextViewBindingAdapter.setText(this.eighthNoteView, cHoldertextList1ItemsTextDataForPosition48bean);
            CommonBindingExt.setParseText(this.ninthParseView, cHoldertextList1ItemsTextDataForPosition49bean, cHoldertextList1ItemsTextDataForPosition50bean);
            CommonBindingExt.visibleForTextEmpty(this.ninthNoteView, cHoldertextList1ItemsTextDataForPosition51bean);
            TextViewBindingAdapter.setText(this.ninthNoteView, cHoldertextList1ItemsTextDataForPosition51bean);
            CommonBindingExt.visibleForTextEmpty(this.firstIcon, cHoldertextList1ItemsTextDataForPosition10bean);
            // textView1 to textView4 show positions 1 to 4 as they are.
            TextViewBindingAdapter.setText(this.textView1, cHoldertextList1ItemsTextDataForPosition1bean);
            TextViewBindingAdapter.setText(this.textView2, cHoldertextList1ItemsTextDataForPosition2bean);
            TextViewBindingAdapter.setText(this.textView3, cHoldertextList1ItemsTextDataForPosition3bean);
            TextViewBindingAdapter.setText(this.textView4, cHoldertextList1ItemsTextDataForPosition4bean);
            CommonBindingExt.setParseText(this.parseViewTen, cHoldertextList1ItemsTextDataForPosition11bean, cHoldertextList1ItemsTextDataForPosition12bean);
            CommonBindingExt.visibleForTextEmpty(this.iconTwo, cHoldertextList1ItemsTextDataForPosition13bean);
            CommonBindingExt.setParseText(this.parseViewEleven, cHoldertextList1ItemsTextDataForPosition14bean, cHoldertextList1ItemsTextDataForPosition15bean);
            CommonBindingExt.visibleForTextEmpty(this.iconThree, cHoldertextList1ItemsTextDataForPosition16bean);
            CommonBindingExt.setParseText(this.parseViewTwelve, cHoldertextList1ItemsTextDataForPosition17bean, cHoldertextList1ItemsTextDataForPosition18bean);
            CommonBindingExt.visibleForTextEmpty(this.iconFour, cHoldertextList1ItemsTextDataForPosition19bean);
        }
        // A list is rebound when either its adapter or its item list changes. firstList pairs
        // textAdapter2 with textList2 (0x80, 0x2), secondList pairs textAdapter3 with textList3,
        // thirdList pairs textAdapter4 with textList4, and vRvFour1 pairs textAdapter1 with
        // textList1.
        if ((dirtyFlags & 0x882L) != 0) {
            RecyclerViewExtKt.setAdapter(this.firstList, textAdapter2, textList2, null);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            RecyclerViewExtKt.setAdapter(this.secondList, textAdapter3, textList3, null);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            RecyclerViewExtKt.setAdapter(this.thirdList, textAdapter4, textList4, null);
        }
        // No setter sets 0x800, so the listener is attached only on the first pass and after later
        // invalidateAll calls.
        if ((dirtyFlags & 0x800L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.payLayout, clickListener);
        }
        // payLayout follows isTypeNoPay, while textView3, titleView1 and textView4 follow its
        // negation. On every pass exactly one of the two sides is passed true.
        if ((dirtyFlags & 0x810L) != 0) {
            CommonBindingExt.visible(this.payLayout, isTypeNoPayVDataAdapterCommonBindingExtGetVisibleBoolean);
            CommonBindingExt.visible(this.textView3, isTypeNoPayNotVBooleanVDataAdapterCommonBindingExtGetVisibleBoolean);
            CommonBindingExt.visible(this.titleView1, isTypeNoPayNotVBooleanVDataAdapterCommonBindingExtGetVisibleBoolean);
            CommonBindingExt.visible(this.textView4, isTypeNoPayNotVBooleanVDataAdapterCommonBindingExtGetVisibleBoolean);
        }
        // 0xc01 combines textList1 (0x400), textAdapter1 (0x1) and the full-rebind bit.
        if ((dirtyFlags & 0xc01L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    /**
     * Assigns 0x800 rather than OR-ing it in, which drops any pending bits. Nothing is skipped by
     * this, because every mask in executeBindings contains 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x800L;
        }
        // Asks for a binding pass. Bits from several setters called before that pass accumulate in
        // dirtyFlags, so the pass handles them together.
        requestRebind();
    }

    /**
     * Every setter follows the same order: store the field, OR in its bit under the lock, notify
     * observers of the property id, then request a rebind. The bits are 0x1 textAdapter1, 0x2
     * textList2, 0x4 cHolder, 0x8 textList3, 0x10 isTypeNoPay, 0x20 textAdapter3, 0x40 textList4,
     * 0x80 textAdapter2, 0x100 textAdapter4, 0x200 bean and 0x400 textList1.
     */
    @Override
    public void setTextAdapter1(TextAdapter TextAdapter1) {
        this.textAdapter1 = TextAdapter1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The bit is already set when observers are notified, so an observer that calls
        // hasPendingBindings gets true.
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }
    @Override
    public void setTextList2(List TextList2) {
        this.textList2 = TextList2;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }
    /**
     * A new holder refreshes every position-based text, because 0x4 is in the 0xa04 mask. It does
     * not refresh the titles, which depend on bean only.
     */
    @Override
    public void setCHolder(CauseCreateBinder CHolder) {
        this.cHolder = CHolder;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setTextList3(List TextList3) {
        this.textList3 = TextList3;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }
    /**
     * Null is accepted here and later unboxed to false.
     */
    @Override
    public void setIsTypeNoPay(Boolean IsTypeNoPay) {
        this.isTypeNoPay = IsTypeNoPay;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter3(TextAdapter TextAdapter3) {
        this.textAdapter3 = TextAdapter3;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }
    @Override
    public void setTextList4(List TextList4) {
        this.textList4 = TextList4;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter2(TextAdapter TextAdapter2) {
        this.textAdapter2 = TextAdapter2;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter4(TextAdapter TextAdapter4) {
        this.textAdapter4 = TextAdapter4;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }
    /**
     * A new bean refreshes the titles and, if a holder is set, every position-based text, because
     * 0x200 is in both 0xa00 and 0xa04.
     */
    @Override
    public void setBean(CausePlugBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setTextList1(List TextList1) {
        this.textList1 = TextList1;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    /**
     * Dispatches a BR variable id to its setter, and returns false for any other id so the caller
     * knows it was not handled. A value of the wrong type for a known id throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        }
        else if (BR.textList2 == variableId) {
            setTextList2((List) variable);
        }
        else if (BR.cHolder == variableId) {
            setCHolder((CauseCreateBinder) variable);
        }
        else if (BR.textList3 == variableId) {
            setTextList3((List) variable);
        }
        else if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        }
        else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        }
        else if (BR.textList4 == variableId) {
            setTextList4((List) variable);
        }
        else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        }
        else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((CausePlugBean) variable);
        }
        else if (BR.textList1 == variableId) {
            setTextList1((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changes inside bean or a list are not observed. Edits made after a value is set reach the
     * views only through another setter call or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
