/*
 * Inflates the liunian yuncheng layout, creates a LiunianDbHelper and keeps the layout's ListView.
 * The fragment manager and person order setters store their value and also push it into
 * liunianAdapter, but only if the adapter already exists. An adapter assigned afterwards therefore
 * does not receive earlier values unless the setters are called again.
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

import oms.mmc.app.eightcharacters.adapter.LiunianAdapter;
import oms.mmc.app.eightcharacters.helper.LiunianDbHelper;
import oms.mmc.app.eightcharacters.model.LiunianItem;
import oms.mmc.app.eightcharacters.pay.PayController;
import oms.mmc.app.eightcharacters.pay.PersonOrder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.R;

public class LiunianYunchengView extends LinearLayout implements View.OnClickListener {
	private LiunianListener listener;
	
	public int liunianType;
	public Context context;
	
	public Calendar calendar;
	
	/**
	 * Created once per instance in initView, before inflation.
	 */
	public LiunianDbHelper liunianDbHelper;
	
	public FragmentManager fragmentManager;
	
	public ArrayList<LiunianItem> items;
	
	/**
	 * Left null by the constructors; callers assign it, and the setters below forward values only
	 * while it is non-null.
	 */
	public LiunianAdapter liunianAdapter;
	
	public ListView listView;

	public PersonOrder personOrder;

	public PayController payController;

	public LiunianYunchengView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LiunianYunchengView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		liunianDbHelper = new LiunianDbHelper(context);
		inflate(context, R.layout.eightcharacters_liunian_yuncheng_fragment_layout, this);
		listView = (ListView) findViewById(R.id.listView_liunian_yuncheng);
	}
	
	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
		// This null check makes call order matter: the adapter gets the manager only if it was
		// assigned before this call.
		if (liunianAdapter != null) liunianAdapter.fragmentManager = fragmentManager;
	}
	
	/**
	 * Despite its name, this stores a LiunianListener.
	 */
	public void setOnBazipaipanListener(LiunianListener listener){
		this.listener = listener;
	}
	
	/**
	 * Only stores the controller; nothing here passes it on to the adapter.
	 */
	public void setPayController( PayController payController ) {
		this.payController = payController;
	}

	@Override
	public void onClick(View view) {
		
	}

	public void setPersonOrder(PersonOrder personOrder) {
		this.personOrder = personOrder;
		// Same ordering rule as setFragmentManager: the order reaches the adapter only if the
		// adapter already exists.
		if (liunianAdapter != null) liunianAdapter.setPersonOrder(personOrder);
	}
	
}
