/*
 * Binds a tabbed content layout. Its LinearLayoutCompat root holds a title block, five content
 * sections (each with a layout, a content text and a title text) and three tab buttons. No
 * variables are declared, so the only work is mapping views. The constructor fills 20 slots and
 * passes them to the superclass constructor in the order it expects, then schedules one pass whose
 * executeBindings only clears the dirty flags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class HomeContentTabsBindingImpl extends HomeFortuneDayLuckyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root and slots 1 to 19 are filled by id. The numbering runs through the title,
     * then each section as layout, content text and title, then the three tabs, which is why
     * mapBindings gets 20.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.content1_layout, 2);
        sViewsWithIds.put(R.id.content1_view, 3);
        sViewsWithIds.put(R.id.title1_view, 4);
        sViewsWithIds.put(R.id.content2_layout, 5);
        sViewsWithIds.put(R.id.content2_view, 6);
        sViewsWithIds.put(R.id.title2_view, 7);
        sViewsWithIds.put(R.id.content3_layout, 8);
        sViewsWithIds.put(R.id.content3_view, 9);
        sViewsWithIds.put(R.id.title3_view, 10);
        sViewsWithIds.put(R.id.content4_layout, 11);
        sViewsWithIds.put(R.id.content4_view, 12);
        sViewsWithIds.put(R.id.title4_view, 13);
        sViewsWithIds.put(R.id.content5_layout, 14);
        sViewsWithIds.put(R.id.content5_view, 15);
        sViewsWithIds.put(R.id.title5_view, 16);
        sViewsWithIds.put(R.id.tab1_btn, 17);
        sViewsWithIds.put(R.id.tab2_btn, 18);
        sViewsWithIds.put(R.id.tab3_btn, 19);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public HomeContentTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomeContentTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // the five title texts come last, from slots 4, 7, 10, 13 and 16, so a layout change must
        // keep both orders in step. Slot 1 is an included layout, so its view is wrapped by
        // HomeTitleBinding.bind, or the argument is null when that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , bindings[1] != null ? binding.HomeTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 matches no variable. It exists only so hasPendingBindings reports true
                // until the first pass runs.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so every call returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
