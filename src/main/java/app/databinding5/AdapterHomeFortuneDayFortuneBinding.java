/*
 * Binds the home daily-fortune item layout. It finds the root and eighteen id-listed views in one
 * pass and hands them to the parent binding. There are no variables or expressions, so a rebind
 * only clears the dirty flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import oms.mmc.centerservice.widget.ProgressCircleAndNumberView;
import oms.mmc.fortunetelling.corelibrary.R;

public class AdapterHomeFortuneDayFortuneBinding extends FortuneDayBinding   {

    @Nullable
    public static final IncludedLayouts includes = null;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is not listed here;
        // the constructor reads the root layout from it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sex_view, 1);
        viewsWithIds.put(R.id.welcome_view, 2);
        viewsWithIds.put(R.id.vProgressCircleAndNumberView, 3);
        viewsWithIds.put(R.id.vTvScore, 4);
        viewsWithIds.put(R.id.vClFortuneDesc, 5);
        viewsWithIds.put(R.id.vTvGenderTitle, 6);
        viewsWithIds.put(R.id.vTvGenderTag, 7);
        viewsWithIds.put(R.id.vTvWealthTitle, 8);
        viewsWithIds.put(R.id.vTvWealthTag, 9);
        viewsWithIds.put(R.id.vTvEmotionTag, 10);
        viewsWithIds.put(R.id.vTvEmotionTitle, 11);
        viewsWithIds.put(R.id.vTvBusinessTag, 12);
        viewsWithIds.put(R.id.vTvBusinessTitle, 13);
        viewsWithIds.put(R.id.fortune1_btn, 14);
        viewsWithIds.put(R.id.fortune2_btn, 15);
        viewsWithIds.put(R.id.fortune3_btn, 16);
        viewsWithIds.put(R.id.fortune4_btn, 17);
        viewsWithIds.put(R.id.fortune5_btn, 18);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Non-zero means a rebind is pending. The constructor's invalidateAll replaces this starting
     * value with 1 before any pass runs.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public AdapterHomeFortuneDayFortuneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, one for each index 0 to 18: the root plus the ids in viewsWithIds.
        // It fills them from the inflated tree before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    @SuppressWarnings({"unchecked"})
    public AdapterHomeFortuneDayFortuneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, since nothing here is observed. The view
        // arguments follow the parent constructor's order, not slot order: slot 14 goes first and
        // slot 1 sixth. Each cast assumes the slot holds that view type, and a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (oms.mmc.centerservice.widget.ProgressCircleAndNumberView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then attaches this binding to the
        // root view so it can be found from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, a pass only resets the pending flag, under the
                // same lock invalidateAll uses.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }

}
