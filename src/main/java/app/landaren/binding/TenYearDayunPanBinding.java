/*
 * Fills a ten-year chart panel of 51 views from two inputs. The item supplies a title and a start
 * text directly, and the vm's getters turn the item plus a column index 0 to 7 into text and
 * colour for six rows of eight cells. setItem and setVm set dirty bits 0x1 and 0x2 and request a
 * rebind, while executeBindings reads and clears the bits under a lock, computes the needed values
 * and writes them to the views. Each vm getter takes the item, so a change to either input
 * recomputes every vm-fed cell. The two item-only texts refresh only when the item bit or the
 * invalidate-all bit is set.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_bzpp.BR;

/**
 * Each row's cells A to H match column indices 0 to 7 in executeBindings. The age row is the
 * exception: it has lettered cells A to G, plus tvAgeMain for index 7.
 */
public class TenYearDayunPanBinding extends ChartPanBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The age cells A to G sit in slots 3 to 9 and show vm.getAge for indices 0 to 6.
     */
    @NonNull
    public final android.widget.TextView tvAgeA;
    @NonNull
    public final android.widget.TextView tvAgeB;
    @NonNull
    public final android.widget.TextView tvAgeC;
    @NonNull
    public final android.widget.TextView tvAgeD;
    @NonNull
    public final android.widget.TextView tvAgeE;
    @NonNull
    public final android.widget.TextView tvAgeF;
    @NonNull
    public final android.widget.TextView tvAgeG;
    /**
     * tvAgeMain sits in slot 10 and shows vm.getAge(item, 7), the eighth age value.
     */
    @Nullable
    public final android.widget.TextView tvAgeMain;
    /**
     * tvDy cells A to H sit in slots 35 to 42 and show vm.getDY for indices 0 to 7.
     */
    @Nullable
    public final android.widget.TextView tvDyA;
    @Nullable
    public final android.widget.TextView tvDyB;
    @Nullable
    public final android.widget.TextView tvDyC;
    @Nullable
    public final android.widget.TextView tvDyD;
    @Nullable
    public final android.widget.TextView tvDyE;
    @Nullable
    public final android.widget.TextView tvDyF;
    @Nullable
    public final android.widget.TextView tvDyG;
    @Nullable
    public final android.widget.TextView tvDyH;
    /**
     * tvDz cells A to H sit in slots 27 to 34. Each gets its text from vm.getDZ and its colour
     * from vm.getDZColor for the same index.
     */
    @Nullable
    public final android.widget.TextView tvDzA;
    @Nullable
    public final android.widget.TextView tvDzB;
    @Nullable
    public final android.widget.TextView tvDzC;
    @Nullable
    public final android.widget.TextView tvDzD;
    @Nullable
    public final android.widget.TextView tvDzE;
    @Nullable
    public final android.widget.TextView tvDzF;
    @Nullable
    public final android.widget.TextView tvDzG;
    @Nullable
    public final android.widget.TextView tvDzH;
    /**
     * tvLocalTitle (slot 2) and tvQiDaYun (slot 1) are the only views fed straight from the item
     * rather than through vm.
     */
    @NonNull
    public final android.widget.TextView tvLocalTitle;
    @Nullable
    public final android.widget.TextView tvQiDaYun;
    /**
     * tvTg cells A to H sit in slots 19 to 26 and, like the tvDz row, take both text and colour
     * for each index.
     */
    @Nullable
    public final android.widget.TextView tvTgA;
    @Nullable
    public final android.widget.TextView tvTgB;
    @Nullable
    public final android.widget.TextView tvTgC;
    @Nullable
    public final android.widget.TextView tvTgD;
    @Nullable
    public final android.widget.TextView tvTgE;
    @Nullable
    public final android.widget.TextView tvTgF;
    @Nullable
    public final android.widget.TextView tvTgG;
    @Nullable
    public final android.widget.TextView tvTgH;
    /**
     * tvXy cells A to H sit in slots 43 to 50, the highest slots read, which is why mapBindings is
     * asked for 51 entries.
     */
    @Nullable
    public final android.widget.TextView tvXyA;
    @Nullable
    public final android.widget.TextView tvXyB;
    @Nullable
    public final android.widget.TextView tvXyC;
    @Nullable
    public final android.widget.TextView tvXyD;
    @Nullable
    public final android.widget.TextView tvXyE;
    @Nullable
    public final android.widget.TextView tvXyF;
    @Nullable
    public final android.widget.TextView tvXyG;
    @Nullable
    public final android.widget.TextView tvXyH;
    /**
     * tvYear cells A to H sit in slots 11 to 18 and show vm.getYear for indices 0 to 7.
     */
    @Nullable
    public final android.widget.TextView tvYearA;
    @Nullable
    public final android.widget.TextView tvYearB;
    @Nullable
    public final android.widget.TextView tvYearC;
    @Nullable
    public final android.widget.TextView tvYearD;
    @Nullable
    public final android.widget.TextView tvYearE;
    @Nullable
    public final android.widget.TextView tvYearF;
    @Nullable
    public final android.widget.TextView tvYearG;
    @Nullable
    public final android.widget.TextView tvYearH;

    // bit 0 (0x1L): item, bit 1 (0x2L): vm, bit 2 (0x4L): invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Stores the vm and sets bit 0x2. executeBindings tests 0x5 before touching the item-only
     * texts, so a vm change alone leaves the title and start text as they are. It refreshes just
     * the 64 vm-fed values: 16 colours and 48 texts.
     */
    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.holder.TenYearDYPanBinder Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules a later executeBindings rather than running it here. Several
        // setter calls in a row therefore fold into one pass that sees the OR of their bits, for
        // example 0x1|0x2 = 0x3.
        super.requestRebind();
    }

    public TenYearDayunPanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 51 covers slots 0 to 50 read by the second constructor. A view placed in a
        // higher slot would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    public TenYearDayunPanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order follows the layout, not field order: 0 is the root, 1 tvQiDaYun, 2
        // tvLocalTitle, 3 to 10 the age cells, 11 to 18 the years, 19 to 26 Tg, 27 to 34 Dz, 35 to
        // 42 Dy and 43 to 50 Xy. Each tag is cleared once its view is taken.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgeA = (android.widget.TextView) bindings[3];
        this.tvAgeA.setTag(null);
        this.tvAgeB = (android.widget.TextView) bindings[4];
        this.tvAgeB.setTag(null);
        this.tvAgeC = (android.widget.TextView) bindings[5];
        this.tvAgeC.setTag(null);
        this.tvAgeD = (android.widget.TextView) bindings[6];
        this.tvAgeD.setTag(null);
        this.tvAgeE = (android.widget.TextView) bindings[7];
        this.tvAgeE.setTag(null);
        this.tvAgeF = (android.widget.TextView) bindings[8];
        this.tvAgeF.setTag(null);
        this.tvAgeG = (android.widget.TextView) bindings[9];
        this.tvAgeG.setTag(null);
        this.tvAgeMain = (android.widget.TextView) bindings[10];
        this.tvAgeMain.setTag(null);
        this.tvDyA = (android.widget.TextView) bindings[35];
        this.tvDyA.setTag(null);
        this.tvDyB = (android.widget.TextView) bindings[36];
        this.tvDyB.setTag(null);
        this.tvDyC = (android.widget.TextView) bindings[37];
        this.tvDyC.setTag(null);
        this.tvDyD = (android.widget.TextView) bindings[38];
        this.tvDyD.setTag(null);
        this.tvDyE = (android.widget.TextView) bindings[39];
        this.tvDyE.setTag(null);
        this.tvDyF = (android.widget.TextView) bindings[40];
        this.tvDyF.setTag(null);
        this.tvDyG = (android.widget.TextView) bindings[41];
        this.tvDyG.setTag(null);
        this.tvDyH = (android.widget.TextView) bindings[42];
        this.tvDyH.setTag(null);
        this.tvDzA = (android.widget.TextView) bindings[27];
        this.tvDzA.setTag(null);
        this.tvDzB = (android.widget.TextView) bindings[28];
        this.tvDzB.setTag(null);
        this.tvDzC = (android.widget.TextView) bindings[29];
        this.tvDzC.setTag(null);
        this.tvDzD = (android.widget.TextView) bindings[30];
        this.tvDzD.setTag(null);
        this.tvDzE = (android.widget.TextView) bindings[31];
        this.tvDzE.setTag(null);
        this.tvDzF = (android.widget.TextView) bindings[32];
        this.tvDzF.setTag(null);
        this.tvDzG = (android.widget.TextView) bindings[33];
        this.tvDzG.setTag(null);
        this.tvDzH = (android.widget.TextView) bindings[34];
        this.tvDzH.setTag(null);
        this.tvLocalTitle = (android.widget.TextView) bindings[2];
        this.tvLocalTitle.setTag(null);
        this.tvQiDaYun = (android.widget.TextView) bindings[1];
        this.tvQiDaYun.setTag(null);
        this.tvTgA = (android.widget.TextView) bindings[19];
        this.tvTgA.setTag(null);
        this.tvTgB = (android.widget.TextView) bindings[20];
        this.tvTgB.setTag(null);
        this.tvTgC = (android.widget.TextView) bindings[21];
        this.tvTgC.setTag(null);
        this.tvTgD = (android.widget.TextView) bindings[22];
        this.tvTgD.setTag(null);
        this.tvTgE = (android.widget.TextView) bindings[23];
        this.tvTgE.setTag(null);
        this.tvTgF = (android.widget.TextView) bindings[24];
        this.tvTgF.setTag(null);
        this.tvTgG = (android.widget.TextView) bindings[25];
        this.tvTgG.setTag(null);
        this.tvTgH = (android.widget.TextView) bindings[26];
        this.tvTgH.setTag(null);
        this.tvXyA = (android.widget.TextView) bindings[43];
        this.tvXyA.setTag(null);
        this.tvXyB = (android.widget.TextView) bindings[44];
        this.tvXyB.setTag(null);
        this.tvXyC = (android.widget.TextView) bindings[45];
        this.tvXyC.setTag(null);
        this.tvXyD = (android.widget.TextView) bindings[46];
        this.tvXyD.setTag(null);
        this.tvXyE = (android.widget.TextView) bindings[47];
        this.tvXyE.setTag(null);
        this.tvXyF = (android.widget.TextView) bindings[48];
        this.tvXyF.setTag(null);
        this.tvXyG = (android.widget.TextView) bindings[49];
        this.tvXyG.setTag(null);
        this.tvXyH = (android.widget.TextView) bindings[50];
        this.tvXyH.setTag(null);
        this.tvYearA = (android.widget.TextView) bindings[11];
        this.tvYearA.setTag(null);
        this.tvYearB = (android.widget.TextView) bindings[12];
        this.tvYearB.setTag(null);
        this.tvYearC = (android.widget.TextView) bindings[13];
        this.tvYearC.setTag(null);
        this.tvYearD = (android.widget.TextView) bindings[14];
        this.tvYearD.setTag(null);
        this.tvYearE = (android.widget.TextView) bindings[15];
        this.tvYearE.setTag(null);
        this.tvYearF = (android.widget.TextView) bindings[16];
        this.tvYearF.setTag(null);
        this.tvYearG = (android.widget.TextView) bindings[17];
        this.tvYearG.setTag(null);
        this.tvYearH = (android.widget.TextView) bindings[18];
        this.tvYearH.setTag(null);
        // invalidateAll replaces the starting -1 flags with 0x4, so the first pass writes every
        // view even when neither input has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start at -1, so work is reported as pending from construction until the first
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of OR-ing loses nothing. 0x4 alone passes both the 0x5 and 0x7
            // tests in executeBindings, so every view is rewritten anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind. Changes made
        // inside item or vm show up only after a setter or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan) variable);
        }
        else if (BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.holder.TenYearDYPanBinder) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true for BR.item and BR.vm only. A non-null variable of the wrong type makes
            // the cast above throw ClassCastException before any state changes.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses to swap the flags to zero, so a
            // setItem made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one synchronized block means any bit a setter sets after this
            // point triggers a later pass instead of being erased here.
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0. When vm is null, every vm-fed view receives null text
        // and colour value 0 in this pass.
        java.lang.String itemQiDaYun = null;
        int vmGetDZColor1TvDzB = 0;
        java.lang.String vmGetAge0 = null;
        java.lang.String vmGetDY0 = null;
        java.lang.String vmGetDY4 = null;
        java.lang.String vmGetYear7 = null;
        java.lang.String vmGetYear4 = null;
        java.lang.String vmGetDZ6 = null;
        java.lang.String vmGetXY2 = null;
        java.lang.String vmGetYear6 = null;
        java.lang.String vmGetYear2 = null;
        java.lang.String vmGetYear3 = null;
        int vmGetDZColor3TvDzD = 0;
        java.lang.String vmGetTG6 = null;
        java.lang.String vmGetDZ4 = null;
        java.lang.String vmGetAge1 = null;
        java.lang.String vmGetDZ5 = null;
        java.lang.String vmGetXY1 = null;
        int vmGetTGColor7TvTgH = 0;
        int vmGetTGColor4TvTgE = 0;
        int vmGetDZColor0TvDzA = 0;
        int vmGetDZColor5TvDzF = 0;
        java.lang.String vmGetXY3 = null;
        int vmGetDZColor7TvDzH = 0;
        java.lang.String vmGetXY7 = null;
        java.lang.String vmGetTG0 = null;
        int vmGetTGColor1TvTgB = 0;
        java.lang.String vmGetDY1 = null;
        java.lang.String vmGetYear0 = null;
        int vmGetDZColor6TvDzG = 0;
        java.lang.String vmGetDZ3 = null;
        java.lang.String vmGetAge3 = null;
        java.lang.String itemLocalTitle = null;
        java.lang.String vmGetXY5 = null;
        java.lang.String vmGetYear5 = null;
        java.lang.String vmGetDY2 = null;
        java.lang.String vmGetDY7 = null;
        int vmGetTGColor6TvTgG = 0;
        java.lang.String vmGetAge5 = null;
        java.lang.String vmGetTG5 = null;
        java.lang.String vmGetDZ7 = null;
        int vmGetTGColor5TvTgF = 0;
        int vmGetDZColor4TvDzE = 0;
        int vmGetTGColor3TvTgD = 0;
        java.lang.String vmGetAge4 = null;
        java.lang.String vmGetXY0 = null;
        java.lang.String vmGetTG2 = null;
        java.lang.String vmGetYear1 = null;
        java.lang.String vmGetXY4 = null;
        java.lang.String vmGetDZ1 = null;
        java.lang.String vmGetDZ0 = null;
        int vmGetDZColor2TvDzC = 0;
        java.lang.String vmGetAge7 = null;
        int vmGetTGColor0TvTgA = 0;
        java.lang.String vmGetDY3 = null;
        int vmGetTGColor2TvTgC = 0;
        java.lang.String vmGetXY6 = null;
        java.lang.String vmGetTG3 = null;
        java.lang.String vmGetTG4 = null;
        java.lang.String vmGetTG7 = null;
        java.lang.String vmGetDZ2 = null;
        java.lang.String vmGetDY6 = null;
        java.lang.String vmGetAge2 = null;
        java.lang.String vmGetDY5 = null;
        java.lang.String vmGetAge6 = null;
        java.lang.String vmGetTG1 = null;

        // Fields are copied once into locals, so every getter in this pass sees the same item and
        // vm even if a setter swaps them meanwhile.
        oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan item = this.item;
        oms.mmc.liba_bzpp.holder.TenYearDYPanBinder vm = this.vm;

        // 0x7 matches any of the three bits, and the inner 0x5 test narrows that to the item or
        // invalidate-all bits. For example, setVm alone gives flags 0x2: 0x2 & 0x7 = 2 enters this
        // block, but 0x2 & 0x5 = 0 skips the item reads.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    // With a null item both strings stay null, and the title and start views are
                    // cleared below.
                    if (item != null) {
                        // read item.qiDaYun
                        itemQiDaYun = item.getQiDaYun();
                        // read item.localTitle
                        itemLocalTitle = item.getLocalTitle();
                    }
                }
                // The vm getters run even when item is null, because item is passed through
                // unchecked and what they return then is up to vm. Only a null vm skips all 64
                // calls.
                if (vm != null) {
                    // read vm.getDZColor(item,1)
                    vmGetDZColor1TvDzB = vm.getDZColor(item, 1);
                    // read vm.getAge(item,0)
                    vmGetAge0 = vm.getAge(item, 0);
                    // read vm.getDY(item,0)
                    vmGetDY0 = vm.getDY(item, 0);
                    // read vm.getDY(item,4)
                    vmGetDY4 = vm.getDY(item, 4);
                    // read vm.getYear(item,7)
                    vmGetYear7 = vm.getYear(item, 7);
                    // read vm.getYear(item,4)
                    vmGetYear4 = vm.getYear(item, 4);
                    // read vm.getDZ(item,6)
                    vmGetDZ6 = vm.getDZ(item, 6);
                    // read vm.getXY(item,2)
                    vmGetXY2 = vm.getXY(item, 2);
                    // read vm.getYear(item,6)
                    vmGetYear6 = vm.getYear(item, 6);
                    // read vm.getYear(item,2)
                    vmGetYear2 = vm.getYear(item, 2);
                    // read vm.getYear(item,3)
                    vmGetYear3 = vm.getYear(item, 3);
                    // read vm.getDZColor(item,3)
                    vmGetDZColor3TvDzD = vm.getDZColor(item, 3);
                    // read vm.getTG(item,6)
                    vmGetTG6 = vm.getTG(item, 6);
                    // read vm.getDZ(item,4)
                    vmGetDZ4 = vm.getDZ(item, 4);
                    // read vm.getAge(item,1)
                    vmGetAge1 = vm.getAge(item, 1);
                    // read vm.getDZ(item,5)
                    vmGetDZ5 = vm.getDZ(item, 5);
                    // read vm.getXY(item,1)
                    vmGetXY1 = vm.getXY(item, 1);
                    // read vm.getTGColor(item,7)
                    vmGetTGColor7TvTgH = vm.getTGColor(item, 7);
                    // read vm.getTGColor(item,4)
                    vmGetTGColor4TvTgE = vm.getTGColor(item, 4);
                    // read vm.getDZColor(item,0)
                    vmGetDZColor0TvDzA = vm.getDZColor(item, 0);
                    // read vm.getDZColor(item,5)
                    vmGetDZColor5TvDzF = vm.getDZColor(item, 5);
                    // read vm.getXY(item,3)
                    vmGetXY3 = vm.getXY(item, 3);
                    // read vm.getDZColor(item,7)
                    vmGetDZColor7TvDzH = vm.getDZColor(item, 7);
                    // read vm.getXY(item,7)
                    vmGetXY7 = vm.getXY(item, 7);
                    // read vm.getTG(item,0)
                    vmGetTG0 = vm.getTG(item, 0);
                    // read vm.getTGColor(item,1)
                    vmGetTGColor1TvTgB = vm.getTGColor(item, 1);
                    // read vm.getDY(item,1)
                    vmGetDY1 = vm.getDY(item, 1);
                    // read vm.getYear(item,0)
                    vmGetYear0 = vm.getYear(item, 0);
                    // read vm.getDZColor(item,6)
                    vmGetDZColor6TvDzG = vm.getDZColor(item, 6);
                    // read vm.getDZ(item,3)
                    vmGetDZ3 = vm.getDZ(item, 3);
                    // read vm.getAge(item,3)
                    vmGetAge3 = vm.getAge(item, 3);
                    // read vm.getXY(item,5)
                    vmGetXY5 = vm.getXY(item, 5);
                    // read vm.getYear(item,5)
                    vmGetYear5 = vm.getYear(item, 5);
                    // read vm.getDY(item,2)
                    vmGetDY2 = vm.getDY(item, 2);
                    // read vm.getDY(item,7)
                    vmGetDY7 = vm.getDY(item, 7);
                    // read vm.getTGColor(item,6)
                    vmGetTGColor6TvTgG = vm.getTGColor(item, 6);
                    // read vm.getAge(item,5)
                    vmGetAge5 = vm.getAge(item, 5);
                    // read vm.getTG(item,5)
                    vmGetTG5 = vm.getTG(item, 5);
                    // read vm.getDZ(item,7)
                    vmGetDZ7 = vm.getDZ(item, 7);
                    // read vm.getTGColor(item,5)
                    vmGetTGColor5TvTgF = vm.getTGColor(item, 5);
                    // read vm.getDZColor(item,4)
                    vmGetDZColor4TvDzE = vm.getDZColor(item, 4);
                    // read vm.getTGColor(item,3)
                    vmGetTGColor3TvTgD = vm.getTGColor(item, 3);
                    // read vm.getAge(item,4)
                    vmGetAge4 = vm.getAge(item, 4);
                    // read vm.getXY(item,0)
                    vmGetXY0 = vm.getXY(item, 0);
                    // read vm.getTG(item,2)
                    vmGetTG2 = vm.getTG(item, 2);
                    // read vm.getYear(item,1)
                    vmGetYear1 = vm.getYear(item, 1);
                    // read vm.getXY(item,4)
                    vmGetXY4 = vm.getXY(item, 4);
                    // read vm.getDZ(item,1)
                    vmGetDZ1 = vm.getDZ(item, 1);
                    // read vm.getDZ(item,0)
                    vmGetDZ0 = vm.getDZ(item, 0);
                    // read vm.getDZColor(item,2)
                    vmGetDZColor2TvDzC = vm.getDZColor(item, 2);
                    // read vm.getAge(item,7)
                    vmGetAge7 = vm.getAge(item, 7);
                    // read vm.getTGColor(item,0)
                    vmGetTGColor0TvTgA = vm.getTGColor(item, 0);
                    // read vm.getDY(item,3)
                    vmGetDY3 = vm.getDY(item, 3);
                    // read vm.getTGColor(item,2)
                    vmGetTGColor2TvTgC = vm.getTGColor(item, 2);
                    // read vm.getXY(item,6)
                    vmGetXY6 = vm.getXY(item, 6);
                    // read vm.getTG(item,3)
                    vmGetTG3 = vm.getTG(item, 3);
                    // read vm.getTG(item,4)
                    vmGetTG4 = vm.getTG(item, 4);
                    // read vm.getTG(item,7)
                    vmGetTG7 = vm.getTG(item, 7);
                    // read vm.getDZ(item,2)
                    vmGetDZ2 = vm.getDZ(item, 2);
                    // read vm.getDY(item,6)
                    vmGetDY6 = vm.getDY(item, 6);
                    // read vm.getAge(item,2)
                    vmGetAge2 = vm.getAge(item, 2);
                    // read vm.getDY(item,5)
                    vmGetDY5 = vm.getDY(item, 5);
                    // read vm.getAge(item,6)
                    vmGetAge6 = vm.getAge(item, 6);
                    // read vm.getTG(item,1)
                    vmGetTG1 = vm.getTG(item, 1);
                }
        }
        // Uses the same 0x5 test as the reads above. With flags of 0x2 these two views are left
        // alone, matching the fact that their values were not read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalTitle, itemLocalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQiDaYun, itemQiDaYun);
        }
        // Runs on any dirty bit. Sixteen colour writes come first, then 48 text writes, and index
        // i goes to the cell lettered A+i: vm.getTG(item, 3) lands in tvTgD, for example.
        if ((dirtyFlags & 0x7L) != 0) {

            // Colour is applied through CommonBindingExt.setTextColor with the int from the vm
            // getter, or 0 when vm was null.
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzA, vmGetDZColor0TvDzA);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzB, vmGetDZColor1TvDzB);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzC, vmGetDZColor2TvDzC);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzD, vmGetDZColor3TvDzD);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzE, vmGetDZColor4TvDzE);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzF, vmGetDZColor5TvDzF);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzG, vmGetDZColor6TvDzG);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvDzH, vmGetDZColor7TvDzH);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgA, vmGetTGColor0TvTgA);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgB, vmGetTGColor1TvTgB);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgC, vmGetTGColor2TvTgC);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgD, vmGetTGColor3TvTgD);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgE, vmGetTGColor4TvTgE);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgF, vmGetTGColor5TvTgF);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgG, vmGetTGColor6TvTgG);
            oms.mmc.centerservice.util.CommonBindingExt.setTextColor(this.tvTgH, vmGetTGColor7TvTgH);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeA, vmGetAge0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeB, vmGetAge1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeC, vmGetAge2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeD, vmGetAge3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeE, vmGetAge4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeF, vmGetAge5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeG, vmGetAge6);
            // tvAgeMain gets index 7, standing in for the H cell the age row lacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeMain, vmGetAge7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyA, vmGetDY0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyB, vmGetDY1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyC, vmGetDY2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyD, vmGetDY3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyE, vmGetDY4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyF, vmGetDY5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyG, vmGetDY6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyH, vmGetDY7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzA, vmGetDZ0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzB, vmGetDZ1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzC, vmGetDZ2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzD, vmGetDZ3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzE, vmGetDZ4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzF, vmGetDZ5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzG, vmGetDZ6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDzH, vmGetDZ7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgA, vmGetTG0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgB, vmGetTG1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgC, vmGetTG2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgD, vmGetTG3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgE, vmGetTG4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgF, vmGetTG5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgG, vmGetTG6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTgH, vmGetTG7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyA, vmGetXY0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyB, vmGetXY1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyC, vmGetXY2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyD, vmGetXY3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyE, vmGetXY4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyF, vmGetXY5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyG, vmGetXY6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXyH, vmGetXY7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearA, vmGetYear0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearB, vmGetYear1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearC, vmGetYear2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearD, vmGetYear3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearE, vmGetYear4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearF, vmGetYear5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearG, vmGetYear6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearH, vmGetYear7);
        }
    }
}
