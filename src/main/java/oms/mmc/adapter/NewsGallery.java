/*
 * Presents a list of NewsInfo as an endlessly repeating sequence: the count is Integer.MAX_VALUE
 * and getIndex folds every position back into the list, so items, ids and rows all cycle through
 * it. Each row shows the entry's title, its photo and its 1-based place in the list.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.NewsInfo;

public class NewsGallery extends BaseAdapter {
	private List<NewsInfo> newsInfoList;
	LayoutInflater mInflater;
	int mGalleryItemBackground;
	private Context mContext;
	/**
	 * Wraps a position into the list by remainder, so with 3 items position 7 gives 1. The list
	 * must be non-empty, because a size of 0 makes the remainder throw ArithmeticException.
	 */
	private int getIndex(int i) {
		return i % newsInfoList.size();
	}
	public NewsGallery(Context c,List<NewsInfo> newsInfoList) {
		mContext = c;
		this.newsInfoList = newsInfoList;
		mInflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TypedArray a = mContext.obtainStyledAttributes(R.styleable.Gallery);
		mGalleryItemBackground = a.getResourceId(0, 0);
		a.recycle();
	}
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	public NewsInfo getItem(int position) {
		return newsInfoList.get(getIndex(position));
	}

	public long getItemId(int position) {
		return getIndex(position);
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		int index  =  getIndex(i);
		if (view == null)
			view = mInflater.inflate(R.layout.news_list_item, null);
	        TextView title = view.findViewById(R.id.newsTitle);
	        TextView index_ = view.findViewById(R.id.newsNo);
			ImageView appIcon = view.findViewById(R.id.icon);
	        title.setText(newsInfoList.get(index).getTitle());
	        appIcon.setImageDrawable(newsInfoList.get(index).getPhoto());
	        // The number comes from the wrapped index, so with 3 items position 7 reads "2".
	        index_.setText(String.valueOf(index+1));
		return view;
	}
}
