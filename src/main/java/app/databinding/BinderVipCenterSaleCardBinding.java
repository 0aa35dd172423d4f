/*
 * Data-binding implementation that writes two strings, outDateStr and name, into two TextViews of
 * a card layout. Each String setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock and updates only the TextView whose bit,
 * or the invalidate bit, is set. Views come from mapBindings in six slots: tagged views fill slots
 * 0 to 2 and the three listed ids fill slots 3 to 5. These slots are split between the superclass
 * constructor and this class's own two fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

public class BinderVipCenterSaleCardBinding extends VipSaleCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the views found only by id to slots 3 to 5, so mapBindings can place them next to
        // the tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIvBg, 3);
        sViewsWithIds.put(R.id.vAIvIcon, 4);
        sViewsWithIds.put(R.id.vATvRenew, 5);
    }
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView outDateView;

    public BinderVipCenterSaleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BinderVipCenterSaleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 4, 1 and 5 in that order. Slots 0 and 2 are kept here
        // as rootLayout and outDateView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outDateView = (AppCompatTextView) bindings[2];
        this.outDateView.setTag(null);
        // vATvName is a superclass field, and its binding tag is cleared like those of the two
        // local views.
        this.vATvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate bit 0x4, which both masks in
                // executeBindings include, so both texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a non-String value fails the cast.
        if (ViewIds.outDateStr == variableId) {
            setOutDateStr((String) variable);
        }
        else if (ViewIds.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutDateStr(String outDateStr) {
        this.mOutDateStr = outDateStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled. The text itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(ViewIds.outDateStr);
        super.requestRebind();
    }
    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.name);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String outDateStr = mOutDateStr;
        String name = mName;

        // The mask 0x5 covers outDateStr (0x1) and invalidateAll (0x4). For example, after setName
        // alone the flags are 0x2: 0x2 & 0x5 is 0, so outDateView is left as it is, while 0x2 &
        // 0x6 passes and the name is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.outDateView, outDateStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.vATvName, name);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outDateStr
        flag 1 (0x2L): name
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
