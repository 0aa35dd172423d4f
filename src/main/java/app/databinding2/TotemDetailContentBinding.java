/*
 * Data-binding implementation for a totem detail item: it caches nine mapped views and renders one
 * item variable into them. setItem stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings treats either bit the same way and fills the unlock
 * text, image and title. The pay layout and the description list get opposite paid flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolTotemDetailContentBinder;
import oms.mmc.liba_power.tool.bean.BirthdayTotemDec;
import oms.mmc.liba_power.tool.bean.BirthdayTotemTuTeng;

public class TotemDetailContentBinding extends ToolTotemDetailContentBinding {


    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6, 7 and 8 are found by view id instead of binding tag and go straight to the
        // superclass; the constructor never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClContent, 6);
        sViewsWithIds.put(R.id.vATvWord, 7);
        sViewsWithIds.put(R.id.tool_guide_ask_view, 8);
    }

    public final TextView contentTextView;


    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public TotemDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 9 slots: 0 is the root, 5 the unlock text view, and the rest are
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TotemDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] lj_tool_tt_item_detail_content) {
        super(bindingComponent, root, 0
                , (ToolGuideAskView) lj_tool_tt_item_detail_content[8]
                , (AppCompatImageView) lj_tool_tt_item_detail_content[2]
                , (AppCompatTextView) lj_tool_tt_item_detail_content[1]
                , (AppCompatTextView) lj_tool_tt_item_detail_content[7]
                , (ConstraintLayout) lj_tool_tt_item_detail_content[6]
                , (LinearLayout) lj_tool_tt_item_detail_content[4]
                , (RecyclerView) lj_tool_tt_item_detail_content[3]);
        rootLayout = (ConstraintLayout) lj_tool_tt_item_detail_content[0];
        rootLayout.setTag(null);

        contentTextView = (TextView) lj_tool_tt_item_detail_content[5];
        contentTextView.setTag(null);


        // Superclass fields that came from tagged slots have their tags cleared once super has
        // assigned them.
        vAIvContent.setTag(null);


        vATvTitle.setTag(null);


        vLlPay.setTag(null);


        vRvDec.setTag(null);



        setRootTag(root);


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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock lets a setItem during this pass
            // schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // batch execution
        final ToolTotemDetailContentBinder.TotemDetailItem itemData = this.mItem;

        boolean sIsPaid = false;//isUnlock
        boolean sIsUnPay = false;//!isUnlock
        java.lang.String sTitle = null;
        java.lang.String sImgUrl = null;
        java.lang.String sUnlockStr = null;


        // Mask 0x3 covers item (1) and full refresh (2). Each getter chain stops at the first null
        // and leaves the later values null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (itemData != null) {
                // read item.getBean()
                BirthdayTotemDec value_const = itemData.getBean();
                // read item.getUnlockStr()
                sUnlockStr = itemData.getUnlockStr();
                sIsPaid = itemData.isPay();
                if (value_const != null) {
                    // read item.getBean().getTuTeng()
                    BirthdayTotemTuTeng value_const2 = value_const.getTuTeng();
                    // read item.getBean().getTitle()
                    sTitle = value_const.getTitle();
                    if (value_const2 != null) {
                        // read item.getBean().getTuTeng().getImgUrl()
                        sImgUrl = value_const2.getImgUrl();
                    }
                }
            }
            // A null item leaves sIsPaid false, so sIsUnPay is true and the pay layout, not the
            // description list, gets the true flag.
            sIsUnPay  = !sIsPaid;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentTextView, sUnlockStr);
            // sImgUrl is null when the item, its bean or its getTuTeng result is null, and it is
            // still passed on to loadImage.
            CommonBindingExt.loadImage((ImageView) this.vAIvContent, sImgUrl, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.vATvTitle, sTitle);
            CommonBindingExt.visible(this.vLlPay, sIsUnPay);
            CommonBindingExt.visible(this.vRvDec, sIsPaid);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, which costs nothing because bit 2 alone passes
            // the 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public void setItem(@Nullable ToolTotemDetailContentBinder.TotemDetailItem i) {
        this.mItem = i;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the item property are told before the rebind is requested.
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.item == variableId) {
            setItem((ToolTotemDetailContentBinder.TotemDetailItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * The constructor registers no observable fields (local field count 0), so every change report
     * is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

}
