/*
 * Frame that shows one of three stacked, full-size children according to an int state. States 100
 * (idle) and 101 (loading) show the loading view, 102 (LoadResult.ERROR) shows the error view and
 * 103 (LoadResult.SUCCEED) shows the content view. show() moves an idle or failed pager to loading
 * and runs loadData in a LoadTask. The result's value becomes the new state on the main thread,
 * and updateViews then switches which child is visible. The content view is created on the first
 * success and kept afterwards, and the error view's button calls show() again to retry.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.dramevex.plug.R;

import lib.core.module.eightcharacters.common.util.ResourceUtil;
import common.lib.plug.core.app.util.ThreadUtil;

/**
 *  公共模板自定类
 *
 */
public abstract class CommonPager extends FrameLayout {

	public int state;
	public View loadingView;
	public View errorView;
	public View contentView;

	/**
	 * 数据加载结果
	 */
	public enum LoadResult {
		ERROR(102), SUCCEED(103);

		public int value;

		LoadResult(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public CommonPager(Context context) {
		super(context);
		init();
	}

	public CommonPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommonPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public final void init() {
		setBackgroundColor(ResourceUtil.getColor(R.color.eightcharacters_color_backgroud));
		state = 100;
		// 初始化loadingview
		loadingView = createLoadingView();

		// 初始化ErrorView
		errorView = createErrorView();

		if (loadingView != null) {
			addView(loadingView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		if (errorView != null) {
			addView(errorView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		// With state 100 this refresh shows only the loading view and creates no content view.
		refreshOnMainThread();
	}

	/**
	 * 数据加载逻辑实现
	 */
	public abstract LoadResult loadData();

	/**
	 * 是否加载失败
	 */
	public boolean isError() {
		return state == 102;
	}

	/**
	 * 成功后加载的视图
	 */
	public abstract View createLoadedView();

	/**
	 * 加载失败时显示，点击重新加载
	 */
	public final View createErrorView() {
		View view = ResourceUtil.inflate(R.layout.characters_bazi_loading_page_error);
		view.findViewById(R.id.page_bt).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						show();
					}
				});
		return view;
	}

	/**
	 * 加载中显示
	 */
	public final View createLoadingView() {
		View view = ResourceUtil.inflate(R.layout.characters_bazi_loading_page_loading);
		return view;
	}


	/**
	 *  重置方法
	 */
	public void reset() {
		// Sets the state to idle without starting a load: the loading view shows, and any existing
		// content view is hidden but kept until show() succeeds again.
		this.state = 100;
		refreshOnMainThread();
	}

	/**
	 * 打开页面时的动作
	 */
	public synchronized void show() {
		if (isError()) {
			state = 100;
		}
		// Only idle starts a load, so a call while loading (101) or after success (103) just
		// refreshes visibility; an error is first reset to idle so that a retry can start.
		if (state == 100) {
			state = 101;
			LoadTask myTask = new LoadTask();
			ThreadUtil.getLongPool().execute(myTask);

		}
		refreshOnMainThread();
	}

	/**
	 * 耗时操作处理
	 */
	public class LoadTask implements Runnable {
		@Override
		public void run() {
			try {
				// The 200 ms pause happens before loadData, on the task's thread; an interrupt
				// only cuts the wait short.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			final LoadResult result = loadData();

			ResourceUtil.runInMainThread(new Runnable() {
				@Override
				public void run() {
					state = result.getValue();
					updateViews();
				}
			});
		}
	}


	/**
	 * 更新视图显示
	 */
	public void updateViews() {
		if (loadingView != null) {
			loadingView.setVisibility(state == 100 || state == 101 ? View.VISIBLE
					: View.INVISIBLE);
		}

		if (errorView != null) {
			errorView.setVisibility(state == 102 ? View.VISIBLE : View.INVISIBLE);
		}

		// createLoadedView runs once, on the first success; later results only hide or show that
		// same view.
		if (state == 103 && contentView == null) {
			contentView = createLoadedView();
			addView(contentView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		if (contentView != null) {
			contentView.setVisibility(state == 103 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public final void refreshOnMainThread() {
		ResourceUtil.runInMainThread(new Runnable() {
			@Override
			public void run() {
				updateViews();
			}
		});
	}
}
