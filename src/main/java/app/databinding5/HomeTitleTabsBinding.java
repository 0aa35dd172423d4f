/*
 * Binds a layout that has no bound variables or expressions: it only locates its views and passes
 * them to the HomeFortuneWeekYijiBinding superclass. The included title layout is wrapped in its
 * own HomeTitleBinding when present. Since nothing is observed, a rebind merely clears the dirty
 * flags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

public class HomeTitleTabsBinding extends HomeFortuneWeekYijiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 6 are the views found by id. Index 0, the root layout, is found separately,
        // giving the seven slots passed to mapBindings.
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.title1_view, 3);
        sViewsWithIds.put(R.id.content1_view, 4);
        sViewsWithIds.put(R.id.title2_view, 5);
        sViewsWithIds.put(R.id.content2_view, 6);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;
    // variable values
    public long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object _localFieldObj,
        final int fieldId
    ) {
        // No LiveData or observable fields are registered (local field count 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is written to the views; the pass only clears the flags so that
                // hasPendingBindings turns false.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public HomeTitleTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeTitleTabsBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. The include at slot 1 is bound as a
        // HomeTitleBinding, or left null when the layout lacks it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (bindings[1] != null) ? HomeTitleBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; the call stores nothing yet returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
