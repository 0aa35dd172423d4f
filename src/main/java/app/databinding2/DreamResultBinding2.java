/*
 * Concrete data binding for the dream result screen. It maps the inflated views and watches two
 * LiveData values of a DreamResultModel. On each rebind it writes the keyword and description from
 * the current DreamHot bean, and sets the add-record button's text and alpha from the added flag.
 * setVm and the LiveData callbacks routed through onFieldChange each OR one bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags under the lock and
 * refreshes only the views whose masks match. A button click reaches requestAddRecord on the model
 * through PositionClickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.bean.DreamHot;
import oms.mmc.liba_power.dream.model.DreamResultModel;

/**
 * 解梦结果页的数据绑定：关键字、解析内容和添加记录按钮
 */
public class DreamResultBinding2 extends DreamResultActivityBinding implements
      PositionClickListener.ClickCallback {

    // region 视图
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the ids of views found by id lookup to slots 4 to 7 of the bindings array. Slots 0 to 3
     * hold the root and the three text views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.vBaseTopView, 4);
        VIEWS_WITH_IDS.put(R.id.vBaseLoadView, 5);
        VIEWS_WITH_IDS.put(R.id.vMultipleUserViewContent, 6);
        VIEWS_WITH_IDS.put(R.id.vMultipleUserView, 7);
    }

    /**
     * 添加
     */
    @NonNull
    public final TextView tvAddRecord;

    /**
     * 解析
     */
    @NonNull
    public final TextView tvDescription;
    // endregion

    // region variables

    /**
     * 关键字
     */
    @NonNull
    public final TextView tvKeyword;

    /**
     * 父布局
     */
    @NonNull
    public final LinearLayout rootLayout;
    // endregion

    // region 通知添加

    /**
     * 添加记录按钮的点击回调
     */
    public final View.OnClickListener callback;

    // endregion

    // region init
    public DreamResultBinding2(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // mapBindings fills an array of 8 views found under root, and the next constructor reads
        // it by index.
        this(bindingComponent, root,
              ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public DreamResultBinding2(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for mIsAddRecord and slot 1 for mBean. These
        // match the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (BaseLoadView) bindings[5],
              (BaseTopView) bindings[4],
              (MultipleUserView) bindings[7],
              (MultipleUserView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) removes the tag that mapBindings used to find the view, leaving the
        // view's tag free afterwards.
        this.rootLayout.setTag(null);
        this.tvKeyword = (TextView) bindings[1];
        this.tvKeyword.setTag(null);
        this.tvAddRecord = (TextView) bindings[2];
        this.tvAddRecord.setTag(null);
        this.tvDescription = (TextView) bindings[3];
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // Sets flag 0x8, which every mask in executeBindings includes. The first rebind therefore
        // fills all views and attaches the click listener created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; 0x8 alone matches the 0xd, 0xe and 0x8
            // masks, so one full pass follows.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // endregion

    // region ui
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMIsAddRecord((MutableLiveData<Boolean>) variable,
                      bindingId);
            case 1:
                return onChangeMBean(
                      (MutableLiveData<DreamHot>) variable,
                      bindingId);
        }
        return false;
    }
    // endregion

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueAdd = null;
        LiveData<DreamHot> mBdContent = null;
        // vm is read once into a local, so the whole pass works with one model even if setVm runs
        // meanwhile.
        DreamResultModel vm = this.vm;
        java.lang.String stringValueContent = null;
        DreamHot beanDreamhot = null;
        float viewTextViewAdd1 = 0f;
        LiveData<Boolean> mBdAdd = null;
        java.lang.String stringValueDescriptContentBeanDe = null;
        boolean mBdAddBooleanBindingAdapt = false;
        java.lang.String beanKeyword = null;
        java.lang.String beanDescript = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers mIsAddRecord (0x1), vm (0x4) and invalidateAll (0x8). For example, a
            // LiveData update that set only 0x1 enters here but not the 0xe branch.
            if ((dirtyFlags & 0xdL) != 0) {

                // read vm.mIsAddRecord
                mBdAdd = vm != null ? vm.getMIsAddRecord() : null;
                // Moves the slot 0 observer to whichever LiveData vm now returns. Its value is
                // then unboxed with safeUnbox, which yields false for a null vm, LiveData or
                // value. In that case the button shows the lj_dream_tianjiadaowodemengjin text at
                // alpha 1.0.
                updateLiveDataRegistration(0, mBdAdd);

                // read ViewDataBinding.safeUnbox(vm.mIsAddRecord.getValue())
                mBdAddBooleanBindingAdapt = ViewDataBinding.safeUnbox(mBdAdd != null ? mBdAdd.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (mBdAddBooleanBindingAdapt) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }

                // read isAddRecord ? 0.3f : 1.0f
                viewTextViewAdd1 = mBdAddBooleanBindingAdapt ? 0.3f : 1.0f;
                // read isAddRecord ? lj_service_yitianjia : lj_dream_tianjiadaowodemengjin
                stringValueAdd = mBdAddBooleanBindingAdapt ? tvAddRecord.getResources().getString(R.string.lj_service_yitianjia) : tvAddRecord.getResources().getString(R.string.lj_dream_tianjiadaowodemengjin);
            }
            // 0xe covers mBean (0x2), vm (0x4) and invalidateAll (0x8), so a change to the added
            // flag alone skips the bean lookup.
            if ((dirtyFlags & 0xeL) != 0) {
                // read vm.mBean
                mBdContent = vm != null ? vm.getMBean() : null;
                updateLiveDataRegistration(1, mBdContent);

                // A null vm, LiveData or value leaves the bean null, and then the keyword and
                // description both stay null.
                if (mBdContent != null) {
                    // read vm.mBean.getValue()
                    beanDreamhot = mBdContent.getValue();
                }
                if (beanDreamhot != null) {
                    beanDescript = beanDreamhot.getDescription();
                    beanKeyword = beanDreamhot.getKeyword();
                }

                // read lj_dream_mengjian + keyword
                stringValueContent = tvKeyword.getResources().getString(R.string.lj_dream_mengjian);
                // Java string concatenation writes a null keyword as the text null after the
                // lj_dream_mengjian prefix.
                stringValueContent = stringValueContent + beanKeyword;

                // read vm.mBean.getValue().getDescription()
                stringValueDescriptContentBeanDe = beanDescript;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The view writes use the same masks as the reads above, so each view is touched only
            // when the values it shows were recomputed.
            TextViewBindingAdapter.setText(this.tvKeyword, stringValueContent);
            TextViewBindingAdapter.setText(this.tvDescription, stringValueDescriptContentBeanDe);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the 0x8 bit from invalidateAll attaches the debounced click listener; setVm and
            // LiveData changes leave it as it was.
            CommonBindingExt.onClickWithDebouncing(this.tvAddRecord, this.callback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // View.setAlpha exists from API 11, so older builds skip the alpha but still get the
            // text.
            if(getBuildSdkInt() >= 11) {
                this.tvAddRecord.setAlpha(viewTextViewAdd1);
            }
            TextViewBindingAdapter.setText(this.tvAddRecord, stringValueAdd);
        }
    }

    // region 必要的
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        DreamResultModel vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, and a click with no model set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.requestAddRecord();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false and nothing is stored.
        if (ExtraKeys.vm == variableId) {
            setVm((DreamResultModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


    // setters
    @Override
    public void setVm(@Nullable DreamResultModel vm) {
        // ORing 0x4 keeps pending bits from earlier changes. 0x4 matches both the 0xd and 0xe
        // masks, so it refreshes every view but does not reattach the listener.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }


    public final boolean onChangeMIsAddRecord(MutableLiveData<Boolean> mIsAddRecord,
          int fieldId) {
        // Only the whole-object change id marks bit 0x1; any other property id returns false and
        // causes no rebind.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeMBean(
          MutableLiveData<DreamHot> mBean,
          int fieldId) {
        // Same rule for mBean, which marks bit 0x2; only the 0xe masks read that bit.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): mIsAddRecord
        flag 1 (0x2L): mBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4..7 (0x10L..0x80L): branches of safeUnbox(mIsAddRecord)
    flag mapping end*/
    // endregion
}
