/*
 * Binds one FastReply item to a linear layout that holds a single text view, showing the item's
 * content. setData, or setVariable with the data id, stores the item, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the dirty bits under the lock and writes
 * the content into tvMessage. The constructor calls invalidateAll so the first pass always runs.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.FastReply;

public class FastReplyBinding extends ItemFastReplyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: data changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat root;

    public FastReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots: slot 0 is the root layout and slot 1 is the message text view. Both
        // tables are null, so only tagged views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FastReplyBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of zero means nothing is observed, which is why onFieldChange has no
        // field to handle.
        super(bindingComponent, root, 0, (AppCompatTextView)objects[1]);
        this.root = (LinearLayoutCompat)objects[0];
        // Clears the tags the layout used to locate these views, so they are free for other code
        // to use.
        this.root.setTag(null);
        this.tvMessage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them in one locked step, so a setData that lands during
        // binding marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FastReply data = this.data;
        String msg = null;
        // Mask 3 covers both the data bit and the full-rebind bit. After setData alone the flags
        // are 1, and 1 & 3 = 1, so the content is read. With a null item, msg stays null and null
        // text is written.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L && data != null) {
            msg = data.getContent();
        }

        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, msg);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because a full rebind already covers any pending data bit.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setData(FastReply data) {
        // The field is stored before the dirty bit is set, so a pass triggered by this bit reads
        // the new item.
        this.data = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type fails the cast.
        if (ViewKeys.data == variableId) {
            this.setData((FastReply)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
