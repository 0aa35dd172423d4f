/*
 * Minimal concrete binding for a tab screen that only maps views: the root tab layout by tag, and
 * the tab RecyclerView and ViewPager2 by id. It has no variables and no observed fields, so a
 * rebind just clears the dirty flag and changes no view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.lib_im.R;

public class TabPagerBinding extends ActivityTeacherRecommendPackageBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor then narrows it to 0x1 through invalidateAll;
     * hasPendingBindings stays true until executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat tabLayout;

    static {
        // Slots 1 and 2 are filled by view id and passed to the superclass constructor in that
        // order, list first and pager second.
        viewIds.put(R.id.rvTabs, 1);
        viewIds.put(R.id.viewPager2, 2);
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ViewPager2) bindings[2]);
        this.tabLayout = (LinearLayoutCompat) bindings[0];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id while keeping nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
