/*
 * Adds scroll-driven paging to a ListView. When the last row comes into view and no load is
 * running, a background thread asks the PaginationLoader for the next page. The thread passes its
 * PaginationResult to a Handler, which switches on the result code. Depending on that code, the
 * Handler calls the loader's success or failure callback or updates the footer. The scroll
 * listener, loadFirstPagination and the Handler share lastPageNum, paginationLoading and ended,
 * which decide whether a load starts and which page it requests. A loader must be set before any
 * load can start.
 */
package oms.mmc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import oms.mmc.fortunetelling.R;

/**
 * 分页ListView，支持向下滚动的无限加载
 * 
 */
public class PaginationListView extends ListView {
	public static interface PaginationLoader {
		/**
		 * 加载分页
		 * 
		 * @param paginationListView
		 * @param pageNum
		 * @return 分页结果
		 */
		PaginationResult loadPagination(AbsListView paginationListView, int pageNum);

		/**
		 * 加载分页成功
		 * 
		 * @param paginationListView
		 * @param pageNum
		 * @param data
		 */
		void onLoadPaginationSuccess(AbsListView paginationListView, int pageNum, Object data);

		/**
		 * 加载分页失败
		 * 
		 * @param paginationListView
		 * @param pageNum
		 */
		void onLoadPaginationFailure(AbsListView paginationListView, int pageNum);
	}

	/**
	 * 分页结果
	 * 
	 */
	public static class PaginationResult {
		// 成功
		public static final int RESULT_PAGINATION_LOAD_SUCCESS = 1;
		// 加载完毕
		public static final int RESULT_PAGINATION_LOAD_END = 2;
		// 失败
		public static final int RESULT_PAGINATION_LOAD_FAILURE = -1;
		// 无数据
		public static final int RESULT_PAGINATION_NO_DATA = -2;

		/**
		 * 分页结果码
		 */
		public int resultCode;
		/**
		 * 当前页码
		 */
		public int pageNum;
		/**
		 * 数据
		 */
		public Object data;

		/**
		 * 提示消息
		 */
		public String resultMessage;

		public int getResultCode() {
			return resultCode;
		}

		public void setResultCode(int resultCode) {
			this.resultCode = resultCode;
		}

		public int getPageNum() {
			return pageNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}

		public String getResultMessage() {
			return resultMessage;
		}

		public void setResultMessage(String resultMessage) {
			this.resultMessage = resultMessage;
		}
	}

	/**
	 * Also read on the worker thread; while it is null, no load starts.
	 */
	private PaginationLoader paginationLoader;
	private View footerView;

	/**
	 * Created without a Looper argument, so it handles messages on the thread that constructed the
	 * view, and worker results reach the callbacks there.
	 */
	private Handler callbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			PaginationResult paginationResult = (PaginationResult) msg.obj;
			int pageNum = paginationResult.getPageNum();
			// A code that matches no case leaves paginationLoading true, so no later scroll starts
			// a load.
			switch (msg.what) {
				case PaginationResult.RESULT_PAGINATION_LOAD_SUCCESS:
					Object data = paginationResult.getData();

					if (paginationLoader != null) {
						paginationLoader.onLoadPaginationSuccess(PaginationListView.this, pageNum, data);
					}

					// Only success advances the page. Starting at 0, page 1 loads; success sets
					// this to 1 so the next scroll asks for 2, while failure keeps 0 and page 1 is
					// requested again.
					lastPageNum = pageNum;
					paginationLoading = false;
					break;
				case PaginationResult.RESULT_PAGINATION_LOAD_FAILURE:
					if (paginationLoader != null) {
						paginationLoader.onLoadPaginationFailure(PaginationListView.this, pageNum);
					}
					paginationLoading = false;
					break;
				case PaginationResult.RESULT_PAGINATION_LOAD_END:
					footerView.setVisibility(View.GONE);
					paginationLoading = false;
					// After this, scrolling never starts a load, the footer stays hidden, and only
					// loadFirstPagination can still load.
					ended = true;
					break;
				case PaginationResult.RESULT_PAGINATION_NO_DATA:
					// Hides the spinner and shows the message but leaves ended false, so reaching
					// the bottom again requests lastPageNum + 1.
					footerView.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
					TextView textView = footerView.findViewById(R.id.message);
					System.out.println("paginationResult.resultMessag=" + paginationResult.getResultMessage());
					textView.setText(paginationResult.getResultMessage());
					paginationLoading = false;
					break;
			}
		}
	};
	private int lastPageNum;

	private boolean paginationLoading = false;

	private boolean ended = false;

	public PaginationListView(Context context) {
		super(context);
		init();
	}

	public PaginationListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PaginationListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflator.inflate(R.layout.pagination_listview_footer, null);
		// The footer is added with no data and cannot be selected; it still counts in
		// totalItemCount.
		addFooterView(footerView, null, false);

		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {

				// The footer is included in the count: with first 10, visible 5 and total 15, 15
				// >= 15 passes. A list holding only the footer (first 0, visible 1, total 1) also
				// passes.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					if (!paginationLoading && paginationLoader != null && !ended) {
						// paginationLoading is set here on the UI thread before the loader starts,
						// so a second quick onScroll call does not start another loader.
						paginationLoading = true;
						new PaginationLoaderThread(lastPageNum + 1).start();
					}
				}

			}
		});
	}

	/**
	 * Ignores paginationLoading and ended, but sets paginationLoading so that no scroll-triggered
	 * load starts while it runs; lastPageNum is updated only after this page succeeds.
	 */
	public void loadFirstPagination(int pageNum) {
		// With no loader set, this does nothing and leaves the flags unchanged.
		if (paginationLoader != null) {
			paginationLoading = true;
			new PaginationLoaderThread(pageNum).start();
		}
	}

	private class PaginationLoaderThread extends Thread {
		private int pageNum;

		public PaginationLoaderThread(int pageNum) {
			this.pageNum = pageNum;
		}

		@Override
		public void run() {
			// Runs off the UI thread, and the loader must return a non-null result because its
			// code is read immediately.
			PaginationResult paginationResult = paginationLoader.loadPagination(
					PaginationListView.this, pageNum);
			int resultCode = paginationResult.getResultCode();
			// The result code becomes msg.what, which the handler switches on, and the whole
			// result travels in msg.obj.
			Message msg = callbackHandler.obtainMessage(resultCode);
			msg.obj = paginationResult;
			msg.sendToTarget();
		}
	}

	public PaginationLoader getPaginationLoader() {
		return paginationLoader;
	}

	public void setPaginationLoader(PaginationLoader paginationLoader) {
		this.paginationLoader = paginationLoader;
	}
}
