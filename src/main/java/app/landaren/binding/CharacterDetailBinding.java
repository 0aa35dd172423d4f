/*
 * Binds a character detail layout to its data: ten variables, set through setVariable or the typed
 * setters, feed text views, flag images and four RecyclerView lists. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the view groups whose mask overlaps them. Row texts come from the holder's
 * getDataForPosition at fixed positions with the bean, while section titles come from a chain of
 * getters on the bean. Bit 0x400 marks everything stale, and the constructor sets it so that the
 * first pass fills every view.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.bean.CharacterDec;
import oms.mmc.liba_bzpp.bean.CharacterDecStr;
import oms.mmc.liba_bzpp.bean.CharacterXianTianGeJu;
import oms.mmc.liba_bzpp.bean.CharacterXianTianXingGe;
import oms.mmc.liba_bzpp.holder.CharacterPatternBinder;

/**
 * The variable fields used below (mBean, mCHolder, the text lists and adapters) and vRvFour1 are
 * not declared here, so they come from CharacterPatternBinding, which also receives six views
 * through its constructor.
 */
public class CharacterDetailBinding extends CharacterPatternBinding {

	/**
	 * Null because the layout has no included layouts for mapBindings to resolve.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps five layout ids to binding slots 36 to 40, so mapBindings can place these views by id
	 * even though no expression here binds them.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Slot 0 of the bindings array, the root of the bound layout.
	 */
	@NonNull
	public final LinearLayout rootLayout;
	
	/**
	 * Filled from the bean's xianTianGeJu title whenever bit 0x100 or 0x400 is set.
	 */
	@NonNull
	public final TextView tvXianTianTitle;
	/**
	 * Shown or hidden by visibleForTextEmpty according to the holder text at position 19.
	 */
	@NonNull
	public final ImageView ivFlagOne;
	/**
	 * Given two holder texts, positions 20 and 21, through setParseText.
	 */
	@NonNull
	public final TextView tvParseOne;
	/**
	 * Its visibility and its text both come from holder position 22.
	 */
	@NonNull
	public final TextView tvTextOne;
	@NonNull
	public final TextView tvParseTwo;
	@NonNull
	public final TextView tvTextTwo;
	@NonNull
	public final TextView tvParseThree;
	@NonNull
	public final TextView tvTextThree;
	@NonNull
	public final TextView tvParseFour;
	@NonNull
	public final TextView tvTextFour;
	@NonNull
	public final TextView tvParseFive;
	@NonNull
	public final TextView tvBaZiTitle;
	@NonNull
	public final TextView tvTextFive;
	@NonNull
	public final TextView tvParseSix;
	@NonNull
	public final TextView tvTextSix;
	@NonNull
	public final TextView tvParseSeven;
	@NonNull
	public final TextView tvTextSeven;
	@NonNull
	public final TextView tvParseEight;
	@NonNull
	public final TextView tvTextEight;
	/**
	 * Filled from textAdapter2 and textList2, so it reruns on bits 0x2, 0x40 or 0x400.
	 */
	@NonNull
	public final RecyclerView rvNiceList;
	/**
	 * Filled from textAdapter3 and textList3 (bits 0x8, 0x10, 0x400).
	 */
	@NonNull
	public final RecyclerView rvGeJuList;
	@NonNull
	public final TextView tvParseNine;
	/**
	 * Filled from textAdapter4 and textList4 (bits 0x20, 0x80, 0x400).
	 */
	@NonNull
	public final RecyclerView rvBaZiList;
	@NonNull
	public final TextView tvGeJuTitle;
	@NonNull
	public final TextView tvGeJuDec;
	@NonNull
	public final TextView tvXingGeTitle;
	@NonNull
	public final TextView tvXingGeYouDianTitle;
	@NonNull
	public final TextView tvXingGeQueDianTitle;
	/**
	 * Visibility comes from holder position 10; ivFlagThree and ivFlagFour use positions 13 and
	 * 16.
	 */
	@NonNull
	public final ImageView ivFlagTwo;
	@NonNull
	public final TextView tvParseTen;
	@NonNull
	public final ImageView ivFlagThree;
	@NonNull
	public final TextView tvParseEleven;
	@NonNull
	public final ImageView ivFlagFour;
	@NonNull
	public final TextView tvParseTwelve;
	
	
	static {
		sIncludes = null;
		// Slots 0 to 35 are not listed here, so mapBindings finds those views by their binding
		// tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vFlBzOne1, 36);
		sViewsWithIds.put(R.id.vTvBzTwo1, 37);
		sViewsWithIds.put(R.id.vTvBzThree1, 38);
		sViewsWithIds.put(R.id.vTvNiceContent, 39);
		sViewsWithIds.put(R.id.vTvBadContent, 40);
	}
	
