/*
 * Lists the psychological tests from two parallel string arrays, titles and introductions, and
 * opens PsychologicalPlay for the test whose row is tapped. MyAdapter builds every row view up
 * front in its constructor, hides each row's select label and gives each row a click listener.
 * That listener passes the test's first question array and title as extras, then finishes this
 * screen.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.ui.base.ThemeControlActivity;

public class PsychologicalTest extends ThemeControlActivity {


	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.psychological_test_app_name);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.psychological_test);		
		list();
	}

	public void list() {

		ListView list = findViewById(R.id.psychological_tree);

		ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

		String[] strTitle = getResources().getStringArray(
				R.array.psychological_title);
		String[] strIntroduce = getResources().getStringArray(
				R.array.psychological_introduce);

		// Each map is one row; strIntroduce must have at least as many entries as strTitle.
		for (int j = 0; j < strTitle.length; j++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ItemSelect", getResources().getString(R.string.click_lookup));
			map.put("ItemTitle", strTitle[j]);
			map.put("ItemContent", strIntroduce[j]);
			listItem.add(map);
		}

		MyAdapter listItemAdapter = new MyAdapter(this, listItem,
				R.layout.tree_listitem, new String[] { "ItemSelect", "ItemTitle",
						"ItemContent" }, new int[] { R.id.item_select,
						R.id.item_title, R.id.item_content });

		list.setAdapter(listItemAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
	}

	/**
	 * Inflates and fills every row once and returns that same view for its position, ignoring
	 * convertView, so each row keeps its own listener and state.
	 */
	class MyAdapter extends BaseAdapter {

		private List<? extends Map<String, String>> list;
		private String[] fr;
		private int re;
		private int[] to;
		private Activity mContext;
		/**
		 * Position last passed to setVisibility with a visible state.
		 */
		private int ic = 0;
		private View[] view;

		public MyAdapter(Activity context, List<? extends Map<String, String>> data,
				int resource, String[] from, int[] to) {
			list = data;
			re = resource;
			fr = from;
			this.to = to;
			mContext = context;
			// The first five rows map in order to the first question arrays of the five tests, so
			// the list needs at least five entries.
			view = new View[getCount()];
			int[] subj = new int[getCount()];
			subj[0] = R.array.h_question1;
			subj[1] = R.array.m_question1;
			subj[2] = R.array.r_question1;
			subj[3] = R.array.n_question1;
			subj[4] = R.array.t_question1;
			for (int i = 0; i < getCount(); i++) {
				view[i] = mContext.getLayoutInflater().inflate(re, null);
				((TextView) view[i].findViewById(to[0])).setVisibility(View.GONE);
				final Bundle bd = new Bundle();				
				bd.putInt("subject", subj[i]);
				// The title is read under the "ItemTitle" key (fr[1]); PsychologicalPlay shows it
				// as its title and in the share subject.
				bd.putString("title", list.get(i).get(fr[1]));
				
				view[i].setClickable(true);
				view[i].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent in = new Intent(PsychologicalTest.this,	PsychologicalPlay.class);
						in.putExtras(bd);
						startActivity(in);
						finish();
					}
				});
				((TextView) view[i].findViewById(to[1])).setText("NO."
						+ (i+ 1) + "   " + list.get(i).get(fr[1]));
				((TextView) view[i].findViewById(to[2])).setText(list
						.get(i).get(fr[2]));
			}
		}

		/**
		 * Shows or hides a row's content area and switches its select label between the look-up
		 * and test texts; only the visible case makes the label clickable and records the position
		 * in ic.
		 */
		public void setVisibility(int position, int vis) {
			TextView textSelect = (TextView) view[position]
					.findViewById(R.id.item_select);
			View llSelect = view[position].findViewById(R.id.item_content_ll);

			if (vis == View.GONE) {
				llSelect.setVisibility(View.GONE);
				textSelect.setText(R.string.click_lookup);
				textSelect.setTextColor(Color.BLACK);
				textSelect.setClickable(false);
			} else {
				ic = position;
				textSelect.setText(R.string.click_test);
				textSelect.setTextColor(0xFF1060AA);
				textSelect.setClickable(true);
				llSelect.setVisibility(View.VISIBLE);
			}
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public int getCount() {
			return list.size();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return view[position];
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
