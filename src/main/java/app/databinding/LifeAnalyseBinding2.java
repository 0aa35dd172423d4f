/*
 * Binds a ZwPPALLMingPanFenXi item and a ZWLifeAnalyseCenterChildAdapter to a layout made of a
 * root LinearLayout, two TextViews and a RecyclerView. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Bit 1 marks the item, bit 2 the adapter
 * and bit 4 a full invalidation, so each mask below is a sum of these bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi;
import oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterChildAdapter;

public class LifeAnalyseBinding2 extends LifeAnalyseBaseBinding {

    /**
     * No included layouts are mapped for this binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is mapped by id alone; every bound view is found through the array mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set. The constructor replaces this with 4 through invalidateAll, so
     * the first pass refreshes every view.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final RecyclerView rvFenXi;

    public final TextView tvTitle;

    public final TextView tvYinDao;

    public LifeAnalyseBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 4-slot array (root, title, yinDao text and list), which the next
        // constructor unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    public LifeAnalyseBinding2(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The 0 passed to super means no observable fields are registered for this binding.
        super(dataBindingComponent, view, 0);
        LinearLayout linearLayout0 = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout0;
        // Each mapped view has its tag cleared once it is stored in its field.
        linearLayout0.setTag(null);
        TextView textView0 = (TextView) objArr[1];
        this.tvTitle = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[2];
        this.tvYinDao = textView1;
        textView1.setTag(null);
        RecyclerView recyclerView0 = (RecyclerView) objArr[3];
        this.rvFenXi = recyclerView0;
        recyclerView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean z = true;
            // Any set bit, whether from a setter or from invalidateAll, counts as a pending
            // binding.
            if (dirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // With no observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item and mChildAdapter ids. Any other id returns false and
        // changes nothing.
        if (ViewIds.item == variableId) {
            setItem((ZwPPALLMingPanFenXi) variable);
        } else if (ViewIds.mChildAdapter != variableId) {
            return false;
        } else {
            setMChildAdapter((ZWLifeAnalyseCenterChildAdapter) variable);
        }
        return true;
    }

    @Override
    public void setItem(ZwPPALLMingPanFenXi zwPPALLMingPanFenXi) {
        this.item = zwPPALLMingPanFenXi;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    @Override
    public void setMChildAdapter(ZWLifeAnalyseCenterChildAdapter zWLifeAnalyseCenterChildAdapter) {
        this.mChildAdapter = zWLifeAnalyseCenterChildAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewIds.mChildAdapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String yinDao;
        List fenXi;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass sets its bit again and causes another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZwPPALLMingPanFenXi zwPPALLMingPanFenXi = this.item;
        ZWLifeAnalyseCenterChildAdapter zWLifeAnalyseCenterChildAdapter = this.mChildAdapter;
        if ((7 & dirtyFlags) != 0) {
            // Mask 5 is the item bit or the full invalidation. When only the adapter changed, the
            // texts are left as they were.
            if ((5 & dirtyFlags) != 0 && zwPPALLMingPanFenXi != null) {
                title = zwPPALLMingPanFenXi.getTitle();
                yinDao = zwPPALLMingPanFenXi.getYin_dao();
            } else {
                title = null;
                yinDao = null;
            }
            // The list is read whenever any bit is set, because the adapter call below needs it
            // even when only the adapter changed.
            if (zwPPALLMingPanFenXi != null) {
                fenXi = zwPPALLMingPanFenXi.getFen_xi();
            } else {
                fenXi = null;
            }
        } else {
            title = null;
            yinDao = null;
            fenXi = null;
        }
        // Example: after setMChildAdapter alone the flags are 2. Since 5 & 2 is 0, both texts are
        // skipped, but 7 & 2 is not 0, so setAdapter receives the new adapter together with the
        // current item's fen_xi list.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            // yinDao goes to visibleForTextEmpty before the same text is set. A null item gives
            // null for both title and yinDao.
            CommonBindingExt.visibleForTextEmpty(this.tvYinDao, yinDao);
            TextViewBindingAdapter.setText(this.tvYinDao, yinDao);
        }
        if ((dirtyFlags & 7) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvFenXi, zWLifeAnalyseCenterChildAdapter, fenXi, null);
        }
    }
}
