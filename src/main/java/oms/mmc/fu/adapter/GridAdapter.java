/*
 * Shows a list of FuItem as rows of three cells. getCount turns the item count into a row count,
 * and getView fills row r with items 3r to 3r+2, hiding cells past the end of the list. Each
 * visible cell's text view carries its item's position as a tag. Clicking it leads onClick into
 * goQingFu, which opens QingActivity for that item. The list reference is shared with the caller,
 * so later changes to it show on the next redraw.
 */
package oms.mmc.fu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import java.util.List;

import oms.mmc.fu.QingActivity;
import oms.mmc.fu.R;
import oms.mmc.util.Util;

/**
 * 按每行三个显示福字的网格适配器
 */
public class GridAdapter extends BaseAdapter implements View.OnClickListener{

	private Context context;
	private LayoutInflater inflat;

	List<FuItem> mList;

	public GridAdapter(Context context, List<FuItem> list) {
		this.context = context;
		this.mList = list;
		inflat = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// Rounds up to whole rows. For example, 7 items give 6/3+1 = 3 rows. An empty list still
		// gives 1 row, because -1/3 is 0 in Java, and getView hides all three of its cells.
		return (mList.size() - 1) / 3 + 1;
	}

	public FuItem getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches one row's three cells so a recycled row skips the findViewById lookups.
	 */
	class GridHolder {
		View layout1;
		View layout2;
		View layout3;

		CheckedTextView checktextView1;
		CheckedTextView checktextView2;
		CheckedTextView checktextView3;

		ImageView imgView1;
		ImageView imgView2;
		ImageView imgView3;
		
		public void cleanCheck(){
			checktextView1.setChecked(false);
			checktextView2.setChecked(false);
			checktextView3.setChecked(false);
			imgView1.setVisibility(View.INVISIBLE);
			imgView2.setVisibility(View.INVISIBLE);
			imgView3.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		GridHolder holder = null;
		if(v == null){
			v = inflat.inflate(R.layout.fuyun_home_check, null);

			holder = new GridHolder();
			holder.layout1 = v.findViewById(R.id.fu1_layout);
			holder.layout2 = v.findViewById(R.id.fu2_layout);
			holder.layout3 = v.findViewById(R.id.fu3_layout);

			holder.checktextView1 = (CheckedTextView) v.findViewById(R.id.txtFu); 
			holder.checktextView2 = (CheckedTextView) v.findViewById(R.id.txtFu2); 
			holder.checktextView3 = (CheckedTextView) v.findViewById(R.id.txtFu3);

			holder.imgView1 = (ImageView) v.findViewById(R.id.imgMian1); 
			holder.imgView2 = (ImageView) v.findViewById(R.id.imgMian2); 
			holder.imgView3 = (ImageView) v.findViewById(R.id.imgMian3);

			v.setTag(holder);

		} else {
			holder = (GridHolder) v.getTag();
		}
		// Resets first because a recycled row still has the checked state and badge visibility of
		// the row it showed before.
		holder.cleanCheck();

		FuItem fu1 = null;
		FuItem fu2 = null;
		FuItem fu3 = null;

		int size = mList.size();

		// Equals 3*position; for example, row 2 covers items 6, 7 and 8. Any index at or past the
		// list size leaves that cell null and hidden.
		int fu1_pos = (position+1)*3 - 3;

		if (fu1_pos >= size) {
			fu1 = null;
		} else {
			fu1 = mList.get(fu1_pos);
		}

		if (fu1_pos+1 >= size) {
			fu2 = null;
		} else {
			fu2 = mList.get(fu1_pos+1);
		}
		if (fu1_pos+2 >= size) {
			fu3 = null;
		} else {
			fu3 = mList.get(fu1_pos+2);
		}

		setupFuView(holder.layout1, holder.imgView1, holder.checktextView1, fu1);
		setupFuView(holder.layout2, holder.imgView2, holder.checktextView2, fu2);
		setupFuView(holder.layout3, holder.imgView3, holder.checktextView3, fu3);

		return v;
	}
	
	@Override
	public void onClick(View v) {
		// The tag is the item's position set in setupFuView. goQingFu uses it as an index into
		// mList, so each item's position must equal its list index.
		int position = (Integer)v.getTag();
		goQingFu(position);
	}
	
	private void setupFuView(View layout, ImageView image, CheckedTextView text, FuItem item){
		if(item != null){
			layout.setVisibility(View.VISIBLE);
			text.setText(item.getName()); 
			text.setChecked(item.isPay());
			// The badge image shows only for XianMian items. Other items get INVISIBLE rather than
			// GONE, so the layout keeps its space.
			image.setVisibility(item.isXianMian?View.VISIBLE:View.INVISIBLE);
			
			// Every cell shares this adapter as its listener, so the tag is the only thing telling
			// clicks apart.
			text.setTag(item.getPosition());
			text.setOnClickListener(this);
			
		}else{
			layout.setVisibility(View.INVISIBLE);
		}
	}

	private void goQingFu(int position) {
		FuItem item = mList.get(position);
		Intent intent = new Intent(context,QingActivity.class);
		Bundle bund = new Bundle();
		// The position is stored under "position" for TianShi items and under "hushenposition"
		// otherwise. The istianshi flag records which of the two keys was used.
		if(item.isTianShiTop()){
			bund.putInt("position", position);
			bund.putBoolean("istianshi", true);
		}else{
			bund.putInt("hushenposition", position);
			bund.putBoolean("istianshi", false);
		}
		intent.putExtras(bund);
		context.startActivity(intent);
		// This cast requires the context to be an Activity whenever Util.hasEclair() is true.
		if(Util.hasEclair())
			((Activity)context).overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
	}

}
