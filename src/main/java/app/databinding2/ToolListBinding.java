/*
 * Binds a list section to a SevenRoundListItem, a raw list and an ItemAdapter. The title view and
 * guide-ask view come from the item, and the recycler view shows the list through the adapter.
 * Each setter ORs one bit into mDirtyFlags and requests a rebind, and executeBindings clears the
 * bits and updates only the views that depend on what changed. The recycler decoration is applied
 * only on a full invalidate, which the constructor triggers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.multitype.ItemAdapter;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundListBinder;

public class ToolListBinding extends ToolBinderSevenRound2Binding  {
    
    
    /**
     * With no includes or id-only views, mapBindings fills only the four tagged views, slots 0 to
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    
    /**
     * The bits are 0x1 rAdapter, 0x2 item, 0x4 list and 0x8 full invalidate. All bits start set
     * until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat mRootLayout;

    
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskView mGuideAskView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mListView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mTitleView;
    public ToolListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }public ToolListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views and 0 observed fields, so onFieldChange never has work to
        // do.
        super( bindingComponent, root, 0
            );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mListView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mListView.setTag(null);
        this.mGuideAskView = (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[3];
        this.mGuideAskView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit in all three masks, so it drives the title, list and
                // decoration updates together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted; any other returns false.
        if (BR.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (BR.item == variableId) {
            setItem((ToolSevenRoundListBinder.SevenRoundListItem) variable);
        }
        else if (BR.list == variableId) {
            setList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRAdapter(@Nullable ItemAdapter rAdapter) {
        this.mRAdapter = rAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ToolSevenRoundListBinder.SevenRoundListItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List list) {
        this.mList = list;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xd, so a new list rebinds the recycler view without
            // touching the title or guide view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets bits set by a concurrent setter
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter rAdapter = mRAdapter;
        ToolSevenRoundListBinder.SevenRoundListItem item = mItem;
        // The raw list is used as a List of Object for the adapter call.
        java.util.List<java.lang.Object> list = mList;
        java.lang.String titleItemTitle = null;
        boolean itemIsPay = false;
        oms.mmc.centerservice.bean.IMChatReportBean itemImChatReportBean = null;

        // Mask 0xa is item plus full invalidate. With a null item the title stays null, isPay
        // stays false and the report bean stays null, and those values are still pushed to the
        // views.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.title
                    titleItemTitle = item.getTitle();
                    // read item.isPay
                    itemIsPay = item.isPay();
                    // read item.imChatReportBean
                    itemImChatReportBean = item.getImChatReportBean();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility is set from the title before the text itself, and both use the same
            // value.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.mTitleView, titleItemTitle);
            TextViewBindingAdapter.setText(this.mTitleView, titleItemTitle);
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskData(this.mGuideAskView, itemImChatReportBean);
            // The guide-ask view receives the report bean first, then visible is called with
            // isPay.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mGuideAskView, itemIsPay);
        }
        // Mask 0xd is rAdapter, list or full invalidate. Example: setItem alone sets 0x2, and 0x2
        // & 0xd is zero, so the recycler keeps its adapter and data.
        if ((dirtyFlags & 0xdL) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.mListView, rAdapter, list, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 reaches this call, so the decoration is added on the first pass and on
            // later invalidateAll calls, not on ordinary setter changes.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.mListView, null, null, null, null, java.lang.Float.valueOf(15f), null, null, null, null, null, null);
        }
    }
/* flag mapping
    flag 0 (0x1L): rAdapter
    flag 1 (0x2L): item
    flag 2 (0x4L): list
    flag 3 (0x8L): null
    flag mapping end*/
}
