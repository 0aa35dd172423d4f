/*
 * Binds the fun-read detail layout to a view model and a list adapter, pushing LiveData values
 * into its views. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then
 * re-registers observers for whichever LiveData the current view model exposes. It reads their
 * values and updates only the views whose bits are set. A click on the loading view's reload
 * control reaches the view model's loadData through _internalCallbackOnClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import loading.PullState;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.FunTestDetailData;
import oms.mmc.liba_power.tool.vm.ToolFunReadDetailVM;
import ui.callbacks.PositionClickListener;

/**
 * Acts as the callback for the PositionClickListener built in the constructor, which receives this
 * object and the id 1.
 */
public class FunReadDetailBinding2 extends FunReadDetailBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id get fixed slots 8 to 14 in the 15-slot array that mapBindings fills. Slots
     * 0 to 7 hold the remaining views the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_btn, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.question_desc_view, 11);
        sViewsWithIds.put(R.id.result_title_view, 12);
        sViewsWithIds.put(R.id.result_content_view, 13);
        sViewsWithIds.put(R.id.logo_top_view, 14);
    }
    /**
     * Pending-work bits: 0x1 item list, 0x2 current question number, 0x4 pull state, 0x8 question
     * data (LiveData slots 0 to 3), 0x10 adapter, 0x20 view model, 0x40 full pass. Access is
     * guarded by synchronized(this). The initial -1 is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final BaseLoadView mboundView1;
    @NonNull
    public final ConstraintLayout mboundView2;
    @NonNull
    public final AppCompatTextView totalNumView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayoutCompat resultLayout;
    // listeners
    public final View.OnClickListener reloadClickListener;

    public FunReadDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the 15-slot array, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FunReadDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observed LiveData slots, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[14]
            , (ProgressBar) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[9]
            );
        // Each bound view has its tag cleared once it has been picked out of the array.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (BaseLoadView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.totalNumView = (AppCompatTextView) bindings[4];
        this.totalNumView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.resultLayout = (LinearLayoutCompat) bindings[7];
        this.resultLayout.setTag(null);
        this.questionNumView.setTag(null);
        this.questionView.setTag(null);
        // Ties this binding to the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners
        reloadClickListener = new PositionClickListener(this, 1);
        // Schedules the first full pass, which registers the LiveData observers and sets the
        // reload listener and list decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough for a full pass, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting. There are no included layouts to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variables this layout declares, so a caller can tell
        // whether the id applied. A value of the wrong type throws ClassCastException on the cast.
        if (BR.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ToolFunReadDetailVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRAdapter(@Nullable ItemAdapter RAdapter) {
        this.rAdapter = RAdapter;
        synchronized(this) {
            // The adapter bit falls under mask 0x71, so the next pass resets the recycler's
            // adapter and items.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ToolFunReadDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // The view model bit is in every mask, so a new view model makes the next pass re-read
            // and re-register all four LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 item list, 1 question number,
        // 2 pull state, 3 question data. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onCurQuestionNumChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onPullStateChanged((MutableLiveData<PullState>) object, fieldId);
            case 3 :
                return onQuestionDataChanged((MutableLiveData<FunTestDetailData>) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChanged(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCurQuestionNumChanged(MutableLiveData<Integer> curQuestionNum, int fieldId) {
        // Sets bit 0x2, which drives only the question-number text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(MutableLiveData<PullState> state, int fieldId) {
        // Sets bit 0x4, which is read together with question data for the loading state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQuestionDataChanged(MutableLiveData<FunTestDetailData> questionData, int fieldId) {
        // Sets bit 0x8, which drives both the loading state and the question views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes arriving during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter rAdapter = this.rAdapter;
        List<Object> itemListGetValue = null;
        LiveData<List<Object>> vmLiveItemList = null;
        Integer vmCurQuestionNumGetValue = null;
        String curQuestionNumText = null;
        LiveData<Integer> vmLiveCurQuestionNum = null;
        boolean vmQuestionDataNull = false;
        Integer vmQuestionDataQuestionNum = null;
        LiveData<PullState> vmPullState = null;
        boolean vmQuestionDataTypeQuestion = false;
        PullState vmPullStateGetValue = null;
        boolean vmQuestionDataTypeResult = false;
        ToolFunReadDetailVM vm = this.vm;
        String stringBuilderSbStringVmQuestionDataQuestionNum = null;
        LiveData<FunTestDetailData> vmQuestionData = null;
        String vmQuestionDataQuestionTitle = null;
        String vmQuestionDataType = null;
        FunTestDetailData vmQuestionDataGetValue = null;


        // 0x7f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x71: item list, adapter, view model or full pass.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (vm != null) {
                        // read vm.liveItemList
                        vmLiveItemList = vm.getLiveItemList();
                    }
                    // Re-points slot 0 at the current LiveData. When vm is null this passes null
                    // and the slot's observer is dropped.
                    updateLiveDataRegistration(0, vmLiveItemList);


                    if (vmLiveItemList != null) {
                        // read vm.liveItemList.getValue()
                        itemListGetValue = vmLiveItemList.getValue();
                    }
            }
            // Mask 0x62: question number, view model or full pass.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.liveCurQuestionNum
                        vmLiveCurQuestionNum = vm.getLiveCurQuestionNum();
                    }
                    updateLiveDataRegistration(1, vmLiveCurQuestionNum);


                    // If the LiveData or its value is null, the number stays null and the
                    // concatenation below appends the text null. A value of 3 gives the fixed
                    // prefix followed by 3.
                    if (vmLiveCurQuestionNum != null) {
                        // read vm.liveCurQuestionNum.getValue()
                        vmCurQuestionNumGetValue = vmLiveCurQuestionNum.getValue();
                    }


                    // read ("出题")+(vm.liveCurQuestionNum.getValue())
                    curQuestionNumText = "出题" + vmCurQuestionNumGetValue;
            }
            // Mask 0x6c: pull state, question data, view model or full pass. Both LiveData are
            // fetched together because the loading state needs both.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                        // read vm.questionData
                        vmQuestionData = vm.getLiveQuestionData();
                    }
                    updateLiveDataRegistration(2, vmPullState);
                    updateLiveDataRegistration(3, vmQuestionData);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }


                    // A missing LiveData or an unset value leaves vmQuestionDataGetValue null,
                    // which makes vmQuestionDataNull true for the loading view.
                    if (vmQuestionData != null) {
                        // read vm.questionData.getValue()
                        vmQuestionDataGetValue = vmQuestionData.getValue();
                    }


                    // read vm.questionData.getValue() == null
                    vmQuestionDataNull = (vmQuestionDataGetValue) == (null);


                    // Mask 0x68 narrows to question data, view model or full pass, so a
                    // pull-state-only change skips these reads.
                    if ((dirtyFlags & 0x68L) != 0) {

                            // With no data, number, title and type stay null: the total text
                            // becomes /null and both type checks are false. A questionNum of 10
                            // gives /10.
                            if (vmQuestionDataGetValue != null) {
                                // read vm.questionData.getValue().questionNum
                                vmQuestionDataQuestionNum = vmQuestionDataGetValue.getQuestionNum();
                                // read vm.questionData.getValue().questionTitle
                                vmQuestionDataQuestionTitle = vmQuestionDataGetValue.getQuestionTitle();
                                // read vm.questionData.getValue().type
                                vmQuestionDataType = vmQuestionDataGetValue.getType();
                            }


                            // read ("/")+(vm.questionData.getValue().questionNum)
                            stringBuilderSbStringVmQuestionDataQuestionNum = "/" + vmQuestionDataQuestionNum;


                            // read "question".equals(vm.questionData.getValue().type)
                            vmQuestionDataTypeQuestion = "question".equals(vmQuestionDataType);
                            // read "result".equals(vm.questionData.getValue().type)
                            vmQuestionDataTypeResult = "result".equals(vmQuestionDataType);
                    }
            }
        }
        // Only a full pass, after construction or invalidateAll, attaches the reload listener and
        // the 16.0f list decoration. Setting a new view model does not add them again.
        if ((dirtyFlags & 0x40L) != 0) {

            DataBindingExt.onLoadingReloadClick(this.mboundView1, reloadClickListener);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Passes the pull state, whether question data is absent, and the empty-data text read
            // from the loading view's resources.
            DataBindingExt.setLoadingState(this.mboundView1, vmPullStateGetValue, vmQuestionDataNull, this.mboundView1.getResources().getString(R.string.lj_service_normal_empty_data), null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A type of "question" gives true to the question container, and "result" gives true
            // to the result layout. Any other type, including null, gives false to both.
            CommonBindingExt.visible(this.mboundView2, vmQuestionDataTypeQuestion);
            TextViewBindingAdapter.setText(this.totalNumView, stringBuilderSbStringVmQuestionDataQuestionNum);
            CommonBindingExt.visible(this.resultLayout, vmQuestionDataTypeResult);
            TextViewBindingAdapter.setText(this.questionView, vmQuestionDataQuestionTitle);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Adapter and current item list are applied together, and either may be null when the
            // view model or adapter is unset.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, rAdapter, itemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Shows the text built in the 0x62 block.
            TextViewBindingAdapter.setText(this.questionNumView, curQuestionNumText);
        }
    }

    /**
     * sourceId is not checked, since the only listener uses id 1. With no view model the click
     * does nothing; otherwise the view model is asked to load its data again.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // vm
        ToolFunReadDetailVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadData();
        }
    }
}
