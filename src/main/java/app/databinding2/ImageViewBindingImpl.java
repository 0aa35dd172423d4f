/*
 * Binds a layout with a FrameLayout root and one image view reached by the id img_view, and
 * declares no data variables. The image view is only exposed through the superclass constructor.
 * executeBindings just takes and clears the dirty flags. invalidateAll sets the single refresh bit
 * 0x1, so hasPendingBindings reports true until the next executeBindings runs.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ImageViewBindingImpl extends ToolBinderImgBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds; // img_view
    // views
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL; // 初始化的时候给个值，就会改变初始数据

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        {
            // img_view has no binding expression, so mapBindings places it by id in slot 1 of the
            // 2-slot array. The root fills slot 0 from its tag.
            sViewsWithIds.put(oms.mmc.liba_power.R.id.img_view, 1);
        }
    }


    public ImageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed local fields: there is nothing to watch.
        super(bindingComponent, root, 0
                // views
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // views
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 如果数据变化，会执行这里
    @Override
    public void executeBindings() {
        // No view has a bound value, so clearing the flags under the lock is the only effect.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // 强制刷新
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long)0x1;

        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
