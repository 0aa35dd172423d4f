/*
 * Binds a chat card item, and only one value reaches the views: timeStr, which sets the time text
 * and its visibility. Each setter records its change as a bit in dirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits were set. defaultIcon and message are accepted through setVariable and stored,
 * but nothing here reads them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class CardItemBinding extends WechatHelperMessageBinding {

    /**
     * includes is null because the layout has no included layouts; viewsWithIds maps view ids to
     * slots in the array that mapBindings fills.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_layout, 2);
        viewsWithIds.put(R.id.title_view, 3);
        viewsWithIds.put(R.id.go_icon_view, 4);
        viewsWithIds.put(R.id.desc_view, 5);
        viewsWithIds.put(R.id.normal_layout, 6);
        viewsWithIds.put(R.id.title_normal_view, 7);
        viewsWithIds.put(R.id.des_normal_view, 8);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    // runtime
    public long dirtyFlags = -1L;
    /**
     * Allocates 9 slots: viewsWithIds fills slots 2 to 8, and slots 0 and 1 are left for views
     * found through binding tags.
     */
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 alone, which still passes the 0x9 test, so the first
        // executeBindings sets the time text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x8, means the views are stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies pending variable changes to the bound views.
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs while the views
        // update sets a fresh bit and gets its own later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String timeStr = this.mTimeStr;

        // 0x9 is timeStr (0x1) or the initial pass (0x8). For example, after invalidateAll
        // dirtyFlags is 0x8, and 0x8 & 0x9 is nonzero, so the time text is applied even when
        // timeStr was never set and is null.
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (ViewKeys.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else if (ViewKeys.defaultIcon == variableId) {
            setDefaultIcon((java.lang.Integer) variable);
        }
        else if (ViewKeys.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string before setting bit 0x1, so a pass started by requestRebind reads the new
     * value.
     */
    @Override
    public void setTimeStr(java.lang.String timeStr) {
        this.mTimeStr = timeStr;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.timeStr);
        super.requestRebind();
    }
    /**
     * Only stores the value and sets no dirty bit, because executeBindings never reads it.
     */
    @Override
    public void setDefaultIcon(java.lang.Integer defaultIcon) {
        this.mDefaultIcon = defaultIcon;
    }
    @Override
    public void setMessage(com.tencent.imsdk.v2.V2TIMMessage message) {
        this.mMessage = message;
    }

    /**
     * Returns false because the local field count is 0 and no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //         flag mapping
        // flag 0 (0x1L): timeStr
        // flag 3 (0x8L): null
    //   end
}
