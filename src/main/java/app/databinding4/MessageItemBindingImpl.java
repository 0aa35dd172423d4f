/*
 * Binds a chat row whose only data-driven view is a time label. setTimeStr stores the string, sets
 * bit 0x4 and requests a rebind, and executeBindings then shows or hides the label depending on
 * whether the text is empty, and sets its text. Thirteen slots map the views: the root and the
 * time label by tag in slots 0 and 1, the rest by id through viewIdMap, and all are handed to
 * ChatRecommendGiftBinding. Dirty bits live in dirtyFlags2 and are read and cleared under the
 * instance lock.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class MessageItemBindingImpl extends ChatRecommendGiftBinding {

    public static final ViewDataBinding.IncludedLayouts includes2 = null;
    /**
     * Maps each view found by id to its slot in the binds array; slots 0 and 1 are absent because
     * those views are found by tag.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.user_layout, 2);
        viewIdMap.put(R.id.icon_user_view, 3);
        viewIdMap.put(R.id.title_user_view, 4);
        viewIdMap.put(R.id.desc_user_view, 5);
        viewIdMap.put(R.id.pay_user_view, 6);
        viewIdMap.put(R.id.teacher_layout, 7);
        viewIdMap.put(R.id.icon_teacher_view, 8);
        viewIdMap.put(R.id.title_teacher_view, 9);
        viewIdMap.put(R.id.desc_teacher_view, 10);
        viewIdMap.put(R.id.go_icon_teacher_view, 11);
        viewIdMap.put(R.id.tvInvolved, 12);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;
    /**
     * Bit 0x4 marks a new timeStr and bit 0x8 a full invalidation; the constructor replaces the
     * -1L start value.
     */
    public long dirtyFlags2 = -1L;

    public MessageItemBindingImpl(DataBindingComponent parent, View root) {
        // Thirteen slots cover indexes 0 to 12, the highest index placed in viewIdMap.
        this(parent, root, mapBindings(parent, root, 13, includes2, viewIdMap));
    }

    public MessageItemBindingImpl(DataBindingComponent parent, View root, Object[] binds) {
        super(parent, root, 0, (AppCompatTextView) binds[10], (AppCompatTextView) binds[5],
                (AppCompatImageView) binds[11], (AppCompatImageView) binds[8], (AppCompatImageView) binds[3],
                (AppCompatTextView) binds[6], (androidx.constraintlayout.widget.ConstraintLayout) binds[7], (AppCompatTextView) binds[9],
                (AppCompatTextView) binds[4], (AppCompatTextView) binds[12], (androidx.constraintlayout.widget.ConstraintLayout) binds[2],
                (AppCompatTextView) binds[1]);

        rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) binds[0];
        rootLayout2.setTag(null);
        vATvTime.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8, which lies inside the 0xc mask, makes the next pass write the time
            // label even if timeStr is still null.
            dirtyFlags2 = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewKeys.defaultIcon == variableId) {
            setDefaultIcon((Integer) variable);
        }
        else if (ViewKeys.message == variableId) {
            setMessage((V2TIMMessage) variable);
        }
        else if (ViewKeys.timeStr == variableId) {
            setTimeStr((String) variable);
        }
        else {
            variableSet = false;
        }
            // Returning false tells the caller the id is none of the three variables.
            return variableSet;
    }

    @Override
    public void setDefaultIcon(Integer DefaultIcon) {
        this.mDefaultIcon = DefaultIcon;
    }
    @Override
    public void setMessage(V2TIMMessage Message) {
        this.mMessage = Message;
    }
    @Override
    public void setTimeStr(String timeStr) {
        this.mTimeStr = timeStr;
        synchronized(this) {
            dirtyFlags2 |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.timeStr);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized(this) {
            dirtyFlags2 = this.dirtyFlags2;
            // Clearing under the lock lets a setTimeStr that races this pass set a new bit for the
            // next pass.
            this.dirtyFlags2 = 0;
        }
        java.lang.String timeStr = this.mTimeStr;



        // 0xc is 0x4 | 0x8. For example, dirtyFlags2 of 0x4 gives 0x4 & 0xc = 0x4, which is
        // nonzero, so the label is updated.
        if ((dirtyFlags2 & 0xcL) != 0) {

            // Both calls receive the same timeStr, which is null if no time was ever set.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }

}
