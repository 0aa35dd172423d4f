/*
 * Concrete binding for a sign screen layout, built over an existing view tree. mapBindings fills
 * an eleven-slot array: slot 0 is the root, and slots 1 to 10 come from the id table below. The
 * second constructor casts each slot to its view type and passes them to the parent binding in its
 * parameter order, which differs from slot order. The layout declares no variables, so
 * executeBindings only clears the pending flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.HomeTitleBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

public class FragmentHomeSignBinding extends FortuneDayQianBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is an included layout's root; the constructor wraps it with
        // HomeTitleBinding.bind, or passes null when the view is absent.
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.sign_name_view, 3);
        sViewsWithIds.put(R.id.sign_num_view, 4);
        sViewsWithIds.put(R.id.sign_content_view, 5);
        sViewsWithIds.put(R.id.sign_state_view, 6);
        sViewsWithIds.put(R.id.get_sign_view, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.desc_view, 9);
        // The highest index is 10, so mapBindings is called with a size of 11.
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Begins with all bits set; invalidateAll in the constructor resets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeSignBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentHomeSignBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: for example,
        // content_layout from slot 2 goes first and desc_view from slot 9 second, so a new id
        // needs both a slot and a matching argument position.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[7], bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
                , (RecyclerView) bindings[10], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6], (TabLayout) bindings[8]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Drops the lookup tag on the root now that the field holds it.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout has no variable to
        // set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
