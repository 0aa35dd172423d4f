/*
 * Binds a layout made of a root ConstraintLayout and an ExoPlayer PlayerView. The root is found by
 * its binding tag and the player view by id, and the player view is handed to the base class. The
 * data variable is a String that setData stores in mData. executeBindings only clears the dirty
 * flags, so no view is updated from the data here, and invalidateAll just marks the state dirty
 * and schedules a rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class VideoPlayerBinding extends TeacherItemProductIntroVideoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 of the bindings array is filled from the view with id playerView; slot 0, the
        // root, is located by its tag.
        sparseIntArray.put(R.id.playerView, 1);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * 0 tells ViewDataBinding that no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (PlayerView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (ViewKeys.data != i) {
            return false;
        }
        setData((String) obj);
        return true;
    }

    /**
     * No dirty flag is set and no rebind is requested; the string is only kept in mData.
     */
    @Override // app.databinding4.TeacherItemProductIntroVideoBinding
    public void setData(String str) {
        this.mData = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
