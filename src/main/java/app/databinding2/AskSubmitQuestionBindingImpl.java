/*
 * Keeps the submit-question screen in step with an AskSubmitQuestionVM. It pulls six LiveData from
 * the view model, observes each under a local field id from 0 to 5, and writes their values into
 * the text, hint and visibility inputs of the screen's views. Changes arrive as bits in
 * mDirtyFlags, set by setVm, invalidateAll or the handlers that onFieldChange dispatches to.
 * requestRebind then leads to executeBindings, which takes and clears the bits under the lock and
 * refreshes only the views whose mask matches. Views are looked up once in the constructor from
 * the array that mapBindings fills.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean;
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailData;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskSubmitQuestionVM;

public class AskSubmitQuestionBindingImpl extends AskSubmitQuestionBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 34 of the bindings array come from this id map. The lower slots 0 to 11 are
        // read by index in the constructor, slot 0 being the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 12);
        sViewsWithIds.put(R.id.vBaseLoadView, 13);
        sViewsWithIds.put(R.id.vAIvIcon, 14);
        sViewsWithIds.put(R.id.vATvName, 15);
        sViewsWithIds.put(R.id.vATvExample, 16);
        sViewsWithIds.put(R.id.vATvTime, 17);
        sViewsWithIds.put(R.id.vAIvMaleIcon, 18);
        sViewsWithIds.put(R.id.vATvMaleName, 19);
        sViewsWithIds.put(R.id.vATvMaleBirthday, 20);
        sViewsWithIds.put(R.id.vAIvDoubleRecordLove, 21);
        sViewsWithIds.put(R.id.vAIvFemaleIcon, 22);
        sViewsWithIds.put(R.id.vATvFemaleName, 23);
        sViewsWithIds.put(R.id.vATvFemaleBirthday, 24);
        sViewsWithIds.put(R.id.vATvDoubleRecordExampleTips, 25);
        sViewsWithIds.put(R.id.vViewLine, 26);
        sViewsWithIds.put(R.id.vATvTitle2, 27);
        sViewsWithIds.put(R.id.vAEtQuestionDesc, 28);
        sViewsWithIds.put(R.id.vATvTask1, 29);
        sViewsWithIds.put(R.id.vATvTask2, 30);
        sViewsWithIds.put(R.id.vATvTask3, 31);
        sViewsWithIds.put(R.id.vATvTask4, 32);
        sViewsWithIds.put(R.id.vATvTips, 33);
        sViewsWithIds.put(R.id.vATvSubmit, 34);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These five text views and the root layout are held by this class rather than the parent
     * type, and each is read from the bindings array by index in the constructor.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvWriteDemo;
    public final androidx.appcompat.widget.AppCompatTextView tvExplain;
    public final androidx.appcompat.widget.AppCompatTextView tvCateName;
    public final androidx.appcompat.widget.AppCompatTextView tvInputTip;
    public final androidx.appcompat.widget.AppCompatTextView tvTextSize;

    /**
     * Constructor used for a root view: mapBindings walks the tree once, and the other constructor
     * then reads each view out of the filled array.
     */
    public AskSubmitQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the slot count, one more than the highest index, 34, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public AskSubmitQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields the base class tracks, matching the LiveData ids 0
        // to 5 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (BaseLoadView) bindings[13]
            , (BaseTopView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[26]
            );
        // The tags of the bound views are cleared once the lookup has used them, and setRootTag
        // then ties the root view to this binding.
        this.vAEtQuestion.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWriteDemo = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvWriteDemo.setTag(null);
        this.tvExplain = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvExplain.setTag(null);
        this.tvCateName = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvCateName.setTag(null);
        this.tvInputTip = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvInputTip.setTag(null);
        this.tvTextSize = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvTextSize.setTag(null);
        this.vATvSubmitTop.setTag(null);
        this.vATvTitle.setTag(null);
        this.vATvType.setTag(null);
        this.vClDoubleRecord.setTag(null);
        this.vClUser.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags and replaces it with 0x80, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is part of every mask tested in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so this one bit forces every block to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change notification until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id equal to ExtraKeys.vm is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (ExtraKeys.vm == variableId) {
            setVm((AskSubmitQuestionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(AskSubmitQuestionVM Vm) {
        // The field is written before the lock is taken, because the lock guards only mDirtyFlags.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is also part of every block mask, so a new view model makes executeBindings
            // re-read all six LiveData and move each registration to the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the id given to updateLiveDataRegistration for that LiveData, so the
        // ids and cases must stay in step. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onIsNeedShowInputQuestionChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onIsShowSubmitBtnTopChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTextSizeChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onInputQuestionExampleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onIsDoubleRecordChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<AskAiQuestionSubmitDetailBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsNeedShowInputQuestionChanged(androidx.lifecycle.MutableLiveData<Boolean> VmIsNeedShowInputQuestion, int fieldId) {
        // Marks bit 0x1 and returns true only for the ExtraKeys._all field id. Any other id is
        // ignored and requests no rebind.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsShowSubmitBtnTopChanged(androidx.lifecycle.MutableLiveData<Boolean> VmIsShowSubmitBtnTop, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextSizeChanged(androidx.lifecycle.MutableLiveData<String> VmTextSizeStr, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputQuestionExampleChanged(androidx.lifecycle.MutableLiveData<String> VmInputQuestionExample, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsDoubleRecordChanged(androidx.lifecycle.MutableLiveData<Boolean> VmIsDoubleRecord, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only bit 0x20 is set, yet the 0xe0 block reads every field of the bean, so a new bean value
     * refreshes all five text views at once.
     */
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<AskAiQuestionSubmitDetailBean> VmLiveData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives while views are
        // being written therefore sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Vm
        AskSubmitQuestionVM Vm = mVm;
        // Vm.isShowSubmitBtnTop
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsShowSubmitBtnTop = null;
        // Vm.isDoubleRecord
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsDoubleRecord = null;
        // Vm.liveData
        androidx.lifecycle.LiveData<AskAiQuestionSubmitDetailBean> VmLiveData = null;
        // Vm.isNeedShowInputQuestion
        androidx.lifecycle.LiveData<java.lang.Boolean> VmIsNeedShowInputQuestion = null;
        // Vm.liveData.value.explain
        AskAiQuestionSubmitDetailData VmLiveDataValueExplain = null;
        // Vm.textSizeStr
        androidx.lifecycle.LiveData<java.lang.String> VmTextSizeStr = null;
        // Vm.isNeedShowInputQuestion.value
        boolean VmIsNeedShowInputQuestionValue = false;
        // !Vm.isNeedShowInputQuestion.value
        boolean NotVmIsNeedShowInputQuestionValue = false;
        // Vm.inputQuestionExample
        androidx.lifecycle.LiveData<java.lang.String> VmInputQuestionExample = null;
        // Vm.isShowSubmitBtnTop.value
        boolean VmIsShowSubmitBtnTopValue = false;
        // Vm.textSizeStr.value
        java.lang.String VmTextSizeStrValue = null;
        // Vm.isDoubleRecord.value
        boolean VmIsDoubleRecordValue = false;
        // Vm.liveData.value
        AskAiQuestionSubmitDetailBean VmLiveDataValue = null;
        // Vm.liveData.value.explain.desc
        java.lang.String VmLiveDataValueExplainDesc = null;
        // Vm.inputQuestionExample.value
        java.lang.String VmInputQuestionExampleValue = null;
        // Vm.liveData.value.cate_name
        java.lang.String VmLiveDataValueCateName = null;
        // Vm.liveData.value.write_demo
        java.lang.String VmLiveDataValueWriteDemo = null;
        // !Vm.isDoubleRecord.value
        boolean NotVmIsDoubleRecordValue = false;
        // Vm.liveData.value.content
        java.lang.String VmLiveDataValueContent = null;

        // 0xffL covers all eight bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, if only textSizeStr changed, dirtyFlags is 0x4. Since 0x4 & 0xc1 is 0,
            // this block is skipped, and only the 0xc4 read and write blocks run. Views in skipped
            // blocks keep their old values even though their locals stay at the defaults.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Vm != null) {
                        // read Vm.isNeedShowInputQuestion
                        VmIsNeedShowInputQuestion = Vm.getLiveIsNeedShowInputQuestion();
                    }
                    // Registration runs even when the LiveData is null, as when Vm is null, so a
                    // dropped view model also drops the old observer under id 0. A null LiveData
                    // or null value unboxes to false, giving the input-question views false and
                    // their counterparts true.
                    updateLiveDataRegistration(0, VmIsNeedShowInputQuestion);


                    // read Vm.isNeedShowInputQuestion.value
                    VmIsNeedShowInputQuestionValue = ViewDataBinding.safeUnbox(VmIsNeedShowInputQuestion != null ? VmIsNeedShowInputQuestion.getValue() : null);
                    // read !Vm.isNeedShowInputQuestion.value
                    NotVmIsNeedShowInputQuestionValue = ViewDataBinding.safeUnbox(!VmIsNeedShowInputQuestionValue);
            }
            // A missing LiveData or value for the top submit button unboxes to false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Vm != null) {
                        // read Vm.isShowSubmitBtnTop
                        VmIsShowSubmitBtnTop = Vm.getLiveIsShowSubmitBtnTop();
                    }
                    updateLiveDataRegistration(1, VmIsShowSubmitBtnTop);


                    // read Vm.isShowSubmitBtnTop.value
                    VmIsShowSubmitBtnTopValue = ViewDataBinding.safeUnbox(VmIsShowSubmitBtnTop != null ? VmIsShowSubmitBtnTop.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (Vm != null) {
                        // read Vm.textSizeStr
                        VmTextSizeStr = Vm.getLiveTextSizeStr();
                    }
                    updateLiveDataRegistration(2, VmTextSizeStr);


                    // Unlike the Boolean values, this string stays null when the LiveData or its
                    // value is missing, which clears the text of tvTextSize.
                    if (VmTextSizeStr != null) {
                        // read Vm.textSizeStr.value
                        VmTextSizeStrValue = VmTextSizeStr.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Vm != null) {
                        // read Vm.inputQuestionExample
                        VmInputQuestionExample = Vm.getLiveInputQuestionExample();
                    }
                    updateLiveDataRegistration(3, VmInputQuestionExample);


                    // A null example string leaves the question field with no hint.
                    if (VmInputQuestionExample != null) {
                        // read Vm.inputQuestionExample.value
                        VmInputQuestionExampleValue = VmInputQuestionExample.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (Vm != null) {
                        // read Vm.isDoubleRecord
                        VmIsDoubleRecord = Vm.getLiveIsDoubleRecord();
                    }
                    // With no value, isDoubleRecord unboxes to false, so vClUser gets true and
                    // vClDoubleRecord gets false.
                    updateLiveDataRegistration(4, VmIsDoubleRecord);


                    // read Vm.isDoubleRecord.value
                    VmIsDoubleRecordValue = ViewDataBinding.safeUnbox(VmIsDoubleRecord != null ? VmIsDoubleRecord.getValue() : null);
                    // read !Vm.isDoubleRecord.value
                    NotVmIsDoubleRecordValue = ViewDataBinding.safeUnbox(!VmIsDoubleRecordValue);
            }
            // The bean's fields are read through getters on each pass. A change inside the same
            // bean object therefore reaches the views only when this LiveData itself signals.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Vm != null) {
                        // read Vm.liveData
                        VmLiveData = Vm.getLiveData();
                    }
                    updateLiveDataRegistration(5, VmLiveData);


                    if (VmLiveData != null) {
                        // read Vm.liveData.value
                        VmLiveDataValue = VmLiveData.getValue();
                    }


                    // A null bean leaves cate_name, explain, write_demo and content all null, and
                    // the five text views below are cleared.
                    if (VmLiveDataValue != null) {
                        // read Vm.liveData.value.cate_name
                        VmLiveDataValueCateName = VmLiveDataValue.getCate_name();
                        // read Vm.liveData.value.explain
                        VmLiveDataValueExplain = VmLiveDataValue.getExplain();
                        // read Vm.liveData.value.write_demo
                        VmLiveDataValueWriteDemo = VmLiveDataValue.getWrite_demo();
                        // read Vm.liveData.value.content
                        VmLiveDataValueContent = VmLiveDataValue.getContent();
                    }


                    // explain can be null on its own even when the bean exists; in that case only
                    // tvExplain receives null.
                    if (VmLiveDataValueExplain != null) {
                        // read Vm.liveData.value.explain.desc
                        VmLiveDataValueExplainDesc = VmLiveDataValueExplain.getDesc();
                    }
            }
        }
        // The category name goes to both tvCateName and vATvType, and the next block passes those
        // two views opposite flags.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvWriteDemo, VmLiveDataValueWriteDemo);
            TextViewBindingAdapter.setText(this.tvExplain, VmLiveDataValueExplainDesc);
            TextViewBindingAdapter.setText(this.tvCateName, VmLiveDataValueCateName);
            TextViewBindingAdapter.setText(this.vATvTitle, VmLiveDataValueContent);
            TextViewBindingAdapter.setText(this.vATvType, VmLiveDataValueCateName);
        }
        // Each view gets either the flag or its negation. tvCateName and vATvTitle follow
        // !isNeedShowInputQuestion, while tvInputTip, vAEtQuestion and vATvType follow the flag
        // itself.
        if ((dirtyFlags & 0xc1L) != 0) {

            CommonBindingExt.visible(this.tvCateName, NotVmIsNeedShowInputQuestionValue);
            CommonBindingExt.visible(this.tvInputTip, VmIsNeedShowInputQuestionValue);
            CommonBindingExt.visible(this.vAEtQuestion, VmIsNeedShowInputQuestionValue);
            CommonBindingExt.visible(this.vATvTitle, NotVmIsNeedShowInputQuestionValue);
            CommonBindingExt.visible(this.vATvType, VmIsNeedShowInputQuestionValue);
        }
        // tvTextSize has its own mask, so a text-size update touches no other view.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvTextSize, VmTextSizeStrValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Sets the hint, not the text, so anything the user has typed is left as it is.
            this.vAEtQuestion.setHint(VmInputQuestionExampleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            CommonBindingExt.visible(this.vATvSubmitTop, VmIsShowSubmitBtnTopValue);
        }
        // vClDoubleRecord and vClUser always receive opposite values.
        if ((dirtyFlags & 0xd0L) != 0) {

            CommonBindingExt.visible(this.vClDoubleRecord, VmIsDoubleRecordValue);
            CommonBindingExt.visible(this.vClUser, NotVmIsDoubleRecordValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.isNeedShowInputQuestion
        flag 1 (0x2L): Vm.isShowSubmitBtnTop
        flag 2 (0x4L): Vm.textSizeStr
        flag 3 (0x8L): Vm.inputQuestionExample
        flag 4 (0x10L): Vm.isDoubleRecord
        flag 5 (0x20L): Vm.liveData
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
