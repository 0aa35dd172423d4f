/*
 * Connects a FastReplyCateVm to a screen with a sort toggle label, a load-state view, a tab layout
 * and a view pager. Three LiveData from the view model are registered as observable fields 0, 1
 * and 2. A change in any of them sets its bit in mDirtyFlags through onFieldChange, setVm sets bit
 * 8, and invalidateAll resets the flags to 32. executeBindings takes and clears the flags under
 * the lock, then refreshes only the views whose mask overlaps them. A click on the sort label
 * calls changeMode on the current view model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback7.ItemClickListener;
import loading.PullState;
import app.multitype.ItemAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.FastReplyCate;
import oms.mmc.lib_im.vm.FastReplyCateVm;

public class FastReplyBinding2 extends FastReplyActivityBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Bit set of pending work: 1 sort mode, 2 tab list, 4 pull state, 8 view model, 32 full
     * refresh. Every read and write after construction is synchronized on this binding.
     */
    public long mDirtyFlags = -1;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView sortText;

    static {
        // Views reached by id rather than by binding tag: the top view, tab layout and view pager
        // take slots 3, 4 and 5 of the six-slot bindings array, while slots 0 to 2 come from
        // binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager2, 5);
    }

    public FastReplyBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FastReplyBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable field ids this binding registers, matching ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, view, 3, (TabLayout) bindings[4], (BaseLoadView) bindings[2], (BaseTopView) bindings[3], (ViewPager2) bindings[5]);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        this.rootLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.sortText = appCompatTextView;
        appCompatTextView.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(view);
        // The 1 is the callback id handed back to _internalCallbackOnClick. Only sortText gets
        // this listener, so that method does not check the id.
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the click listener and
        // computes every view.
        invalidateAll();
    }

    private boolean onChangePullState(MutableLiveData<PullState> liveData, int i) {
        // Reacts only when the reported field id equals ViewKeys._all; any other id leaves the
        // flags unchanged and returns false.
        if (i != ViewKeys._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSortMode(MutableLiveData<Boolean> liveData, int i) {
        if (i != ViewKeys._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeTabCateData(MutableLiveData<List<FastReplyCate>> liveData, int i) {
        if (i != ViewKeys._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // app.callback7.ItemClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        FastReplyCateVm fastReplyCateVm = this.vm;
        if (fastReplyCateVm != null) {
            fastReplyCateVm.changeMode();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        PullState pullState;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during the
            // update sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FastReplyCateVm fastReplyCateVm = this.vm;
        boolean noData = false;
        String label = null;
        // 47 covers bits 1, 2, 4, 8 and 32. 41 (1, 8, 32) selects the sort label and 46 (2, 4, 8,
        // 32) the load state. After setVm alone only bit 8 is set, so both values are recomputed
        // but the click listener is not attached again.
        if ((47 & dirtyFlags) != 0) {
            if ((dirtyFlags & 41) != 0) {
                LiveData<Boolean> isSortMode = fastReplyCateVm != null ? fastReplyCateVm.isSortMode() : null;
                // Registering as field 0 moves the observer to the current LiveData, or drops it
                // when null, so later sort changes route to onChangeSortMode.
                updateLiveDataRegistration(0, isSortMode);
                // safeUnbox turns a null value into false, so a missing view model or value shows
                // the non-sorting label.
                boolean sorting = ViewDataBinding.safeUnbox(isSortMode != null ? isSortMode.getValue() : null);
                if ((dirtyFlags & 41) != 0) {
                    if (sorting) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (sorting) {
                    label = "完成";
                } else {
                    label = "排序";
                }
            }
            if ((dirtyFlags & 46) != 0) {
                LiveData<List<FastReplyCate>> tabCateData;
                LiveData<PullState> pullStateData;
                if (fastReplyCateVm != null) {
                    tabCateData = fastReplyCateVm.getTabCateData();
                    pullStateData = fastReplyCateVm.getPullState();
                } else {
                    pullStateData = null;
                    tabCateData = null;
                }
                updateLiveDataRegistration(1, tabCateData);
                updateLiveDataRegistration(2, pullStateData);
                List<FastReplyCate> value = tabCateData != null ? tabCateData.getValue() : null;
                pullState = pullStateData != null ? pullStateData.getValue() : null;
                boolean hasItems = false;
                // A null or empty list counts as no data. With zero categories, noData becomes
                // true and is passed to setLoadingState together with the empty text and drawable.
                if (value != null && value.size() > 0) {
                    hasItems = true;
                }
                noData = !hasItems;
            } else {
                pullState = null;
            }
        } else {
            pullState = null;
        }
        if ((32 & dirtyFlags) != 0) {
            // Attached only on a full refresh, since the listener object never changes after
            // construction.
            CommonBindingExt.onClickWithDebouncing(this.sortText, this.clickListener);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.sortText, label);
        }
        if ((46 & dirtyFlags) != 0) {
            BaseLoadView baseLoadView = this.vBaseLoadView;
            DataBindingExt.setLoadingState(baseLoadView, pullState, noData, baseLoadView.getResources().getString(R.string.teacher_fast_reply_empty), AppCompatResources.getDrawable(this.vBaseLoadView.getContext(), R.drawable.teacher_empty_fast_list));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops the narrower bits, which is harmless because bit
            // 32 is in every mask that executeBindings checks.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (ViewKeys.vm == i) {
            setVm((FastReplyCateVm) obj);
            return true;
        } else if (ViewKeys.adapter != i) {
            return false;
        } else {
            setAdapter((ItemAdapter) obj);
            return true;
        }
    }

    @Override // app.databinding4.FastReplyActivityBinding
    public void setAdapter(ItemAdapter itemAdapter) {
        // Only stores the adapter: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no adapter.
        this.adapter = itemAdapter;
    }

    @Override // app.databinding4.FastReplyActivityBinding
    public void setVm(FastReplyCateVm fastReplyCateVm) {
        this.vm = fastReplyCateVm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the registration order in executeBindings: 0 sort mode, 1 tab list, 2
        // pull state.
        if (localFieldId == 0) {
            return onChangeSortMode((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTabCateData((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangePullState((MutableLiveData) object, fieldId);
    }
}
