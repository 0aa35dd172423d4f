/*
 * Concrete binding for one entry that shows a bean's main star and constellation in two text views
 * and shows or hides a divider line from the isHideLine flag. Dirty bits are 1 for bean, 2 for
 * isHideLine and 4 for a full refresh. executeBindings applies mask 5 to the text step and mask 6
 * to the line step, so each setter only touches its own views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveDec;

public class LjXzppAdapterLoveXzBinding extends XzppLoveBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // vLlTop sits in slot 4 and is found by id; slots 1 to 3 are bound views whose tags the
        // constructor clears.
        sparseIntArray.put(R.id.vLlTop, 4);
    }

    public LjXzppAdapterLoveXzBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    public LjXzppAdapterLoveXzBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 4 is passed as the top layout and slot 3 as the divider line.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[4], (View) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        this.vViewLine.setTag(null);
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
            // Bit 4 lies in both mask 5 and mask 6, so a full refresh sets both texts and the line
            // visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.bean == i) {
            setBean((XzPPLoveDec) obj);
        } else if (BR.isHideLine != i) {
            return false;
        } else {
            setIsHideLine((Boolean) obj);
        }
        return true;
    }

    @Override // app.databinding2.XzppLoveBinding
    public void setBean(XzPPLoveDec xzPPLoveDec) {
        this.bean = xzPPLoveDec;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override // app.databinding2.XzppLoveBinding
    public void setIsHideLine(Boolean bool) {
        this.isHideLine = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isHideLine);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String constellation;
        String mainStar;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        XzPPLoveDec xzPPLoveDec = this.bean;
        Boolean bool = this.isHideLine;
        // If bit 1 or 4 is set while the bean is null, the text step below still runs and writes
        // null into both text views.
        if ((dirtyFlags & 5) != 0 && xzPPLoveDec != null) {
            constellation = xzPPLoveDec.getConstellation();
            mainStar = xzPPLoveDec.getMainStar();
        } else {
            constellation = null;
            mainStar = null;
        }
        // the line is visible when isHideLine is not true
        boolean lineVisible = (dirtyFlags & 6) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(bool))) : false;
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mainStar);
            TextViewBindingAdapter.setText(this.mboundView2, constellation);
        }
        // Example: setIsHideLine(true) alone gives bits 2. Then 2 & 5 is 0, so the texts stay
        // unchanged, and 2 & 6 is 2, so the line is hidden.
        if ((dirtyFlags & 6) != 0) {
            CommonBindingExt.visible(this.vViewLine, lineVisible);
        }
    }
}