	/**
	 * mapBindings walks the inflated tree and fills an array of 41 slots (0 to 40) before the
	 * three-argument constructor picks views out of it.
	 */
	public CharacterDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
	}

	public CharacterDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The six views in slots 36, 27, 40, 38, 37 and 39 go to the superclass in that order, so
		// the order must match its constructor's parameters.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[36]
			, (androidx.recyclerview.widget.RecyclerView) bindings[27]
			, (android.widget.TextView) bindings[40]
			, (android.widget.TextView) bindings[38]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[39]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		// Each bound view's tag, which mapBindings used to locate it, is cleared once the view has
		// been taken from the array.
		this.rootLayout.setTag(null);
		this.tvXianTianTitle = (TextView) bindings[1];
		this.tvXianTianTitle.setTag(null);
		this.ivFlagOne = (ImageView) bindings[10];
		this.ivFlagOne.setTag(null);
		this.tvParseOne = (TextView) bindings[11];
		this.tvParseOne.setTag(null);
		this.tvTextOne = (TextView) bindings[12];
		this.tvTextOne.setTag(null);
		this.tvParseTwo = (TextView) bindings[13];
		this.tvParseTwo.setTag(null);
		this.tvTextTwo = (TextView) bindings[14];
		this.tvTextTwo.setTag(null);
		this.tvParseThree = (TextView) bindings[15];
		this.tvParseThree.setTag(null);
		this.tvTextThree = (TextView) bindings[16];
		this.tvTextThree.setTag(null);
		this.tvParseFour = (TextView) bindings[17];
		this.tvParseFour.setTag(null);
		this.tvTextFour = (TextView) bindings[18];
		this.tvTextFour.setTag(null);
		this.tvParseFive = (TextView) bindings[19];
		this.tvParseFive.setTag(null);
		this.tvBaZiTitle = (TextView) bindings[2];
		this.tvBaZiTitle.setTag(null);
		this.tvTextFive = (TextView) bindings[20];
		this.tvTextFive.setTag(null);
		this.tvParseSix = (TextView) bindings[21];
		this.tvParseSix.setTag(null);
		this.tvTextSix = (TextView) bindings[22];
		this.tvTextSix.setTag(null);
		this.tvParseSeven = (TextView) bindings[23];
		this.tvParseSeven.setTag(null);
		this.tvTextSeven = (TextView) bindings[24];
		this.tvTextSeven.setTag(null);
		this.tvParseEight = (TextView) bindings[25];
		this.tvParseEight.setTag(null);
		this.tvTextEight = (TextView) bindings[26];
		this.tvTextEight.setTag(null);
		this.rvNiceList = (RecyclerView) bindings[28];
		this.rvNiceList.setTag(null);
		this.rvGeJuList = (RecyclerView) bindings[29];
		this.rvGeJuList.setTag(null);
		this.tvParseNine = (TextView) bindings[3];
		this.tvParseNine.setTag(null);
		this.rvBaZiList = (RecyclerView) bindings[30];
		this.rvBaZiList.setTag(null);
		this.tvGeJuTitle = (TextView) bindings[31];
		this.tvGeJuTitle.setTag(null);
		this.tvGeJuDec = (TextView) bindings[32];
		this.tvGeJuDec.setTag(null);
		this.tvXingGeTitle = (TextView) bindings[33];
		this.tvXingGeTitle.setTag(null);
		this.tvXingGeYouDianTitle = (TextView) bindings[34];
		this.tvXingGeYouDianTitle.setTag(null);
		this.tvXingGeQueDianTitle = (TextView) bindings[35];
		this.tvXingGeQueDianTitle.setTag(null);
		this.ivFlagTwo = (ImageView) bindings[4];
		this.ivFlagTwo.setTag(null);
		this.tvParseTen = (TextView) bindings[5];
		this.tvParseTen.setTag(null);
		this.ivFlagThree = (ImageView) bindings[6];
		this.ivFlagThree.setTag(null);
		this.tvParseEleven = (TextView) bindings[7];
		this.tvParseEleven.setTag(null);
		this.ivFlagFour = (ImageView) bindings[8];
		this.ivFlagFour.setTag(null);
		this.tvParseTwelve = (TextView) bindings[9];
		this.tvParseTwelve.setTag(null);
		// vRvFour1 was assigned by the superclass constructor, so its tag is cleared here along
		// with the views this class owns.
		this.vRvFour1.setTag(null);
		// Stores this binding on the root view so the binding can later be looked up from that
		// view.
		setRootTag(root);
		// Replaces the all-ones initial value of mDirtyFlags with 0x400 and schedules the first
		// pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment drops any pending bits. Nothing is lost, because 0x400 is part
				// of every mask tested in executeBindings, so every view group reruns.
				mDirtyFlags = 0x400L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock matches the one the setters and executeBindings use, so this read sees their
		// latest bit changes.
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
		if (BR.textAdapter1 == variableId) {
			setTextAdapter1((TextAdapter) variable);
		}
		else if (BR.textList2 == variableId) {
			setTextList2((List) variable);
		}
		else if (BR.cHolder == variableId) {
			setCHolder((CharacterPatternBinder) variable);
		}
		else if (BR.textList3 == variableId) {
			setTextList3((List) variable);
		}
		else if (BR.textAdapter3 == variableId) {
			setTextAdapter3((TextAdapter) variable);
		}
		else if (BR.textList4 == variableId) {
			setTextList4((List) variable);
		}
		else if (BR.textAdapter2 == variableId) {
			setTextAdapter2((TextAdapter) variable);
		}
		else if (BR.textAdapter4 == variableId) {
			setTextAdapter4((TextAdapter) variable);
		}
		else if (BR.bean == variableId) {
			setBean((CharacterBean) variable);
		}
		else if (BR.textList1 == variableId) {
			setTextList1((List) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setTextAdapter1(@Nullable TextAdapter TextAdapter1) {
		// The field is written outside the lock and its bit is set inside it. There is no equality
		// check, so setting the same adapter again still marks 0x1 and rebinds vRvFour1.
		this.mTextAdapter1 = TextAdapter1;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners registered on this binding that the variable changed.
		notifyPropertyChanged(BR.textAdapter1);
		super.requestRebind();
	}
	@Override
	public void setTextList2(@Nullable List TextList2) {
		this.mTextList2 = TextList2;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.textList2);
		super.requestRebind();
	}
	@Override
	public void setCHolder(@Nullable CharacterPatternBinder CHolder) {
		// Bit 0x4 reruns only the holder-driven rows, because the title mask 0x500 does not
		// include it.
		this.mCHolder = CHolder;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.cHolder);
		super.requestRebind();
	}
	@Override
	public void setTextList3(@Nullable List TextList3) {
		this.mTextList3 = TextList3;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.textList3);
		super.requestRebind();
	}
	@Override
	public void setTextAdapter3(@Nullable TextAdapter TextAdapter3) {
		this.mTextAdapter3 = TextAdapter3;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.textAdapter3);
		super.requestRebind();
	}
	@Override
	public void setTextList4(@Nullable List TextList4) {
		this.mTextList4 = TextList4;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.textList4);
		super.requestRebind();
	}
	@Override
	public void setTextAdapter2(@Nullable TextAdapter TextAdapter2) {
		this.mTextAdapter2 = TextAdapter2;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.textAdapter2);
		super.requestRebind();
	}
	@Override
	public void setTextAdapter4(@Nullable TextAdapter TextAdapter4) {
		this.mTextAdapter4 = TextAdapter4;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.textAdapter4);
		super.requestRebind();
	}
	@Override
	public void setBean(@Nullable CharacterBean bean) {
		// Bit 0x100 reruns both the holder rows and the title chain but none of the four lists,
		// since 0x100 is absent from 0x442, 0x418, 0x4a0 and 0x601.
		this.mBean = bean;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.bean);
		super.requestRebind();
	}
	@Override
	public void setTextList1(@Nullable List TextList1) {
		this.mTextList1 = TextList1;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(BR.textList1);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are taken and cleared under the lock. A setter running during this pass sets fresh
		// bits and requests another rebind rather than having its change swallowed.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Fields are copied into locals so the whole pass works from one set of values even if a
		// setter replaces a field meanwhile.
		TextAdapter textAdapter1 = mTextAdapter1;
		List textList2 = mTextList2;
		CharacterPatternBinder cHolder = mCHolder;
		List textList3 = mTextList3;
		TextAdapter textAdapter3 = mTextAdapter3;
		List textList4 = mTextList4;
		TextAdapter textAdapter2 = mTextAdapter2;
		TextAdapter textAdapter4 = mTextAdapter4;
		CharacterBean bean = mBean;
		List textList1 = mTextList1;
		java.lang.String xianTianTitle = null;
		java.lang.String baZiTitle = null;
		java.lang.String geJuTitle = null;
		java.lang.String geJuDec = null;
		java.lang.String xingGeTitle = null;
		java.lang.String youDianTitle = null;
		java.lang.String queDianTitle = null;
		// texts the holder gives for each row position
		java.lang.String dataAt8 = null;
		java.lang.String dataAt9 = null;
		java.lang.String dataAt10 = null;
		java.lang.String dataAt11 = null;
		java.lang.String dataAt12 = null;
		java.lang.String dataAt13 = null;
		java.lang.String dataAt14 = null;
		java.lang.String dataAt15 = null;
		java.lang.String dataAt16 = null;
		java.lang.String dataAt17 = null;
		java.lang.String dataAt18 = null;
		java.lang.String dataAt19 = null;
		java.lang.String dataAt20 = null;
		java.lang.String dataAt21 = null;
		java.lang.String dataAt22 = null;
		java.lang.String dataAt23 = null;
		java.lang.String dataAt24 = null;
		java.lang.String dataAt25 = null;
		java.lang.String dataAt26 = null;
		java.lang.String dataAt27 = null;
		java.lang.String dataAt28 = null;
		java.lang.String dataAt29 = null;
		java.lang.String dataAt30 = null;
		java.lang.String dataAt31 = null;
		java.lang.String dataAt40 = null;
		java.lang.String dataAt41 = null;
		java.lang.String dataAt42 = null;
		java.lang.String dataAt43 = null;
		java.lang.String dataAt44 = null;
		java.lang.String dataAt45 = null;
		java.lang.String dataAt46 = null;
		java.lang.String dataAt47 = null;
		java.lang.String dataAt48 = null;
		java.lang.String dataAt49 = null;
		java.lang.String dataAt50 = null;
		java.lang.String dataAt51 = null;

		// Mask 0x504 is cHolder, bean and invalidate-all. For example, setTextList3 alone leaves
		// flags at 0x8, and 0x8 & 0x504 is 0, so no holder text is fetched.
		if ((dirtyFlags & 0x504) != 0) {

				// With a null holder every dataAt local stays null, and the rows below are bound
				// with null.
				if(cHolder != null) {
					// There are 36 calls covering positions 8 to 31 and 40 to 51; positions 32 to
					// 39 are never requested. bean is passed even when it is null.
					dataAt28 = cHolder.getDataForPosition(28,bean);
					dataAt48 = cHolder.getDataForPosition(48,bean);
					dataAt15 = cHolder.getDataForPosition(15,bean);
					dataAt25 = cHolder.getDataForPosition(25,bean);
					dataAt18 = cHolder.getDataForPosition(18,bean);
					dataAt45 = cHolder.getDataForPosition(45,bean);
					dataAt12 = cHolder.getDataForPosition(12,bean);
					dataAt8 = cHolder.getDataForPosition(8,bean);
					dataAt22 = cHolder.getDataForPosition(22,bean);
					dataAt42 = cHolder.getDataForPosition(42,bean);
					dataAt14 = cHolder.getDataForPosition(14,bean);
					dataAt29 = cHolder.getDataForPosition(29,bean);
					dataAt47 = cHolder.getDataForPosition(47,bean);
					dataAt19 = cHolder.getDataForPosition(19,bean);
					dataAt24 = cHolder.getDataForPosition(24,bean);
					dataAt44 = cHolder.getDataForPosition(44,bean);
					dataAt27 = cHolder.getDataForPosition(27,bean);
					dataAt16 = cHolder.getDataForPosition(16,bean);
					dataAt17 = cHolder.getDataForPosition(17,bean);
					dataAt26 = cHolder.getDataForPosition(26,bean);
					dataAt46 = cHolder.getDataForPosition(46,bean);
					dataAt50 = cHolder.getDataForPosition(50,bean);
					dataAt30 = cHolder.getDataForPosition(30,bean);
					dataAt40 = cHolder.getDataForPosition(40,bean);
					dataAt23 = cHolder.getDataForPosition(23,bean);
					dataAt13 = cHolder.getDataForPosition(13,bean);
					dataAt43 = cHolder.getDataForPosition(43,bean);
					dataAt49 = cHolder.getDataForPosition(49,bean);
					dataAt51 = cHolder.getDataForPosition(51,bean);
					dataAt31 = cHolder.getDataForPosition(31,bean);
					dataAt9 = cHolder.getDataForPosition(9,bean);
					dataAt21 = cHolder.getDataForPosition(21,bean);
					dataAt41 = cHolder.getDataForPosition(41,bean);
					dataAt11 = cHolder.getDataForPosition(11,bean);
					dataAt20 = cHolder.getDataForPosition(20,bean);
					dataAt10 = cHolder.getDataForPosition(10,bean);
				}

			// Mask 0x500 is bean and invalidate-all. It sits inside the 0x504 block because it is
			// a subset of that mask, so a holder change alone does not reread the titles.
			if((dirtyFlags & 0x500) != 0) {
				CharacterXianTianGeJu beanXianTianGeJu = null;
				if(bean != null) {
					// read bean.xianTianGeJu
					beanXianTianGeJu = bean.getXianTianGeJu();
				}

				CharacterXianTianXingGe xianTianXingGe = null;
				CharacterDecStr geJuAnalysis = null;
				CharacterDecStr baZiAnalysis = null;
				// Each link in the chain is null-checked, and a null at any level leaves every
				// title beneath it null.
				if(beanXianTianGeJu != null) {
					xianTianXingGe = beanXianTianGeJu.getXianTianXingGe();
					xianTianTitle = beanXianTianGeJu.getTitle();
					geJuAnalysis = beanXianTianGeJu.getGeJuAnalysis();
					baZiAnalysis = beanXianTianGeJu.getBaZiAnalysis();
				}

				CharacterDec xingGeQueDian = null;
				CharacterDec xingGeYouDian = null;
				if(xianTianXingGe != null) {
					xingGeTitle = xianTianXingGe.getTitle();
					xingGeQueDian = xianTianXingGe.getXingGeQueDian();
					xingGeYouDian = xianTianXingGe.getXingGeYouDian();
				}

				if(geJuAnalysis != null) {
					// read bean.xianTianGeJu.geJuAnalysis.dec
					geJuDec = geJuAnalysis.getDec();
					// read bean.xianTianGeJu.geJuAnalysis.title
					geJuTitle = geJuAnalysis.getTitle();
				}
				if(baZiAnalysis != null) {
					// read bean.xianTianGeJu.baZiAnalysis.title
					baZiTitle = baZiAnalysis.getTitle();
				}
				if(xingGeQueDian != null) {
					queDianTitle = xingGeQueDian.getTitle();
				}
				if(xingGeYouDian != null) {
					youDianTitle = xingGeYouDian.getTitle();
				}
			}
		}
		// The same 0x500 test repeats here because this is where the views are written. When it is
		// false, the title locals stay null and are not used.
		if ((dirtyFlags & 0x500) != 0) {
			TextViewBindingAdapter.setText(this.tvXianTianTitle, xianTianTitle);
			TextViewBindingAdapter.setText(this.tvBaZiTitle, baZiTitle);
			TextViewBindingAdapter.setText(this.tvGeJuTitle, geJuTitle);
			TextViewBindingAdapter.setText(this.tvGeJuDec, geJuDec);
			TextViewBindingAdapter.setText(this.tvXingGeTitle, xingGeTitle);
			TextViewBindingAdapter.setText(this.tvXingGeYouDianTitle, youDianTitle);
			TextViewBindingAdapter.setText(this.tvXingGeQueDianTitle, queDianTitle);
		}
		if ((dirtyFlags & 0x504) != 0) {
			// Every row follows one pattern: setParseText takes two holder texts, and the
			// following text view gets both its visibility and its content from a third. Rows one
			// to four use positions 20 to 31, and rows five to eight use 40 to 51.
			CommonBindingExt.visibleForTextEmpty(this.ivFlagOne, dataAt19);
			CommonBindingExt.setParseText(this.tvParseOne, dataAt20, dataAt21);
			CommonBindingExt.visibleForTextEmpty(this.tvTextOne, dataAt22);
			TextViewBindingAdapter.setText(this.tvTextOne, dataAt22);
			CommonBindingExt.setParseText(this.tvParseTwo, dataAt23, dataAt24);
			CommonBindingExt.visibleForTextEmpty(this.tvTextTwo, dataAt25);
			TextViewBindingAdapter.setText(this.tvTextTwo, dataAt25);
			CommonBindingExt.setParseText(this.tvParseThree, dataAt26, dataAt27);
			CommonBindingExt.visibleForTextEmpty(this.tvTextThree, dataAt28);
			TextViewBindingAdapter.setText(this.tvTextThree, dataAt28);
			CommonBindingExt.setParseText(this.tvParseFour, dataAt29, dataAt30);
			CommonBindingExt.visibleForTextEmpty(this.tvTextFour, dataAt31);
			TextViewBindingAdapter.setText(this.tvTextFour, dataAt31);
			CommonBindingExt.setParseText(this.tvParseFive, dataAt40, dataAt41);
			CommonBindingExt.visibleForTextEmpty(this.tvTextFive, dataAt42);
			TextViewBindingAdapter.setText(this.tvTextFive, dataAt42);
			CommonBindingExt.setParseText(this.tvParseSix, dataAt43, dataAt44);
			CommonBindingExt.visibleForTextEmpty(this.tvTextSix, dataAt45);
			TextViewBindingAdapter.setText(this.tvTextSix, dataAt45);
			CommonBindingExt.setParseText(this.tvParseSeven, dataAt46, dataAt47);
			CommonBindingExt.visibleForTextEmpty(this.tvTextSeven, dataAt48);
			TextViewBindingAdapter.setText(this.tvTextSeven, dataAt48);
			CommonBindingExt.setParseText(this.tvParseEight, dataAt49, dataAt50);
			CommonBindingExt.visibleForTextEmpty(this.tvTextEight, dataAt51);
			TextViewBindingAdapter.setText(this.tvTextEight, dataAt51);
			// Rows nine to twelve draw on positions 8 to 18, with flag images at 10, 13 and 16
			// placed between the parse texts.
			CommonBindingExt.setParseText(this.tvParseNine, dataAt8, dataAt9);
			CommonBindingExt.visibleForTextEmpty(this.ivFlagTwo, dataAt10);
			CommonBindingExt.setParseText(this.tvParseTen, dataAt11, dataAt12);
			CommonBindingExt.visibleForTextEmpty(this.ivFlagThree, dataAt13);
			CommonBindingExt.setParseText(this.tvParseEleven, dataAt14, dataAt15);
			CommonBindingExt.visibleForTextEmpty(this.ivFlagFour, dataAt16);
			CommonBindingExt.setParseText(this.tvParseTwelve, dataAt17, dataAt18);
		}
		if ((dirtyFlags & 0x442) != 0) {
			// Mask 0x442 is textList2 (0x2), textAdapter2 (0x40) and 0x400. Calling setTextList2
			// alone gives 0x2 & 0x442 = 0x2, so only this list is rebound.
			RecyclerViewExtKt.setAdapter(this.rvNiceList, textAdapter2, textList2, null);
		}
		if ((dirtyFlags & 0x418) != 0) {
			// Mask 0x418 is textList3 (0x8), textAdapter3 (0x10) and 0x400.
			RecyclerViewExtKt.setAdapter(this.rvGeJuList, textAdapter3, textList3, null);
		}
		if ((dirtyFlags & 0x4a0) != 0) {
			// Mask 0x4a0 is textList4 (0x20), textAdapter4 (0x80) and 0x400.
			RecyclerViewExtKt.setAdapter(this.rvBaZiList, textAdapter4, textList4, null);
		}
		if ((dirtyFlags & 0x601) != 0) {
			// Mask 0x601 is textAdapter1 (0x1), textList1 (0x200) and 0x400. This list is the
			// inherited vRvFour1 rather than a field of this class.
			RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): textAdapter1
        flag 1 (0x2L): textList2
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): textList3
        flag 4 (0x10L): textAdapter3
        flag 5 (0x20L): textList4
        flag 6 (0x40L): textAdapter2
        flag 7 (0x80L): textAdapter4
        flag 8 (0x100L): bean
        flag 9 (0x200L): textList1
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
