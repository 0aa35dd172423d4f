/*
 * Binds a LovePlugBean, a LoveFeelBinder holder and several adapter and list pairs to a layout of
 * text views, icons, recycler views, a histogram view and two pay layouts. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under a lock and refreshes only the view groups whose bit mask overlaps them. Taps on
 * the two pay layouts go through PositionClickListener with ids 1 and 2 into
 * _internalCallbackOnClick, which forwards them to the current holder. The constructor ends with
 * invalidateAll, so the first pass binds every view and attaches the click listeners.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBaZi;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.bean.LovePlugGanQing;
import oms.mmc.liba_bzpp.holder.LoveFeelBinder;

public class LovePlugBeanBinding extends BinderLoveFeelBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included sub-layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three view ids to slots 35, 36 and 37 of the bindings array, so mapBindings can place
     * those views by id; the constructor passes them to the parent.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vFlBzOne1, 35);
        viewsWithIds.put(R.id.vTvBzTwo1, 36);
        viewsWithIds.put(R.id.vTvBzThree1, 37);
    }

    /**
     * Each view field below is cast from a fixed slot of the bindings array in the constructor.
     * The slot number, not the field order, decides which view a field gets, so the casts and the
     * layout must stay in step.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView ganQingTitle;
    @NonNull
    public final ImageView ganQingIcon;
    @NonNull
    public final TextView ganQingText1;
    @NonNull
    public final ImageView ganQingArrow;
    @NonNull
    public final TextView ganQingText2;
    @NonNull
    public final TextView ganQingText3;
    @NonNull
    public final TextView ganQingText4;
    @NonNull
    public final TextView ganQingText5;
    @NonNull
    public final TextView ganQingText6;
    @NonNull
    public final TextView ganQingText7;
    @NonNull
    public final TextView ganQingText8;
    @NonNull
    public final TextView baZiTitle;
    @NonNull
    public final TextView baZiText1;
    @NonNull
    public final TextView baZiText2;
    @NonNull
    public final TextView baZiText3;
    @NonNull
    public final TextView baZiText4;
    @NonNull
    public final TextView baZiText5;
    @NonNull
    public final TextView baZiText6;
    @NonNull
    public final TextView baZiText7;
    @NonNull
    public final TextView baZiText8;
    @NonNull
    public final TextView baZiText9;
    @NonNull
    public final LinearLayout payLayoutOne;
    @NonNull
    public final RecyclerView recyclerViewOne;
    @NonNull
    public final RecyclerView recyclerViewTwo;
    @NonNull
    public final RecyclerView recyclerViewThree;
    @NonNull
    public final LinearLayout payLayoutTwo;
    @NonNull
    public final RecyclerView markRecyclerView;
    @NonNull
    public final TextView markText1;
    @NonNull
    public final ImageView markIcon1;
    @NonNull
    public final TextView markText2;
    @NonNull
    public final ImageView markIcon2;
    @NonNull
    public final TextView markText3;
    /**
     * Created in the constructor with id 2; _internalCallbackOnClick switches on that id.
     */
    @NonNull
    public final View.OnClickListener payClickListenerTwo;
    /**
     * Created in the constructor with id 1 and attached to payLayoutOne during a full rebind.
     */
    @NonNull
    public final View.OnClickListener payClickListenerOne;
    /**
     * Pending-change bits, one per variable plus 0x2000 for a full rebind, read and written under
     * synchronized(this). The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public LovePlugBeanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 38-slot array, indices 0 to 37, using
        // binding tags and viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewsWithIds));
    }

    public LovePlugBeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 35, 4, 29, 37 and 36 and keeps them as its own fields;
        // vRHistogramView and vRvFour1, used below, come from the parent.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[35],
                (RHistogramView) bindings[4],
                (RecyclerView) bindings[29],
                (TextView) bindings[37],
                (TextView) bindings[36]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it has been fetched, so the binding tags
        // mapBindings used to find views do not stay on them.
        this.rootLayout.setTag(null);
        this.ganQingTitle = (TextView) bindings[1];
        this.ganQingTitle.setTag(null);
        this.ganQingIcon = (ImageView) bindings[10];
        this.ganQingIcon.setTag(null);
        this.ganQingText1 = (TextView) bindings[11];
        this.ganQingText1.setTag(null);
        this.ganQingArrow = (ImageView) bindings[12];
        this.ganQingArrow.setTag(null);
        this.ganQingText2 = (TextView) bindings[13];
        this.ganQingText2.setTag(null);
        this.ganQingText3 = (TextView) bindings[14];
        this.ganQingText3.setTag(null);
        this.ganQingText4 = (TextView) bindings[15];
        this.ganQingText4.setTag(null);
        this.ganQingText5 = (TextView) bindings[16];
        this.ganQingText5.setTag(null);
        this.ganQingText6 = (TextView) bindings[17];
        this.ganQingText6.setTag(null);
        this.ganQingText7 = (TextView) bindings[18];
        this.ganQingText7.setTag(null);
        this.ganQingText8 = (TextView) bindings[19];
        this.ganQingText8.setTag(null);
        this.baZiTitle = (TextView) bindings[2];
        this.baZiTitle.setTag(null);
        this.baZiText1 = (TextView) bindings[20];
        this.baZiText1.setTag(null);
        this.baZiText2 = (TextView) bindings[21];
        this.baZiText2.setTag(null);
        this.baZiText3 = (TextView) bindings[22];
        this.baZiText3.setTag(null);
        this.baZiText4 = (TextView) bindings[23];
        this.baZiText4.setTag(null);
        this.baZiText5 = (TextView) bindings[24];
        this.baZiText5.setTag(null);
        this.baZiText6 = (TextView) bindings[25];
        this.baZiText6.setTag(null);
        this.baZiText7 = (TextView) bindings[26];
        this.baZiText7.setTag(null);
        this.baZiText8 = (TextView) bindings[27];
        this.baZiText8.setTag(null);
        this.baZiText9 = (TextView) bindings[28];
        this.baZiText9.setTag(null);
        this.payLayoutOne = (LinearLayout) bindings[3];
        this.payLayoutOne.setTag(null);
        this.recyclerViewOne = (RecyclerView) bindings[30];
        this.recyclerViewOne.setTag(null);
        this.recyclerViewTwo = (RecyclerView) bindings[31];
        this.recyclerViewTwo.setTag(null);
        this.recyclerViewThree = (RecyclerView) bindings[32];
        this.recyclerViewThree.setTag(null);
        this.payLayoutTwo = (LinearLayout) bindings[33];
        this.payLayoutTwo.setTag(null);
        this.markRecyclerView = (RecyclerView) bindings[34];
        this.markRecyclerView.setTag(null);
        this.markText1 = (TextView) bindings[5];
        this.markText1.setTag(null);
        this.markIcon1 = (ImageView) bindings[6];
        this.markIcon1.setTag(null);
        this.markText2 = (TextView) bindings[7];
        this.markText2.setTag(null);
        this.markIcon2 = (ImageView) bindings[8];
        this.markIcon2.setTag(null);
        this.markText3 = (TextView) bindings[9];
        this.markText3.setTag(null);
        this.vRHistogramView.setTag(null);
        this.vRvFour1.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Listeners are built after every view field is set, and each one calls back into this
        // object with its id.
        this.payClickListenerTwo = new PositionClickListener(this, 2);
        this.payClickListenerOne = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit and schedules a pass, so the first executeBindings covers
        // every branch.
        invalidateAll();
    }

    /**
     * Both ids do the same work: they read mCHolder at click time and call clickPay. A later
     * setCHolder therefore takes effect without reattaching listeners, and a click while the
     * holder is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                oms.mmc.liba_bzpp.holder.LoveFeelBinder viewHolder = this.mCHolder;
                if (viewHolder != null) {
                    viewHolder.clickPay();
                }
                break;
            }
            case 2: {
                oms.mmc.liba_bzpp.holder.LoveFeelBinder viewHolder = this.mCHolder;
                if (viewHolder != null) {
                    viewHolder.clickPay();
                }
                break;
            }
        }
    }

    /**
     * True while any bit is set, including right after construction because invalidateAll leaves
     * 0x2000 pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock. A setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every variable is read once into a local, so the whole pass works from one snapshot of
        // the fields.
        TextAdapter textAdapter1Value = this.mTextAdapter1;
        List textList2Value = this.mTextList2;
        LoveFeelBinder cHolderValue = this.mCHolder;
        List textList3Value = this.mTextList3;
        java.lang.Boolean isTypeNoPayValue = this.mIsTypeNoPay;
        TextAdapter textAdapter3Value = this.mTextAdapter3;
        List textList4Value = this.mTextList4;
        TextAdapter textAdapter2Value = this.mTextAdapter2;
        List markListValue = this.mMarkList;
        TextAdapter textAdapter4Value = this.mTextAdapter4;
        BZNormaMarkCardAdapter markAdapterValue = this.mMarkAdapter;
        LovePlugBean beanValue = this.mBean;
        List textList1Value = this.mTextList1;

        // These defaults stay in place when their branch is skipped. Each is only used later
        // inside a branch with the same mask, so a skipped computation is never written to a view.
        java.lang.String ganQingTitleValue = null;
        java.lang.String baZiTitleValue = null;
        java.lang.String stringGetDataForPosition8 = null;
        java.lang.String stringGetDataForPosition9 = null;
        java.lang.String stringGetDataForPosition10 = null;
        java.lang.String stringGetDataForPosition11 = null;
        java.lang.String stringGetDataForPosition12 = null;
        java.lang.String stringGetDataForPosition13 = null;
        java.lang.String stringGetDataForPosition14 = null;
        java.lang.String stringGetDataForPosition15 = null;
        java.lang.String stringGetDataForPosition16 = null;
        java.lang.String stringGetDataForPosition17 = null;
        java.lang.String stringGetDataForPosition18 = null;
        java.lang.String stringGetDataForPosition19 = null;
        java.lang.String stringGetDataForPosition20 = null;
        java.lang.String stringGetDataForPosition21 = null;
        java.lang.String stringGetDataForPosition22 = null;
        java.lang.String stringGetDataForPosition23 = null;
        java.lang.String stringGetDataForPosition24 = null;
        java.lang.String stringGetDataForPosition25 = null;
        java.lang.String stringGetDataForPosition26 = null;
        java.lang.String stringGetDataForPosition27 = null;
        java.lang.String stringGetDataForPosition28 = null;
        java.lang.String stringGetDataForPosition29 = null;
        java.lang.String stringGetDataForPosition30 = null;
        java.lang.String stringGetDataForPosition31 = null;
        java.lang.String stringGetDataForPosition40 = null;
        java.lang.String stringGetDataForPosition41 = null;
        java.lang.String stringGetDataForPosition42 = null;
        java.lang.String stringGetDataForPosition43 = null;
        java.lang.String stringGetDataForPosition44 = null;
        java.lang.String stringGetDataForPosition45 = null;
        java.lang.String stringGetDataForPosition46 = null;
        java.lang.String stringGetDataForPosition47 = null;
        java.lang.String stringGetDataForPosition48 = null;
        java.lang.String stringGetDataForPosition49 = null;
        java.lang.String stringGetDataForPosition50 = null;
        java.lang.String stringGetDataForPosition51 = null;
        boolean isTypeNoPayTypeNoPay = false;
        boolean isTypeNoPayTypeNoPayVMarkLayoutBoolean = false;

        // 0x2804 combines the holder bit 0x4, the bean bit 0x800 and the full-rebind bit 0x2000.
        // For example, setCHolder leaves 0x4, and 0x4 & 0x2804 is nonzero, so every text is
        // recomputed. setTextList2 alone leaves 0x2, which gives 0 here.
        if ((dirtyFlags & 0x2804L) != 0) {
            // With no holder, every position string stays null, and the text branch below still
            // runs and passes those nulls to the views.
            if (cHolderValue != null) {
                // Each call passes a fixed position number and the current bean, which may be
                // null. This method does not interpret the returned strings.
                stringGetDataForPosition28 = cHolderValue.getDataForPosition(28, beanValue);
                stringGetDataForPosition48 = cHolderValue.getDataForPosition(48, beanValue);
                stringGetDataForPosition15 = cHolderValue.getDataForPosition(15, beanValue);
                stringGetDataForPosition25 = cHolderValue.getDataForPosition(25, beanValue);
                stringGetDataForPosition18 = cHolderValue.getDataForPosition(18, beanValue);
                stringGetDataForPosition45 = cHolderValue.getDataForPosition(45, beanValue);
                stringGetDataForPosition12 = cHolderValue.getDataForPosition(12, beanValue);
                stringGetDataForPosition8 = cHolderValue.getDataForPosition(8, beanValue);
                stringGetDataForPosition22 = cHolderValue.getDataForPosition(22, beanValue);
                stringGetDataForPosition42 = cHolderValue.getDataForPosition(42, beanValue);
                stringGetDataForPosition14 = cHolderValue.getDataForPosition(14, beanValue);
                stringGetDataForPosition29 = cHolderValue.getDataForPosition(29, beanValue);
                stringGetDataForPosition47 = cHolderValue.getDataForPosition(47, beanValue);
                stringGetDataForPosition19 = cHolderValue.getDataForPosition(19, beanValue);
                stringGetDataForPosition24 = cHolderValue.getDataForPosition(24, beanValue);
                stringGetDataForPosition44 = cHolderValue.getDataForPosition(44, beanValue);
                stringGetDataForPosition27 = cHolderValue.getDataForPosition(27, beanValue);
                stringGetDataForPosition16 = cHolderValue.getDataForPosition(16, beanValue);
                stringGetDataForPosition17 = cHolderValue.getDataForPosition(17, beanValue);
                stringGetDataForPosition26 = cHolderValue.getDataForPosition(26, beanValue);
                stringGetDataForPosition46 = cHolderValue.getDataForPosition(46, beanValue);
                stringGetDataForPosition50 = cHolderValue.getDataForPosition(50, beanValue);
                stringGetDataForPosition30 = cHolderValue.getDataForPosition(30, beanValue);
                stringGetDataForPosition40 = cHolderValue.getDataForPosition(40, beanValue);
                stringGetDataForPosition23 = cHolderValue.getDataForPosition(23, beanValue);
                stringGetDataForPosition13 = cHolderValue.getDataForPosition(13, beanValue);
                stringGetDataForPosition43 = cHolderValue.getDataForPosition(43, beanValue);
                stringGetDataForPosition49 = cHolderValue.getDataForPosition(49, beanValue);
                stringGetDataForPosition51 = cHolderValue.getDataForPosition(51, beanValue);
                stringGetDataForPosition31 = cHolderValue.getDataForPosition(31, beanValue);
                stringGetDataForPosition9 = cHolderValue.getDataForPosition(9, beanValue);
                stringGetDataForPosition21 = cHolderValue.getDataForPosition(21, beanValue);
                stringGetDataForPosition41 = cHolderValue.getDataForPosition(41, beanValue);
                stringGetDataForPosition11 = cHolderValue.getDataForPosition(11, beanValue);
                stringGetDataForPosition20 = cHolderValue.getDataForPosition(20, beanValue);
                stringGetDataForPosition10 = cHolderValue.getDataForPosition(10, beanValue);
            }
            // The titles are read only when the bean bit or the full-rebind bit is set. A holder
            // change alone (0x4 & 0x2800 = 0) leaves the titles as they were.
            if ((dirtyFlags & 0x2800L) != 0) {
                LovePlugGanQing ganQingValue = null;
                // The bean, then its ganQing part, then its baZi part are each null-checked, so a
                // missing link at any level leaves the later titles null.
                if (beanValue != null) {
                    ganQingValue = beanValue.getGanQing();
                }
                LovePlugBaZi baZiValue = null;
                if (ganQingValue != null) {
                    baZiValue = ganQingValue.getBaZi();
                    ganQingTitleValue = ganQingValue.getTitle();
                }
                if (baZiValue != null) {
                    baZiTitleValue = baZiValue.getTitle();
                }
            }
        }
        // 0x2010 is the isTypeNoPay bit 0x10 plus the full-rebind bit.
        if ((dirtyFlags & 0x2010L) != 0) {
            // safeUnbox turns a null Boolean into false. With isTypeNoPay null the first value is
            // false and the second is true, so the two view groups below always get opposite
            // flags.
            isTypeNoPayTypeNoPay = ViewDataBinding.safeUnbox(isTypeNoPayValue);
            isTypeNoPayTypeNoPayVMarkLayoutBoolean = ViewDataBinding.safeUnbox(!isTypeNoPayTypeNoPay);
        }
        // Same mask as the title computation above, so the titles are set exactly when they were
        // recomputed, and set to null when the bean chain is incomplete.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.ganQingTitle, ganQingTitleValue);
            TextViewBindingAdapter.setText(this.baZiTitle, baZiTitleValue);
        }
        // Text views call visibleForTextEmpty and then setText with the same string. Image views
        // only get the visibility call. Paired texts go through setParseText with two strings from
        // consecutive positions.
        if ((dirtyFlags & 0x2804L) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.ganQingIcon, stringGetDataForPosition16);
            CommonBindingExt.setParseText(this.ganQingText1, stringGetDataForPosition17, stringGetDataForPosition18);
            CommonBindingExt.visibleForTextEmpty(this.ganQingArrow, stringGetDataForPosition19);
            CommonBindingExt.setParseText(this.ganQingText2, stringGetDataForPosition20, stringGetDataForPosition21);
            CommonBindingExt.visibleForTextEmpty(this.ganQingText3, stringGetDataForPosition22);
            TextViewBindingAdapter.setText(this.ganQingText3, stringGetDataForPosition22);
            CommonBindingExt.setParseText(this.ganQingText4, stringGetDataForPosition23, stringGetDataForPosition24);
            CommonBindingExt.visibleForTextEmpty(this.ganQingText5, stringGetDataForPosition25);
            TextViewBindingAdapter.setText(this.ganQingText5, stringGetDataForPosition25);
            CommonBindingExt.setParseText(this.ganQingText6, stringGetDataForPosition26, stringGetDataForPosition27);
            CommonBindingExt.visibleForTextEmpty(this.ganQingText7, stringGetDataForPosition28);
            TextViewBindingAdapter.setText(this.ganQingText7, stringGetDataForPosition28);
            CommonBindingExt.setParseText(this.ganQingText8, stringGetDataForPosition29, stringGetDataForPosition30);
            CommonBindingExt.visibleForTextEmpty(this.baZiText1, stringGetDataForPosition31);
            TextViewBindingAdapter.setText(this.baZiText1, stringGetDataForPosition31);
            CommonBindingExt.setParseText(this.baZiText2, stringGetDataForPosition40, stringGetDataForPosition41);
            CommonBindingExt.visibleForTextEmpty(this.baZiText3, stringGetDataForPosition42);
            TextViewBindingAdapter.setText(this.baZiText3, stringGetDataForPosition42);
            CommonBindingExt.setParseText(this.baZiText4, stringGetDataForPosition43, stringGetDataForPosition44);
            CommonBindingExt.visibleForTextEmpty(this.baZiText5, stringGetDataForPosition45);
            TextViewBindingAdapter.setText(this.baZiText5, stringGetDataForPosition45);
            CommonBindingExt.setParseText(this.baZiText6, stringGetDataForPosition46, stringGetDataForPosition47);
            CommonBindingExt.visibleForTextEmpty(this.baZiText7, stringGetDataForPosition48);
            TextViewBindingAdapter.setText(this.baZiText7, stringGetDataForPosition48);
            CommonBindingExt.setParseText(this.baZiText8, stringGetDataForPosition49, stringGetDataForPosition50);
            CommonBindingExt.visibleForTextEmpty(this.baZiText9, stringGetDataForPosition51);
            TextViewBindingAdapter.setText(this.baZiText9, stringGetDataForPosition51);
            // The mark texts and icons use positions 8 to 15, while the sections above use 16 to
            // 31 and 40 to 51.
            CommonBindingExt.setParseText(this.markText1, stringGetDataForPosition8, stringGetDataForPosition9);
            CommonBindingExt.visibleForTextEmpty(this.markIcon1, stringGetDataForPosition10);
            CommonBindingExt.setParseText(this.markText2, stringGetDataForPosition11, stringGetDataForPosition12);
            CommonBindingExt.visibleForTextEmpty(this.markIcon2, stringGetDataForPosition13);
            CommonBindingExt.setParseText(this.markText3, stringGetDataForPosition14, stringGetDataForPosition15);
        }
        // No setter sets 0x2000; only invalidateAll does. The click listeners and the list
        // decoration are therefore attached only on a full rebind, not on each variable change.
        if ((dirtyFlags & 0x2000L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.payLayoutOne, this.payClickListenerOne);
            CommonBindingExt.onClickWithDebouncing(this.payLayoutTwo, this.payClickListenerTwo);
            // Passes 10f and null for every other option of the decoration helper. This runs
            // before the mark adapter is set further down in the same full pass.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.markRecyclerView, null, null, null, null, 10f, null, null, null, null, null, null);
        }
        // Both pay layouts follow isTypeNoPay, while the mark list and the histogram follow its
        // negation.
        if ((dirtyFlags & 0x2010L) != 0) {
            CommonBindingExt.visible(this.payLayoutOne, isTypeNoPayTypeNoPay);
            CommonBindingExt.visible(this.payLayoutTwo, isTypeNoPayTypeNoPay);
            CommonBindingExt.visible(this.markRecyclerView, isTypeNoPayTypeNoPayVMarkLayoutBoolean);
            CommonBindingExt.visible(this.vRHistogramView, isTypeNoPayTypeNoPayVMarkLayoutBoolean);
        }
        // 0x2082 is textList2 (0x2) plus textAdapter2 (0x80) plus a full rebind. Changing either
        // member of the pair resends both to recyclerViewOne.
        if ((dirtyFlags & 0x2082L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerViewOne, textAdapter2Value, textList2Value, null);
        }
        // 0x2028 combines textList3 (0x8) and textAdapter3 (0x20), and the pair goes to
        // recyclerViewTwo.
        if ((dirtyFlags & 0x2028L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerViewTwo, textAdapter3Value, textList3Value, null);
        }
        // 0x2240 combines textList4 (0x40) and textAdapter4 (0x200), and the pair goes to
        // recyclerViewThree.
        if ((dirtyFlags & 0x2240L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerViewThree, textAdapter4Value, textList4Value, null);
        }
        // 0x2500 combines markList (0x100) and markAdapter (0x400). markRecyclerView also has its
        // visibility and decoration set in the branches above.
        if ((dirtyFlags & 0x2500L) != 0) {
            RecyclerViewExtKt.setAdapter(this.markRecyclerView, markAdapterValue, markListValue, null);
        }
        // 0x3001 combines textAdapter1 (0x1) and textList1 (0x1000). The target list view is the
        // vRvFour1 field that belongs to the parent.
        if ((dirtyFlags & 0x3001L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1Value, textList1Value, null);
        }
    }

    /**
     * Assigns instead of ORing, so any pending bits are replaced by 0x2000. Every mask in
     * executeBindings contains 0x2000, so the next pass refreshes everything anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it directly.
        requestRebind();
    }

    /**
     * Dispatches on the variable id to the matching setter, which sets that variable's dirty bit.
     * An id this layout does not use returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.textAdapter1 == variableId) {
            setTextAdapter1((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BR.textList2 == variableId) {
            setTextList2((java.util.List) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.LoveFeelBinder) variable);
        } else if (BR.textList3 == variableId) {
            setTextList3((java.util.List) variable);
        } else if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
        } else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BR.textList4 == variableId) {
            setTextList4((java.util.List) variable);
        } else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BR.markList == variableId) {
            setMarkList((java.util.List) variable);
        } else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((oms.mmc.liba_bzpp.adapter.TextAdapter) variable);
        } else if (BR.markAdapter == variableId) {
            setMarkAdapter((oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.LovePlugBean) variable);
        } else if (BR.textList1 == variableId) {
            setTextList1((java.util.List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so this always reports no change. Changes inside the
     * bean or the lists only reach the views through a new setter call or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every setter follows this order: store the field, set its bit under the lock, notify
     * listeners of the property, then request a rebind. Because the field is stored before the bit
     * is set, a pass that sees the bit reads the new value.
     */
    @Override
    public void setTextAdapter1(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter) {
        this.mTextAdapter1 = TextAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 only drives the recyclerViewOne branch, together with textAdapter2.
     */
    @Override
    public void setTextList2(@Nullable java.util.List TextList2) {
        this.mTextList2 = TextList2;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives every holder-computed text and icon but not the titles. Click handling reads
     * this field directly whenever a tap happens.
     */
    @Override
    public void setCHolder(@Nullable oms.mmc.liba_bzpp.holder.LoveFeelBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds only the recyclerViewTwo branch.
     */
    @Override
    public void setTextList3(@Nullable java.util.List TextList3) {
        this.mTextList3 = TextList3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is used only by the visibility branches; null is treated as false there.
     */
    @Override
    public void setIsTypeNoPay(@Nullable java.lang.Boolean IsTypeNoPay) {
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }

    /**
     * Bit 0x20 pairs with textList3 in the recyclerViewTwo branch.
     */
    @Override
    public void setTextAdapter3(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter3) {
        this.mTextAdapter3 = TextAdapter3;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }

    /**
     * Bit 0x40 pairs with textAdapter4 for recyclerViewThree.
     */
    @Override
    public void setTextList4(@Nullable java.util.List TextList4) {
        this.mTextList4 = TextList4;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }

    /**
     * Bit 0x80 pairs with textList2 for recyclerViewOne.
     */
    @Override
    public void setTextAdapter2(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter2) {
        this.mTextAdapter2 = TextAdapter2;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }

    /**
     * Bit 0x100 pairs with markAdapter for markRecyclerView.
     */
    @Override
    public void setMarkList(@Nullable java.util.List MarkList) {
        this.mMarkList = MarkList;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.markList);
        super.requestRebind();
    }

    /**
     * Bit 0x200 pairs with textList4 for recyclerViewThree.
     */
    @Override
    public void setTextAdapter4(@Nullable oms.mmc.liba_bzpp.adapter.TextAdapter TextAdapter4) {
        this.mTextAdapter4 = TextAdapter4;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }

    /**
     * Bit 0x400 pairs with markList for markRecyclerView.
     */
    @Override
    public void setMarkAdapter(@Nullable oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter MarkAdapter) {
        this.mMarkAdapter = MarkAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.markAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x800 triggers both the holder text branch, because each position string is computed
     * from the bean, and the title lookup.
     */
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.LovePlugBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 pairs with textAdapter1 for the parent's vRvFour1 list.
     */
    @Override
    public void setTextList1(@Nullable java.util.List TextList1) {
        this.mTextList1 = TextList1;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): isTypeNoPay
        flag 5 (0x20L): textAdapter3
        flag 6 (0x40L): textList4
        flag 7 (0x80L): textAdapter2
        flag 8 (0x100L): markList
        flag 9 (0x200L): textAdapter4
        flag 10 (0x400L): markAdapter
        flag 11 (0x800L): bean
        flag 12 (0x1000L): textList1
        flag 13 (0x2000L): null
    flag mapping end*/
}
