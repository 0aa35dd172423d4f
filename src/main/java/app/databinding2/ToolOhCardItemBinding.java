/*
 * Data-binding implementation for an OhCard explanation item: it caches eight mapped views and
 * renders one item variable into them. setItem stores the item, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2 for a full refresh. executeBindings fills the name,
 * image, title and content text. It gives the lock view the unpaid flag and the paid parts the
 * paid flag, and it sets the image rounding only on a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.bean.OhCardExplainData;
import oms.mmc.liba_power.tool.adapter.ToolOhCard2Binder;
import oms.mmc.liba_power.widget.ToolLockView;

public class ToolOhCardItemBinding extends OhCard2Binding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView nameView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView contentTextView;
    public final ToolGuideAskView askView;

    /**
     * The -1 start value is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;


    public ToolOhCardItemBinding(DataBindingComponent component, View parent) {
        // mapBindings returns 8 views by binding slot; slot 4 is the lock view handed to the
        // superclass.
        this(component, parent, ViewDataBinding.mapBindings(component, parent, 8, sIncludes, sViewsWithIds));
    }


    public ToolOhCardItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] lj_item_tool_oh_card_explain) {
        super(bindingComponent, root, 0,
                (ToolLockView) lj_item_tool_oh_card_explain[4]);
        // lockView is the superclass field filled from slot 4, so its tag is cleared after super
        // returns. Every cached view has its binding tag cleared once it has been located.
        this.lockView.setTag((Object) null);

        this.rootLayout = (LinearLayoutCompat) lj_item_tool_oh_card_explain[0];
        this.rootLayout.setTag((Object) null);

        this.nameView = (AppCompatTextView) lj_item_tool_oh_card_explain[1];
        this.nameView.setTag((Object) null);

        this.imageView = (AppCompatImageView) lj_item_tool_oh_card_explain[2];
        this.imageView.setTag((Object) null);

        this.titleView = (AppCompatTextView) lj_item_tool_oh_card_explain[3];
        this.titleView.setTag((Object) null);

        this.contentView = (AppCompatTextView) lj_item_tool_oh_card_explain[5];
        this.contentView.setTag((Object) null);

        this.contentTextView = (AppCompatTextView) lj_item_tool_oh_card_explain[6];
        this.contentTextView.setTag((Object) null);

        this.askView = (ToolGuideAskView) lj_item_tool_oh_card_explain[7];
        this.askView.setTag((Object) null);
        // setRootTag records this binding on the root view, so a later lookup of that view finds
        // the same binding.
        setRootTag(root);


        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        IMChatReportBean sImChat = null;
        String sTitle = null;
        String sImage = null;
        String value_const2 = null;
        String sName = null;
        ToolOhCard2Binder.OhCardItem sItem = null;
        boolean sUnPay = false;
        boolean sIsPay = false;


        // batch execution
        sItem = this.mItem;
        // Mask 0x3 matches both item (1) and full refresh (2), so the item fields are read in
        // either case.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (sItem != null) {

                sImChat = sItem.getImChatReportBean();
                OhCardExplainData value_const3 = sItem.getData();
                sIsPay = sItem.isPay();
                if (value_const3 != null) {
                    sTitle = value_const3.getTitle();
                    sImage = value_const3.getImage();
                    value_const2 = value_const3.getContent();
                    sName = value_const3.getName();
                }

            }
            // A null item leaves sIsPay false, so sUnPay becomes true and an empty item is treated
            // as unpaid.
            sUnPay = (sIsPay ? false : true);

        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0L) {
            // lockView gets sUnPay, while the content view, content text view and ask view get
            // sIsPay, so the lock and the paid parts are always toggled with opposite flags.
            CommonBindingExt.visible(this.lockView, sUnPay);
            TextViewBindingAdapter.setText(this.nameView, sName);
            CommonBindingExt.loadImage((ImageView) this.imageView, sImage, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.titleView, sTitle);
            CommonBindingExt.visible(this.contentView, sIsPay);
            CommonBindingExt.visible(this.contentTextView, sIsPay);
            // Only contentTextView receives the content string; contentView gets just the paid
            // flag.
            TextViewBindingAdapter.setText(this.contentTextView, value_const2);
            CommonBindingExt.setToolGuideAskData(this.askView, sImChat);
            CommonBindingExt.visible(this.askView, sIsPay);
        }

        // Only the full-refresh bit reaches this, so the 10.0 rounding is applied per
        // invalidateAll and not on each item change.
        if ((dirtyFlags & 0x2L) != 0L) {
            CommonBindingExt.setRound(this.imageView, 10.0F);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }


    @Override
    public void setItem(@Nullable ToolOhCard2Binder.OhCardItem ItemItem) {
        this.mItem = ItemItem;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners on this binding hear of the new item before the rebind is requested.
        this.notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (ExtraKeys.item == variableId) {
            this.setItem((ToolOhCard2Binder.OhCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
