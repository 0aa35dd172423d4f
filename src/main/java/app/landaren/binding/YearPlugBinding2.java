/*
 * Binds a summary item's data to a view hierarchy of about thirty views: four header texts, twenty
 * info texts and five recycler views. Each setter stores its variable, marks that variable's bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * redraws only the views whose inputs changed. The holder and the bean together fill the twenty
 * paired info texts. The bean alone fills the four header texts, and each adapter-and-list pair
 * feeds one recycler.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.bean.YearPlugBeanDecList;
import oms.mmc.liba_bzpp.bean.YearPlugBeanDecStr;
import oms.mmc.liba_bzpp.holder.YearAllBinder;

/**
 * The superclass owns the variable fields such as bean, cHolder, textAdapter1 to 5 and textList1
 * to 5, along with vRvFour1 and the six id-only views. This class owns the remaining views and the
 * dirty-bit bookkeeping.
 */
public class YearPlugBinding2 extends FortuneYearAllBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to fixed slots 30 to 35 of the bindings array, so mapBindings can place
     * those views where the second constructor reads them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here must match the casts in the second constructor: 30, 31 and 34 are
        // cast to FrameLayout, and 32, 33 and 35 to TextView.
        sViewsWithIds.put(R.id.vFlBzOne1, 30);
        sViewsWithIds.put(R.id.vFlBzOne2, 31);
        sViewsWithIds.put(R.id.vTvBzTwo1, 32);
        sViewsWithIds.put(R.id.vTvBzThree1, 33);
        sViewsWithIds.put(R.id.vFlBzOne3, 34);
        sViewsWithIds.put(R.id.vTvRead, 35);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView firstInfoText;
    @NonNull
    public final TextView secondInfoText;
    @NonNull
    public final TextView thirdInfoText;
    @NonNull
    public final TextView fourthInfoText;
    @NonNull
    public final TextView fifthInfoText;
    @NonNull
    public final TextView sixthInfoText;
    @NonNull
    public final TextView seventhInfoText;
    @NonNull
    public final TextView eighthInfoText;
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final TextView decText;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final RecyclerView thirdRecycler;
    @NonNull
    public final RecyclerView fourthRecycler;
    @NonNull
    public final TextView ninthInfoText;
    @NonNull
    public final TextView tenthInfoText;
    @NonNull
    public final TextView eleventhInfoText;
    @NonNull
    public final TextView twelfthInfoText;
    @NonNull
    public final TextView thirteenthInfoText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView classicsText;
    @NonNull
    public final TextView fourteenthInfoText;
    @NonNull
    public final TextView fifteenthInfoText;
    @NonNull
    public final TextView sixteenthInfoText;
    @NonNull
    public final TextView seventeenthInfoText;
    @NonNull
    public final TextView eighteenthInfoText;
    @NonNull
    public final TextView nineteenthInfoText;
    @NonNull
    public final TextView twentiethInfoText;
    /**
     * Starts with every bit set, then drops to the single full-refresh bit once the constructor
     * calls invalidateAll. Java runs this initializer after the super call and before the rest of
     * the constructor body.
     */
    public long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 36-slot array, indices 0 to 35, from the root view and the id map,
     * then hands it to the other constructor.
     */
    public YearPlugBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 18 and slots 30 to 35 go to the superclass. This constructor casts the other slots to
     * its own fields, so each slot's cast must match the view type in the layout or a
     * ClassCastException is thrown.
     */
    public YearPlugBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[30], (FrameLayout) bindings[31], (FrameLayout) bindings[34], (RecyclerView) bindings[18], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[35]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is reset to null right after it is taken from the array; the same
        // pattern repeats for every view below.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.firstInfoText = (TextView) bindings[10];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (TextView) bindings[11];
        this.secondInfoText.setTag(null);
        this.thirdInfoText = (TextView) bindings[12];
        this.thirdInfoText.setTag(null);
        this.fourthInfoText = (TextView) bindings[13];
        this.fourthInfoText.setTag(null);
        this.fifthInfoText = (TextView) bindings[14];
        this.fifthInfoText.setTag(null);
        this.sixthInfoText = (TextView) bindings[15];
        this.sixthInfoText.setTag(null);
        this.seventhInfoText = (TextView) bindings[16];
        this.seventhInfoText.setTag(null);
        this.eighthInfoText = (TextView) bindings[17];
        this.eighthInfoText.setTag(null);
        this.firstRecycler = (RecyclerView) bindings[19];
        this.firstRecycler.setTag(null);
        this.decText = (TextView) bindings[2];
        this.decText.setTag(null);
        this.secondRecycler = (RecyclerView) bindings[20];
        this.secondRecycler.setTag(null);
        this.thirdRecycler = (RecyclerView) bindings[21];
        this.thirdRecycler.setTag(null);
        this.fourthRecycler = (RecyclerView) bindings[22];
        this.fourthRecycler.setTag(null);
        this.ninthInfoText = (TextView) bindings[23];
        this.ninthInfoText.setTag(null);
        this.tenthInfoText = (TextView) bindings[24];
        this.tenthInfoText.setTag(null);
        this.eleventhInfoText = (TextView) bindings[25];
        this.eleventhInfoText.setTag(null);
        this.twelfthInfoText = (TextView) bindings[26];
        this.twelfthInfoText.setTag(null);
        this.thirteenthInfoText = (TextView) bindings[27];
        this.thirteenthInfoText.setTag(null);
        this.summaryText = (TextView) bindings[28];
        this.summaryText.setTag(null);
        this.classicsText = (TextView) bindings[29];
        this.classicsText.setTag(null);
        this.fourteenthInfoText = (TextView) bindings[3];
        this.fourteenthInfoText.setTag(null);
        this.fifteenthInfoText = (TextView) bindings[4];
        this.fifteenthInfoText.setTag(null);
        this.sixteenthInfoText = (TextView) bindings[5];
        this.sixteenthInfoText.setTag(null);
        this.seventeenthInfoText = (TextView) bindings[6];
        this.seventeenthInfoText.setTag(null);
        this.eighteenthInfoText = (TextView) bindings[7];
        this.eighteenthInfoText.setTag(null);
        this.nineteenthInfoText = (TextView) bindings[8];
        this.nineteenthInfoText.setTag(null);
        this.twentiethInfoText = (TextView) bindings[9];
        this.twentiethInfoText.setTag(null);
        this.vRvFour1.setTag(null);
        // The root tag is set before invalidateAll, so the first rebind happens after every view
        // field has been assigned.
        setRootTag(root);
        // Sets only the full-refresh bit, 0x1000, which every mask in executeBindings includes, so
        // the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters and executeBindings, which change
        // mDirtyFlags under the same monitor.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x1000 alone already matches every mask in
            // executeBindings.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Returns false for every change, so field changes never mark anything dirty through this
        // path; only the setters and invalidateAll do.
        return false;
    }

    /**
     * Routes an id to its typed setter and returns true, or returns false for an unknown id. A
     * value of the wrong type fails the cast with a ClassCastException before any state changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BR.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((YearAllBinder) variable);
        } else if (BR.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BR.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BR.textList5 == variableId) {
            setTextList5((List) variable);
        } else if (BR.textAdapter5 == variableId) {
            setTextAdapter5((TextAdapter) variable);
        } else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((YearPlugBean) variable);
        } else {
            // textList1 is checked last; any id that matched none of the earlier branches lands
            // here and is rejected.
            if (BR.textList1 != variableId) {
                return false;
            }
            setTextList1((List) variable);
        }
        return true;
    }

    /**
     * Every setter below follows one order: store the field, OR its bit under the lock, notify,
     * then request a rebind. The field is stored first, so a pass that reads the bit always sees
     * the new value. Bits: textAdapter1 0x1, textList2 0x2, cHolder 0x4, textList3 0x8,
     * textAdapter3 0x10, textList4 0x20, textAdapter2 0x40, textList5 0x80, textAdapter5 0x100,
     * textAdapter4 0x200, bean 0x400 and textList1 0x800.
     */
    @Override
    public void setTextList3(@Nullable List textList3) {
        this.textList3 = textList3;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }

    @Override
    public void setTextList1(@Nullable List textList1) {
        this.textList1 = textList1;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter4(@Nullable TextAdapter textAdapter4) {
        this.textAdapter4 = textAdapter4;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }

    @Override
    public void setTextList2(@Nullable List textList2) {
        this.textList2 = textList2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter5(@Nullable TextAdapter textAdapter5) {
        this.textAdapter5 = textAdapter5;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.textAdapter5);
        super.requestRebind();
    }

    /**
     * bean's bit 0x400 is in both 0x1404 and 0x1400, so a new bean redraws the header texts and
     * also the twenty info texts, because those are computed from the bean through cHolder.
     */
    @Override
    public void setBean(@Nullable YearPlugBean bean) {
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter3(@Nullable TextAdapter textAdapter3) {
        this.textAdapter3 = textAdapter3;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }

    @Override
    public void setTextList4(@Nullable List textList4) {
        this.textList4 = textList4;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter2(@Nullable TextAdapter textAdapter2) {
        this.textAdapter2 = textAdapter2;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }

    @Override
    public void setTextList5(@Nullable List textList5) {
        this.textList5 = textList5;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.textList5);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter1(@Nullable TextAdapter textAdapter1) {
        this.textAdapter1 = textAdapter1;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }

    /**
     * cHolder's bit 0x4 is in 0x1404 only, so swapping the holder redraws the info texts but
     * leaves the four header texts alone.
     */
    @Override
    public void setCHolder(@Nullable YearAllBinder cHolder) {
        this.cHolder = cHolder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    // Each variable owns one bit of mDirtyFlags; bit 0x1000 marks a full invalidation.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and zeroes them in one locked step. A setter that runs after this point
        // sets its bit again and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, outside the lock, so each pass works on a
        // single set of values even if a setter runs during it.
        TextAdapter textAdapter1 = this.textAdapter1;
        List textList2 = this.textList2;
        YearAllBinder cHolder = this.cHolder;
        List textList3 = this.textList3;
        TextAdapter textAdapter3 = this.textAdapter3;
        List textList4 = this.textList4;
        TextAdapter textAdapter2 = this.textAdapter2;
        List textList5 = this.textList5;
        TextAdapter textAdapter5 = this.textAdapter5;
        TextAdapter textAdapter4 = this.textAdapter4;
        YearPlugBean bean = this.bean;
        List textList1 = this.textList1;
        String summaryString = null;
        String zongShuDec = null;
        String mingCiTitle = null;
        String zongShuTitle = null;
        String text10 = null;
        String text11 = null;
        String text12 = null;
        String text13 = null;
        String text14 = null;
        String text15 = null;
        String text16 = null;
        String text17 = null;
        String text18 = null;
        String text19 = null;
        String text20 = null;
        String text21 = null;
        String text22 = null;
        String text23 = null;
        String text24 = null;
        String text25 = null;
        String text26 = null;
        String text27 = null;
        String text28 = null;
        String text29 = null;
        String text30 = null;
        String text31 = null;
        String text32 = null;
        String text33 = null;
        String text34 = null;
        String text35 = null;
        String text36 = null;
        String text37 = null;
        String text38 = null;
        String text39 = null;
        String text40 = null;
        String text41 = null;
        String text42 = null;
        String text43 = null;
        String text44 = null;
        String text45 = null;
        String text46 = null;
        String text47 = null;
        String text48 = null;
        String text49 = null;
        // 0x1404 is full refresh, bean or cHolder. Example: after setCHolder alone the flags are
        // 0x4, and 0x4 & 0x1404 is nonzero, so these texts are recomputed.
        if ((dirtyFlags & 0x1404L) != 0L) {
            // Asks the holder for positions 10 through 49, forty calls, each given the current
            // bean, which may be null. With no holder every text stays null, and the info texts
            // below receive nulls.
            if (cHolder != null) {
                text28 = cHolder.getDataForPosition(28, bean);
                text29 = cHolder.getDataForPosition(29, bean);
                text48 = cHolder.getDataForPosition(48, bean);
                text15 = cHolder.getDataForPosition(15, bean);
                text25 = cHolder.getDataForPosition(25, bean);
                text18 = cHolder.getDataForPosition(18, bean);
                text35 = cHolder.getDataForPosition(35, bean);
                text45 = cHolder.getDataForPosition(45, bean);
                text12 = cHolder.getDataForPosition(12, bean);
                text38 = cHolder.getDataForPosition(38, bean);
                text32 = cHolder.getDataForPosition(32, bean);
                text22 = cHolder.getDataForPosition(22, bean);
                text42 = cHolder.getDataForPosition(42, bean);
                text14 = cHolder.getDataForPosition(14, bean);
                text47 = cHolder.getDataForPosition(47, bean);
                text19 = cHolder.getDataForPosition(19, bean);
                text24 = cHolder.getDataForPosition(24, bean);
                text34 = cHolder.getDataForPosition(34, bean);
                text44 = cHolder.getDataForPosition(44, bean);
                text27 = cHolder.getDataForPosition(27, bean);
                text37 = cHolder.getDataForPosition(37, bean);
                text16 = cHolder.getDataForPosition(16, bean);
                text17 = cHolder.getDataForPosition(17, bean);
                text26 = cHolder.getDataForPosition(26, bean);
                text46 = cHolder.getDataForPosition(46, bean);
                text36 = cHolder.getDataForPosition(36, bean);
                text30 = cHolder.getDataForPosition(30, bean);
                text40 = cHolder.getDataForPosition(40, bean);
                text23 = cHolder.getDataForPosition(23, bean);
                text13 = cHolder.getDataForPosition(13, bean);
                text33 = cHolder.getDataForPosition(33, bean);
                text43 = cHolder.getDataForPosition(43, bean);
                text39 = cHolder.getDataForPosition(39, bean);
                text49 = cHolder.getDataForPosition(49, bean);
                text31 = cHolder.getDataForPosition(31, bean);
                text21 = cHolder.getDataForPosition(21, bean);
                text41 = cHolder.getDataForPosition(41, bean);
                text11 = cHolder.getDataForPosition(11, bean);
                text20 = cHolder.getDataForPosition(20, bean);
                text10 = cHolder.getDataForPosition(10, bean);
            }
            // 0x1400 is full refresh or bean. Example: flags of 0x4 give 0x4 & 0x1400 = 0, so the
            // header strings are not computed when only the holder changed.
            if ((dirtyFlags & 0x1400L) != 0L) {
                YearPlugBeanDecList mingCiJieShi = null;
                YearPlugBeanDecStr shenSha = null;
                YearPlugBeanDecStr zongShu = null;
                // With a null bean all three sections stay null, and the null checks that follow
                // leave their titles and descriptions null.
                if (bean != null) {
                    mingCiJieShi = bean.getMingCiJieShi();
                    shenSha = bean.getShenSha();
                    zongShu = bean.getZongShu();
                }
                mingCiTitle = mingCiJieShi != null ? mingCiJieShi.getTitle() : null;
                String shenShaTitle = null;
                String shenShaDec = null;
                if (shenSha != null) {
                    shenShaTitle = shenSha.getTitle();
                    shenShaDec = shenSha.getDec();
                }
                if (zongShu != null) {
                    zongShuTitle = zongShu.getTitle();
                    zongShuDec = zongShu.getDec();
                }
                // The summary is the shenSha title, two spaces, then its description. Java string
                // concatenation turns a null part into the text "null" rather than failing.
                String sb = shenShaTitle + "  ";
                summaryString = sb + shenShaDec;
            }
        }
        // This uses the same mask as the block that computes the four strings, so they are never
        // written while still holding their default nulls from a skipped computation.
        if ((dirtyFlags & 0x1400L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, zongShuTitle);
            TextViewBindingAdapter.setText(this.decText, zongShuDec);
            TextViewBindingAdapter.setText(this.summaryText, summaryString);
            TextViewBindingAdapter.setText(this.classicsText, mingCiTitle);
        }
        // Each view takes a pair of consecutive positions, such as 24 and 25 or 26 and 27.
        // Positions 10 to 23 go to
        // fourteenthInfoText through twentiethInfoText, and 24 to 49 go to firstInfoText through
        // thirteenthInfoText.
        if ((dirtyFlags & 0x1404L) != 0L) {
            // Each call passes the pair of holder strings for its view to
            // CommonBindingExt.setParseText.
            CommonBindingExt.setParseText(this.firstInfoText, text24, text25);
            CommonBindingExt.setParseText(this.secondInfoText, text26, text27);
            CommonBindingExt.setParseText(this.thirdInfoText, text28, text29);
            CommonBindingExt.setParseText(this.fourthInfoText, text30, text31);
            CommonBindingExt.setParseText(this.fifthInfoText, text32, text33);
            CommonBindingExt.setParseText(this.sixthInfoText, text34, text35);
            CommonBindingExt.setParseText(this.seventhInfoText, text36, text37);
            CommonBindingExt.setParseText(this.eighthInfoText, text38, text39);
            CommonBindingExt.setParseText(this.ninthInfoText, text40, text41);
            CommonBindingExt.setParseText(this.tenthInfoText, text42, text43);
            CommonBindingExt.setParseText(this.eleventhInfoText, text44, text45);
            CommonBindingExt.setParseText(this.twelfthInfoText, text46, text47);
            CommonBindingExt.setParseText(this.thirteenthInfoText, text48, text49);
            CommonBindingExt.setParseText(this.fourteenthInfoText, text10, text11);
            CommonBindingExt.setParseText(this.fifteenthInfoText, text12, text13);
            CommonBindingExt.setParseText(this.sixteenthInfoText, text14, text15);
            CommonBindingExt.setParseText(this.seventeenthInfoText, text16, text17);
            CommonBindingExt.setParseText(this.eighteenthInfoText, text18, text19);
            CommonBindingExt.setParseText(this.nineteenthInfoText, text20, text21);
            CommonBindingExt.setParseText(this.twentiethInfoText, text22, text23);
        }
        // 0x1042 is full refresh, textAdapter2 or textList2; this pair drives firstRecycler.
        // Example: setTextAdapter3 gives 0x10, and 0x10 & 0x1042 = 0, so this recycler is skipped.
        if ((dirtyFlags & 0x1042L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.firstRecycler, textAdapter2, textList2, null);
        }
        // 0x1018 is full refresh, textList3 or textAdapter3. The same 0x10 from setTextAdapter3
        // matches here, so only secondRecycler gets the new adapter.
        if ((dirtyFlags & 0x1018L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.secondRecycler, textAdapter3, textList3, null);
        }
        // 0x1220 is full refresh, textList4 (0x20) or textAdapter4 (0x200); either change rebinds
        // thirdRecycler with both current values.
        if ((dirtyFlags & 0x1220L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.thirdRecycler, textAdapter4, textList4, null);
        }
        // 0x1180 is full refresh, textList5 (0x80) or textAdapter5 (0x100), and the pair drives
        // fourthRecycler.
        if ((dirtyFlags & 0x1180L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.fourthRecycler, textAdapter5, textList5, null);
        }
        // 0x1801 is full refresh, textList1 (0x800) or textAdapter1 (0x1). This pair drives
        // vRvFour1, the recycler held by the superclass, and the last argument is null here as in
        // the other four recycler calls.
        if ((dirtyFlags & 0x1801L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

}
