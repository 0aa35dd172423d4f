/*
 * Binds the day-fortune content layout to a HomeDaySimpleFortuneItem, a
 * HomeXzDayFortuneContentAdapter and a list. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. The text views are filled from the
 * item's getters, and the recycler view receives the adapter and list together. The 16F list
 * decoration is applied only on a full invalidation.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDaySimpleFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;
import app.databinding3.BindingIds;

@SuppressWarnings("unchecked")
public class HomeXzDayFortuneContentBinding extends HomeXzFortuneDayBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are views with ids but no binding expressions, mapped to slots in the bindings
        // array. Slots 7 to 10 follow the seven tagged views at 0 to 6, which is why mapBindings
        // is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIvBg1, 7);
        sViewsWithIds.put(R.id.vAIvBg2, 8);
        sViewsWithIds.put(R.id.vAIvLuckColor, 9);
        sViewsWithIds.put(R.id.vAIvBg3, 10);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView colorView;
    public final AppCompatTextView constellationTitleView;
    public final AppCompatTextView foodTitleView;
    public final AppCompatTextView luckFoodView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView starStrView;

    public HomeXzDayFortuneContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and fills the 11-slot array, using binding
        // tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeXzDayFortuneContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from index order: slot 10 (vAIvBg3) goes before slot 9
        // (vAIvLuckColor) to match the superclass parameters. The local field count is 0 because
        // nothing here is observed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is repeated for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.colorView = (AppCompatTextView) bindings[3];
        this.colorView.setTag(null);
        this.constellationTitleView = (AppCompatTextView) bindings[2];
        this.constellationTitleView.setTag(null);
        this.foodTitleView = (AppCompatTextView) bindings[5];
        this.foodTitleView.setTag(null);
        this.luckFoodView = (AppCompatTextView) bindings[4];
        this.luckFoodView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.starStrView = (AppCompatTextView) bindings[1];
        this.starStrView.setTag(null);
        // Links the binding to its root view so it can be looked up from the view. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x8 alone is the full-refresh bit. Every
                // mask in executeBindings includes it, so all texts, the adapter and the
                // decoration are applied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare. The casts throw
        // ClassCastException when a value of the wrong type is passed.
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            setData((HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem) variable);
        }
        else if (BindingIds.mAdapter == variableId) {
            setMAdapter((HomeXzDayFortuneContentAdapter) variable);
        }
        else if (BindingIds.mList == variableId) {
            setMList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem Data) {
        // Bit 0x4 selects the text updates in executeBindings. The field is read back there, so
        // the last item set before the rebind runs is the one shown.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setMAdapter(HomeXzDayFortuneContentAdapter MAdapter) {
        // Bit 0x1 falls only in mask 0xb, the adapter and list step.
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setMList(List MList) {
        // Bit 0x2 is also in mask 0xb, so changing only the list still hands the current adapter
        // to setAdapter again.
        this.mList = MList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.mList);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is ever registered, so no field change can mark the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConstellationTitle = null;
        java.lang.String dataFoodTitle = null;
        java.lang.String dataLuckFood = null;
        HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem data = this.mData;
        java.lang.String dataStarStr = null;
        java.lang.String dataColorTitle = null;
        HomeXzDayFortuneContentAdapter mAdapter = this.mAdapter;
        java.lang.String dataColorStr = null;
        java.lang.String dataColorTitleDataColorStr = null;
        List mList = this.mList;

        // Mask 0xc is data (0x4) or full refresh (0x8). For example, after setData alone
        // dirtyFlags is 0x4: this block runs, and the 0xb and 0x8 blocks below are skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // If data is null, every string stays null and the text views are cleared with
                // null.
                if (data != null) {
                    // read data.constellationTitle
                    dataConstellationTitle = data.getConstellationTitle();
                    // read data.foodTitle
                    dataFoodTitle = data.getFoodTitle();
                    // read data.luckFood
                    dataLuckFood = data.getLuckFood();
                    // read data.starStr
                    dataStarStr = data.getStarStr();
                    // read data.colorTitle
                    dataColorTitle = data.getColorTitle();
                    // read data.colorStr
                    dataColorStr = data.getColorStr();
                }


                // read (data.colorTitle) + (":")
                dataColorTitleDataColorStr = (dataColorTitle) + (":");
                // read ((data.colorTitle) + (":")) + (data.colorStr)
                dataColorTitleDataColorStr = (dataColorTitleDataColorStr) + (dataColorStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.colorView, dataColorTitleDataColorStr);
            TextViewBindingAdapter.setText(this.constellationTitleView, dataConstellationTitle);
            TextViewBindingAdapter.setText(this.foodTitleView, dataFoodTitle);
            TextViewBindingAdapter.setText(this.luckFoodView, dataLuckFood);
            TextViewBindingAdapter.setText(this.starStrView, dataStarStr);
        }
        // Mask 0xb is adapter (0x1), list (0x2) or full refresh (0x8). Adapter and list are always
        // passed together from the snapshot of the fields.
        if ((dirtyFlags & 0xbL) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, mAdapter, mList, null);
        }
        // Only invalidateAll sets 0x8, so the 16F decoration is applied once per full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 16F, null, null, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAdapter
        flag 1 (0x2L): mList
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
