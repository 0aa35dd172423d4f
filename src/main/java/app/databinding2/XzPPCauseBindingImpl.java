/*
 * Drives a screen whose pay flag and analysis data come from two LiveData values on a model. When
 * the model is set, or either LiveData changes, a dirty bit is set and a rebind is requested.
 * executeBindings then reads the model, keeps the LiveData observers pointed at the current
 * model's values, and walks the nested data objects with a null check at every level. It writes
 * the results into about forty text views and three section containers, and switches between the
 * scroll view and the result layout by the pay flag. A click on the pay layout comes back through
 * _internalCallbackOnClick, which calls goToPay on whatever model is current at that moment.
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

import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseAnalysi;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseData;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseGangWeiCanKao;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseGeJu;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseGuanXi;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseQuXiang;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseRenJiGuanXi;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseShiYeFaZhang;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseShiYeFanXiang;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseShiYeGangWei;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseShiYeGeJu;
import oms.mmc.liba_power.xzpp.bean.XzPPCauseShiYeRenJi;
import oms.mmc.liba_power.xzpp.model.XzPPCauseModel;

public class XzPPCauseBindingImpl extends XzPpCauseBinding implements PositionClickListener.ClickCallback {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views with ids but no binding expression go into slots 43–45 of the binding array. They are
	 * handed to the parent constructor rather than kept as fields here.
	 */
	public static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vBaseLoadView, 43);
		sViewsWithIds.put(R.id.vMultipleUserViewContent, 44);
		sViewsWithIds.put(R.id.vMultipleUserView, 45);
	}

	/**
	 * Bit 0x1 is the mIsPay LiveData, 0x2 is the mBean LiveData, 0x4 is a new model, and 0x8 is a
	 * full refresh. Mask 0xd (1|4|8) selects the pay-visibility work, 0xe (2|4|8) selects the text
	 * work, and 0x8 alone attaches the click listener.
	 */
	public long mDirtyFlags;
	public final LinearLayout layoutRoot;
	public final NestedScrollView scrollView;
	public final TextView tvAnalysisTitle;
	public final TextView tvAnalysisExplain;
	public final TextView tvTypeTitle;
	public final TextView tvTypeDec;
	public final TextView tvIndustryTitle;
	public final TextView tvIndustryDec;
	public final TextView tvAnalysisDec;
	public final TextView tvGangWeiTitle;
	public final TextView tvGangWeiExplain;
	public final TextView tvQuXiangTitle;
	public final LinearLayout layoutPay;
	public final LinearLayout layoutS9Container;
	public final TextView tvS7;
	public final TextView tvS9;
	public final LinearLayout layoutS10Container;
	public final TextView tvS10;
	public final TextView tvS;
	public final LinearLayout layoutS11Container;
	public final TextView tvS4;
	public final TextView tvS11;
	public final TextView tvTitle10;
	public final LinearLayout layoutResult;
	public final TextView tvS8;
	public final TextView tvTitle;
	public final TextView tvExplain;
	public final TextView tvTitle4;
	public final TextView tvS1;
	public final TextView tvTitle11;
	public final TextView tvDec1;
	public final TextView tvTitle6;
	public final TextView tvExplain1;
	public final TextView tvTitle7;
	public final TextView tvTitle1;
	public final TextView tvS2;
	public final TextView tvTitle5;
	public final TextView tvS3;
	public final TextView tvExplain5;
	public final TextView tvS5;
	public final TextView tvTitle12;
	public final TextView tvExplain2;
	public final TextView tvS6;

	/**
	 * This click listener is created once with this binding as its callback target and source id
	 * 1. It is attached only on a full refresh.
	 */
	public final View.OnClickListener callback;

	public XzPPCauseBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		// 46 slots cover indices 0–42 for bound views plus 43–45 for the id-only views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
	}

	public XzPPCauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 2 is the number of observable slots used below: slot 0 for mIsPay and slot 1 for
		// mBean.
		super(bindingComponent, root, 2, (BaseLoadView) bindings[43], (MultipleUserView) bindings[45], (MultipleUserView) bindings[44]);
		// Every bit is set first, then invalidateAll narrows this to 0x8, and 0x8 is inside each
		// update mask.
		mDirtyFlags = -1;
		layoutRoot = ((LinearLayout) bindings[0]);
		layoutRoot.setTag(null);
		scrollView = ((NestedScrollView) bindings[1]);
		scrollView.setTag(null);
		tvAnalysisTitle = ((TextView) bindings[10]);
		tvAnalysisTitle.setTag(null);
		tvAnalysisExplain = ((TextView) bindings[11]);
		tvAnalysisExplain.setTag(null);
		tvTypeTitle = ((TextView) bindings[12]);
		tvTypeTitle.setTag(null);
		tvTypeDec = ((TextView) bindings[13]);
		tvTypeDec.setTag(null);
		tvIndustryTitle = ((TextView) bindings[14]);
		tvIndustryTitle.setTag(null);
		tvIndustryDec = ((TextView) bindings[15]);
		tvIndustryDec.setTag(null);
		tvAnalysisDec = ((TextView) bindings[16]);
		tvAnalysisDec.setTag(null);
		tvGangWeiTitle = ((TextView) bindings[17]);
		tvGangWeiTitle.setTag(null);
		tvGangWeiExplain = ((TextView) bindings[18]);
		tvGangWeiExplain.setTag(null);
		tvQuXiangTitle = ((TextView) bindings[19]);
		tvQuXiangTitle.setTag(null);
		layoutPay = ((LinearLayout) bindings[2]);
		layoutPay.setTag(null);
		layoutS9Container = ((LinearLayout) bindings[20]);
		layoutS9Container.setTag(null);
		tvS7 = ((TextView) bindings[21]);
		tvS7.setTag(null);
		tvS9 = ((TextView) bindings[22]);
		tvS9.setTag(null);
		layoutS10Container = ((LinearLayout) bindings[23]);
		layoutS10Container.setTag(null);
		tvS10 = ((TextView) bindings[25]);
		tvS10.setTag(null);
		tvS = ((TextView) bindings[24]);
		tvS.setTag(null);
		layoutS11Container = ((LinearLayout) bindings[26]);
		layoutS11Container.setTag(null);
		tvS4 = ((TextView) bindings[27]);
		tvS4.setTag(null);
		tvS11 = ((TextView) bindings[28]);
		tvS11.setTag(null);
		tvTitle10 = ((TextView) bindings[29]);
		tvTitle10.setTag(null);
		layoutResult = ((LinearLayout) bindings[3]);
		layoutResult.setTag(null);
		tvS8 = ((TextView) bindings[30]);
		tvS8.setTag(null);
		tvTitle = ((TextView) bindings[31]);
		tvTitle.setTag(null);
		tvExplain = ((TextView) bindings[32]);
		tvExplain.setTag(null);
		tvTitle4 = ((TextView) bindings[33]);
		tvTitle4.setTag(null);
		tvS1 = ((TextView) bindings[34]);
		tvS1.setTag(null);
		tvTitle11 = ((TextView) bindings[35]);
		tvTitle11.setTag(null);
		tvDec1 = ((TextView) bindings[36]);
		tvDec1.setTag(null);
		tvTitle6 = ((TextView) bindings[37]);
		tvTitle6.setTag(null);
		tvExplain1 = ((TextView) bindings[38]);
		tvExplain1.setTag(null);
		tvTitle7 = ((TextView) bindings[39]);
		tvTitle7.setTag(null);
		tvTitle1 = ((TextView) bindings[4]);
		tvTitle1.setTag(null);
		tvS2 = ((TextView) bindings[40]);
		tvS2.setTag(null);
		tvTitle5 = ((TextView) bindings[41]);
		tvTitle5.setTag(null);
		tvS3 = ((TextView) bindings[42]);
		tvS3.setTag(null);
		tvExplain5 = ((TextView) bindings[5]);
		tvExplain5.setTag(null);
		tvS5 = ((TextView) bindings[6]);
		tvS5.setTag(null);
		tvTitle12 = ((TextView) bindings[7]);
		tvTitle12.setTag(null);
		tvExplain2 = ((TextView) bindings[8]);
		tvExplain2.setTag(null);
		tvS6 = ((TextView) bindings[9]);
		tvS6.setTag(null);

		setRootTag(root);
		callback = new PositionClickListener(this, 1);
		invalidateAll();

	}

	/**
	 * Only a whole-object change on the bean LiveData marks bit 0x2 and returns true to ask for a
	 * rebind. Any other field id is ignored.
	 */
	private boolean onVmBeanChanged(MutableLiveData<XzPPCauseData> VmBean, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * This is the same rule as for the bean, for the pay LiveData in slot 0, marking bit 0x1.
	 */
	private boolean onVmPayChanged(MutableLiveData<Boolean> VmPay, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		// The bits are copied and cleared under the lock, so a change arriving during this pass
		// sets bits for a fresh pass instead of being cleared unseen.
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		XzPPCauseModel vm = mVm;
		LiveData<Boolean> vmPay = null;
		Boolean vmPayValue = null;
		boolean vmPayBoolean = false;
		boolean javaLangBooleanFalseVmPayBoolean = false;
		LiveData<XzPPCauseData> vmBean = null;
		XzPPCauseData vmBeanValue = null;
		XzPPCauseShiYeFaZhang vmBeanCauseAnalysis = null;
		XzPPCauseShiYeRenJi vmBeanCauseManpower = null;
		XzPPCauseShiYeGeJu vmBeanCausePattern = null;
		XzPPCauseShiYeFanXiang vmBeanCauseAnalysisType = null;
		XzPPCauseShiYeGangWei vmBeanCauseAnalysisGangWei = null;
		String vmFormatType1 = null;
		String vmFormatType2 = null;
		String vmFormatType3 = null;
		String vmFormatType4 = null;
		String vmFormatType5 = null;
		String vmFormatType6 = null;
		String vmFormatType100 = null;
		String vmFormatType101 = null;
		String vmFormatType102 = null;
		String vmFormatType103 = null;
		String vmFormatType104 = null;
		String vmFormatType105 = null;
		String vmBeanCauseAnalysisTitle = null;
		String vmBeanCauseAnalysisExplain = null;
		XzPPCauseAnalysi vmBeanCauseAnalysisTongGuan = null;
		XzPPCauseGuanXi vmBeanCauseAnalysisTiaoZhang = null;
		String vmBeanCauseAnalysisTongGuanTitle = null;
		String vmBeanCauseAnalysisTongGuanDec = null;
		String vmBeanCauseAnalysisTiaoZhangTitle = null;
		XzPPCauseRenJiGuanXi vmBeanCauseManpowerRenJiGuanXi = null;
		String vmBeanCauseManpowerTitle = null;
		XzPPCauseGuanXi vmBeanCauseManpowerHuanJin = null;
		String vmBeanCauseManpowerExplain = null;
		String vmBeanCauseManpowerRenJiGuanXiTitle = null;
		String vmBeanCauseManpowerHuanJinTitle = null;
		XzPPCauseGeJu vmBeanCausePatternQuDongLi = null;
		XzPPCauseGeJu vmBeanCausePatternGeJu = null;
		String vmBeanCausePatternQuDongLiTitle = null;
		String vmBeanCausePatternQuDongLiExplain = null;
		String vmBeanCausePatternGejuTitle = null;
		String vmBeanCausePatternExplain = null;
		XzPPCauseAnalysi vmBeanCauseAnalysisTypeAnalysis = null;
		String vmBeanCauseAnalysisTypeTitle = null;
		String vmBeanCauseAnalysisTypeExplain = null;
		XzPPCauseAnalysi vmBeanCauseAnalysisTypeType = null;
		XzPPCauseAnalysi vmBeanCauseAnalysisIndustry = null;
		String vmBeanCauseAnalysisAnalysisDec = null;
		String vmBeanCauseAnalysisTypeTypeTitle = null;
		String vmBeanCauseAnalysisTypeTypeDec = null;
		String vmBeanCauseAnalysisIndustryTitle = null;
		String vmBeanCauseAnalysisIndustryDec = null;
		String vmBeanCauseAnalysisGangWeiTitle = null;
		String vmBeanCauseAnalysisGangWeiExplain = null;
		XzPPCauseGangWeiCanKao vmBeanCauseAnalysisGangWeiCanKao = null;
		XzPPCauseQuXiang vmBeanCauseAnalysisGangWeiQuXiang = null;
		String vmBeanCauseAnalysisGangWeiCanKaoTitle = null;
		String vmBeanCauseAnalysisGangWeiQuXiangTitle = null;

		// 0xf is the union of the two inner masks and the click bit. Nothing is read when no bit
		// is set.
		if ((dirtyFlags & 0xfL) != 0)
		{


			if ((dirtyFlags & 0xdL) != 0)
			{

						if (vm != null)
						{
							// read vm.mIsPay
							vmPay = vm.getMIsPay();
						}
						// Called even when vmPay is null. This moves slot 0's observer off the
						// previous model's LiveData, so old values stop triggering rebinds after
						// setVm.
						updateLiveDataRegistration(0, vmPay);


						if (vmPay != null)
						{
							// read vm.mIsPay.getValue()
							vmPayValue = vmPay.getValue();
						}
						// A missing model, LiveData or value unboxes to false. Example: vm null
						// gives vmPayBoolean false and the negated flag true.
						vmPayBoolean = ViewDataBinding.safeUnbox(vmPayValue);


						// read !vmPayBoolean
						javaLangBooleanFalseVmPayBoolean = !vmPayBoolean;
			}
			if ((dirtyFlags & 0xeL) != 0)
			{

						if (vm != null)
						{
							// read vm.mBean
							vmBean = vm.getMBean();
						}
						// Slot 1 is re-registered for the same reason as slot 0. This must happen
						// before the value is read so that later updates to mBean reach
						// onVmBeanChanged.
						updateLiveDataRegistration(1, vmBean);


						if (vmBean != null)
						{
							// read vm.mBean.getValue()
							vmBeanValue = vmBean.getValue();
						}


						// When the bean value is null, all five sections stay null, and every
						// title and explanation derived from them stays null.
						if (vmBeanValue != null)
						{
							vmBeanCauseAnalysis = vmBeanValue.getShiYeFaZhang();
							vmBeanCauseManpower = vmBeanValue.getShiYeRenJi();
							vmBeanCausePattern = vmBeanValue.getShiYeGeJu();
							vmBeanCauseAnalysisType = vmBeanValue.getShiYeFanXiang();
							vmBeanCauseAnalysisGangWei = vmBeanValue.getShiYeGangWei();
						}
						// formatDataForType receives the bean value even when it is null, as long
						// as the model exists. Type codes 1–6 and 100–105 each feed one text view
						// below.
						if (vm != null)
						{
							// read vm.formatDataForType(vm.mBean,1)
							vmFormatType1 = vm.formatDataForType(vmBeanValue, 1);
							// read vm.formatDataForType(vm.mBean,104)
							vmFormatType104 = vm.formatDataForType(vmBeanValue, 104);
							// read vm.formatDataForType(vm.mBean,105)
							vmFormatType105 = vm.formatDataForType(vmBeanValue, 105);
							// read vm.formatDataForType(vm.mBean,4)
							vmFormatType4 = vm.formatDataForType(vmBeanValue, 4);
							// read vm.formatDataForType(vm.mBean,102)
							vmFormatType102 = vm.formatDataForType(vmBeanValue, 102);
							// read vm.formatDataForType(vm.mBean,103)
							vmFormatType103 = vm.formatDataForType(vmBeanValue, 103);
							// read vm.formatDataForType(vm.mBean,5)
							vmFormatType5 = vm.formatDataForType(vmBeanValue, 5);
							// read vm.formatDataForType(vm.mBean,6)
							vmFormatType6 = vm.formatDataForType(vmBeanValue, 6);
							// read vm.formatDataForType(vm.mBean,2)
							vmFormatType2 = vm.formatDataForType(vmBeanValue, 2);
							// read vm.formatDataForType(vm.mBean,100)
							vmFormatType100 = vm.formatDataForType(vmBeanValue, 100);
							// read vm.formatDataForType(vm.mBean,3)
							vmFormatType3 = vm.formatDataForType(vmBeanValue, 3);
							// read vm.formatDataForType(vm.mBean,101)
							vmFormatType101 = vm.formatDataForType(vmBeanValue, 101);
						}
						// Each level of the nested data is read only after a null check on its
						// parent, so a missing branch only blanks its own views and never throws.
						if (vmBeanCauseAnalysis != null)
						{
							vmBeanCauseAnalysisTitle = vmBeanCauseAnalysis.getTitle();
							vmBeanCauseAnalysisTongGuan = vmBeanCauseAnalysis.getTongGuan();
							vmBeanCauseAnalysisTiaoZhang = vmBeanCauseAnalysis.getTiaoZhang();
							vmBeanCauseAnalysisExplain = vmBeanCauseAnalysis.getExplain();
						}
						if (vmBeanCauseManpower != null)
						{
							vmBeanCauseManpowerRenJiGuanXi = vmBeanCauseManpower.getRenJiGuanXi();
							vmBeanCauseManpowerTitle = vmBeanCauseManpower.getTitle();
							vmBeanCauseManpowerHuanJin = vmBeanCauseManpower.getHuanJin();
							vmBeanCauseManpowerExplain = vmBeanCauseManpower.getExplain();
						}
						if (vmBeanCausePattern != null)
						{
							vmBeanCausePatternQuDongLi = vmBeanCausePattern.getQuDongLi();
							vmBeanCausePatternGeJu = vmBeanCausePattern.getGeJu();
						}
						if (vmBeanCauseAnalysisType != null)
						{
							vmBeanCauseAnalysisTypeAnalysis = vmBeanCauseAnalysisType.getAnalysis();
							vmBeanCauseAnalysisTypeTitle = vmBeanCauseAnalysisType.getTitle();
							vmBeanCauseAnalysisTypeExplain = vmBeanCauseAnalysisType.getExplain();
							vmBeanCauseAnalysisTypeType = vmBeanCauseAnalysisType.getType();
							vmBeanCauseAnalysisIndustry = vmBeanCauseAnalysisType.getIndustry();
						}
						if (vmBeanCauseAnalysisGangWei != null)
						{
							vmBeanCauseAnalysisGangWeiExplain = vmBeanCauseAnalysisGangWei.getExplain();
							vmBeanCauseAnalysisGangWeiCanKao = vmBeanCauseAnalysisGangWei.getGangWeiCanKao();
							vmBeanCauseAnalysisGangWeiQuXiang = vmBeanCauseAnalysisGangWei.getQuXiang();
							vmBeanCauseAnalysisGangWeiTitle = vmBeanCauseAnalysisGangWei.getTitle();
						}
						// These inner objects come from the sections above. They are checked
						// separately because a section can be present while its sub-items are
						// absent.
						if (vmBeanCauseAnalysisTongGuan != null)
						{
							vmBeanCauseAnalysisTongGuanTitle = vmBeanCauseAnalysisTongGuan.getTitle();
							vmBeanCauseAnalysisTongGuanDec = vmBeanCauseAnalysisTongGuan.getDec();
						}
						if (vmBeanCauseAnalysisTiaoZhang != null)
						{
							vmBeanCauseAnalysisTiaoZhangTitle = vmBeanCauseAnalysisTiaoZhang.getTitle();
						}
						if (vmBeanCauseManpowerRenJiGuanXi != null)
						{
							vmBeanCauseManpowerRenJiGuanXiTitle = vmBeanCauseManpowerRenJiGuanXi.getTitle();
						}
						if (vmBeanCauseManpowerHuanJin != null)
						{
							vmBeanCauseManpowerHuanJinTitle = vmBeanCauseManpowerHuanJin.getTitle();
						}
						if (vmBeanCausePatternQuDongLi != null)
						{
							vmBeanCausePatternQuDongLiTitle = vmBeanCausePatternQuDongLi.getTitle();
							vmBeanCausePatternQuDongLiExplain = vmBeanCausePatternQuDongLi.getExplain();
						}
						if (vmBeanCausePatternGeJu != null)
						{
							vmBeanCausePatternExplain = vmBeanCausePatternGeJu.getExplain();
							vmBeanCausePatternGejuTitle = vmBeanCausePatternGeJu.getTitle();
						}
						if (vmBeanCauseAnalysisTypeAnalysis != null)
						{
							vmBeanCauseAnalysisAnalysisDec = vmBeanCauseAnalysisTypeAnalysis.getDec();
						}
						if (vmBeanCauseAnalysisTypeType != null)
						{
							vmBeanCauseAnalysisTypeTypeDec = vmBeanCauseAnalysisTypeType.getDec();
							vmBeanCauseAnalysisTypeTypeTitle = vmBeanCauseAnalysisTypeType.getTitle();
						}
						if (vmBeanCauseAnalysisIndustry != null)
						{
							vmBeanCauseAnalysisIndustryTitle = vmBeanCauseAnalysisIndustry.getTitle();
							vmBeanCauseAnalysisIndustryDec = vmBeanCauseAnalysisIndustry.getDec();
						}
						if (vmBeanCauseAnalysisGangWeiCanKao != null)
						{
							vmBeanCauseAnalysisGangWeiCanKaoTitle = vmBeanCauseAnalysisGangWeiCanKao.getTitle();
						}
						if (vmBeanCauseAnalysisGangWeiQuXiang != null)
						{
							vmBeanCauseAnalysisGangWeiQuXiangTitle = vmBeanCauseAnalysisGangWeiQuXiang.getTitle();
						}
			}
		}
		// The scroll view gets the negated flag and the result layout gets the flag itself, so the
		// two always receive opposite values.
		if ((dirtyFlags & 0xdL) != 0)
		{
					CommonBindingExt.visible(this.scrollView, javaLangBooleanFalseVmPayBoolean);
					CommonBindingExt.visible(this.layoutResult, vmPayBoolean);
		}
		// Any null string from the chain above is passed straight to setText, so a view keeps no
		// stale text from the previous bean.
		if ((dirtyFlags & 0xeL) != 0)
		{
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnalysisTitle, vmBeanCauseAnalysisTypeTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnalysisExplain, vmBeanCauseAnalysisTypeExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeTitle, vmBeanCauseAnalysisTypeTypeTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeDec, vmBeanCauseAnalysisTypeTypeDec);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustryTitle, vmBeanCauseAnalysisIndustryTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustryDec, vmBeanCauseAnalysisIndustryDec);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnalysisDec, vmBeanCauseAnalysisAnalysisDec);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGangWeiTitle, vmBeanCauseAnalysisGangWeiTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGangWeiExplain, vmBeanCauseAnalysisGangWeiExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuXiangTitle, vmBeanCauseAnalysisGangWeiQuXiangTitle);
					// Each container (S9, S10, S11) is switched by the same formatted string that
					// the second text view inside it displays (types 101, 103, 105).
					CommonBindingExt.visibleForTextEmpty(this.layoutS9Container, vmFormatType101);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS7, vmFormatType100);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS9, vmFormatType101);
					CommonBindingExt.visibleForTextEmpty(this.layoutS10Container, vmFormatType103);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS, vmFormatType102);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS10, vmFormatType103);
					CommonBindingExt.visibleForTextEmpty(this.layoutS11Container, vmFormatType105);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS4, vmFormatType104);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS11, vmFormatType105);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle10, vmBeanCauseAnalysisGangWeiCanKaoTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS8, vmFormatType3);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmBeanCauseAnalysisTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, vmBeanCauseAnalysisExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle4, vmBeanCauseAnalysisTiaoZhangTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS1, vmFormatType4);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle11, vmBeanCauseAnalysisTongGuanTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDec1, vmBeanCauseAnalysisTongGuanDec);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle6, vmBeanCauseManpowerTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain1, vmBeanCauseManpowerExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle7, vmBeanCauseManpowerHuanJinTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle1, vmBeanCausePatternGejuTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS2, vmFormatType5);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle5, vmBeanCauseManpowerRenJiGuanXiTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS3, vmFormatType6);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain5, vmBeanCausePatternExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS5, vmFormatType1);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle12, vmBeanCausePatternQuDongLiTitle);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain2, vmBeanCausePatternQuDongLiExplain);
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvS6, vmFormatType2);
		}
		// The listener is attached only on a full refresh. It does not depend on the model, and
		// the click handler reads mVm when clicked, so setVm does not need to re-attach it.
		if ((dirtyFlags & 0x8L) != 0)
		{
					CommonBindingExt.onClickWithDebouncing(this.layoutPay, callback);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// The slot number picks the handler. Slot 0 is mIsPay and slot 1 is mBean, matching the
		// updateLiveDataRegistration calls. An unknown slot returns false.
		switch (localFieldId)
		{
			case 0:
				return onVmPayChanged((MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onVmBeanChanged((MutableLiveData<XzPPCauseData>) object, fieldId);
		}
		return false;
	}





	/**
	 * Sets bit 0x4, which falls in both 0xd and 0xe. The next pass therefore re-registers both
	 * LiveData slots against the new model and refreshes all text and visibility.
	 */
	public void setVm(XzPPCauseModel Vm)
	{
		this.mVm = Vm;
		synchronized (this)
		{
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

	/**
	 * Only the vm variable is accepted. Any other id returns false and leaves the binding
	 * unchanged.
	 */
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (BR.vm == variableId)
		{
			setVm((XzPPCauseModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Replaces the bits with 0x8 alone. 0x8 falls in every mask, so the whole screen is redrawn
	 * and the click listener is attached.
	 */
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	/**
	 * Returns true while any dirty bit is still waiting for executeBindings.
	 */
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The source id and clicked view are not used. With no model set the click does nothing;
	 * otherwise it calls goToPay on the model current at click time.
	 */
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0)
	{
		XzPPCauseModel vm = mVm;
		boolean vmJavaLangObjectNull = (vm) != (null);
		if (vmJavaLangObjectNull)
		{
			vm.goToPay();
		}
	}

}
