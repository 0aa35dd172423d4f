/*
 * Binds a match-result person card. It maps the inflated views into fields and copies a
 * MarriagePersonItem into them. setItem stores the item, sets dirty bit 0 and requests a rebind.
 * executeBindings later takes the flags and clears them under a lock, reads the male and female
 * data, the score description and the example flag, and writes names, titled solar-date text, the
 * score text and tvExample's visibility. invalidateAll sets bit 1, which also runs the one-time
 * rounding of imageView2. Each flag read and write on mDirtyFlags is synchronized on this.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

public class MatchResultBinding extends MarriagePersonBinding3 {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource ID rather than by binding tag; each one is mapped to a fixed slot,
     * 8 to 10, in the bindings array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vIvMale, 8);
        sViewsWithIds.put(R.id.vIvFemale, 9);
        sViewsWithIds.put(R.id.vIvXi, 10);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final android.widget.TextView tvMaleSolar;
    public final android.widget.TextView tvMaleTitle;
    public final android.widget.TextView tvFemaleName;
    public final android.widget.TextView tvFemaleSolar;
    public final android.widget.TextView tvScoreDesc;
    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public MatchResultBinding(DataBindingComponent component, View root) {
        // Eleven slots are filled: slot 0 is the root layout, slots 1 to 7 are the tagged views,
        // and slots 8 to 10 come from sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public MatchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 and ID slots 8 to 10 go to the parent's view fields; the remaining slots
        // are kept in this class's own fields below.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[10]);
        // Clearing the binding tags left by mapping means the views carry no stale tag values.
        this.imageView2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMaleSolar = (android.widget.TextView) bindings[3];
        this.tvMaleSolar.setTag(null);
        this.tvMaleTitle = (android.widget.TextView) bindings[4];
        this.tvMaleTitle.setTag(null);
        this.tvFemaleName = (android.widget.TextView) bindings[5];
        this.tvFemaleName.setTag(null);
        this.tvFemaleSolar = (android.widget.TextView) bindings[6];
        this.tvFemaleSolar.setTag(null);
        this.tvScoreDesc = (android.widget.TextView) bindings[7];
        this.tvScoreDesc.setTag(null);
        this.tvExample.setTag(null);
        // Links the root view to this binding, so later lookups on that view return this same
        // instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass writes all views and also
        // applies the rounding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setItem, invalidateAll and executeBindings use;
        // any set bit means a pass is due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setItem that arrives during
        // the pass sets new bits and causes a further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemExample = false;
        int maleTitleColor = 0;
        int femaleTitleColor = 0;
        java.lang.String itemFemaleDataSolar_text = null;
        java.lang.String femaleTitle = null;
        java.lang.String jsFemaleSolar = null;
        java.lang.String jsMaleSolar = null;
        java.lang.String itemMaleDataSolar_text = null;
        java.lang.String maleTitle = null;
        oms.mmc.liba_bzpp.bean.BZMatchFemaleSelf itemFemaleData = null;
        java.lang.String itemFemaleDataName = null;
        java.lang.String itemScoreDesc = null;
        java.lang.String jsMaleName = null;
        oms.mmc.liba_bzpp.bean.BZMatchMaleSelf itemMaleData = null;
        // Reads the item once, so the whole pass works from one consistent reference.
        oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem item = this.item;

        // Mask 3 covers bit 0 (item changed) and bit 1 (full rebind). With a null item, every
        // local keeps its null or false default, and those defaults are written below.
        if ((dirtyFlags & 3L) != 0) {


            if (item != null) {
                // read item.example
                itemExample = item.isExample();
                // read item.femaleData
                itemFemaleData = item.getFemaleData();
                // read item.scoreDesc
                itemScoreDesc = item.getScoreDesc();
                // read item.maleData
                itemMaleData = item.getMaleData();
            }


            // Each nested read is guarded, so a missing femaleData or maleData leaves that
            // partner's name and solar text null.
            if (itemFemaleData != null) {
                // read item.femaleData.solar_text
                itemFemaleDataSolar_text = itemFemaleData.getSolar_text();
                // read item.femaleData.name
                itemFemaleDataName = itemFemaleData.getName();
            }
            if (itemMaleData != null) {
                // read item.maleData.solar_text
                itemMaleDataSolar_text = itemMaleData.getSolar_text();
                // read item.maleData.name
                jsMaleName = itemMaleData.getName();
            }


            // read @string/lj_bzpp_gongli_title
            femaleTitle = this.tvFemaleSolar.getResources().getString(R.string.lj_bzpp_gongli_title);
            // read @string/lj_bzpp_gongli_title
            maleTitle = this.tvMaleTitle.getResources().getString(R.string.lj_bzpp_gongli_title);
        }
        // Only the full-rebind bit triggers this step. For example, a later setItem leaves the
        // flags at 1, and 1 & 2 is 0, so the rounding is not reapplied.
        if ((dirtyFlags & 2L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.imageView2, 10.0f);
        }
        // Concatenation in Java turns a null solar_text into the text "null", so the result reads
        // as the title followed by "null".
        if ((dirtyFlags & 3L) != 0) {

            // read (@string/lj_bzpp_gongli_title) + (item.femaleData.solar_text)
            jsFemaleSolar = femaleTitle + itemFemaleDataSolar_text;
            // read (@string/lj_bzpp_gongli_title) + (item.maleData.solar_text)
            jsMaleSolar = maleTitle + itemMaleDataSolar_text;
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMaleSolar, jsMaleName);
            // The highlight color is taken from the view's own resources each time the block runs.
            maleTitleColor = ViewDataBinding.getColorFromResource(this.tvMaleTitle, R.color.lj_service_color_e6b476);
            // Passes the full text, the title part of it and a color; the remaining optional
            // arguments are left null.
            oms.mmc.centerservice.util.CommonBindingExt.setMultiTextColor(this.tvMaleTitle, jsMaleSolar, maleTitle, maleTitleColor, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvFemaleName, itemFemaleDataName);
            femaleTitleColor = ViewDataBinding.getColorFromResource(this.tvFemaleSolar, R.color.lj_service_color_e6b476);
            oms.mmc.centerservice.util.CommonBindingExt.setMultiTextColor(this.tvFemaleSolar, jsFemaleSolar, femaleTitle, femaleTitleColor, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvScoreDesc, itemScoreDesc);
            // Whether tvExample is shown follows the item's example flag, which is false when the
            // item is null.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvExample, itemExample);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1; since mask 3 includes bit 1, the next pass
            // still runs every item-driven write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem Item) {
        // The item is stored before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Casts without checking, so passing an object of another type under BR.item throws
            // ClassCastException.
            setItem((oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
