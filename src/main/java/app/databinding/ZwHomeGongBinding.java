/*
 * Binds a ZwHomeGongBean item to a ConstraintLayout that shows the menu title, the part_midle
 * gong_wei text, the menu question, the gong_wei text and two tag badges. Only two bits are used:
 * 1 from setItem and 2 from invalidateAll. Every bound view is refreshed whenever either bit is
 * set. The ZWPanGongView is found by id, handed to the base binding and not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.bean.ZwHomeGongBean;
import oms.mmc.zwplus.bean.ZwHomePartMidle;
import oms.mmc.zwplus.widget.ZWPanGongView;

public class ZwHomeGongBinding extends ZwHomeGongBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to the slot it takes in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView tvPartMidle;

    public final TextView tvTitle;

    static {
        // vZWPanView lands in slot 7, which the constructor passes to the base class as the
        // ZWPanGongView.
        sViewsWithIds.put(R.id.vZWPanView, 7);
    }

    public ZwHomeGongBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: 0 to 6 for the views set up below, and 7 for the view mapped by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8,
                sIncludes, sViewsWithIds));
    }

    public ZwHomeGongBinding(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // Slots 1, 3, 4, 5 and 7 go to the base binding; slots 0, 2 and 6 are kept in this class's
        // fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[4],
                (TextView) objArr[1], (TextView) objArr[5], (ZWPanGongView) objArr[7]);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout0;
        constraintLayout0.setTag(null);
        TextView textView0 = (TextView) objArr[2];
        this.tvTitle = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[6];
        this.tvPartMidle = textView1;
        textView1.setTag(null);
        // The base binding's text views have their tags cleared too; the ZWPanGongView is left as
        // it is.
        this.vTvAsk.setTag(null);
        this.vTvFree.setTag(null);
        this.vTvGong.setTag(null);
        this.vTvVip.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full refresh; 1 is reserved for setItem.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean z = true;
            if (dirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (ViewIds.item != variableId) {
            return false;
        }
        // item is the only accepted variable; a value of another type fails the cast.
        setItem((ZwHomeGongBean) variable);
        return true;
    }

    @Override
    public void setItem(ZwHomeGongBean zwHomeGongBean) {
        this.item = zwHomeGongBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String menuQuestion;
        String gongWei;
        boolean isVip;
        String title;
        boolean isFree = false;
        String partMidleGongWei = null;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock keeps an item set during this pass for
            // the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZwHomeGongBean zwHomeGongBean = this.item;
        // Mask 3 covers both bits, so an item change and a full refresh do exactly the same work.
        if ((3 & dirtyFlags) != 0) {
            ZwHomePartMidle partMidle;
            String tag;
            if (zwHomeGongBean != null) {
                menuQuestion = zwHomeGongBean.getMenu_question();
                gongWei = zwHomeGongBean.getGong_wei();
                partMidle = zwHomeGongBean.getPart_midle();
                tag = zwHomeGongBean.getTag();
                title = zwHomeGongBean.getMenu_title();
            } else {
                menuQuestion = null;
                gongWei = null;
                partMidle = null;
                tag = null;
                title = null;
            }
            // A missing part_midle leaves its text null even when the item exists.
            if (partMidle != null) {
                partMidleGongWei = partMidle.getGong_wei();
            }
            if (tag != null) {
                // Example: tag "free" gives isFree true and isVip false, and "vip" the reverse.
                // Any other string, including one in different case, leaves both false. On the
                // null-tag path isFree keeps its initial false.
                isFree = tag.equals("free");
                isVip = tag.equals("vip");
            } else {
                isVip = false;
            }
        } else {
            menuQuestion = null;
            gongWei = null;
            isVip = false;
            title = null;
        }
        // The same mask as above, so a null item writes null to every text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvPartMidle, partMidleGongWei);
            TextViewBindingAdapter.setText(this.vTvAsk, menuQuestion);
            // Both badge flags are false when there is no item or no matching tag.
            CommonBindingExt.visible(this.vTvFree, isFree);
            TextViewBindingAdapter.setText(this.vTvGong, gongWei);
            CommonBindingExt.visible(this.vTvVip, isVip);
        }
    }
}
