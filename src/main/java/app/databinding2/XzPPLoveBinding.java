/*
 * Binds a scrolling screen of text views, an image and two lists to an XzPPLoveModel and two
 * adapters, and routes a click on llPay to the view model's goToPay. Two LiveData values drive it:
 * a Boolean decides which of scrollView and llchapters is shown, and an XzPPLoveData bean supplies
 * the text fields, the image source string and both lists. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags. executeBindings takes and clears those bits, walks the bean's nested
 * getters with a null check at each level, and updates just the views whose mask matches.
 * Construction maps 18 views, creates the single click callback and calls invalidateAll for a full
 * first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listener2.ClickCallback;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveAdapter;
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveXzAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveArticle;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveData;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveDec;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveFinalChapter;
import oms.mmc.liba_power.xzpp.bean.XzPPLovePalaceLocate;
import oms.mmc.liba_power.xzpp.bean.XzPPLovePreamble;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveStarPan;
import oms.mmc.liba_power.xzpp.model.XzPPLoveModel;

public class XzPPLoveBinding extends XzPPLoveActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 15 to 17 are the views found only by id, after the tagged views in slots 0 to 14,
        // making the 18 slots passed to mapBindings.
        sViewsWithIds.put(R.id.vBaseLoadView, 15);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 16);
        sViewsWithIds.put(R.id.vMultipleUserView, 17);
    }

    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvGuidance;
    @NonNull
    public final TextView tvGuidanceSub;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvQuartzDesc;
    @NonNull
    public final TextView tvBlessing;
    @NonNull
    public final LinearLayout llPay;
    @NonNull
    public final LinearLayout llchapters;
    @NonNull
    public final ImageView statueImg;
    @NonNull
    public final TextView tvGod;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final RecyclerView rvDec;
    @NonNull
    public final RecyclerView rvChapters;
    @NonNull
    public final TextView tvTitle;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public XzPPLoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public XzPPLoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views found by id from slots 15, 17 and 16, in that order.
        super(bindingComponent, root, 2
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[15]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[17]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[16]
        );
        // Each tagged view is cast from its slot and its tag cleared; slot numbers follow the
        // layout, not field order, so tvGuidance comes from slot 10 and llPay from slot 2.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tvGuidance = (android.widget.TextView) bindings[10];
        this.tvGuidance.setTag(null);
        this.tvGuidanceSub = (android.widget.TextView) bindings[11];
        this.tvGuidanceSub.setTag(null);
        this.tvColor = (android.widget.TextView) bindings[12];
        this.tvColor.setTag(null);
        this.tvQuartzDesc = (android.widget.TextView) bindings[13];
        this.tvQuartzDesc.setTag(null);
        this.tvBlessing = (android.widget.TextView) bindings[14];
        this.tvBlessing.setTag(null);
        this.llPay = (android.widget.LinearLayout) bindings[2];
        this.llPay.setTag(null);
        this.llchapters = (android.widget.LinearLayout) bindings[3];
        this.llchapters.setTag(null);
        this.statueImg = (android.widget.ImageView) bindings[4];
        this.statueImg.setTag(null);
        this.tvGod = (android.widget.TextView) bindings[5];
        this.tvGod.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[6];
        this.tvDesc.setTag(null);
        this.rvDec = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.rvDec.setTag(null);
        this.rvChapters = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.rvChapters.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Runs after mCallback1 exists, because the invalidate-all pass attaches that listener to
        // llPay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 lies inside every mask in executeBindings, including the 0x20 check that is
            // the only one reattaching the click listener.
            mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; vm, xzAdapter and adapter each go to their own setter through
        // a cast that throws on a value of the wrong type.
        if (ExtraKeys.vm == variableId) {
            setVm((XzPPLoveModel) variable);
        } else if (ExtraKeys.xzAdapter == variableId) {
            setXzAdapter((XzPPLoveXzAdapter) variable);
        } else if (ExtraKeys.adapter == variableId) {
            setAdapter((XzPPLoveAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable XzPPLoveModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 appears in every data mask (0x25, 0x3e, 0x2e, 0x36, 0x26), so a new view
            // model re-reads both LiveData values and refreshes every data-bound view; only the
            // click listener, gated by 0x20, is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setXzAdapter(@Nullable XzPPLoveXzAdapter XzAdapter) {
        this.mXzAdapter = XzAdapter;
        synchronized (this) {
            // Example: flags 0x8 give 0x8 & 0x3e = 0x8 so the bean is re-read, 0x8 & 0x2e = 0x8 so
            // rvDec is rebound, and 0x8 & 0x36 = 0 and 0x8 & 0x26 = 0 so rvChapters and the text
            // views are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.xzAdapter);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable XzPPLoveAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Bit 0x10 is in 0x3e and 0x36 but not in 0x2e or 0x26, so only the chapter list read
            // and rvChapters are redone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isPay LiveData and slot 1 the bean, matching the
        // updateLiveDataRegistration calls; a true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeIsPay((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeBean((MutableLiveData<XzPPLoveData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsPay(MutableLiveData<Boolean> IsPay, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBean(MutableLiveData<XzPPLoveData> Bean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean vmIsPayUnboxed = false;
        boolean vmIsPayInverse = false;
        LiveData<Boolean> vmIsPay = null;
        LiveData<XzPPLoveData> vmBean = null;
        List<XzPPLoveDec> palaceLocateDec = null;
        XzPPLoveStarPan beanStarPan = null;
        List<XzPPLoveChapter> articleChapters = null;
        Boolean vmIsPayGetValue = null;
        String artPreambleGodImg = null;
        String artPreambleDesc = null;
        String artChapterQuartzDesc = null;
        XzPPLoveXzAdapter xzAdapter = this.mXzAdapter;
        String artChapterTitle = null;
        String artPreambleGod = null;
        XzPPLovePalaceLocate palaceLocate = null;
        XzPPLoveArticle beanArticle = null;
        XzPPLoveFinalChapter artFinalChapter = null;
        XzPPLoveModel vm = this.mVm;
        String artChapterColor = null;
        XzPPLovePreamble artPreamble = null;
        String artChapterGuidance = null;
        XzPPLoveData vmBeanValue = null;
        String artChapterBlessing = null;
        XzPPLoveAdapter adapter = this.mAdapter;


        // 0x3f is the union of all six bits; the inner groups handle isPay (0x25) and the bean
        // (0x3e) separately.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                    if (vm != null) {
                        // read vm.mIsPay
                        vmIsPay = vm.getMIsPay();
                    }
                // Called even with a null vm so slot 0 stops observing a previous view model's
                // LiveData.
                updateLiveDataRegistration(0, vmIsPay);


                // A null LiveData or value leaves vmIsPayGetValue null, which safeUnbox turns into
                // false, so before any value arrives vmIsPayUnboxed is false and vmIsPayInverse is
                // true.
                if (vmIsPay != null) {
                    // read vm.mIsPay.getValue()
                    vmIsPayGetValue = vmIsPay.getValue();
                }


                // read safeUnbox(vm.mIsPay.getValue())
                vmIsPayUnboxed = ViewDataBinding.safeUnbox(vmIsPayGetValue);
                // read safeUnbox(!safeUnbox(vm.mIsPay.getValue()))
                vmIsPayInverse = ViewDataBinding.safeUnbox(!vmIsPayUnboxed);
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                    if (vm != null) {
                        // read vm.mBean
                        vmBean = vm.getMBean();
                    }
                // Slot 1 is re-registered the same way; when vmBeanValue is null every value
                // derived from it below stays null.
                updateLiveDataRegistration(1, vmBean);


                if (vmBean != null) {
                    // read vm.mBean.getValue()
                    vmBeanValue = vmBean.getValue();
                }
                // 0x2e covers starPan, palaceLocate and its dec list for rvDec, which depends on
                // xzAdapter (0x8) but not on adapter (0x10).
                if ((dirtyFlags & 0x2eL) != 0) {


                    if (vmBeanValue != null) {
                        // read vm.mBean.getValue().getStarPan()
                        beanStarPan = vmBeanValue.getStarPan();
                    }


                    if (beanStarPan != null) {
                        // read vm.mBean.getValue().getStarPan().getPalaceLocate()
                        palaceLocate = beanStarPan.getPalaceLocate();
                    }


                    if (palaceLocate != null) {
                        // read vm.mBean.getValue().getStarPan().getPalaceLocate().getDec()
                        palaceLocateDec = palaceLocate.getDec();
                    }
                }
                // 0x36 covers the article, which feeds rvChapters together with adapter (0x10);
                // the nested 0x26 block drops adapter because the text views do not use it.
                if ((dirtyFlags & 0x36L) != 0) {


                    if (vmBeanValue != null) {
                        // read vm.mBean.getValue().getArticle()
                        beanArticle = vmBeanValue.getArticle();
                    }
                    if ((dirtyFlags & 0x26L) != 0) {


                        // Preamble and final chapter stay null when the article is null, and their
                        // fields stay null when their parent is, so the views receive null text
                        // rather than a null dereference.
                        if (beanArticle != null) {
                            // read vm.mBean.getValue().getArticle().getPreamble()
                            artPreamble = beanArticle.getPreamble();
                            // read vm.mBean.getValue().getArticle().getFinalChapter()
                            artFinalChapter = beanArticle.getFinalChapter();
                        }


                        if (artPreamble != null) {
                            // read vm.mBean.getValue().getArticle().getPreamble().getGodImg()
                            artPreambleGodImg = artPreamble.getGodImg();
                            // read vm.mBean.getValue().getArticle().getPreamble().getDesc()
                            artPreambleDesc = artPreamble.getDesc();
                            // read vm.mBean.getValue().getArticle().getPreamble().getGod()
                            artPreambleGod = artPreamble.getGod();
                        }


                        if (artFinalChapter != null) {
                            // read vm.mBean.getValue().getArticle().getFinalChapter().getQuartzDesc()
                            artChapterQuartzDesc = artFinalChapter.getQuartzDesc();
                            // read vm.mBean.getValue().getArticle().getFinalChapter().getTitle()
                            artChapterTitle = artFinalChapter.getTitle();
                            // read vm.mBean.getValue().getArticle().getFinalChapter().getColor()
                            artChapterColor = artFinalChapter.getColor();
                            // read vm.mBean.getValue().getArticle().getFinalChapter().getGuidance()
                            artChapterGuidance = artFinalChapter.getGuidance();
                            // read vm.mBean.getValue().getArticle().getFinalChapter().getBlessing()
                            artChapterBlessing = artFinalChapter.getBlessing();
                        }
                    }


                    // Chapters are read under 0x36 rather than 0x26 because rvChapters must also
                    // refresh when only adapter changes.
                    if (beanArticle != null) {
                        // read vm.mBean.getValue().getArticle().getChapters()
                        articleChapters = beanArticle.getChapters();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // scrollView and llchapters always get opposite booleans: with isPay true, llchapters
            // gets true and scrollView gets false.
            CommonBindingExt.visible(this.scrollView, vmIsPayInverse);
            CommonBindingExt.visible(this.llchapters, vmIsPayUnboxed);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // tvGuidance and tvGuidanceSub both receive the final chapter's guidance string.
            TextViewBindingAdapter.setText(this.tvGuidance, artChapterGuidance);
            TextViewBindingAdapter.setText(this.tvGuidanceSub, artChapterGuidance);
            TextViewBindingAdapter.setText(this.tvColor, artChapterColor);
            TextViewBindingAdapter.setText(this.tvQuartzDesc, artChapterQuartzDesc);
            TextViewBindingAdapter.setText(this.tvBlessing, artChapterBlessing);
            CommonBindingExt.loadImage(this.statueImg, artPreambleGodImg, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.tvGod, artPreambleGod);
            TextViewBindingAdapter.setText(this.tvDesc, artPreambleDesc);
            TextViewBindingAdapter.setText(this.tvTitle, artChapterTitle);
        }
        // The listener is attached only on an invalidate-all pass, because the callback reads mVm
        // at click time and needs no rebind when vm changes.
        if ((dirtyFlags & 0x20L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.llPay, mCallback1);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            RecyclerViewExtKt.setAdapter(this.rvDec, xzAdapter, palaceLocateDec, null);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            RecyclerViewExtKt.setAdapter(this.rvChapters, adapter, articleChapters, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        XzPPLoveModel vm = this.mVm;
        boolean VmJavaLangObjectNull = false;



        // vm is read when the click happens, so a view model set after binding is used; with no
        // view model the click does nothing.
        VmJavaLangObjectNull = (vm) != (null);
        if (VmJavaLangObjectNull) {




            vm.goToPay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mIsPay
        flag 1 (0x2L): vm.mBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): xzAdapter
        flag 4 (0x10L): adapter
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
