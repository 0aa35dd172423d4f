/*
 * A ListView that asks its owner for more rows when scrolling stops at the end of the list. A
 * footer row is measured once and hidden by a negative top padding equal to its own height.
 * Reaching the last row reveals the footer and calls the ScrollBottomListener, and onLoadComplete
 * hides it again. isLoading blocks repeat calls until onLoadComplete runs, and loadingOver, set
 * through setLoadingOver, blocks them until setLoadingClear resets it.
 */
package oms.mmc.fortunetelling.corelibrary.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	public Context context;
	public boolean isLoading;
	public boolean loadingOver;
	public ScrollBottomListener listener;
	public View footerView = null;
	public int footerHeight;

	public interface ScrollBottomListener {
		void scrollBottomState();
	}

	public LoadMoreListView(Context context) {
		super(context);
		loadingOver = false;
		this.context = context;
		this.setOnScrollListener(this);
		initBottomView();
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadingOver = false;
		this.context = context;
		this.setOnScrollListener(this);
		initBottomView();
	}

	public TextView loadingText;

	/**
	 * Both constructors call this. The footer's natural height is read before it is hidden, so the
	 * same value can later be negated to hide the footer or dropped to zero to show it.
	 */
	public void initBottomView() {
		if (footerView == null) {
			footerView = LayoutInflater.from(this.context).inflate(
					R.layout.dramevex_load_more_listview, null);
			loadingText = (Button) footerView.findViewById(R.id.tv_text);
		}
		addFooterView(footerView);
		footerView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		footerHeight = footerView.getMeasuredHeight();
		// The footer starts hidden by pushing it above its own top edge
		footerView.setPadding(0, -footerHeight, 0, 0);
	}

	/**
	 * Acts only while a load is in progress, so a call at any other time does nothing.
	 */
	public void onLoadComplete() {
		if (isLoading == true) {
			footerView.setPadding(0, -footerHeight, 0, 0);
			isLoading = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				|| scrollState == OnScrollListener.SCROLL_STATE_FLING) {

			// Once the footer is added, getCount includes it. With 20 data rows the count is 21,
			// so this fires only when position 20, the footer itself, is visible.
			if (this.getLastVisiblePosition() == (this.getCount() - 1)
					&& isLoading == false && !loadingOver) {
				footerView.setPadding(0, 0, 0, 0);
				loadingText.setText("正在加载...");
				this.setSelection(this.getCount() - 1);
				isLoading = true;
				if (null != listener) {
					listener.scrollBottomState();
				}
			}
		}
	}

	public void setLoadingClear() {
		loadingOver = false;
		footerView.setPadding(0, -footerHeight, 0, 0);
	}

	public void setLoadingMore(ScrollBottomListener listener) {
		this.listener = listener;
	}

	/**
	 * Hides the footer immediately as well as setting the flag, so a "no more data" state never
	 * leaves the loading row showing.
	 */
	public void setLoadingOver(boolean loadingOver) {
		this.loadingOver = loadingOver;
		footerView.setPadding(0, -footerHeight, 0, 0);
	}
}
