/*
 * Binds an ItemAdapter and a ToolRainbowCardVM onto the lj_tool_fragment_rainbow_card layout and
 * exposes its thirteen views. These include the card images, two lines, the end card texts and
 * button, the start button, the guide layouts and a loading view. Each bindable value has a getter
 * that returns its public field and an abstract setter left to the concrete subclass. The inflate
 * and bind overloads that take no component use DataBindingUtil's default component. They then
 * reach the deprecated overloads, which call inflateInternal or bind with the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolRainbowCardVM;

public abstract class ToolRainbowCardBinding extends ViewDataBinding {
	/**
	 * Every view field is final and is assigned only in the constructor.
	 */
	@NonNull
	public final AppCompatImageView cardCenterEndView;
	@NonNull
	public final AppCompatImageView cardCenterStartView;
	@NonNull
	public final AppCompatImageView cardCenterTagView;
	@NonNull
	public final View cardLine2View;
	@NonNull
	public final View cardLineView;
	@NonNull
	public final AppCompatTextView endCardBtn;
	@NonNull
	public final AppCompatTextView endCardTitleView;
	@NonNull
	public final AppCompatTextView endCardView;
	@NonNull
	public final FrameLayout guideLayout;
	@NonNull
	public final LinearLayoutCompat guideLayoutEnd;
	@NonNull
	public final LinearLayoutCompat guideLayoutStart;
	@NonNull
	public final BaseLoadView loadView;
	@NonNull
	public final AppCompatTextView startCardBtn;
	/**
	 * Both bindable fields are public and may be null, and their getters return them unchanged.
	 */
	@Bindable
	public ItemAdapter rAdapter;
	@Bindable
	public ToolRainbowCardVM vm;

	/**
	 * The constructor stores the thirteen located views in the same order as its parameters. The
	 * first three arguments are passed unchanged to ViewDataBinding.
	 */
	public ToolRainbowCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull AppCompatImageView cardCenterEndView,
			@NonNull AppCompatImageView cardCenterStartView,
			@NonNull AppCompatImageView cardCenterTagView, @NonNull View cardLine2View,
			@NonNull View cardLineView, @NonNull AppCompatTextView endCardBtn,
			@NonNull AppCompatTextView endCardTitleView, @NonNull AppCompatTextView endCardView,
			@NonNull FrameLayout guideLayout, @NonNull LinearLayoutCompat guideLayoutEnd,
			@NonNull LinearLayoutCompat guideLayoutStart, @NonNull BaseLoadView loadView,
			@NonNull AppCompatTextView startCardBtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardCenterEndView = cardCenterEndView;
		this.cardCenterStartView = cardCenterStartView;
		this.cardCenterTagView = cardCenterTagView;
		this.cardLine2View = cardLine2View;
		this.cardLineView = cardLineView;
		this.endCardBtn = endCardBtn;
		this.endCardTitleView = endCardTitleView;
		this.endCardView = endCardView;
		this.guideLayout = guideLayout;
		this.guideLayoutEnd = guideLayoutEnd;
		this.guideLayoutStart = guideLayoutStart;
		this.loadView = loadView;
		this.startCardBtn = startCardBtn;
	}

	/**
	 * Passes DataBindingUtil's default component to the four-argument overload.
	 */
	@NonNull
	public static ToolRainbowCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching.
	 */
	@NonNull
	public static ToolRainbowCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public ItemAdapter getRAdapter() {
		return rAdapter;
	}

	/**
	 * The concrete subclass implements this setter and setVm, and decides which views each value
	 * updates.
	 */
	public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

	@Nullable
	public ToolRainbowCardVM getVm() {
		return vm;
	}

	public abstract void setVm(@Nullable ToolRainbowCardVM vm);

	@Nullable
	@Deprecated
	public static ToolRainbowCardBinding bind(@NonNull View root, @Nullable Object component) {
		// The root must come from lj_tool_fragment_rainbow_card, since that layout id is passed to
		// bind before the cast.
		return (ToolRainbowCardBinding)bind(component, root, R.layout.lj_tool_fragment_rainbow_card);
	}

	@NonNull
	@Deprecated
	public static ToolRainbowCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates lj_tool_fragment_rainbow_card under root and attaches it only
		// when attachToRoot is true.
		return (ToolRainbowCardBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_rainbow_card, root, attachToRoot, component);
	}

	/**
	 * Binds an existing root using DataBindingUtil's default component.
	 */
	@NonNull
	public static ToolRainbowCardBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolRainbowCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ToolRainbowCardBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_rainbow_card, null, false, component);
	}
}
