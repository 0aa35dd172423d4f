/*
 * Binds a ShopReceiveVM to a scrolling screen with an image and an order-number text, redrawing
 * only the parts whose inputs changed. The vm exposes two LiveData values, an image source and an
 * order id, and each is registered as a local observable slot. Changes to those values or to the
 * vm set dirty bits. executeBindings then reads and clears the bits and updates only the affected
 * views. Clicks on the image go through a debounced listener back to the vm.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback2.ClickListener;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.bean.OnLineImageSource;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;

public class ShopReceiveBinding3 extends ShopReceiveThreeBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two ids the binding needs to look up by id to slots 3 and 4 of the bindings array;
     * the other slots are filled by mapBindings from the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView scrollRoot;
    public final View.OnClickListener onClickListener;
    // Dirty bits: 1 = online source, 2 = order id, 4 = vm, 8 = full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vATvTitle, 3);
        sViewsWithIds.put(R.id.vATvCopy, 4);
    }


    public ShopReceiveBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the scroll root, 1 the order text, 2 the
        // image, and 3 and 4 the title and copy views from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ShopReceiveBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching ids 0 and 1 used for the
        // image-source and order-id LiveData.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // Clearing the tags after mapping leaves the views without tag values once the binding is
        // attached.
        this.ivImage.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.vATvOrder.setTag(null);
        this.setRootTag(root);

        // Passes this binding as the ClickCallback with source id 1; _internalCallbackOnClick does
        // not read the id and forwards the view to the vm.
        this.onClickListener = new ClickListener(this, 1);
        // Resets the flags to the full-rebind bit and schedules a first pass, so the click
        // listener is installed even before a vm is set.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags, since change callbacks and setVm may set
        // bits from other threads.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means bits set during this pass
            // stay set for the next pass and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShopReceiveVM currentVm = this.mVm;
        boolean imageVisible = false;
        String imageUrl;
        String orderText;
        // 15 covers all four bits. 13 (1, 4, 8) recomputes the image, and 14 (2, 4, 8) recomputes
        // the order text. For example, flags 2 skip the image branch and rebuild only the text.
        if ((15L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData onlineSource;
                if (currentVm != null) {
                    onlineSource = currentVm.getOnlineSource();
                } else {
                    onlineSource = null;
                }

                // Switches slot 0's observer to the current vm's LiveData, or drops it when that
                // LiveData is null, so later value changes come back through onFieldChange with id
                // 0.
                this.updateLiveDataRegistration(0, onlineSource);
                OnLineImageSource source;
                if (onlineSource != null) {
                    source = (OnLineImageSource) onlineSource.getValue();
                } else {
                    source = null;
                }

                // With no source value, imageVisible stays false and imageUrl null, so the image
                // is hidden and loaded with no URL.
                if (source != null) {
                    imageVisible = source.isValid();
                    imageUrl = source.getImageUrl();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }

            if ((dirtyFlags & 14L) != 0L) {
                LiveData liveGoodOrderId;
                if (currentVm != null) {
                    liveGoodOrderId = currentVm.getLiveGoodOrderId();
                } else {
                    liveGoodOrderId = null;
                }

                // Slot 1 tracks the order-id LiveData the same way slot 0 tracks the image source.
                this.updateLiveDataRegistration(1, liveGoodOrderId);
                String orderId = liveGoodOrderId != null ? (String) liveGoodOrderId.getValue() : null;
                // When the order id is null, Java string concatenation appends the text null after
                // the label.
                orderText = this.vATvOrder.getResources().getString(R.string.lj_plug_shangpingdingdanhao) + orderId;
            } else {
                orderText = null;
            }
        } else {
            orderText = null;
            imageUrl = null;
        }

        // Only a full rebind installs the listener, because the listener object is fixed at
        // construction and never needs replacing.
        if ((8L & dirtyFlags) != 0L) {
            CommonBindingExt.onClickWithDebouncing(this.ivImage, this.onClickListener);
        }

        // Visibility and image load run together under the same bits that computed them, so they
        // never use values left over from a skipped branch.
        if ((13L & dirtyFlags) != 0L) {
            CommonBindingExt.visible(this.ivImage, imageVisible);
            CommonBindingExt.loadImage((ImageView) this.ivImage, imageUrl, (Drawable) null, (Float) null);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.vATvOrder, orderText);
        }

    }

    public void invalidateAll() {
        // Overwrites rather than ORs the flags, leaving only bit 8; its masks still make the next
        // pass recompute both branches and the listener.
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeOnlineSource((androidx.lifecycle.MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChangeLiveGoodOrderId((androidx.lifecycle.MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeOnlineSource(MutableLiveData<OnLineImageSource> mutableLiveData, int fieldId) {
        boolean changed;
        // Only a whole-value change, ViewIds._all, marks bit 1; other field ids are ignored and
        // return false.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    public final boolean onChangeLiveGoodOrderId(MutableLiveData<String> mutableLiveData, int fieldId) {
        boolean changed;
        // Same rule as the image source, marking bit 2 for the order id.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Accepts only the vm variable id; any other id returns false so the caller knows it was
        // not handled.
        if (ViewIds.vm == variableId) {
            this.setVm((ShopReceiveVM) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setVm(ShopReceiveVM vm) {
        this.mVm = vm;
        // Bit 4 lies in both the 13 and 14 masks, so a new vm re-registers both LiveData slots and
        // refreshes both the image and the text.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShopReceiveVM currentVm = this.mVm;
        // With no vm set, image clicks are silently ignored.
        if (currentVm != null) {
            currentVm.onResourceClick(view);
        }

    }
}
