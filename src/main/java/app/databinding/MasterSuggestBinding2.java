/*
 * Fills a title and three text rows of a list item from an item object and from an adapter that
 * derives strings from that item. setItem and setMAdapter store their argument, set a dirty bit
 * and request a rebind. executeBindings reads the title from the item and three strings from
 * getDataForType with types 0, 1 and 2, then writes them to the views. Nothing is observed, so the
 * superclass gets a local field count of 0 and onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo;
import oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter;

public class MasterSuggestBinding2 extends ZwMasterSuggestBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Every view is reached through its binding tag, so no id-only lookup table is needed.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    // views
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvExtraLabel;
    public final TextView tvExtra;

    // state: 0x1 mAdapter, 0x2 item, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * 6 slots: the root layout at index 0 and the five text views at 1 to 5.
     */
    public MasterSuggestBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6,
                        INCLUDES, VIEWS_WITH_IDS));
    }
    public MasterSuggestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView)bindings[1];
        this.tvTitle.setTag(null);
        this.tvFirst = (TextView)bindings[2];
        this.tvFirst.setTag(null);
        this.tvSecond = (TextView)bindings[3];
        this.tvSecond.setTag(null);
        this.tvExtraLabel = (TextView)bindings[4];
        this.tvExtraLabel.setTag(null);
        this.tvExtra = (TextView)bindings[5];
        this.tvExtra.setTag(null);
        this.setRootTag(root);

        // Forces a first full bind so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both masks used in executeBindings, 0x6 and 0x7.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Ids other than the two declared here return false.
        if (ViewIds.mAdapter == variableId) {
            //noinspection ConstantConditions
            this.setMAdapter((oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter) object);
        } else if (ViewIds.item == variableId) {
            //noinspection ConstantConditions
            this.setItem((oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(ZWMasterSuggestAdapter mAdapter) {
        this.mMAdapter = mAdapter;
        synchronized(this) {
            // 0x1 is in the 0x7 mask only, so a new adapter refreshes the three derived texts but
            // not the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setItem(ZwPPALLPersonInfo item) {
        this.mItem = item;
        synchronized(this) {
            // 0x2 is in both 0x6 and 0x7, because the adapter strings are computed from the item
            // as well as the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observable, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are snapshotted and cleared under the lock so changes made during binding schedule
        // a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringJavaLangStringTitle = null;
        java.lang.String stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem001 = null;
        oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter mAdapter = mMAdapter;
        java.lang.String stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem0 = null;
        oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo item = mItem;
        java.lang.String stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem02 = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // The title is read only when the item or a full invalidation is pending. With flags
            // 0x1 it stays null locally, but tvTitle is not written at 358 either, so it keeps its
            // old text.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.title
                    stringJavaLangStringTitle = item.getTitle();
                }
            }


            // When mAdapter is null all three strings stay null and are written as null below. The
            // item passed in may itself be null.
            if (mAdapter != null) {
                // read mAdapter.getDataForType(item, 0)
                stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem001 = mAdapter.getDataForType(item, 0);
                // read mAdapter.getDataForType(item, 1)
                stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem0 = mAdapter.getDataForType(item, 1);
                // read mAdapter.getDataForType(item, 2)
                stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem02 = mAdapter.getDataForType(item, 2);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, stringJavaLangStringTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The type-2 string controls both the extra label and its value view, so the two views
            // share one visibility rule.
            CommonBindingExt.visibleForTextEmpty(this.tvExtraLabel, stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem02);
            CommonBindingExt.visibleForTextEmpty(this.tvExtra, stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem02);
            TextViewBindingAdapter.setText(this.tvFirst, stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem001);
            TextViewBindingAdapter.setText(this.tvSecond, stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem0);
            TextViewBindingAdapter.setText(this.tvExtra, stringJavaLangStringMAdapterJavaLangStringGetDataForTypeItem02);
        }
    }
}
