/*
 * An ExpandableListView that keeps a copy of the current group's header pinned over the top of the
 * list. onMeasure sizes the header view, and onLayout and onScroll take the packed position of the
 * first visible row and ask the adapter for a header state. configureHeaderView then places and
 * fades the header, and dispatchDraw paints it over the rows. The adapter must implement both
 * ExpandableListAdapter and PinnedHeaderAdapter, and it holds each group's open or closed status.
 * onGroupClick and taps on the pinned header both read and flip that shared status.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class ExpendListView extends ExpandableListView implements AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {

	/**
	 * PinnedHeaderAdapter 头部keep住adapter
	 */
	public interface PinnedHeaderAdapter {
		/**
		 * 头部不显示
		 */
		public final static int PINNED_HEADER_GONE = 0;

		/**
		 * 头部显示
		 */
		public final static int PINNED_HEADER_VISIBLE = 1;
		/**
		 * 滚动上移
		 */
		public final static int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * Should return one of the three PINNED_HEADER constants; for any other value
		 * configureHeaderView changes nothing and headerVisible keeps its old value.
		 */
		public int getHeaderState(int groupPosition, int childPosition);

		/**
		 * alpha runs from 0 to 255 and falls below 255 only while the header is being pushed up.
		 */
		public void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		/**
		 * The statuses this view writes are PINNED_HEADER_GONE for a collapsed group and
		 * PINNED_HEADER_VISIBLE for an expanded one.
		 */
		public void setGroupClickStatus(int groupPosition, int status);

		public int getGroupClickStatus(int groupPosition);
	}

	/**
	 * Starts at -1, which matches none of the state constants, so the first onLayout with both a
	 * header and an adapter always lays the header out at the top.
	 */
	public int lastHeaderState = -1;
	public View headerView;
	/**
	 * headerWidth and headerHeight are set only in onMeasure and also bound the tap area in
	 * onTouchEvent.
	 */
	public int headerWidth;
	public int headerHeight;
	public PinnedHeaderAdapter adapter;
	/**
	 * Read by dispatchDraw to decide whether to paint the header, and by onTouchEvent to decide
	 * whether to claim touches.
	 */
	public boolean headerVisible;
	/**
	 * Recorded on ACTION_DOWN so that ACTION_UP can check the whole tap stayed on the header.
	 */
	public float downX;
	public float downY;

	public ExpendListView(Context context) {
		super(context);
		initListeners();
	}

	public ExpendListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	public ExpendListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}

	/**
	 * The header stands for the group of the first visible row, so that group is flipped.
	 * Selecting it afterwards scrolls its group row back to the top. Needs a non-null adapter.
	 */
	public final void toggleGroupAtHeader() {
		int groupPosition = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
		int groupClickConstants = adapter.getGroupClickStatus(groupPosition);
		if (groupClickConstants == PinnedHeaderAdapter.PINNED_HEADER_VISIBLE) {
			this.collapseGroup(groupPosition);
			adapter.setGroupClickStatus(groupPosition, PinnedHeaderAdapter.PINNED_HEADER_GONE);
		} else {
			this.expandGroup(groupPosition);
			adapter.setGroupClickStatus(groupPosition, PinnedHeaderAdapter.PINNED_HEADER_VISIBLE);
		}
		this.setSelectedGroup(groupPosition);
	}

	// 初始化监听 点击事件 和滑动事件
	public final void initListeners() {
		// 添加滚动监听
		setOnScrollListener(this);
		// 设置监听的子视图分组的监听（必须要有的实现OnGroupClick接口）
		setOnGroupClickListener(this);
	}

	public void configureHeaderView(int groupPosition, int childPosition) {
		// With no header, no adapter or no groups there is nothing to pin, and headerVisible keeps
		// its previous value.
		if (headerView == null || adapter == null || ((ExpandableListAdapter) adapter).getGroupCount() == 0) {
			return;
		}
		int state = adapter.getHeaderState(groupPosition, childPosition);
		int alpha = 255;
		int top = 0;
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
			headerVisible = false;
			break;
		}

		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
			adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
			// Lays out again only when the header has moved, so no layout pass is spent on every
			// scroll event.
			if (headerView.getTop() != 0) {
				headerView.layout(0, top, headerWidth, headerHeight + top);
			}
			headerVisible = true;
			break;
		}

		// The next group's row is pushing the header out. For example, with a 60px header and a
		// first row ending at 45, top = 45 - 60 = -15 and alpha = 45 * 255 / 60 = 191. If bottom
		// >= 60, top stays 0 and alpha stays 255.
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
			View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			// 头部View的高度
			int headerHeight = headerView.getHeight();
			// 头部的top
			if (bottom < headerHeight) {
				top = (bottom - headerHeight);
				alpha = ((headerHeight + top) * 255) / headerHeight;
			}
			adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
			if (headerView.getTop() != top) {
				headerView.layout(0, top, headerWidth, this.headerHeight + top);
			}
			headerVisible = true;
			break;
		}
		}
	}

	// 在列表内容之上绘制悬停的头部
	@Override
	public void dispatchDraw(Canvas canvas) {
		// The header is drawn after the rows so that it covers them.
		super.dispatchDraw(canvas);
		if (headerVisible) {// 只有当头部是可见时
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true consumes the click, so the list's own expand or collapse does not also
		// run. The written values 1 and 0 are PINNED_HEADER_VISIBLE and PINNED_HEADER_GONE.
		if (adapter.getGroupClickStatus(groupPosition) == PinnedHeaderAdapter.PINNED_HEADER_GONE) {
			adapter.setGroupClickStatus(groupPosition, 1);
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
		} else if (adapter.getGroupClickStatus(groupPosition) == PinnedHeaderAdapter.PINNED_HEADER_VISIBLE) {
			adapter.setGroupClickStatus(groupPosition, 0);
			parent.collapseGroup(groupPosition);
		}
		return true;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 获取可见位置的第一个位置
		long currentPos = getExpandableListPosition(getFirstVisiblePosition());
		int groupPosition = getPackedPositionGroup(currentPos);
		int childPosition = getPackedPositionChild(currentPos);
		int state = adapter != null ? adapter.getHeaderState(groupPosition, childPosition)
				: PinnedHeaderAdapter.PINNED_HEADER_GONE;
		// Resets the header to the top only when the state changes, and configureHeaderView then
		// fine-tunes its position.
		if (headerView != null && adapter != null && state != lastHeaderState) {
			lastHeaderState = state;
			headerView.layout(0, 0, headerWidth, headerHeight);
		}

		configureHeaderView(groupPosition, childPosition);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is not a child in the adapter's rows, so it is measured here with the
			// list's own specs.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		long pos = getExpandableListPosition(firstVisibleItem);
		int groupPosition = getPackedPositionGroup(pos);
		int childPosition = getPackedPositionChild(pos);

		configureHeaderView(groupPosition, childPosition);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast throws ClassCastException unless the adapter also implements
		// PinnedHeaderAdapter.
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				// A press inside the header box is consumed so that the row underneath does not
				// react.
				if (downX <= headerWidth && downY <= headerHeight) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				float upX = ev.getX();
				float upY = ev.getY();
				float ofX = Math.abs(upX - downX);
				float ofY = Math.abs(upY - downY);
				// A tap counts only when both the press and the release fall in the rectangle from
				// the view's origin to headerWidth by headerHeight.
				if (downX <= headerWidth && downY <= headerHeight && upX <= headerWidth && upY <= headerHeight
						&& ofX <= headerWidth && ofY <= headerHeight) {
					if (headerView != null) {
						// 展开或收起头部对应的分组
						toggleGroupAtHeader();
					}
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 设置可悬停的头部
	 */
	public void setHeaderView(View view) {
		headerView = view;
		headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (headerView != null) {
			// Turns off the fading edge for the list, and requestLayout runs onMeasure and
			// onLayout so the new header is sized and placed.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}
}
