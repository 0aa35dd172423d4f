/*
 * Binds a screen layout to a ToolAnswerBookVM by observing three of its LiveData values and
 * copying them into views. setVm, invalidateAll and the three onChange methods each set a bit in
 * mDirtyFlags (1 show-detail, 2 report bean, 4 answer, 8 view model, 16 full refresh).
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. The registration slots 0 to 2 used in executeBindings must match the cases handled in
 * onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.centerservice.widget.ToolVipBottomView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolAnswerBookVM;

public class ToolAnswerBookBinding extends AnswerBookBinding {
    /**
     * Null here, because the layout includes no other binding layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the IDs of the four views that have no binding tag to slots 7 to 10 of the mapBindings
     * array; it is filled in the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final FrameLayout detailContainer;
    @NonNull
    public final AskResView askResView;
    @NonNull
    public final AppCompatTextView answerText;
    @NonNull
    public final ToolGuideAskBottomView guideAskBottomView;
    @NonNull
    public final ToolVipBottomView vipBottomView;

    /**
     * Bit set of pending updates. It starts with all bits set, and the constructor's call to
     * invalidateAll replaces that with 16.
     */
    public long mDirtyFlags = -1L;

    public ToolAnswerBookBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects 11 views: slots 0 to 6 come from binding tags and slots 7 to 10
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ToolAnswerBookBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of observed fields, one for each LiveData registration slot; slots 7
        // to 10 go to the base class's views.
        super(bindingComponent, root, 3, (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[8], (SVGAImageView)bindings[7], (SVGAImageView)bindings[9]);
        this.rootLayout = (FrameLayout)bindings[0];
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        this.rootLayout.setTag((Object)null);
        this.nestedScroll = (NestedScrollView)bindings[1];
        this.nestedScroll.setTag((Object)null);
        this.detailContainer = (FrameLayout)bindings[2];
        this.detailContainer.setTag((Object)null);
        this.answerText = (AppCompatTextView)bindings[3];
        this.answerText.setTag((Object)null);
        this.guideAskBottomView = (ToolGuideAskBottomView)bindings[4];
        this.guideAskBottomView.setTag((Object)null);
        this.vipBottomView = (ToolVipBottomView)bindings[5];
        this.vipBottomView.setTag((Object)null);
        this.askResView = (AskResView)bindings[6];
        this.askResView.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to 16 and requests the first rebind, so the first executeBindings fills
        // every view.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a bit set while the views are
            // being updated is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isKeyBoolean = false;
        boolean isKeyBoolean2 = false;
        IMChatReportBean bean = null;
        String textValue = null;
        ToolAnswerBookVM vm = this.mVm;
        // 31 covers all five bits. Each inner mask adds 8 and 16 to one LiveData bit, so a new
        // view model or a full refresh reads all three values, while a single LiveData change
        // reads only its own.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                LiveData<Boolean> liveIsShowDetail = null;
                if (vm != null) {
                    liveIsShowDetail = vm.getLiveIsShowDetail();
                }
                // Slot 0 observes this LiveData, or drops the previous one when it is null; its
                // changes return to onFieldChange as localFieldId 0.
                this.updateLiveDataRegistration(0, liveIsShowDetail);
                // safeUnbox turns a null LiveData or a null value into false, so with no view
                // model isKeyBoolean is false and isKeyBoolean2 is true.
                isKeyBoolean = ViewDataBinding.safeUnbox(liveIsShowDetail != null ? liveIsShowDetail.getValue() : null);
                isKeyBoolean2 = ViewDataBinding.safeUnbox(!isKeyBoolean);
            }

            if ((dirtyFlags & 26L) != 0L) {
                LiveData<IMChatReportBean> liveImChatReportBean = null;
                if (vm != null) {
                    liveImChatReportBean = vm.getLiveImChatReportBean();
                }
                this.updateLiveDataRegistration(1, liveImChatReportBean);
                if (liveImChatReportBean != null) {
                    bean = liveImChatReportBean.getValue();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                LiveData<String> liveAnswer = null;
                if (vm != null) {
                    liveAnswer = vm.getLiveAnswer();
                }
                this.updateLiveDataRegistration(2, liveAnswer);
                if (liveAnswer != null) {
                    textValue = liveAnswer.getValue();
                }
            }
        }

        if ((dirtyFlags & 25L) != 0L) {
            // The scroll view and the detail container receive opposite flags; for example,
            // show-detail true passes false to nestedScroll and true to detailContainer.
            CommonBindingExt.visible(this.nestedScroll, isKeyBoolean2);
            CommonBindingExt.visible(this.detailContainer, isKeyBoolean);
        }

        if ((dirtyFlags & 28L) != 0L) {
            // textValue stays null when the view model or its answer LiveData is missing, and is
            // passed to both calls unchanged.
            CommonBindingExt.visibleForTextEmpty(this.answerText, textValue);
            TextViewBindingAdapter.setText(this.answerText, textValue);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // All three views receive the same report bean, which may be null.
            CommonBindingExt.setToolGuideAskBottomData(this.guideAskBottomView, bean);
            CommonBindingExt.setVipBottomReportData(this.vipBottomView, bean);
            CommonBindingExt.setAskResData(this.askResView, bean);
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Any other id leaves the binding unchanged and returns false.
        if (ExtraKeys.vm == variableId) {
            this.setVm((ToolAnswerBookVM)variable);
        } else {
            flag = false;
        }

        return flag;
    }

    public void setVm(@Nullable ToolAnswerBookVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 8 is in every update mask, so a new view model refreshes all views and moves the
            // LiveData registrations over to its values.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration slots from executeBindings: 0 show-detail, 1
        // report bean, 2 answer.
        switch(localFieldId) {
            case 0:
                return this.onChangeIsShowDetail((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeReport((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeAnswer((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }

        requestRebind();
    }

    public final boolean onChangeIsShowDetail(MutableLiveData<Boolean> vmLiveIsShowDetail, int fieldId) {
        boolean flag;
        // Only a whole-value change (ExtraKeys._all) marks bit 1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    private boolean onChangeReport(MutableLiveData<IMChatReportBean> vmLiveImChatReportBean, int fieldId) {
        boolean flag;
        // Same pattern as onChangeIsShowDetail, but marks bit 2 for the report bean.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public final boolean onChangeAnswer(MutableLiveData<String> vmLiveAnswer, int fieldId) {
        boolean flag;
        // Marks bit 4, which executeBindings reads for the answer text.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    static {
        sIncludes = null;
        // These slots follow the tagged views at 0 to 6 and match the casts in the constructor;
        // for example, slot 10 is the first view passed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSVGAImageView, 7);
        sViewsWithIds.put(R.id.vATvGet, 8);
        sViewsWithIds.put(R.id.vSVGAImageViewDetail, 9);
        sViewsWithIds.put(R.id.vATvAgainTest, 10);
    }
}
