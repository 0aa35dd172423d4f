/*
 * Inflates the dayun nianbiao layout, creates a DayunDbHelper and wires the layout's ListView so
 * that item clicks go to a DayunItemClickListener built with this view. Both constructors share
 * initView. The items list, adapter, controller and fragment manager are left null here for
 * callers to fill in.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;

import oms.mmc.app.eightcharacters.adapter.DayunAdapter;
import oms.mmc.app.eightcharacters.controller.DayunController;
import oms.mmc.app.eightcharacters.helper.DayunDbHelper;
import oms.mmc.app.eightcharacters.model.DayunItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.R;

public class DayunNianbiaoView extends LinearLayout implements View.OnClickListener {
	private DayunNianbiaoListener listener;
	
	public int dayunType;
	public Context context;
	
	public Calendar calendar;
	
	public DayunDbHelper dayunData;
	
	FragmentManager fragmentManager;
	
	DayunController dayunController;
	
	public ArrayList<DayunItem> items;
	
	public DayunAdapter dayunAdapter;
	
	public ListView listView;


	public DayunNianbiaoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DayunNianbiaoView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		dayunData = new DayunDbHelper(context);
		inflate(context, R.layout.eightcharacters_dayun_nianbiao_fragment_layout, this);
		listView = (ListView) findViewById(R.id.dayun_nianbiao_listView_dayun_nianbiao);
		// The click listener is given this view itself, so it can reach the view's public fields
		// when an item is clicked.
		listView.setOnItemClickListener(new DayunItemClickListener(this));
	}
	
	/**
	 * Only stores the manager. Unlike LiunianYunchengView, nothing is forwarded to an adapter
	 * here.
	 */
	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}
	
	public void setOnDayunnianbiaoListener(DayunNianbiaoListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		
	}
	
}
