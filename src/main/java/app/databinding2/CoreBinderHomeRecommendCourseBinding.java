/*
 * Concrete binding that fills a recycler view from the adapter and list variables and styles the
 * more button. Each setter stores its variable, sets a dirty bit under the object lock and
 * requests a rebind. The bits are 1 for adapter, 2 for list and 4 for a full refresh.
 * executeBindings later takes and clears those bits and applies only the view updates they cover.
 * The home title layout is found by id and wrapped in its own HomeTitleBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class CoreBinderHomeRecommendCourseBinding extends HomeRecommendCourseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 3 of the mapped view array, the same slot the constructor wraps as the title
        // binding.
        sparseIntArray.put(R.id.home_title_layout, 3);
    }

    public CoreBinderHomeRecommendCourseBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings scans the view tree into 4 slots: root, more button, recycler view and title
        // layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    public CoreBinderHomeRecommendCourseBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 tells ViewDataBinding that this binding observes no fields; the title binding is
        // null when slot 3 found no view.
        super(dataBindingComponent, view, 0, objArr[3] != null ? HomeTitleBinding.bind((View) objArr[3]) : null, (AppCompatTextView) objArr[1], (RecyclerView) objArr[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.moreBtn.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because executeBindings runs the background step on bit 4 and
            // the adapter step on any of bits 1, 2 or 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.adapter == i) {
            setAdapter((ItemAdapter) obj);
        } else if (BR.list != i) {
            return false;
        } else {
            setList((List) obj);
        }
        return true;
    }

    @Override // app.databinding2.HomeRecommendCourseBinding
    public void setAdapter(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override // app.databinding2.HomeRecommendCourseBinding
    public void setList(List list) {
        this.list = list;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // marks a fresh bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter itemAdapter = this.adapter;
        List list = this.list;
        if ((j & 4) != 0) {
            CommonBindingExt.setBindShapeBg(this.moreBtn, null, null, 13.0f, 0.5f, null, "#DA493B");
        }
        // Example: after setList only, j is 2, so 2 & 4 is 0 and the background is left alone,
        // while 2 & 7 is 2 and the recycler gets the current adapter and list.
        if ((j & 7) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, itemAdapter, list, null, null, null);
        }
    }
}
