/*
 * Shows category rows from a list of maps. Each map supplies a Drawable under "icon" and Strings
 * under "title" and "categoryInfo", and one text colour is applied to both labels. getItem returns
 * null and getItemId returns 0 for every position, so callers must read entries from the list by
 * position.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.fortunetelling.R;

public class CategoryAdapter extends BaseAdapter {
	private int itemTextColor;
	private Context context;

	public CategoryAdapter(Context context,
			ArrayList<HashMap<String, Object>> lstImageItem,
			int itemTextColor) { // 构造函数
		// The inflater comes from the given context and is reused for every row.
		mInflater = LayoutInflater.from(context);
		this.lstImageItem = lstImageItem;
		this.itemTextColor = itemTextColor;
		this.context = context;
	}

	@Override
	public int getCount() {
		return lstImageItem.size();
	}
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is given. The children are looked up again on each
		// call.
		if (convertView == null) {
			// 根据自定义的Item布局加载布局
			convertView = mInflater.inflate(R.layout.market_category_item, null);
		}

		TextView titleView = convertView.findViewById(R.id.ItemText);
		TextView info = convertView.findViewById(R.id.info);

		ImageView appIcon = convertView.findViewById(R.id.ItemImage);
		// The casts require each map to hold a Drawable and Strings under these keys; any other
		// type throws ClassCastException.
		appIcon.setImageDrawable((Drawable) lstImageItem.get(position)
				.get("icon"));

		titleView.setText((String) lstImageItem.get(position).get("title"));
		info.setText((String) lstImageItem.get(position).get("categoryInfo"));

		titleView.setTextColor(itemTextColor);
		info.setTextColor(itemTextColor);

		return convertView;
	}

	private LayoutInflater mInflater;// 动态布局映射

	private ArrayList<HashMap<String, Object>> lstImageItem;
}
