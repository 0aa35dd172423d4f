/*
 * Binds a fortune layout that holds an included title, a histogram view, a tab layout and several
 * text views, none of which receive data. The views come from the id map, with the included title
 * wrapped in its own HomeTitleBinding. The binding declares no variables or observed fields, so a
 * rebind only clears the single dirty flag.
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

import com.google.android.material.tabs.TabLayout;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView;
import oms.mmc.fortunetelling.corelibrary.R;

public class FortuneHistogramBinding extends HomeFortuneWeekAllDayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view here is an id-only view, so slots 1 to 7 are all filled from this map
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.vFortuneHistogramView, 2);
        sViewsWithIds.put(R.id.all_content_view, 3);
        sViewsWithIds.put(R.id.power1_text_view, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.title1_view, 6);
        sViewsWithIds.put(R.id.content1_view, 7);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public FortuneHistogramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FortuneHistogramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable slots are registered.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[4]
            , (TabLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (FortuneHistogramView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and just marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to views; clearing the flags is enough to make hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
