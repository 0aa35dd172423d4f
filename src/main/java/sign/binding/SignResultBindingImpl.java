/*
 * Binds the sign result view model to its screen: a title bar, number, poem and analysis texts, an
 * online image, a pay panel, and two RecyclerViews for top entries and recommendations. Variable
 * setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads just the model values whose bits are
 * set, re-registers their observers in slots 0 to 4, and writes the results to the views. Payment
 * state decides whether the pay panel is shown or the analysis text and upper multiple-user view
 * are. Clicks on the image and the pay panel reach the view model through _internalCallbackOnClick
 * by numbered source.
 */
package sign.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import binding2.BR;

import listener2.ClickCallback;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;

public class SignResultBindingImpl extends SignResultBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the load view and the bottom multiple-user view are found by plain id, at slots 12
        // and 13; the other views carry an expression or a listener and are found through their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.garratix.R.id.vBaseLoadView, 12);
        sViewsWithIds.put(com.velviria.garratix.R.id.vMultipleUserViewBottom, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topRecycler;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageLayout;
    @NonNull
    public final android.widget.LinearLayout recommendLayout;
    @NonNull
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView topView;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView poemText;
    @NonNull
    public final android.widget.TextView analysisText;

    public SignResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 11 for tagged views and 12 to 13 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SignResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots observed, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[12]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[11]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[13]
            );
        this.numText = (android.widget.TextView) bindings[2];
        this.numText.setTag(null);
        this.analysisText = (android.widget.TextView) bindings[6];
        this.analysisText.setTag(null);
        this.imageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.imageLayout.setTag(null);
        // ivImage and vMultipleUserView were assigned by the parent constructor, so only their
        // tags are cleared here.
        this.ivImage.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[5];
        this.payLayout.setTag(null);
        this.poemText = (android.widget.TextView) bindings[4];
        this.poemText.setTag(null);
        this.recommendLayout = (android.widget.LinearLayout) bindings[9];
        this.recommendLayout.setTag(null);
        this.recommendView = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.recommendView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.topRecycler.setTag(null);
        this.topView = (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[1];
        this.topView.setTag(null);
        this.vMultipleUserView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 2);
        // mCallback1 carries source id 2 and is later set on ivImage, while mCallback2 carries
        // source id 1 and is set on payLayout; the field number and the source id differ.
        mCallback2 = new ClickCallback(this, 1);
        // Must come after the callbacks are created, because the first pass (bit 0x100) attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this one bit makes the next
                // pass re-read every value and attach the click listeners, which no other bit
                // does.
                mDirtyFlags = 0x100L;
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
        // Unknown ids leave the binding untouched and return false; the view model is matched
        // through BR.vm although it is stored in mVm.
        if (BR.mRecommendAdapter == variableId) {
            setMRecommendAdapter((com.velviria.garratix.adapter.SignGodRecommendAdapter) variable);
        }
        else if (BR.mTopAdapter == variableId) {
            setMTopAdapter((com.velviria.garratix.adapter.SignMainNewTopAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.velviria.garratix.model.SignResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMRecommendAdapter(@Nullable com.velviria.garratix.adapter.SignGodRecommendAdapter MRecommendAdapter) {
        this.mRecommendAdapter = MRecommendAdapter;
        synchronized(this) {
            // 0x20 appears only in mask 0x1a1, so a new recommend adapter reruns just the
            // recommend setAdapter call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mRecommendAdapter);
        super.requestRebind();
    }
    @Override
    public void setMTopAdapter(@Nullable com.velviria.garratix.adapter.SignMainNewTopAdapter MTopAdapter) {
        this.mTopAdapter = MTopAdapter;
        synchronized(this) {
            // 0x40 appears only in mask 0x1c4, the top-list binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mTopAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.velviria.garratix.model.SignResultModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in every model mask, so a new view model re-reads and re-registers all five
            // LiveData values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 recommend list, 1 pay flag, 2 top list, 3 online image source, 4 result bean;
        // each handler sets the matching bit from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecommendList((MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>>) object, fieldId);
            case 1 :
                return onChangeModelIsPay((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTopList((MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeModelOnlineSource((MutableLiveData<oms.mmc.centerservice.bean.OnLineImageSource>) object, fieldId);
            case 4 :
                return onChangeModelBean((MutableLiveData<com.velviria.garratix.bean.SignResultData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelRecommendList(MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> ModelRecommendList, int fieldId) {
        // Only a BR._all notice, which a LiveData value change produces, marks the bit; other
        // field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIsPay(MutableLiveData<java.lang.Boolean> ModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTopList(MutableLiveData<java.util.List<java.lang.String>> ModelTopList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelOnlineSource(MutableLiveData<oms.mmc.centerservice.bean.OnLineImageSource> ModelOnlineSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBean(MutableLiveData<com.velviria.garratix.bean.SignResultData> ModelBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // source 1 is the pay layout, source 2 the resource image
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // With no view model set, either click does nothing instead of dereferencing null.
        if (sourceId == 1) {
            com.velviria.garratix.model.SignResultModel vm = this.mVm;
            if (vm != null) {
                vm.goToPay();
            }
        } else if (sourceId == 2) {
            com.velviria.garratix.model.SignResultModel vm = this.mVm;
            if (vm != null) {
                // The clicked view is forwarded, so the model receives ivImage itself.
                vm.onResourceClick(callbackArg0);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change arriving mid-pass set new
            // bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.velviria.garratix.bean.SignDetailX> modelRecommendListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> modelRecommendList = null;
        com.velviria.garratix.bean.SignResultData modelBeanGetValue = null;
        java.util.List<java.lang.String> modelTopListGetValue = null;
        boolean modelOnlineSourceGetValueIsValid = false;
        java.lang.String modelOnlineSourceGetValueImageUrl = null;
        com.velviria.garratix.adapter.SignGodRecommendAdapter recommendAdapter = this.mRecommendAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsPay = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> modelTopList = null;
        oms.mmc.centerservice.bean.OnLineImageSource modelOnlineSourceGetValue = null;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.OnLineImageSource> modelOnlineSource = null;
        androidx.lifecycle.LiveData<com.velviria.garratix.bean.SignResultData> modelBean = null;
        java.util.List<java.lang.String> modelBeanAnalysisAll = null;
        com.velviria.garratix.adapter.SignMainNewTopAdapter mTopAdapter = this.mTopAdapter;
        java.util.List<java.lang.String> modelBeanPoemAll = null;
        java.lang.String beanPoem = null;
        java.lang.String mStringAll = null;
        boolean recommendListNotEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPay = false;
        com.velviria.garratix.model.SignResultModel vm = this.mVm;
        boolean isNotPay = false;
        java.lang.String beanNumMString = null;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (vm != null) {
                        // read vm.mRecommendList
                        modelRecommendList = vm.getMRecommendList();
                    }
                    updateLiveDataRegistration(0, modelRecommendList);


                    if (modelRecommendList != null) {
                        // read vm.mRecommendList.getValue()
                        modelRecommendListGetValue = modelRecommendList.getValue();
                    }
                    // This mask is narrower than the enclosing 0x1a1. After setMRecommendAdapter
                    // only 0x20 is dirty, and 0x20 & 0x181 is 0, so this is skipped. A null list
                    // gives !false, which is true, so the recommend layout stays visible; an empty
                    // list gives false and hides it.
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read !vm.mRecommendList.getValue().isEmpty()
                        recommendListNotEmpty = !(modelRecommendListGetValue != null ? modelRecommendListGetValue.isEmpty() : false);
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.mIsPay
                        modelIsPay = vm.getMIsPay();
                    }
                    // Below, safeUnbox turns a missing model or unset value into false, so isPay
                    // is false and isNotPay true: the pay panel is shown and the analysis text
                    // hidden.
                    updateLiveDataRegistration(1, modelIsPay);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIsPay = androidx.databinding.ViewDataBinding.safeUnbox(modelIsPay != null ? modelIsPay.getValue() : null);
                    // read (!androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsPay.getValue()))
                    isNotPay = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsPay);
            }
            if ((dirtyFlags & 0x1c4L) != 0) {
                    if (vm != null) {
                        // read vm.mTopList
                        modelTopList = vm.getMTopList();
                    }
                    updateLiveDataRegistration(2, modelTopList);


                    if (modelTopList != null) {
                        // read vm.mTopList.getValue()
                        modelTopListGetValue = modelTopList.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (vm != null) {
                        // read vm.onlineSource
                        modelOnlineSource = vm.getOnlineSource();
                    }
                    updateLiveDataRegistration(3, modelOnlineSource);


                    if (modelOnlineSource != null) {
                        // read vm.onlineSource.getValue()
                        modelOnlineSourceGetValue = modelOnlineSource.getValue();
                    }


                    // If the source value is null, isValid stays false and the url stays null,
                    // which hides imageLayout below.
                    if (modelOnlineSourceGetValue != null) {
                        // read vm.onlineSource.getValue().isValid()
                        modelOnlineSourceGetValueIsValid = modelOnlineSourceGetValue.isValid();
                        // read vm.onlineSource.getValue().getImageUrl()
                        modelOnlineSourceGetValueImageUrl = modelOnlineSourceGetValue.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.mBean
                        modelBean = vm.getMBean();
                    }
                    updateLiveDataRegistration(4, modelBean);


                    if (modelBean != null) {
                        // read vm.mBean.getValue()
                        modelBeanGetValue = modelBean.getValue();
                    }


                    if (modelBeanGetValue != null) {
                        // read vm.mBean.getValue().getNum
                        beanNumMString = modelBeanGetValue.getNum();
                        // read vm.mBean.getValue().title
                        beanTitle = modelBeanGetValue.getTitle();
                        // read vm.mBean.getValue().poem
                        modelBeanPoemAll = modelBeanGetValue.getPoem();
                        // read vm.mBean.getValue().analysisText
                        modelBeanAnalysisAll = modelBeanGetValue.getAnalysisText();
                    }

                    // Both lists are joined with a newline separator; the analysis call also
                    // passes a four-space string where the poem call passes an empty one.
                    beanPoem = SuperChangeExtKt.listJointToStringExt(modelBeanPoemAll, "\n", "");
                    mStringAll = SuperChangeExtKt.listJointToStringExt(modelBeanAnalysisAll, "\n", "    ");
            }
        }
        // Click listeners are attached only on a full-invalidate pass, because the callbacks are
        // created once and never replaced.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.ivImage, mCallback1);
            CommonBindingExt.onClickWithDebouncing(this.payLayout, mCallback2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The url is passed even when the source is invalid; in that case hiding imageLayout
            // is what keeps the image off screen.
            CommonBindingExt.loadImage((ImageView) this.ivImage, modelOnlineSourceGetValueImageUrl, (Drawable) null, (Float) null);
            CommonBindingExt.visible(this.imageLayout, modelOnlineSourceGetValueIsValid);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // All four values come from one bean read; a null bean leaves the title and number
            // null.
            CommonBindingExt.setBaseTopViewTitle(this.topView, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, beanNumMString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poemText, beanPoem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.analysisText, mStringAll);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recommendView, recommendAdapter, modelRecommendListGetValue, null);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            RecyclerViewExtKt.setAdapter(this.topRecycler, mTopAdapter, modelTopListGetValue, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // payLayout is shown when unpaid, while analysisText and vMultipleUserView are shown
            // when paid, so the two groups are never visible together.
            CommonBindingExt.visible(this.payLayout, isNotPay);
            CommonBindingExt.visible(this.analysisText, androidxDatabindingViewDataBindingSafeUnboxIsPay);
            CommonBindingExt.visible(this.vMultipleUserView, androidxDatabindingViewDataBindingSafeUnboxIsPay);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The recommend layout is hidden only when a non-null, empty list is present; an
            // adapter-only change leaves its visibility as it was.
            CommonBindingExt.visible(this.recommendLayout, recommendListNotEmpty);
        }
    }
    // callback impls
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built in the constructor before the first binding pass and stay fixed for
     * the binding's lifetime.
     */
    public final android.view.View.OnClickListener mCallback2;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mRecommendList
        flag 1 (0x2L): vm.mIsPay
        flag 2 (0x4L): vm.mTopList
        flag 3 (0x8L): vm.onlineSource
        flag 4 (0x10L): vm.mBean
        flag 5 (0x20L): mRecommendAdapter
        flag 6 (0x40L): mTopAdapter
        flag 7 (0x80L): vm
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
