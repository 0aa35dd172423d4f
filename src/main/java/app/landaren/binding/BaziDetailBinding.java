/*
 * Binds a CausePlugBean and a CausePowerBinder to a fixed layout of text, image, layout and
 * RecyclerView views, plus four text lists shown through TextAdapter instances. Each setter stores
 * its variable, sets its own bit in dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears the flags in one locked step and updates only the view groups whose masks overlap the
 * bits it took. Most strings come from the holder's getDataForPosition, keyed by a number, while
 * the title and wuXing guide come straight from the bean's BaZi and XianTian parts. The
 * isTypeNoPay value switches between a pay block and the paid content, and a tap on the pay block
 * is routed back to the holder's clickPay.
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
import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBaZi;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.bean.CausePlugXianTian;
import oms.mmc.liba_bzpp.holder.CausePowerBinder;

// bind data to view
public class BaziDetailBinding extends CausePowerBinding implements PositionClickListener.ItemClickCallback{

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view IDs to slots in the bindings array: the views listed here are looked up by ID,
     * while the other slots are filled from tagged views. It is filled once in the static block
     * below, before any instance maps its views.
     */
    public static final SparseIntArray SPARSE_INDEXES = new SparseIntArray();

    // one bit per changed variable, 0x800 means everything must be rebound
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView titleText;
    /**
     * Each parsedText field shows two holder strings through setParseText, and the noteText after
     * it gets a third string whose emptiness drives its visibility; for example parsedText5 takes
     * positions 20 and 21, and noteText1 takes position 22.
     */
    public final TextView parsedText5;
    public final TextView noteText1;
    public final TextView parsedText6;
    public final TextView noteText2;
    public final TextView parsedText7;
    public final TextView noteText3;
    public final TextView parsedText8;
    public final TextView noteText4;
    public final TextView parsedText9;
    public final TextView noteText5;
    public final TextView parsedText1;
    public final TextView parsedText10;
    public final TextView noteText6;
    public final TextView parsedText11;
    public final TextView noteText7;
    public final TextView parsedText12;
    public final TextView noteText8;
    /**
     * Three of the four text lists; the first list goes to vRvFour1, a view held by the base
     * class.
     */
    public final RecyclerView textRecycler2;
    public final RecyclerView textRecycler3;
    public final RecyclerView textRecycler4;
    /**
     * The markImage views get no content here; only their visibility follows a holder string
     * (positions 10, 13, 16 and 19).
     */
    public final ImageView markImage1;
    /**
     * Icon and text pairs: each icon loads from a position whose last digit matches its text's
     * position, for example elementIcon2 uses 68 and elementText2 uses 58.
     */
    public final ImageView elementIcon1;
    public final TextView elementText1;
    public final ImageView elementIcon2;
    public final TextView elementText2;
    public final ImageView elementIcon3;
    public final TextView elementText3;
    public final ImageView elementIcon4;
    public final TextView elementText4;
    public final ImageView elementIcon5;
    public final TextView elementText5;
    public final TextView parsedText2;
    /**
     * Shown only when isTypeNoPay unboxes to true; taps on it reach _internalCallbackOnClick.
     */
    public final LinearLayout payLayout;
    /**
     * The five paidLayouts, wuXingGuideText and contentText are shown together, exactly when
     * payLayout is hidden.
     */
    public final LinearLayout paidLayout1;
    /**
     * Each roundView gets a corner radius of 5, on a full rebind only.
     */
    public final View roundView1;
    public final LinearLayout paidLayout2;
    public final View roundView2;
    public final LinearLayout paidLayout3;
    public final View roundView3;
    public final LinearLayout paidLayout4;
    public final View roundView4;
    public final LinearLayout paidLayout5;
    public final ImageView markImage2;
    public final View roundView5;
    public final TextView wuXingGuideText;
    public final TextView contentText;
    public final TextView parsedText3;
    public final ImageView markImage3;
    public final TextView parsedText4;
    public final ImageView markImage4;
    /**
     * Created once in the constructor with id 1, and attached to payLayout on the first full
     * rebind.
     */
    public final View.OnClickListener payClickListener;

    static {
        // Slots 53 to 61 hold views owned by CausePowerBinding and are passed to its constructor.
        SPARSE_INDEXES.put(R.id.vFlBzOne1, 53);
        SPARSE_INDEXES.put(R.id.vTvBzTwo1, 54);
        SPARSE_INDEXES.put(R.id.vTvBzThree1, 55);
        SPARSE_INDEXES.put(R.id.vRArcView, 56);
        SPARSE_INDEXES.put(R.id.vTvJin, 57);
        SPARSE_INDEXES.put(R.id.vTvMu, 58);
        SPARSE_INDEXES.put(R.id.vTvShui, 59);
        SPARSE_INDEXES.put(R.id.vTvHuo, 60);
        SPARSE_INDEXES.put(R.id.vTvTu, 61);
    }

    public BaziDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once, filling 62 slots from tags and from SPARSE_INDEXES, then hands
        // the array to the main constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 62, INCLUDES, SPARSE_INDEXES));
    }

    public BaziDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base class parameter order. The third argument 0
        // registers no observable fields, which fits onFieldChange always returning false. Slot 26
        // is not in SPARSE_INDEXES, so that RecyclerView is found by its tag.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[53]
                , (RArcView) bindings[56]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[55]
                , (TextView) bindings[54]
                , (TextView) bindings[60]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[59]
                , (TextView) bindings[61]
                );

        // Each tagged view's tag is cleared after lookup, so the mapping tag does not stay on the
        // view.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.parsedText5 = (TextView)bindings[10];
        this.parsedText5.setTag(null);
        this.noteText1 = (TextView)bindings[11];
        this.noteText1.setTag(null);
        this.parsedText6 = (TextView)bindings[12];
        this.parsedText6.setTag(null);
        this.noteText2 = (TextView)bindings[13];
        this.noteText2.setTag(null);
        this.parsedText7 = (TextView)bindings[14];
        this.parsedText7.setTag(null);
        this.noteText3 = (TextView)bindings[15];
        this.noteText3.setTag(null);
        this.parsedText8 = (TextView)bindings[16];
        this.parsedText8.setTag(null);
        this.noteText4 = (TextView)bindings[17];
        this.noteText4.setTag(null);
        this.parsedText9 = (TextView)bindings[18];
        this.parsedText9.setTag(null);
        this.noteText5 = (TextView)bindings[19];
        this.noteText5.setTag(null);
        this.parsedText1 = (TextView)bindings[2];
        this.parsedText1.setTag(null);
        this.parsedText10 = (TextView)bindings[20];
        this.parsedText10.setTag(null);
        this.noteText6 = (TextView)bindings[21];
        this.noteText6.setTag(null);
        this.parsedText11 = (TextView)bindings[22];
        this.parsedText11.setTag(null);
        this.noteText7 = (TextView)bindings[23];
        this.noteText7.setTag(null);
        this.parsedText12 = (TextView)bindings[24];
        this.parsedText12.setTag(null);
        this.noteText8 = (TextView)bindings[25];
        this.noteText8.setTag(null);
        this.textRecycler2 = (RecyclerView)bindings[27];
        this.textRecycler2.setTag(null);
        this.textRecycler3 = (RecyclerView)bindings[28];
        this.textRecycler3.setTag(null);
        this.textRecycler4 = (RecyclerView)bindings[29];
        this.textRecycler4.setTag(null);
        this.markImage1 = (ImageView)bindings[3];
        this.markImage1.setTag(null);
        this.elementIcon1 = (ImageView)bindings[30];
        this.elementIcon1.setTag(null);
        this.elementText1 = (TextView)bindings[31];
        this.elementText1.setTag(null);
        this.elementIcon2 = (ImageView)bindings[32];
        this.elementIcon2.setTag(null);
        this.elementText2 = (TextView)bindings[33];
        this.elementText2.setTag(null);
        this.elementIcon3 = (ImageView)bindings[34];
        this.elementIcon3.setTag(null);
        this.elementText3 = (TextView)bindings[35];
        this.elementText3.setTag(null);
        this.elementIcon4 = (ImageView)bindings[36];
        this.elementIcon4.setTag(null);
        this.elementText4 = (TextView)bindings[37];
        this.elementText4.setTag(null);
        this.elementIcon5 = (ImageView)bindings[38];
        this.elementIcon5.setTag(null);
        this.elementText5 = (TextView)bindings[39];
        this.elementText5.setTag(null);
        this.parsedText2 = (TextView)bindings[4];
        this.parsedText2.setTag(null);
        this.payLayout = (LinearLayout)bindings[40];
        this.payLayout.setTag(null);
        this.paidLayout1 = (LinearLayout)bindings[41];
        this.paidLayout1.setTag(null);
        this.roundView1 = (View)bindings[42];
        this.roundView1.setTag(null);
        this.paidLayout2 = (LinearLayout)bindings[43];
        this.paidLayout2.setTag(null);
        this.roundView2 = (View)bindings[44];
        this.roundView2.setTag(null);
        this.paidLayout3 = (LinearLayout)bindings[45];
        this.paidLayout3.setTag(null);
        this.roundView3 = (View)bindings[46];
        this.roundView3.setTag(null);
        this.paidLayout4 = (LinearLayout)bindings[47];
        this.paidLayout4.setTag(null);
        this.roundView4 = (View)bindings[48];
        this.roundView4.setTag(null);
        this.paidLayout5 = (LinearLayout)bindings[49];
        this.paidLayout5.setTag(null);
        this.markImage2 = (ImageView)bindings[5];
        this.markImage2.setTag(null);
        this.roundView5 = (View)bindings[50];
        this.roundView5.setTag(null);
        this.wuXingGuideText = (TextView)bindings[51];
        this.wuXingGuideText.setTag(null);
        this.contentText = (TextView)bindings[52];
        this.contentText.setTag(null);
        this.parsedText3 = (TextView)bindings[6];
        this.parsedText3.setTag(null);
        this.markImage3 = (ImageView)bindings[7];
        this.markImage3.setTag(null);
        this.parsedText4 = (TextView)bindings[8];
        this.parsedText4.setTag(null);
        this.markImage4 = (ImageView)bindings[9];
        this.markImage4.setTag(null);
        // vRvFour1 is assigned by the base constructor but was found by tag, so its tag is cleared
        // here as well.
        this.vRvFour1.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // This must be created before invalidateAll, because the first executeBindings attaches it
        // to payLayout.
        this.payClickListener = new PositionClickListener(this, 1);
        // Replaces the -1 start value with only the full-rebind bit, then schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int positionId, View view) {
        // The holder is read at click time, so a holder set after binding is the one used; with no
        // holder the tap does nothing. positionId is ignored because payClickListener is the only
        // listener that reports here.
        CausePowerBinder causePowerBinder = mCHolder;
        if (causePowerBinder != null) {
            causePowerBinder.clickPay();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // bind sets its bit again afterwards, so its change is picked up by the next pass instead
        // of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The variables are read after the flags were taken, so a value set in between is used now
        // and its bit also causes another pass.
        TextAdapter textAdapter1 = this.mTextAdapter1;
        List textList2 = this.mTextList2;
        CausePowerBinder causePowerBinder = this.mCHolder;
        List textList3 = this.mTextList3;
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        TextAdapter textAdapter3 = this.mTextAdapter3;
        List textList4 = this.mTextList4;
        TextAdapter textAdapter2 = this.mTextAdapter2;
        TextAdapter textAdapter4 = this.mTextAdapter4;
        CausePlugBean causePlugBean = this.mBean;
        List textList1 = this.mTextList1;

        // Each mask combines its variables' bits with 0x800: 0xc01 is textList1 (0x400) and
        // textAdapter1 (0x1), 0x882 is textAdapter2 (0x80) and textList2 (0x2), and 0xa04 is bean
        // (0x200) and cHolder (0x4).
        long adapter1Dirty = flags & 0xc01L;
        long adapter2Dirty = flags & 0x882L;
        long holderDirty = flags & 0xa04L;
        String wuXingGuide;
        String title;
        String data1;
        String data8;
        String data9;
        String data10;
        String data11;
        String data12;
        String data13;
        String data14;
        String data15;
        String data16;
        String data17;
        String data18;
        String data19;
        String data20;
        String data21;
        String data22;
        String data23;
        String data24;
        String data25;
        String data26;
        String data27;
        String data28;
        String data29;
        String data30;
        String data31;
        String data40;
        String data41;
        String data42;
        String data43;
        String data44;
        String data45;
        String data46;
        String data47;
        String data48;
        String data49;
        String data50;
        String data51;
        String data55;
        String data56;
        String data57;
        String data58;
        String data59;
        String data65;
        String data66;
        String data67;
        String data68;
        String data69;
        // The holder strings depend on both the holder and the bean, so a change to either one
        // refetches all of them; for example, setCHolder alone gives flags 0x4, and 0x4 & 0xa04 is
        // nonzero.
        if (holderDirty != 0L) {
            // Each number picks one string from the bean through the holder; what matters below is
            // which number feeds which view, not the order of these calls.
            if (causePowerBinder != null) {
                data28 = causePowerBinder.getDataForPosition(28, causePlugBean);
                data48 = causePowerBinder.getDataForPosition(48, causePlugBean);
                data15 = causePowerBinder.getDataForPosition(15, causePlugBean);
                data25 = causePowerBinder.getDataForPosition(25, causePlugBean);
                data18 = causePowerBinder.getDataForPosition(18, causePlugBean);
                data58 = causePowerBinder.getDataForPosition(58, causePlugBean);
                data45 = causePowerBinder.getDataForPosition(45, causePlugBean);
                data12 = causePowerBinder.getDataForPosition(12, causePlugBean);
                data68 = causePowerBinder.getDataForPosition(68, causePlugBean);
                data8 = causePowerBinder.getDataForPosition(8, causePlugBean);
                data22 = causePowerBinder.getDataForPosition(22, causePlugBean);
                data42 = causePowerBinder.getDataForPosition(42, causePlugBean);
                data14 = causePowerBinder.getDataForPosition(14, causePlugBean);
                data29 = causePowerBinder.getDataForPosition(29, causePlugBean);
                data57 = causePowerBinder.getDataForPosition(57, causePlugBean);
                data47 = causePowerBinder.getDataForPosition(47, causePlugBean);
                data67 = causePowerBinder.getDataForPosition(67, causePlugBean);
                data19 = causePowerBinder.getDataForPosition(19, causePlugBean);
                data24 = causePowerBinder.getDataForPosition(24, causePlugBean);
                data44 = causePowerBinder.getDataForPosition(44, causePlugBean);
                data66 = causePowerBinder.getDataForPosition(66, causePlugBean);
                data56 = causePowerBinder.getDataForPosition(56, causePlugBean);
                data27 = causePowerBinder.getDataForPosition(27, causePlugBean);
                data65 = causePowerBinder.getDataForPosition(65, causePlugBean);
                data55 = causePowerBinder.getDataForPosition(55, causePlugBean);
                data16 = causePowerBinder.getDataForPosition(16, causePlugBean);
                data17 = causePowerBinder.getDataForPosition(17, causePlugBean);
                data26 = causePowerBinder.getDataForPosition(26, causePlugBean);
                data46 = causePowerBinder.getDataForPosition(46, causePlugBean);
                data50 = causePowerBinder.getDataForPosition(50, causePlugBean);
                data30 = causePowerBinder.getDataForPosition(30, causePlugBean);
                data40 = causePowerBinder.getDataForPosition(40, causePlugBean);
                data23 = causePowerBinder.getDataForPosition(23, causePlugBean);
                data13 = causePowerBinder.getDataForPosition(13, causePlugBean);
                data1 = causePowerBinder.getDataForPosition(1, causePlugBean);
                data43 = causePowerBinder.getDataForPosition(43, causePlugBean);
                data49 = causePowerBinder.getDataForPosition(49, causePlugBean);
                data59 = causePowerBinder.getDataForPosition(59, causePlugBean);
                data69 = causePowerBinder.getDataForPosition(69, causePlugBean);
                data51 = causePowerBinder.getDataForPosition(51, causePlugBean);
                data31 = causePowerBinder.getDataForPosition(31, causePlugBean);
                data9 = causePowerBinder.getDataForPosition(9, causePlugBean);
                data21 = causePowerBinder.getDataForPosition(21, causePlugBean);
                data41 = causePowerBinder.getDataForPosition(41, causePlugBean);
                data11 = causePowerBinder.getDataForPosition(11, causePlugBean);
                data20 = causePowerBinder.getDataForPosition(20, causePlugBean);
                data10 = causePowerBinder.getDataForPosition(10, causePlugBean);
            } else {
                // With no holder, every string becomes null and the views below are still written,
                // so they are blanked rather than left with old text.
                data1 = null;
                data8 = null;
                data9 = null;
                data10 = null;
                data11 = null;
                data12 = null;
                data13 = null;
                data14 = null;
                data15 = null;
                data16 = null;
                data17 = null;
                data18 = null;
                data19 = null;
                data20 = null;
                data21 = null;
                data22 = null;
                data23 = null;
                data24 = null;
                data25 = null;
                data26 = null;
                data27 = null;
                data28 = null;
                data29 = null;
                data30 = null;
                data31 = null;
                data40 = null;
                data41 = null;
                data42 = null;
                data43 = null;
                data44 = null;
                data45 = null;
                data46 = null;
                data47 = null;
                data48 = null;
                data49 = null;
                data50 = null;
                data51 = null;
                data55 = null;
                data56 = null;
                data57 = null;
                data58 = null;
                data59 = null;
                data65 = null;
                data66 = null;
                data67 = null;
                data68 = null;
                data69 = null;
            }
            // The title and guide depend on the bean alone. A holder-only change (0x4) skips this
            // block, and the title views are not written below either, so they keep their earlier
            // text.
            if ((flags & 0xa00L) != 0L) {
                // A null bean, BaZi or XianTian at any step leaves both strings null.
                CausePlugBaZi baZi = causePlugBean != null ? causePlugBean.getBaZi() : null;

                CausePlugXianTian xianTian = baZi != null ? baZi.getXianTian() : null;

                if (xianTian != null) {
                    wuXingGuide = xianTian.getWuXingGuide();
                    title = xianTian.getTitle();
                } else {
                    title = null;
                    wuXingGuide = null;
                }
            } else {
                title = null;
                wuXingGuide = null;
            }
        } else {
            // These nulls only satisfy definite assignment; the blocks that read them check masks
            // inside 0xa04 and are skipped in this case.
            title = null;
            wuXingGuide = null;
            data1 = null;
            data8 = null;
            data9 = null;
            data10 = null;
            data11 = null;
            data12 = null;
            data13 = null;
            data14 = null;
            data15 = null;
            data16 = null;
            data17 = null;
            data18 = null;
            data19 = null;
            data20 = null;
            data21 = null;
            data22 = null;
            data23 = null;
            data24 = null;
            data25 = null;
            data26 = null;
            data27 = null;
            data28 = null;
            data29 = null;
            data30 = null;
            data31 = null;
            data40 = null;
            data41 = null;
            data42 = null;
            data43 = null;
            data44 = null;
            data45 = null;
            data46 = null;
            data47 = null;
            data48 = null;
            data49 = null;
            data50 = null;
            data51 = null;
            data55 = null;
            data56 = null;
            data57 = null;
            data58 = null;
            data59 = null;
            data65 = null;
            data66 = null;
            data67 = null;
            data68 = null;
            data69 = null;
        }
        // 0x828 is textAdapter3 (0x20) and textList3 (0x8); 0x810 is isTypeNoPay (0x10).
        long adapter3Dirty = flags & 0x828L;
        long noPayDirty = flags & 0x810L;
        boolean isNoPay;
        boolean isPaid;
        if (noPayDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a null isTypeNoPay shows the paid
            // views: isNoPay is false and isPaid is true.
            isNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
            isPaid = ViewDataBinding.safeUnbox(!isNoPay);
        } else {
            isNoPay = false;
            isPaid = false;
        }
        // 0x940 is textAdapter4 (0x100) and textList4 (0x40).
        long adapter4Dirty = flags & 0x940L;
        // Uses the same mask as the title fetch above, so title and guide hold fetched values
        // whenever this runs.
        if ((flags & 0xa00L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.wuXingGuideText, wuXingGuide);
        }
        // setParseText receives two strings per view. Each note calls visibleForTextEmpty with the
        // same string it then shows, so a note's visibility matches its text.
        if (holderDirty != 0L) {
            CommonBindingExt.setParseText(this.parsedText5, data20, data21);
            CommonBindingExt.visibleForTextEmpty(this.noteText1, data22);
            TextViewBindingAdapter.setText(this.noteText1, data22);
            CommonBindingExt.setParseText(this.parsedText6, data23, data24);
            CommonBindingExt.visibleForTextEmpty(this.noteText2, data25);
            TextViewBindingAdapter.setText(this.noteText2, data25);
            CommonBindingExt.setParseText(this.parsedText7, data26, data27);
            CommonBindingExt.visibleForTextEmpty(this.noteText3, data28);
            TextViewBindingAdapter.setText(this.noteText3, data28);
            CommonBindingExt.setParseText(this.parsedText8, data29, data30);
            CommonBindingExt.visibleForTextEmpty(this.noteText4, data31);
            TextViewBindingAdapter.setText(this.noteText4, data31);
            CommonBindingExt.setParseText(this.parsedText9, data40, data41);
            CommonBindingExt.visibleForTextEmpty(this.noteText5, data42);
            TextViewBindingAdapter.setText(this.noteText5, data42);
            CommonBindingExt.setParseText(this.parsedText1, data8, data9);
            CommonBindingExt.setParseText(this.parsedText10, data43, data44);
            CommonBindingExt.visibleForTextEmpty(this.noteText6, data45);
            TextViewBindingAdapter.setText(this.noteText6, data45);
            CommonBindingExt.setParseText(this.parsedText11, data46, data47);
            CommonBindingExt.visibleForTextEmpty(this.noteText7, data48);
            TextViewBindingAdapter.setText(this.noteText7, data48);
            CommonBindingExt.setParseText(this.parsedText12, data49, data50);
            CommonBindingExt.visibleForTextEmpty(this.noteText8, data51);
            TextViewBindingAdapter.setText(this.noteText8, data51);
            // The mark images get only visibility; no image source is set for them.
            CommonBindingExt.visibleForTextEmpty(this.markImage1, data10);
            CommonBindingExt.loadImage(this.elementIcon1, data65, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.elementText1, data55);
            CommonBindingExt.loadImage(this.elementIcon2, data68, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.elementText2, data58);
            CommonBindingExt.loadImage(this.elementIcon3, data66, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.elementText3, data56);
            CommonBindingExt.loadImage(this.elementIcon4, data69, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.elementText4, data59);
            CommonBindingExt.loadImage(this.elementIcon5, data67, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.elementText5, data57);
            CommonBindingExt.setParseText(this.parsedText2, data11, data12);
            CommonBindingExt.visibleForTextEmpty(this.markImage2, data13);
            TextViewBindingAdapter.setText(this.contentText, data1);
            CommonBindingExt.setParseText(this.parsedText3, data14, data15);
            CommonBindingExt.visibleForTextEmpty(this.markImage3, data16);
            CommonBindingExt.setParseText(this.parsedText4, data17, data18);
            CommonBindingExt.visibleForTextEmpty(this.markImage4, data19);
        }
        // Each RecyclerView gets its adapter and list together, so changing only the list still
        // passes the current adapter along.
        if (adapter2Dirty != 0L) {
            RecyclerViewExtKt.setAdapter(this.textRecycler2, textAdapter2, textList2, null);
        }
        if (adapter3Dirty != 0L) {
            RecyclerViewExtKt.setAdapter(this.textRecycler3, textAdapter3, textList3, null);
        }
        if (adapter4Dirty != 0L) {
            RecyclerViewExtKt.setAdapter(this.textRecycler4, textAdapter4, textList4, null);
        }
        // The listener and corner radii depend on no variable, so they are applied only on a full
        // rebind; changing them later needs invalidateAll.
        if ((flags & 0x800L) != 0L) {
            CommonBindingExt.onClickWithDebouncing(this.payLayout, this.payClickListener);
            CommonBindingExt.setRound(this.roundView1, 5.0F);
            CommonBindingExt.setRound(this.roundView2, 5.0F);
            CommonBindingExt.setRound(this.roundView3, 5.0F);
            CommonBindingExt.setRound(this.roundView4, 5.0F);
            CommonBindingExt.setRound(this.roundView5, 5.0F);
        }
        // isPaid is computed as the negation of isNoPay, so exactly one of payLayout and the paid
        // group is made visible.
        if (noPayDirty != 0L) {
            CommonBindingExt.visible(this.payLayout, isNoPay);
            CommonBindingExt.visible(this.paidLayout1, isPaid);
            CommonBindingExt.visible(this.paidLayout2, isPaid);
            CommonBindingExt.visible(this.paidLayout3, isPaid);
            CommonBindingExt.visible(this.paidLayout4, isPaid);
            CommonBindingExt.visible(this.paidLayout5, isPaid);
            CommonBindingExt.visible(this.wuXingGuideText, isPaid);
            CommonBindingExt.visible(this.contentText, isPaid);
        }
        // vRvFour1 comes from the base class; it gets textList1 and textAdapter1.
        if (adapter1Dirty != 0L) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them: 0x800 is part of every mask, so
            // any pending single bits are covered anyway.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public void setBean(CausePlugBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // 0x200 refreshes both the holder strings and the title and guide.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    @Override
    public void setCHolder(CausePowerBinder causePowerBinder) {
        this.mCHolder = causePowerBinder;
        synchronized (this) {
            // 0x4 refreshes the holder strings but not the title or guide.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(Boolean isTypeNoPay) {
        this.mIsTypeNoPay = isTypeNoPay;
        synchronized (this) {
            // Only the pay and paid visibility block reacts to 0x10.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter1(TextAdapter textAdapter) {
        this.mTextAdapter1 = textAdapter;
        synchronized (this) {
            // Paired with textList1's 0x400 in mask 0xc01.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter1);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter2(TextAdapter textAdapter) {
        this.mTextAdapter2 = textAdapter;
        synchronized (this) {
            // Paired with textList2's 0x2 in mask 0x882.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter2);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter3(TextAdapter textAdapter) {
        this.mTextAdapter3 = textAdapter;
        synchronized (this) {
            // Paired with textList3's 0x8 in mask 0x828.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter3);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter4(TextAdapter textAdapter) {
        this.mTextAdapter4 = textAdapter;
        synchronized (this) {
            // Paired with textList4's 0x40 in mask 0x940.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.textAdapter4);
        super.requestRebind();
    }

    @Override
    public void setTextList1(List list) {
        this.mTextList1 = list;
        synchronized (this) {
            // Feeds vRvFour1 through mask 0xc01.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.textList1);
        super.requestRebind();
    }

    @Override
    public void setTextList2(List list) {
        this.mTextList2 = list;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BzppViewKeys.textList2);
        super.requestRebind();
    }

    @Override
    public void setTextList3(List list) {
        this.mTextList3 = list;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BzppViewKeys.textList3);
        super.requestRebind();
    }

    @Override
    public void setTextList4(List list) {
        this.mTextList4 = list;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.textList4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id. A value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false without changing any state.
        if (BzppViewKeys.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BzppViewKeys.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((CausePowerBinder) variable);
        } else if (BzppViewKeys.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BzppViewKeys.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        } else if (BzppViewKeys.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BzppViewKeys.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BzppViewKeys.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BzppViewKeys.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BzppViewKeys.bean == variableId) {
            setBean((CausePlugBean) variable);
        } else {
            if (BzppViewKeys.textList1 != variableId) {
                return false;
            }
            setTextList1((List) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a bound object never trigger a
        // rebind; call the matching setter again to refresh the views.
        return false;
    }
}
