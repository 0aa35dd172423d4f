/*
 * Drives an evaluation card from five bound values. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies observers and asks for a rebind. executeBindings later takes and clears
 * the flags under the object lock and refreshes only the views whose inputs changed. It uses bit
 * masks that each include 0x20, the bit invalidateAll sets. The item's pay state decides what goes
 * to the lock view versus the result list and guide view, and the two RecyclerViews get adapters
 * fed from the bound lists.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

/**
 * 测评
 */
public class ToolEvaluationBinding extends ToolBinderEvaluation1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vRLinearGraphView, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskView guideAskView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultRecycler;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat scoreLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView scoreRecycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public ToolEvaluationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ToolEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the parent's lockView and slot 7 the graph view, in the order of the
        // parent constructor's arguments.
        super(bindingComponent, root, 0
            , (oms.mmc.liba_power.widget.ToolLockView) bindings[5]
            , (oms.mmc.centerservice.widget.RLinearGraphView) bindings[7]
            );
        // Clears the tag on each view that was mapped from the layout, once its reference is held.
        this.lockView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.scoreLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.scoreLayout.setTag(null);
        this.scoreRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.scoreRecycler.setTag(null);
        this.resultRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.resultRecycler.setTag(null);
        this.guideAskView = (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[6];
        this.guideAskView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, so the first executeBindings runs every block, including the
        // decoration setup that only bit 0x20 reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.score2List == variableId) {
            setScore2List((java.util.List<oms.mmc.liba_power.bean.PsychologyResultScore>) variable);
        }
        else if (BR.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder.EvaluationItem) variable);
        }
        else if (BR.scoreAdapter == variableId) {
            setScoreAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (BR.rAdapter == variableId) {
            setRAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (BR.list == variableId) {
            setList((java.util.List<java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore2List(@Nullable java.util.List Score2List) {
        this.mScore2List = Score2List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.score2List);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder.EvaluationItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setScoreAdapter(@Nullable app.multitype.ItemAdapter ScoreAdapter) {
        this.mScoreAdapter = ScoreAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scoreAdapter);
        super.requestRebind();
    }
    @Override
    public void setRAdapter(@Nullable app.multitype.ItemAdapter RAdapter) {
        this.mRAdapter = RAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List list) {
        this.mList = list;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Copies and clears the flags in one synchronized step. A setter called while bindings run
        // sets its bit again for the next pass instead of losing it.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<oms.mmc.liba_power.bean.PsychologyResultScore> score2List = mScore2List;
        oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder.EvaluationItem item = mItem;
        app.multitype.ItemAdapter scoreAdapter = mScoreAdapter;
        app.multitype.ItemAdapter rAdapter = mRAdapter;
        java.util.List<java.lang.Object> list = mList;
        oms.mmc.centerservice.bean.IMChatReportBean imChatReportBean = null;
        java.lang.String itemTitle = null;
        java.util.List<oms.mmc.liba_power.bean.PsychologyResultScore> itemScoreList = null;
        boolean itemIsPay = false;
        boolean itemIsNotPay = false;

        // Item fields default to null and false. A null item yields itemIsPay false and
        // itemIsNotPay true, so lockView is passed true while the result list and guide view are
        // passed false.
        if ((dirtyFlagsLocal & 0x22L) != 0) {
            // read item
            if (item != null) {
                // read item.imChatReportBean
                imChatReportBean = item.getImChatReportBean();
                // read item.title
                itemTitle = item.getTitle();
                // read item.scoreList
                itemScoreList = item.getScoreList();
                // read item.isPay
                itemIsPay = item.isPay();
            }

            // read !item.isPay
            itemIsNotPay = !itemIsPay;
        }
        if ((dirtyFlagsLocal & 0x22L) != 0) {
            CommonBindingExt.visible(this.lockView, itemIsNotPay);
            CommonBindingExt.visibleForTextEmpty(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            CommonBindingExt.visibleForAnyEmpty(this.scoreLayout, itemScoreList);
            CommonBindingExt.visible(this.resultRecycler, itemIsPay);
            CommonBindingExt.setToolGuideAskData(this.guideAskView, imChatReportBean);
            CommonBindingExt.visible(this.guideAskView, itemIsPay);
        }
        // Mask 0x21: only a score2List change or a full invalidation re-checks the score list
        // visibility.
        if ((dirtyFlagsLocal & 0x21L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.scoreRecycler, score2List);
        }
        // Mask 0x25 covers score2List, scoreAdapter and full invalidation, so either new value
        // re-runs setMultiAdapter with both current values. For example, setScoreAdapter alone
        // leaves flags at 0x4, which runs this block but not the 0x21 one.
        if ((dirtyFlagsLocal & 0x25L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.scoreRecycler, scoreAdapter, score2List, null, null, null);
        }
        // Only bit 0x20 gates this, so these calls run on the first pass and after invalidateAll,
        // not on each list change. 12.0f for the score list and 15.0f for the result list are the
        // only non-null arguments.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.scoreRecycler, null, null, null, null, 12.0f, null, null, null, null, null, null);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.resultRecycler, null, null, null, null, 15.0f, null, null, null, null, null, null);
        }
        // Mask 0x38 covers rAdapter (0x8), list (0x10) and full invalidation (0x20).
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.resultRecycler, rAdapter, list, null, null, null);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
