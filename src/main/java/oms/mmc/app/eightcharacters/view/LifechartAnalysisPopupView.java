/*
 * Shows a popup of nine lifechart analysis entries and reports which one was tapped. initView
 * registers this view as the click listener of every entry, and onClick turns the clicked view's
 * id into the matching callback on the stored listener. setPersonOrder looks up the price markers
 * of five paid entries and hides those the order records as paid.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.app.eightcharacters.pay.PersonOrder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.R;

public class LifechartAnalysisPopupView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private LifechartPopupListener listener;
	private PersonOrder personOrder;
	
	/**
	 * These five markers stay null until setPersonOrder looks them up.
	 */
	private ImageView shiyeImage;
	private ImageView jiankangImage;
	private ImageView hunpeiImage;
	private ImageView yuncheng2014Image;
	private ImageView yuncheng2015Image;

	public LifechartAnalysisPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LifechartAnalysisPopupView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		inflate(context, R.layout.eightcharacters_lifechart_analysis_popup_layout, this);
		// All nine entries share this single listener, which is why onClick has to dispatch on the
		// view id.
		findViewById(R.id.shishen_jieshuo_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.minggong_xiangjie_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.xingge_fenxi_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.shiye_fenxi_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.jiankang_fenxi_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.hunpei_jianyi_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.zhuanyun_fangfa_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.mingnian_yuncheng_popup_layout_lifechart_analysis).setOnClickListener(this);
		findViewById(R.id.mingnian_2015yuncheng_popup_analysis).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		// Every branch checks for a listener first, so taps made before
		// setOnLifechartAnalysisPopupListener is called are silently dropped. Ids that match no
		// branch are ignored.
		int id = view.getId();
		if (id == R.id.shishen_jieshuo_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onShishenJieshuoClick();
		} else if (id == R.id.minggong_xiangjie_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onMinggongXiangjieClick();
		} else if (id == R.id.xingge_fenxi_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onXinggeFenxiClick();
		} else if (id == R.id.shiye_fenxi_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onShiyeFenxiClick();
		} else if (id == R.id.jiankang_fenxi_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onJiankangFenxiClick();
		} else if (id == R.id.hunpei_jianyi_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onHunpeiJianyiClick();
		} else if (id == R.id.zhuanyun_fangfa_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onZhuanyunFangfaClick();
		} else if (view.getId() == R.id.mingnian_yuncheng_popup_layout_lifechart_analysis) {
			if (listener != null) listener.onMingnianYunchengClick();
		} else if (view.getId() == R.id.mingnian_2015yuncheng_popup_analysis) {
			if (listener != null) listener.onMingnian2015YunchengClick();
		}
	}
	
	/**
	 * Replaces any earlier listener; passing null makes every tap a no-op.
	 */
	public void setOnLifechartAnalysisPopupListener(LifechartPopupListener listener){
		this.listener = listener;
	}
	
	/**
	 * personOrder must be non-null, because the paid checks below dereference it. Only the shiye,
	 * jiankang, hunpei, 2014 and 2015 entries have markers handled here.
	 */
	public void setPersonOrder(PersonOrder personOrder) {
		this.personOrder = personOrder;
		// The markers are looked up on each call rather than in initView, so they are only
		// available after the first call.
		shiyeImage = (ImageView) findViewById(R.id.money_shiye_fenxi_lifechart_analysis);
		jiankangImage = (ImageView) findViewById(R.id.money_jiankang_fenxi_lifechart_analysis);
		hunpeiImage = (ImageView) findViewById(R.id.money_hunpei_jianyi_lifechart_analysis);
		yuncheng2014Image = (ImageView) findViewById(R.id.money_2014_yuncheng_lifechart_analysis);
		yuncheng2015Image = (ImageView) findViewById(R.id.money_2015_yuncheng_lifechart_analysis);
		// hide the price marker of every item already paid for
		if (this.personOrder.isShiyeFenxiPaid() ) {
			// INVISIBLE keeps the marker's space in the layout, so the row does not shift.
			// Visibility is only ever set to INVISIBLE here, so a marker hidden by one order stays
			// hidden after a later call.
			shiyeImage.setVisibility(View.INVISIBLE);
		}
		if (this.personOrder.isJiankangFenxiPaid() ) {
			jiankangImage.setVisibility(View.INVISIBLE);
		}
		if (this.personOrder.isHunpeiJianyiPaid() ) {
			hunpeiImage.setVisibility(View.INVISIBLE);
		}
		if (this.personOrder.isYuncheng2014Paid() ) {
			yuncheng2014Image.setVisibility(View.INVISIBLE);
		}
		if (this.personOrder.isYuncheng2015Paid() ) {
			yuncheng2015Image.setVisibility(View.INVISIBLE);
		}
	}
	
}
