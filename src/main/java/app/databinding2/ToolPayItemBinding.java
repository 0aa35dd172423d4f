/*
 * Data-binding implementation for a FlowerDec item that also handles its own clicks. It caches the
 * mapped views and binds two variables, an item and a callback binder. Clicks on the image and the
 * bottom layout go through two numbered PositionClickListener instances into
 * _internalCallbackOnClick, which calls clickPay on the binder. setCBinder sets dirty bit 1,
 * setItem bit 2 and invalidateAll bit 4. executeBindings refreshes the texts and the paid or
 * unpaid flags on bit 2 or 4, and it attaches the click handlers only on bit 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolFlowerDecBinder;

public class ToolPayItemBinding extends BirthdayFlowerDecBinding implements PositionClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 7 is filled by view id rather than by binding tag; that view is the first one
        // passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_guide_ask_view, 7);
    }

    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout bottomLayout;
    public final TextView titleView;


    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;


    public ToolPayItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array: tagged views land in slots 0 to 6, and the ask view
        // lands in slot 7 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ToolPayItemBinding(DataBindingComponent bindingComponent, View root, Object[] lj_tool_item_fun_xing_tu_dec) {
        super(bindingComponent, root, 0
                , (ToolGuideAskView) lj_tool_item_fun_xing_tu_dec[7]
                , (AppCompatTextView) lj_tool_item_fun_xing_tu_dec[4]
                , (AppCompatTextView) lj_tool_item_fun_xing_tu_dec[1]
                , (AppCompatTextView) lj_tool_item_fun_xing_tu_dec[3]
        );
        rootLayout = (ConstraintLayout) lj_tool_item_fun_xing_tu_dec[0];
        rootLayout.setTag(null);

        imageView = (ImageView) lj_tool_item_fun_xing_tu_dec[2];
        imageView.setTag(null);

        bottomLayout = (LinearLayout) lj_tool_item_fun_xing_tu_dec[5];
        bottomLayout.setTag(null);

        titleView = (TextView) lj_tool_item_fun_xing_tu_dec[6];
        titleView.setTag(null);


        // These superclass fields exist only after super returns, so their tags are cleared here
        // rather than earlier.
        vATvDec.setTag(null);
        vATvFirstTitle.setTag(null);
        vATvSecondTitle.setTag(null);


        setRootTag(root);


        // The ids 1 and 2 tell _internalCallbackOnClick which view fired. The listeners are built
        // before invalidateAll, so they exist when the full-refresh pass attaches them.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                // The binder is read into a local once, so a concurrent setCBinder(null) cannot
                // clear it between the null check and the call.
                ToolFlowerDecBinder cBinder = this.mCBinder;
                if (cBinder != null) {
                    cBinder.clickPay();
                }

                break;
            }
            // Both ids call clickPay, so a tap on the image has the same effect as a tap on the
            // bottom layout.
            case 2: {

                ToolFlowerDecBinder cBinder = this.mCBinder;
                if (cBinder != null) {
                    cBinder.clickPay();
                }

                break;
            }
        }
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // batch execution
        final ToolFlowerDecBinder.FlowerDecItem itemData = this.mItem;

        boolean sIsPaid = false;//isUnlock
        boolean sIsUnPay = false;//!isUnlock
        java.lang.String sFirstTitle = null;
        java.lang.String sUnlockStr = null;
        java.lang.String sDec = null;
        java.lang.String sSecondTitle = null;

        // Mask 0x6 matches item (2) or full refresh (4). setCBinder alone sets only bit 1, so it
        // neither rereads the item nor reattaches listeners.
        if ((dirtyFlags & 0x6L) != 0) {


            if (itemData != null) {
                // read item.getDec()
                sDec = itemData.getDec();
                // read item.getSecondTitle()
                sSecondTitle = itemData.getSecondTitle();
                // read item.getUnlockStr()
                sUnlockStr = itemData.getUnlockStr();
                sIsPaid = itemData.isPay();
                // read item.getFirstTitle()
                sFirstTitle = itemData.getFirstTitle();
            }

            // With no item, sIsPaid stays false, so the item is treated as unpaid.
            sIsUnPay = (sIsPaid ? false : true);

        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 4 is set only by invalidateAll, so the debounced listeners are attached on a
            // full refresh and not on each item change. The binder is read at click time, which is
            // why bit 1 needs no view update.
            CommonBindingExt.onClickWithDebouncing(this.imageView, this.clickListener1);
            CommonBindingExt.onClickWithDebouncing(this.bottomLayout, this.clickListener2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // sIsUnPay drives the image and the bottom layout while sIsPaid drives the
            // description, so these always get opposite flags.
            CommonBindingExt.visible(this.imageView, sIsUnPay);
            CommonBindingExt.visible(this.bottomLayout, sIsUnPay);
            TextViewBindingAdapter.setText(this.titleView, sUnlockStr);
            CommonBindingExt.visible(this.vATvDec, sIsPaid);
            TextViewBindingAdapter.setText(this.vATvDec, sDec);
            TextViewBindingAdapter.setText(this.vATvFirstTitle, sFirstTitle);
            TextViewBindingAdapter.setText(this.vATvSecondTitle, sSecondTitle);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment discards any pending bits 1 and 2. Bit 4 alone still refreshes
            // everything, because each check in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public void setCBinder(@Nullable ToolFlowerDecBinder b) {
        this.mCBinder = b;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.cBinder);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ToolFlowerDecBinder.FlowerDecItem i) {
        this.mItem = i;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.cBinder == variableId) {
            setCBinder((ToolFlowerDecBinder) variable);
        } else if (ExtraKeys.item == variableId) {
            setItem((ToolFlowerDecBinder.FlowerDecItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

}
