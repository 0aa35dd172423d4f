/*
 * Binds a YearPlugBean, a YearScoreBinder and a nullable Boolean to a seven-view layout, toggling
 * visibility between mboundView2 on one side and mboundView3 and vTvRead on the other. Setters
 * only set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the
 * bits, then updates only the views whose masks match. No observable fields are tracked, so views
 * change only through these setters or invalidateAll. A click on mboundView2 goes through a
 * PositionClickListener to the YearScoreBinder's clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.bean.YearPlugZongYun;
import oms.mmc.liba_bzpp.holder.YearScoreBinder;

public class YearPlugBinding extends FortuneYearScoreBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // vProgressBar is found by ID at slot 6, the last index of the seven-slot array. It is
        // handed to the superclass together with the TextView at slot 5.
        sViewsWithIds.put(R.id.vProgressBar, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final ConstraintLayout mboundView3;
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public YearPlugBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public YearPlugBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the absence of any updateLiveDataRegistration call and an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // vTvRead gets visibility bindings in executeBindings, so its tag is cleared like those of
        // the local views.
        this.vTvRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The listener must exist before the full rebind that attaches it.
        invalidateAll();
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        YearScoreBinder cHolder = this.mCHolder;
        YearPlugBean bean = this.mBean;
        boolean typeNoPay = false;
        boolean notTypeNoPay = false;
        String zongYunTitle = null;
        String cHolderDataForPosition = null;

        // Mask 0x9 covers isTypeNoPay or a full rebind, 0xe covers cHolder, bean or a full rebind,
        // 0xc covers bean or a full rebind, and 0x8 covers a full rebind only.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null isTypeNoPay unboxes to false, so mboundView2 is passed false while
            // mboundView3 and vTvRead are passed true.
            typeNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
            notTypeNoPay = ViewDataBinding.safeUnbox(!typeNoPay);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text depends on both objects, so it is recomputed when either changes. With no
            // holder set it becomes null even if a bean is present; the position argument is
            // always 0.
            cHolderDataForPosition = (cHolder != null) ? cHolder.getDataForPosition(0, bean) : null;
            // The nested test ties the title to bean changes. For example, setCHolder sets only
            // 0x2, and 0x2 & 0xc = 0, so mboundView1 keeps its old title, while 0x2 & 0xe = 0x2
            // refreshes mboundView4.
            if ((dirtyFlags & 0xcL) != 0) {
                YearPlugZongYun beanZongYun = (bean != null) ? bean.getZongYun() : null;
                if (beanZongYun != null) {
                    zongYunTitle = beanZongYun.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, zongYunTitle);
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mboundView2, mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingExt.visible(this.mboundView2, typeNoPay);
            CommonBindingExt.visible(this.mboundView3, notTypeNoPay);
            CommonBindingExt.visible(this.vTvRead, notTypeNoPay);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, cHolderDataForPosition);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , @Nullable View callbackArg_0) {
        // localize variables for thread safety
        YearScoreBinder cHolder = this.mCHolder;
        // There is only one listener, so every click lands here; a click with no holder set does
        // nothing.
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }

    // setters
    @Override
    public void setBean(@Nullable YearPlugBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable YearScoreBinder CHolder) {
        // Bit 0x2 is tested only by the 0xe mask, so a new holder refreshes only the mboundView4
        // text.
        this.mCHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay) {
        // Bit 0x1 is tested only by the 0x9 mask, so changing this flag only toggles visibility.
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave every field unchanged.
        boolean variableSet = true;
        if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        }
        else if (BR.cHolder == variableId) {
            setCHolder((YearScoreBinder) variable);
        }
        else if (BR.bean == variableId) {
            setBean((YearPlugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered here, so there is never a field change to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites pending bits with 0x8. Every mask in executeBindings includes
                // 0x8, so the next pass rebinds all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 isTypeNoPay, 0x2 cHolder, 0x4 bean, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
