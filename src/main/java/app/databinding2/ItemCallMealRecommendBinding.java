/*
 * Fills a recommendation card from a CallMealItem: a title and description, a foot block with call
 * title, description and price, and a nested RecyclerView of the item's package list shown through
 * an ItemAdapter. setItem and setAdapter store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, derives strings from the item's
 * ProductRecommend and its Foot, and pushes them only to views whose inputs changed. No observable
 * fields are registered, so only the setters and invalidateAll trigger updates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AskTeacherCallMealRecommendBinder;
import oms.mmc.liba_power.bean.ConnectProductRecommend;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCallMealRecommendBinding extends TeacherMealRecommendBinding  {
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // dirty bits: item 1, adapter 2, all 4
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    static {
        // btnToCall is found by id into slot 8, which is why mapBindings allocates 9 slots (0–8);
        // the constructor passes it to the base class first.
        VIEW_ID_MAP.put(R.id.btnToCall, 8);
    }

    public ItemCallMealRecommendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        AskTeacherCallMealRecommendBinder.CallMealItem item;
        ItemAdapter adapter;
        boolean showFoot = false;
        ConnectProductRecommend.ProductRecommend<ConnectProductRecommend.CallPackageData> productRecommend = null;
        String desc = null;
        String title = null;
        String priceFormat = null;
        String footTitle = null;
        String footDesc = null;
        List callPackageData = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.item;
        adapter = this.adapter;
        // 7 covers item 1, adapter 2 and all 4; any of these means the nested list must be
        // rebound.
        long listDirtyFlags = dirtyFlags & 7;
        if (listDirtyFlags != 0) {
            if (item != null) {
                productRecommend = item.getData();
            }
            // 5 is item and all, since the texts depend only on the item. An adapter-only change
            // (dirtyFlags 2) skips this block and the text updates that follow.
            if ((dirtyFlags & 5) != 0) {
                ConnectProductRecommend.Foot foot = null;
                if (productRecommend != null) {
                    desc = productRecommend.getDesc();
                    title = productRecommend.getTitle();
                    foot = productRecommend.getFoot();
                }
                if (foot != null) {
                    footTitle = foot.getTitle();
                    footDesc = foot.getDesc();
                    priceFormat = foot.getPriceFormat();
                }
                // showFoot is true exactly when the recommendation has a Foot, and it drives
                // rootLayout's visibility below.
                if (foot != null) {
                    showFoot = true;
                } else {
                    showFoot = false;
                }
                // The U+00A5 currency sign is prefixed to the foot's price format, so "99" becomes
                // "¥99".
                priceFormat = "\u00a5" + priceFormat;
            }
            // The package list is read under mask 7, so setAdapter alone still hands the new
            // adapter the item's current list.
            if (productRecommend != null) {
                callPackageData = productRecommend.getList();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.descView, desc);
            CommonBindingExt.visible(this.rootLayout, showFoot);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.tvCallDesc, footDesc);
            TextViewBindingAdapter.setText(this.tvCallTitle, footTitle);
            TextViewBindingAdapter.setText(this.tvPrice, priceFormat);
        }
        // Bit 4 is set only by invalidateAll, so the item animation setting and the 8-unit corner
        // rounding run once per full invalidation.
        if ((dirtyFlags & 4) != 0) {
            DataBindingExt.itemChangeAnimation(this.recyclerView, null);
            CommonBindingExt.setRound(this.parentLayout, 8.0f);
        }
        if (listDirtyFlags != 0) {
            DataBindingExt.setAdapter(this.recyclerView, adapter, callPackageData, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    public ItemCallMealRecommendBinding(DataBindingComponent any, View root, Object[] objects) {
        // Slots 8, 2, 0, 1, 5, 4 and 6 go to the base class; only rootLayout (3) and recyclerView
        // (7) are held here.
        super(any, root, 0,(AppCompatTextView) objects[8],(AppCompatTextView) objects[2], (LinearLayoutCompat) objects[0], (AppCompatTextView) objects[1], (AppCompatTextView) objects[5], (AppCompatTextView) objects[4], (AppCompatTextView) objects[6]);
        this.descView.setTag(null);
        this.rootLayout = (ConstraintLayout)objects[3];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView)objects[7];
        this.recyclerView.setTag(null);
        this.parentLayout.setTag(null);
        this.titleView.setTag(null);
        this.tvCallDesc.setTag(null);
        this.tvCallTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation and the local field count passed to super is 0, so
        // field notifications never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave variableSet false, which tells the caller the layout lacks that
        // variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AskTeacherCallMealRecommendBinder.CallMealItem) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AskTeacherCallMealRecommendBinder.CallMealItem item) {
        // Bit 1 reaches every block except the one-time setup guarded by bit 4.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.item);
        super.requestRebind();

    }

    @Override
    public void setAdapter(ItemAdapter adapter) {
        // Bit 2 matches only mask 7, so a new adapter rebinds just the nested list and leaves the
        // texts alone.
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.adapter);
        super.requestRebind();

    }

}
