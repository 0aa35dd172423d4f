/*
 * Binds one payment row to five variables, each with its own dirty bit: title, desc, tag, showLine
 * and priceStr. Every setter stores its value, sets its bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates a view only when its variable's bit or the
 * all bit 0x20 is set. invalidateAll sets just 0x20, which matches every mask, so a full pass
 * refreshes all five views. No observable fields are registered.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPayBinding extends AskTeacherPayBinding2 {
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final AppCompatTextView descView;
    // dirty bits: desc 1, title 2, tag 4, showLine 8, priceStr 0x10, all 0x20
    public long mDirtyFlags = -1L;
    public final View lineView;
    public final AppCompatTextView payView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tagView;

    static {
        // pay_view is located by id into slot 6, the last of the 7 slots that mapBindings
        // allocates, and it goes to the base class first.
        VIEW_ID_MAP.put(R.id.pay_view, 6);
    }

    public ItemPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        long j;
        String tag;
        String title;
        Boolean showLine;
        String desc;
        String payStr;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        desc = this.desc;
        title = this.title;
        tag = this.tag;
        showLine = this.showLine;
        payStr = this.priceStr;
        // Each mask pairs one variable bit with 0x20. After setTitle alone j is 2, so lTitle is 2
        // and the other four masks are 0, and only titleView's text is set.
        long lDesc = j & 0x21L;
        long lTitle = j & 0x22L;
        long lTag = j & 0x24L;
        long lShowLine = j & 0x28L;
        boolean shouldShowLine = false;
        if (lShowLine != 0) {
            // safeUnbox maps a null showLine to false, so an unset flag hides the line.
            shouldShowLine = ViewDataBinding.safeUnbox(showLine);
        }
        long lPayStr = j & 0x30L;
        // The tag view's visibility is set from the tag text before the text itself is applied.
        if (lTag != 0) {
            CommonBindingExt.visibleForTextEmpty(this.tagView, tag);
            TextViewBindingAdapter.setText(this.tagView, tag);
        }
        if (lDesc != 0) {
            TextViewBindingAdapter.setText(descView, desc);
        }
        if (lPayStr != 0) {
            TextViewBindingAdapter.setText(payView, payStr);
        }
        if (lShowLine != 0) {
            CommonBindingExt.visible(lineView, shouldShowLine);
        }
        if (lTitle != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the all bit shared by every mask.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ItemPayBinding(DataBindingComponent business, View root, Object[] objects) {
        // Slots 6 and 1 go to the base class; slots 0 and 2–5 are held as this class's own views.
        super(business, root, 0, (AppCompatTextView) objects[6], (AppCompatTextView) objects[1]);
        this.tagView = (AppCompatTextView) objects[2];
        this.tagView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.descView = (AppCompatTextView) objects[3];
        this.descView.setTag(null);
        this.payView = (AppCompatTextView) objects[4];
        this.payView.setTag(null);
        this.lineView = (View) objects[5];
        this.lineView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field change notifications never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable is not in this layout.
        boolean variableSet = true;
        if (BR.desc == variableId) {
            setDesc((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.tag == variableId) {
            setTag((String) variable);
        } else if (BR.showLine == variableId) {
            setShowLine((Boolean) variable);
        } else if (BR.priceStr == variableId) {
            setPriceStr((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDesc(String desc) {
        // Bit 1 pairs with 0x20 in mask 0x21, so only descView is refreshed.
        this.desc = desc;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.desc);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.title);
        super.requestRebind();

    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.tag);
        super.requestRebind();

    }

    @Override
    public void setShowLine(Boolean showLine) {
        // Bit 8 pairs with 0x20 in mask 0x28; the value is unboxed only when that mask is set.
        this.showLine = showLine;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.showLine);
        super.requestRebind();

    }

    /**
     * Sets the priceStr variable (dirty bit 0x10).
     */
    @Override
    public void setPriceStr(String payStr) {
        // Kept in priceStr; executeBindings copies it into payStr and writes it to payView under
        // mask 0x30.
        this.priceStr = payStr;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.priceStr);
        super.requestRebind();

    }

}
