package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.bean.IMMenuBean;

/**
 * The implementation of MenuItemBinding (layout im_item_grid_menu): it binds an IMMenuBean's icon and text into a row. The layout registers no ids, so all
 * three views come from tagged views.
 */
public class MenuItemBindingImpl extends MenuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;
    public long mDirtyFlags = -1L;

    public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root, icon and text, at indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.text = (AppCompatTextView) bindings[2];
        this.text.setTag(null);

        setRootTag(root);
        // invalidate flag and rebind if hasPendingBindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setData arriving during
            // binding schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        IMMenuBean theData = data;

        String javaLangStringTheDataText = null;
        Drawable theDataIcon = null;

        // 3 is 0x1 (data) plus 0x2 (invalidateAll), so either one triggers the rebind.
        long dirtyFlagsAndLong0 = dirtyFlags & 3;




        if (dirtyFlagsAndLong0 != 0) {


                // With null data, both views are bound with null, which clears the icon and the
                // text instead of keeping old values.
                if (theData != null) {
                    // read data.text
                    javaLangStringTheDataText = theData.getText();
                    // read data.icon
                    theDataIcon = theData.getIcon();
                }


        }
        if (dirtyFlagsAndLong0 != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, theDataIcon);
            TextViewBindingAdapter.setText(this.text, javaLangStringTheDataText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with 0x2, which is inside mask 3, so a full rebind refreshes
            // both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setData(@Nullable IMMenuBean data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((IMMenuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object viewModel, int fieldId) {
        return false;
    }
}
