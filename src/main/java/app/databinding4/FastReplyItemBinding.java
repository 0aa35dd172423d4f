/*
 * Binds one fast-reply entry to a layout with a single text view that shows the entry's content.
 * Setting data marks bit 0x1, and a full invalidation sets bit 0x2. executeBindings copies the
 * text whenever either bit is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.BR;

public class FastReplyItemBinding extends FastReplySortBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 data set, 0x2 full invalidation. The initial -1 is replaced by invalidateAll in
     * the constructor.
     */
    public long dirtyFlags = -1;

    public FastReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the message text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FastReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so there is no LiveData slot to register.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // for views
        this.tvMessage.setTag(null);
        // root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which the text check includes, so the first pass runs even if setData
            // is never called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // setData casts the value, so an object that is not a FastReply under BR.data throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((oms.mmc.lib_im.bean.FastReply) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(oms.mmc.lib_im.bean.FastReply data) {
        this.mData = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so every field notification is ignored and triggers no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String content = null;
        oms.mmc.lib_im.bean.FastReply data = this.mData;


        if (((dirtyFlags & 0x3L) != 0)) {



                // A null data leaves content null, and the text view is then given null.
                if (data != null) {
                    // read data.content
                    content = data.getContent();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, content);
        }
    }

}
