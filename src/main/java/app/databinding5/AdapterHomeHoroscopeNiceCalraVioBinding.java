/*
 * Binds a home list section made of an included title bar, a RecyclerView and a more button.
 * Setting the adapter or the list records a dirty bit and schedules a rebind, and executeBindings
 * then hands both to the RecyclerView helper. A full invalidation, which the constructor triggers,
 * also applies the fixed list spacing and the button's shape background. Adapter or list changes
 * alone do not reapply that styling.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.databinding3.BindingIds;
import binding.HomeTitleBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

public class AdapterHomeHoroscopeNiceCalraVioBinding extends HoroscopeNiceBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    static {
        // Only the included title layout needs an id lookup, at slot 3. Slots 1 and 2 are not
        // listed here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.home_title_layout, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bit 0x1 marks the adapter as changed, 0x2 the list and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public AdapterHomeHoroscopeNiceCalraVioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the more button, 2 the RecyclerView and 3 the included
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @SuppressWarnings({"unchecked"})
    public AdapterHomeHoroscopeNiceCalraVioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included title is bound only when slot 3 was found; otherwise the parent receives
        // null.
        super(bindingComponent, root, 0
            , bindings[3] != null ? HomeTitleBinding.bind((View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.moreBtn.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies every binding, including the static styling.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter that runs during the pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both fields once, so this pass uses a consistent pair.
        BaseItemAdapter adapter = mAdapter;
        List list = mList;

        // Any of the three bits reattaches the adapter and list. For example, after only setList
        // the flags are 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
        // Only a full invalidation restyles, because these arguments are constants. With flags 0x2
        // this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 16.0f,
                    null, null, null, null, null, null);
            CommonBindingExt.setBindShapeBg(this.moreBtn, null, null, 13.0f, 0.5f, null, "#DA493B");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than adapter and list, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BindingIds.adapter == variableId) {
            setAdapter((BaseItemAdapter) variable);
        }
        else if (BindingIds.list == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BaseItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings. requestRebind then
            // schedules a pass, so setting adapter and list back to back can be handled in one
            // pass with flags 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List List) {
        this.mList = List;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

}
