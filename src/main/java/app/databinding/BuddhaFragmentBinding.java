/*
 * Binds a layout of seven clickable views to a BuddhaVM and routes every click to vm.clickMainUI
 * with a fixed code. The constructor takes the views from the binding array and creates one
 * ClickListener per view, each with its own source id. It then calls invalidateAll, so the first
 * executeBindings pass sees the full-rebind bit and attaches all seven listeners. setVm only
 * stores the model and marks bit 1. The listeners read this.vm when a click arrives, so a new
 * model takes effect without reattaching anything. mDirtyFlags is read and written under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

import app.callback2.ClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM;
import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

/**
 * Acting as its own ClickListener.ClickCallback lets one switch in _internalCallbackOnClick serve
 * all seven listeners, keyed by the source id each one was built with.
 */
public class BuddhaFragmentBinding extends VipBuddhaActivityBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression are placed in the binding array at
        // slots 8 to 11 by these ids; mapBindings fills the other slots from the layout's tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIVCurtain, 8);
        sViewsWithIds.put(R.id.vVP2Buddha, 9);
        sViewsWithIds.put(R.id.vIndicatorViewBuddha, 10);
        sViewsWithIds.put(R.id.vSIVScreen, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvLeftButton;
    @NonNull
    public final AppCompatTextView tvRightButton;
    @NonNull
    public final AppCompatImageView ivLeftIcon;
    @NonNull
    public final AppCompatImageView ivRightIcon;
    @Nullable
    public final View.OnClickListener onCoinNumClick;
    @Nullable
    public final View.OnClickListener onFuNumClick;
    @Nullable
    public final View.OnClickListener onLeftIconClick;
    @Nullable
    public final View.OnClickListener onRightIconClick;
    @Nullable
    public final View.OnClickListener onLeftButtonClick;
    @Nullable
    public final View.OnClickListener onRightButtonClick;
    @Nullable
    public final View.OnClickListener onBuddhaClick;
    // bit 1: vm changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public BuddhaFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the binding array, one slot for each index from 0 to 11 used by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public BuddhaFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6, 7, 8, 9, 10 and 11 go to the parent's fields; each cast throws
        // ClassCastException if the layout puts another view type in that slot.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (IndicatorView) bindings[10], (SVGAImageView) bindings[11], (ViewPager2) bindings[9]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.rootLayout.setTag((Object) null);
        this.tvLeftButton = (AppCompatTextView) bindings[2];
        this.tvLeftButton.setTag((Object) null);
        this.tvRightButton = (AppCompatTextView) bindings[3];
        this.tvRightButton.setTag((Object) null);
        this.ivLeftIcon = (AppCompatImageView) bindings[4];
        this.ivLeftIcon.setTag((Object) null);
        this.ivRightIcon = (AppCompatImageView) bindings[5];
        this.ivRightIcon.setTag((Object) null);
        this.vACTVBuddha.setTag((Object) null);
        this.vATVCoinNum.setTag((Object) null);
        this.vATVFuNum.setTag((Object) null);
        this.setRootTag(root);
        // Source ids 1 to 7 must match the cases in _internalCallbackOnClick; for example, id 6 on
        // the coin count view ends in vm.clickMainUI(5).
        this.onCoinNumClick = new ClickListener(this, 6);
        this.onFuNumClick = new ClickListener(this, 7);
        this.onLeftIconClick = new ClickListener(this, 4);
        this.onRightIconClick = new ClickListener(this, 5);
        this.onLeftButtonClick = new ClickListener(this, 2);
        this.onRightButtonClick = new ClickListener(this, 3);
        this.onBuddhaClick = new ClickListener(this, 1);
        // Overwrites the -1 start value with the full-rebind bit 2 and schedules the first binding
        // pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and leaves state
        // untouched, and a value that is not a BuddhaVM fails the cast.
        if (ViewIds.vm == variableId) {
            this.setVm((BuddhaVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BuddhaVM Vm) {
        // The field is assigned outside the lock, and only the flag update is synchronized.
        // executeBindings acts only on bit 2, so no view is updated by this call; clicks pick up
        // the new model because they read this.vm when they fire.
        this.vm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full rebind (bit 2), which invalidateAll sets; with
        // only bit 1 set, as after setVm, the pass does nothing.
        if ((dirtyFlags & 2L) != 0L) {
            CommonBindingExt.onClickWithDebouncing(this.tvLeftButton, this.onLeftButtonClick);
            CommonBindingExt.onClickWithDebouncing(this.tvRightButton, this.onRightButtonClick);
            CommonBindingExt.onClickWithDebouncing(this.ivLeftIcon, this.onLeftIconClick);
            CommonBindingExt.onClickWithDebouncing(this.ivRightIcon, this.onRightIconClick);
            CommonBindingExt.onClickWithDebouncing(this.vACTVBuddha, this.onBuddhaClick);
            CommonBindingExt.onClickWithDebouncing(this.vATVCoinNum, this.onCoinNumClick);
            CommonBindingExt.onClickWithDebouncing(this.vATVFuNum, this.onFuNumClick);
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone drives
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source id to clickMainUI argument: 1 (vACTVBuddha) gives 2, 2 (left button) gives 3, 3
        // (right button) gives 4, 4 (left icon) gives 0, 5 (right icon) gives 1, 6 (coin count)
        // gives 5 and 7 (fu count) gives 6; any other id is ignored.
        switch (sourceId) {
            case 1: {
                BuddhaVM vm = this.vm;
                // With no model set, the click is dropped without effect.
                if (vm != null) {
                    vm.clickMainUI(2);
                }
                break;
            }
            case 2: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(3);
                }
                break;
            }
            case 3: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(4);
                }
                break;
            }
            case 4: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(0);
                }
                break;
            }
            case 5: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(1);
                }
                break;
            }
            case 6: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(5);
                }
                break;
            }
            case 7: {
                BuddhaVM vm = this.vm;
                if (vm != null) {
                    vm.clickMainUI(6);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the parent is given 0 local fields, so
        // there is nothing to track.
        return false;
    }
}
