/*
 * Concrete binding for a fortune card layout, created over an existing view tree. The first
 * constructor has the library gather ten views: the root in slot 0 and nine id-listed views in
 * slots 1 to 9. The second casts them into the parent's fields and marks the root as owned by this
 * binding. No variables exist, so setVariable rejects every id and executeBindings only clears the
 * pending flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class LayoutFortuneCardsBinding extends HoroscopeRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is an included title layout, wrapped with HomeTitleBinding.bind when present and
        // passed as null otherwise.
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.record_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.line_card_view, 4);
        sViewsWithIds.put(R.id.card1_view, 5);
        sViewsWithIds.put(R.id.card2_view, 6);
        sViewsWithIds.put(R.id.card3_view, 7);
        sViewsWithIds.put(R.id.card4_view, 8);
        // The highest slot is 9, so mapBindings needs an array of 10.
        sViewsWithIds.put(R.id.vLlFortune, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor overwrites the value with 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutFortuneCardsBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LayoutFortuneCardsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Parent parameter order differs from slot order: the four card images in slots 5 to 8 go
        // first, then the title binding from slot 1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
                , (View) bindings[4], (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[3], (LinearLayout) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the root view's tag so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just marks the binding clean, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass, then asks the library to schedule executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so no id is bound.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
