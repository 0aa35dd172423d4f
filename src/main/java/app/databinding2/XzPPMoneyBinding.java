/*
 * Drives a screen from an XzPPMoneyModel by watching two of its LiveData values: a pay-state
 * boolean that switches nsvContent and llBeneficial, and an XzPPMoneyData whose section titles and
 * formatted strings fill the text views. Setters and LiveData callbacks only raise bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits under the
 * lock and reruns only the view groups whose bits are set. Clicks on llPay reach the model's
 * goToPay through _internalCallbackOnClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyData;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyGetChannel;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyGetDegree;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyPianCaiYun;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyTraitContent;
import oms.mmc.liba_power.xzpp.bean.XzPPMoneyZhenCaiYun;
import oms.mmc.liba_power.xzpp.model.XzPPMoneyModel;

/**
 * Also serves as the click callback for mPayClickListener, so clicks land in
 * _internalCallbackOnClick.
 */
public class XzPPMoneyBinding extends XzPPActivityMoneyBinding implements PositionClickListener.ClickCallback {

    // region include
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to fixed slots in the array filled by mapBindings; the constructor reads
     * those same slots 37, 38 and 39.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor: 37 is the BaseLoadView, 38 and 39
        // the two MultipleUserView instances.
        sViewsWithIds.put(R.id.vBaseLoadView, 37);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 38);
        sViewsWithIds.put(R.id.vMultipleUserView, 39);
    }
    // endregion

    public final LinearLayout llRoot;

    public final NestedScrollView nsvContent;

    public final TextView tvBeneficialTitle;

    public final TextView tvBeneficialValue;

    public final TextView tvPotencyTitle;

    public final TextView tvPotencyValue;

    public final TextView tvHarmfulTitle;

    public final TextView tvHarmfulValue;

    public final TextView tvRiskTitle;

    public final TextView tvRiskValue;

    public final TextView tvSynthesizeTitle;

    public final TextView tvSynthesizeValue;

    public final LinearLayout llPay;

    public final TextView tvDegreeTitle;

    public final TextView tvDegreeValue;

    public final TextView tvChannelTitle;

    public final TextView tvChannelValue;

    public final TextView tvPianCaiTitle;

    public final TextView tvPianCaiValue;

    public final TextView tvZhenCaiTitle;

    public final TextView tvZhenCaiValue;

    public final TextView tvTraitTitle;

    public final TextView tvTraitValue;

    public final LinearLayout llBeneficial;

    public final TextView tvPoCaiTitle;

    public final TextView tvPoCaiValue;

    public final TextView tvGetTitle;

    public final TextView tvGetValue;

    public final TextView tvMoneyTitle;

    public final TextView tvMoneyValue;

    public final TextView tvLuckTitle;

    public final TextView tvLuckValue;

    public final TextView tvWealthTitle;

    public final TextView tvWealthValue;

    public final TextView tvFortuneTitle;

    public final TextView tvFortuneValue;

    public final TextView tvAdviceValue;

    /**
     * Created once in the constructor with source id 1 and only attached to llPay when the
     * invalidateAll bit is set.
     */
    public final View.OnClickListener mPayClickListener;

    // region other    
    public long mDirtyFlags = -1L;

    /**
     * Collects 40 views from the layout, one per array slot, and hands the array to the
     * constructor below.
     */
    public XzPPMoneyBinding(DataBindingComponent component, View view) {
	this(component, view, mapBindings(component, view, 40, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 given to the parent matches the two LiveData fields watched by onFieldChange, local
     * ids 0 and 1; note that slots 38 and 39 go to the parent in reverse order.
     */
    public XzPPMoneyBinding(DataBindingComponent component, View view, Object[] objects) {
	super(component, view, 2
		, (BaseLoadView) objects[37]
		, (MultipleUserView) objects[39]
		, (MultipleUserView) objects[38]
	);
	llRoot = (LinearLayout) objects[0];
	// Each bound view has its layout tag cleared after being taken from the array, so that tag is
	// not left on the view.
	llRoot.setTag(null);
	nsvContent = (NestedScrollView) objects[1];
	nsvContent.setTag(null);
	tvBeneficialTitle = (TextView) objects[10];
	tvBeneficialTitle.setTag(null);
	tvBeneficialValue = (TextView) objects[11];
	tvBeneficialValue.setTag(null);
	tvPotencyTitle = (TextView) objects[12];
	tvPotencyTitle.setTag(null);
	tvPotencyValue = (TextView) objects[13];
	tvPotencyValue.setTag(null);
	tvHarmfulTitle = (TextView) objects[14];
	tvHarmfulTitle.setTag(null);
	tvHarmfulValue = (TextView) objects[15];
	tvHarmfulValue.setTag(null);
	tvRiskTitle = (TextView) objects[16];
	tvRiskTitle.setTag(null);
	tvRiskValue = (TextView) objects[17];
	tvRiskValue.setTag(null);
	tvSynthesizeTitle = (TextView) objects[18];
	tvSynthesizeTitle.setTag(null);
	tvSynthesizeValue = (TextView) objects[19];
	tvSynthesizeValue.setTag(null);
	llPay = (LinearLayout) objects[2];
	llPay.setTag(null);
	tvDegreeTitle = (TextView) objects[20];
	tvDegreeTitle.setTag(null);
	tvDegreeValue = (TextView) objects[21];
	tvDegreeValue.setTag(null);
	tvChannelTitle = (TextView) objects[22];
	tvChannelTitle.setTag(null);
	tvChannelValue = (TextView) objects[23];
	tvChannelValue.setTag(null);
	tvPianCaiTitle = (TextView) objects[24];
	tvPianCaiTitle.setTag(null);
	tvPianCaiValue = (TextView) objects[25];
	tvPianCaiValue.setTag(null);
	tvZhenCaiTitle = (TextView) objects[26];
	tvZhenCaiTitle.setTag(null);
	tvZhenCaiValue = (TextView) objects[27];
	tvZhenCaiValue.setTag(null);
	tvTraitTitle = (TextView) objects[28];
	tvTraitTitle.setTag(null);
	tvTraitValue = (TextView) objects[29];
	tvTraitValue.setTag(null);
	llBeneficial = (LinearLayout) objects[3];
	llBeneficial.setTag(null);
	tvPoCaiTitle = (TextView) objects[30];
	tvPoCaiTitle.setTag(null);
	tvPoCaiValue = (TextView) objects[31];
	tvPoCaiValue.setTag(null);
	tvGetTitle = (TextView) objects[32];
	tvGetTitle.setTag(null);
	tvGetValue = (TextView) objects[33];
	tvGetValue.setTag(null);
	tvMoneyTitle = (TextView) objects[34];
	tvMoneyTitle.setTag(null);
	tvMoneyValue = (TextView) objects[35];
	tvMoneyValue.setTag(null);
	tvLuckTitle = (TextView) objects[36];
	tvLuckTitle.setTag(null);
	tvLuckValue = (TextView) objects[4];
	tvLuckValue.setTag(null);
	tvWealthTitle = (TextView) objects[5];
	tvWealthTitle.setTag(null);
	tvWealthValue = (TextView) objects[6];
	tvWealthValue.setTag(null);
	tvFortuneTitle = (TextView) objects[7];
	tvFortuneTitle.setTag(null);
	tvFortuneValue = (TextView) objects[8];
	tvFortuneValue.setTag(null);
	tvAdviceValue = (TextView) objects[9];
	tvAdviceValue.setTag(null);
	// Stores this binding on the root view so a later lookup on that view finds this instance.
	setRootTag(view);
	// Must exist before invalidateAll, because the first binding pass attaches it to llPay.
	mPayClickListener = new PositionClickListener(this, 1);
	// Replaces the starting value of -1 with the invalidateAll bit so the first executeBindings
	// runs every group, including the click wiring.
	invalidateAll();
    }

    /**
     * Sets only bit 0x8; since both masks 0xd and 0xe include 0x8, this alone makes the next pass
     * reread the model, both LiveData values and the listener.
     */
    @Override
    public void invalidateAll() {
	// The lock matches the one in executeBindings, so a reset here cannot be lost between its read
	// and its clear of the flags.
	synchronized (this) {
	    mDirtyFlags = 0x8L;
	}
	// Schedules executeBindings instead of running it now, so several changes fold into one pass.
	requestRebind();
    }

    /**
     * Any nonzero bit counts, so this also reports true before the constructor's invalidateAll has
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
	synchronized (this) {
	    if (mDirtyFlags != 0) {
		return true;
	    }
	}
	return false;
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
	// Returns false for any id other than BR.vm so the caller knows the variable was not taken.
	boolean variableSet = true;
	if (BR.vm == variableId) {
	    setVm((XzPPMoneyModel) variable);
	} else {
	    variableSet = false;
	}
	return variableSet;
    }

    @Override
    public void setVm(XzPPMoneyModel Vm) {
	// Stores the new model even if it is null; a null vm leaves both LiveData reads null on the
	// next pass.
	vm = Vm;
	synchronized (this) {
	    // Bit 0x4 falls inside both masks 0xd and 0xe, so a new model refreshes visibility and
	    // text but does not re-attach the click listener.
	    mDirtyFlags |= 0x4L;
	}
	// Lets observers of this binding see the vm change before the views are rebound.
	notifyPropertyChanged(BR.vm);
	super.requestRebind();
    }

	/**
	 * localFieldId is the slot used in updateLiveDataRegistration: 0 is the pay-state LiveData and
	 * 1 the data LiveData; any other id is ignored and returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeMIsPay((MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onChangeMBean((MutableLiveData<XzPPMoneyData>) object, fieldId);
		}
		return false;
	}

    // region private setFieldsOnChange
    private boolean onChangeMIsPay(MutableLiveData<Boolean> MIsPay, int fieldId) {
	// Only a whole-value change reported as BR._all marks the pay bit; any other field id is
	// ignored and returns false, so no rebind follows.
	if (fieldId == BR._all) {
	    synchronized (this) {
		mDirtyFlags |= 0x1L;
	    }
	    return true;
	}
	return false;
    }

    /**
     * Same rule as the pay state, but raises bit 0x2, which only the text group checks.
     */
    private boolean onChangeMBean(MutableLiveData<XzPPMoneyData> MBean, int fieldId) {
	if (fieldId == BR._all) {
	    synchronized (this) {
		mDirtyFlags |= 0x2L;
	    }
	    return true;
	}
	return false;
    }
    // endregion

    @Override
    public void executeBindings() {
	// Snapshot and clear happen in one locked step, so a bit raised while this pass runs survives
	// for the next pass instead of being wiped.
	long dirtyFlags = 0;
	synchronized (this) {
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0;
	}
	// Reads the model once into a local so the whole pass uses one instance even if setVm is
	// called during it.
	XzPPMoneyModel vm = this.vm;
	LiveData<Boolean> mIsPay = null;
	LiveData<XzPPMoneyData> mBean = null;
	XzPPMoneyData mBeanValue = null;
	boolean mIsPayMIsPay = false;
	boolean mIsPayMIsPayInverse0 = false;
	XzPPMoneyZhenCaiYun mBeanZhenCaiYun = null;
	XzPPMoneyGetDegree mBeanGetDegree = null;
	XzPPMoneyPianCaiYun mBeanPianCaiYun = null;
	XzPPMoneyTraitContent mBeanPoCai = null;
	XzPPMoneyGetChannel mBeanGetChannel = null;
	XzPPMoneyTraitContent mBeanZhenCaiYunHarmfulContent = null;
	XzPPMoneyTraitContent mBeanZhenCaiYunTraitContent = null;
	XzPPMoneyTraitContent mBeanZhenCaiYunBeneficialContent = null;
	XzPPMoneyTraitContent mBeanGetDegreeSynthesizeContent = null;
	XzPPMoneyTraitContent mBeanGetDegreeDegreeContent = null;
	XzPPMoneyTraitContent mBeanPianCaiYunPotencyContent = null;
	XzPPMoneyTraitContent mBeanPianCaiYunHarmfulContent = null;
	XzPPMoneyTraitContent mBeanPianCaiYunRiskContent = null;
	XzPPMoneyTraitContent mBeanPianCaiYunBeneficialContent = null;
	XzPPMoneyTraitContent mBeanGetChannelPianCaiContent = null;
	XzPPMoneyTraitContent mBeanGetChannelZhenCaiContent = null;
	String mBeanZhenCaiYunTitle = null;
	String mBeanGetDegreeTitle = null;
	String mBeanPianCaiYunTitle = null;
	String mBeanPoCaiTitle = null;
	String mBeanGetChannelTitle = null;
	String mBeanZhenCaiYunHarmfulContentTitle = null;
	String mBeanZhenCaiYunTraitContentTitle = null;
	String mBeanZhenCaiYunBeneficialContentTitle = null;
	String mBeanGetDegreeSynthesizeContentTitle = null;
	String mBeanGetDegreeDegreeContentTitle = null;
	String mBeanPianCaiYunPotencyContentTitle = null;
	String mBeanPianCaiYunHarmfulContentTitle = null;
	String mBeanPianCaiYunRiskContentTitle = null;
	String mBeanPianCaiYunBeneficialContentTitle = null;
	String mBeanGetChannelPianCaiContentTitle = null;
	String mBeanGetChannelZhenCaiContentTitle = null;
	String vmFormatData01 = null;
	String vmFormatData02 = null;
	String vmFormatData03 = null;
	String vmFormatData04 = null;
	String vmFormatData05 = null;
	String vmFormatData06 = null;
	String vmFormatData07 = null;
	String vmFormatData08 = null;
	String vmFormatData09 = null;
	String vmFormatData10 = null;
	String vmFormatData11 = null;
	String vmFormatData12 = null;
	String vmFormatData13 = null;
	String vmFormatData14 = null;
	String vmFormatData15 = null;
	String vmFormatData16 = null;
	String vmFormatData17 = null;

	// Mask 0xf is the union of all four bits; with none set the whole read phase is skipped and
	// the locals keep their null or false defaults.
	if ((dirtyFlags & 0xfL) != 0) {
		// Mask 0xd is pay state, vm and invalidateAll. Example: a pay-state LiveData update raises
		// 0x1, 0x1 & 0xd is nonzero so this runs, while 0x1 & 0xe is zero so the text group is
		// skipped.
		if ((dirtyFlags & 0xdL) != 0) {
			if (vm != null) {
				mIsPay = vm.getMIsPay();
			}
			// Rewatches whatever LiveData the current model returns under local id 0; passing null
			// when vm is null drops any earlier observer.
			updateLiveDataRegistration(0, mIsPay);

			// A null LiveData or a null value unboxes to false, so the screen falls back to the
			// not-paid state.
			mIsPayMIsPay = ViewDataBinding.safeUnbox(mIsPay != null ? mIsPay.getValue() : null);
			// The inverse drives nsvContent while the plain value drives llBeneficial, so the two
			// always receive opposite booleans.
			mIsPayMIsPayInverse0 = ViewDataBinding.safeUnbox(!mIsPayMIsPay);
		}
		// Mask 0xe is data, vm and invalidateAll, so a data update (0x2) refreshes text without
		// touching visibility or the listener.
		if ((dirtyFlags & 0xeL) != 0) {

			if (vm != null) {
				mBean = vm.getMBean();
			}
			// Rewatches the data LiveData under local id 1, which routes its changes to
			// onChangeMBean.
			updateLiveDataRegistration(1, mBean);


			// The data value can be null here; every read below guards for that and leaves its
			// local null.
			if (mBean != null) {
				mBeanValue = mBean.getValue();
			}


			// Each string is asked of the model by number, from 1 to 17, even when mBeanValue is
			// null, so the model decides what a missing bean yields; with a null vm all seventeen
			// stay null.
			if (vm != null) {
				vmFormatData15 = vm.formatDataForType(mBeanValue, 15);
				vmFormatData09 = vm.formatDataForType(mBeanValue, 9);
				vmFormatData14 = vm.formatDataForType(mBeanValue, 14);
				vmFormatData01 = vm.formatDataForType(mBeanValue, 1);
				vmFormatData07 = vm.formatDataForType(mBeanValue, 7);
				vmFormatData08 = vm.formatDataForType(mBeanValue, 8);
				vmFormatData16 = vm.formatDataForType(mBeanValue, 16);
				vmFormatData17 = vm.formatDataForType(mBeanValue, 17);
				vmFormatData10 = vm.formatDataForType(mBeanValue, 10);
				vmFormatData04 = vm.formatDataForType(mBeanValue, 4);
				vmFormatData11 = vm.formatDataForType(mBeanValue, 11);
				vmFormatData05 = vm.formatDataForType(mBeanValue, 5);
				vmFormatData06 = vm.formatDataForType(mBeanValue, 6);
				vmFormatData02 = vm.formatDataForType(mBeanValue, 2);
				vmFormatData13 = vm.formatDataForType(mBeanValue, 13);
				vmFormatData03 = vm.formatDataForType(mBeanValue, 3);
				vmFormatData12 = vm.formatDataForType(mBeanValue, 12);
			}


			// Each nested section and content object is read only when its parent is non-null, so
			// a missing level leaves every title beneath it null instead of throwing.
			if (mBeanValue != null) {
				mBeanZhenCaiYun = mBeanValue.getZhenCaiYun();
				mBeanGetDegree = mBeanValue.getGetDegree();
				mBeanPianCaiYun = mBeanValue.getPianCaiYun();
				mBeanPoCai = mBeanValue.getPoCai();
				mBeanGetChannel = mBeanValue.getGetChannel();
			}


			// Only this section's own title and its three content objects are read; the content
			// titles come from the null-checked steps further down.
			if (mBeanZhenCaiYun != null) {
				mBeanZhenCaiYunTitle = mBeanZhenCaiYun.getTitle();
				mBeanZhenCaiYunHarmfulContent = mBeanZhenCaiYun.getHarmfulContent();
				mBeanZhenCaiYunTraitContent = mBeanZhenCaiYun.getTraitContent();
				mBeanZhenCaiYunBeneficialContent = mBeanZhenCaiYun.getBeneficialContent();
			}


			if (mBeanGetDegree != null) {
				mBeanGetDegreeSynthesizeContent = mBeanGetDegree.getSynthesizeContent();
				mBeanGetDegreeTitle = mBeanGetDegree.getTitle();
				mBeanGetDegreeDegreeContent = mBeanGetDegree.getDegreeContent();
			}


			if (mBeanPianCaiYun != null) {
				mBeanPianCaiYunPotencyContent = mBeanPianCaiYun.getPotencyContent();
				mBeanPianCaiYunTitle = mBeanPianCaiYun.getTitle();
				mBeanPianCaiYunHarmfulContent = mBeanPianCaiYun.getHarmfulContent();
				mBeanPianCaiYunRiskContent = mBeanPianCaiYun.getRiskContent();
				mBeanPianCaiYunBeneficialContent = mBeanPianCaiYun.getBeneficialContent();
			}


			if (mBeanPoCai != null) {
				mBeanPoCaiTitle = mBeanPoCai.getTitle();
			}


			if (mBeanGetChannel != null) {
				mBeanGetChannelTitle = mBeanGetChannel.getTitle();
				mBeanGetChannelPianCaiContent = mBeanGetChannel.getPianCaiContent();
				mBeanGetChannelZhenCaiContent = mBeanGetChannel.getZhenCaiContent();
			}

			// These eleven checks flatten the second level of content objects into plain titles
			// that the text group below can set directly.
			if (mBeanZhenCaiYunHarmfulContent != null) {
				mBeanZhenCaiYunHarmfulContentTitle = mBeanZhenCaiYunHarmfulContent.getTitle();
			}
			if (mBeanZhenCaiYunTraitContent != null) {
				mBeanZhenCaiYunTraitContentTitle = mBeanZhenCaiYunTraitContent.getTitle();
			}
			if (mBeanZhenCaiYunBeneficialContent != null) {
				mBeanZhenCaiYunBeneficialContentTitle = mBeanZhenCaiYunBeneficialContent.getTitle();
			}
			if (mBeanGetDegreeSynthesizeContent != null) {
				mBeanGetDegreeSynthesizeContentTitle = mBeanGetDegreeSynthesizeContent.getTitle();
			}
			if (mBeanGetDegreeDegreeContent != null) {
				mBeanGetDegreeDegreeContentTitle = mBeanGetDegreeDegreeContent.getTitle();
			}
			if (mBeanPianCaiYunPotencyContent != null) {
				mBeanPianCaiYunPotencyContentTitle = mBeanPianCaiYunPotencyContent.getTitle();
			}
			if (mBeanPianCaiYunHarmfulContent != null) {
				mBeanPianCaiYunHarmfulContentTitle = mBeanPianCaiYunHarmfulContent.getTitle();
			}
			if (mBeanPianCaiYunRiskContent != null) {
				mBeanPianCaiYunRiskContentTitle = mBeanPianCaiYunRiskContent.getTitle();
			}
			if (mBeanPianCaiYunBeneficialContent != null) {
				mBeanPianCaiYunBeneficialContentTitle = mBeanPianCaiYunBeneficialContent.getTitle();
			}
			if (mBeanGetChannelPianCaiContent != null) {
				mBeanGetChannelPianCaiContentTitle = mBeanGetChannelPianCaiContent.getTitle();
			}
			if (mBeanGetChannelZhenCaiContent != null) {
				mBeanGetChannelZhenCaiContentTitle = mBeanGetChannelZhenCaiContent.getTitle();
			}
		}
	}
	// Runs on pay, vm or invalidateAll bits, using the booleans computed above.
	if ((dirtyFlags & 0xdL) != 0) {
		// If the pay-state LiveData was null or empty, this receives true and llBeneficial
		// receives false.
		CommonBindingExt.visible(nsvContent, mIsPayMIsPayInverse0);
		CommonBindingExt.visible(llBeneficial, mIsPayMIsPay);
	}
	// Same mask as the data read above, so these setters only run after the locals were refreshed
	// in this pass.
	if ((dirtyFlags & 0xeL) != 0) {
		// Each view receives either a title read from the data or one of the model's formatted
		// strings; any null left by a missing level goes in as null text, and the adapter skips
		// setting text whose content has not changed.
		TextViewBindingAdapter.setText(tvBeneficialTitle, mBeanZhenCaiYunBeneficialContentTitle);
		TextViewBindingAdapter.setText(tvBeneficialValue, vmFormatData04);
		TextViewBindingAdapter.setText(tvPotencyTitle, mBeanPianCaiYunTitle);
		TextViewBindingAdapter.setText(tvPotencyValue, vmFormatData05);
		TextViewBindingAdapter.setText(tvHarmfulTitle, mBeanPianCaiYunPotencyContentTitle);
		TextViewBindingAdapter.setText(tvHarmfulValue, vmFormatData06);
		TextViewBindingAdapter.setText(tvRiskTitle, mBeanPianCaiYunRiskContentTitle);
		TextViewBindingAdapter.setText(tvRiskValue, vmFormatData07);
		TextViewBindingAdapter.setText(tvSynthesizeTitle, mBeanPianCaiYunHarmfulContentTitle);
		TextViewBindingAdapter.setText(tvSynthesizeValue, vmFormatData08);
		TextViewBindingAdapter.setText(tvDegreeTitle, mBeanPianCaiYunBeneficialContentTitle);
		TextViewBindingAdapter.setText(tvDegreeValue, vmFormatData09);
		TextViewBindingAdapter.setText(tvChannelTitle, mBeanGetDegreeTitle);
		TextViewBindingAdapter.setText(tvChannelValue, vmFormatData10);
		TextViewBindingAdapter.setText(tvPianCaiTitle, mBeanGetDegreeSynthesizeContentTitle);
		TextViewBindingAdapter.setText(tvPianCaiValue, vmFormatData11);
		TextViewBindingAdapter.setText(tvZhenCaiTitle, mBeanGetDegreeDegreeContentTitle);
		TextViewBindingAdapter.setText(tvZhenCaiValue, vmFormatData12);
		TextViewBindingAdapter.setText(tvTraitTitle, mBeanGetChannelTitle);
		TextViewBindingAdapter.setText(tvTraitValue, vmFormatData13);
		TextViewBindingAdapter.setText(tvPoCaiTitle, mBeanGetChannelZhenCaiContentTitle);
		TextViewBindingAdapter.setText(tvPoCaiValue, vmFormatData14);
		TextViewBindingAdapter.setText(tvGetTitle, mBeanGetChannelPianCaiContentTitle);
		TextViewBindingAdapter.setText(tvGetValue, vmFormatData15);
		TextViewBindingAdapter.setText(tvMoneyTitle, mBeanPoCaiTitle);
		TextViewBindingAdapter.setText(tvMoneyValue, vmFormatData16);
		TextViewBindingAdapter.setText(tvLuckTitle, vmFormatData17);
		TextViewBindingAdapter.setText(tvLuckValue, mBeanZhenCaiYunTitle);
		TextViewBindingAdapter.setText(tvWealthTitle, vmFormatData01);
		TextViewBindingAdapter.setText(tvWealthValue, mBeanZhenCaiYunTraitContentTitle);
		TextViewBindingAdapter.setText(tvFortuneTitle, vmFormatData02);
		TextViewBindingAdapter.setText(tvFortuneValue, mBeanZhenCaiYunHarmfulContentTitle);
		TextViewBindingAdapter.setText(tvAdviceValue, vmFormatData03);
	}
	// Only the invalidateAll bit reaches here, so the listener is attached on the first pass and
	// after later invalidateAll calls, not on every model or data change.
	if ((dirtyFlags & 0x8L) != 0) {
		// CommonBindingExt attaches mPayClickListener to llPay, and clicks then reach
		// _internalCallbackOnClick below.
		CommonBindingExt.onClickWithDebouncing(llPay, mPayClickListener);
	}
}

	// region listener
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// The model is read when the click happens, so a model set later with setVm receives the
		// click; sourceId is not checked because only one listener uses this callback.
		XzPPMoneyModel vm = this.vm;
		// With no model set, the click does nothing.
		if (vm != null) {
			vm.goToPay();
		}
	}
	// endregion

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.mIsPay
        flag 1 (0x2L): vm.mBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): set by invalidateAll
    */
    // dirty flag end

}
