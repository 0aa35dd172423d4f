/*
 * Base fragment that wraps each page in a CommonPager, which loads the page's data and then shows
 * a loading, error or content view. getFragmentView builds the pager once. The pager's loadData
 * calls the subclass's loadPageData, and its createLoadedView calls the subclass's
 * createContentView. Later calls to getFragmentView return that same pager. The first view made by
 * createContentView is kept in contentView unless a subclass set it earlier, and sharePage renders
 * that view to an image. Share requests arrive as SharedEvent on the event bus, and only the
 * fragment whose getPagePosition matches the event acts on them.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.SharedEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;

import org.simple.eventbus.Subscriber;

import oms.mmc.app.fragment.BaseMMCFragment;
import common.lib.plug.core.app.listener.OnClickAppListener;
import lib.core.module.eightcharacters.common.util.BitmapUtil;
import lib.core.module.eightcharacters.common.util.ResourceUtil;
import oms.mmc.util.MMCUtil;

/**
 * 基础Fragment
 *
 */

public abstract class BaseFragment extends BaseMMCFragment{
	/**
	 * Created on the first getFragmentView call and kept for the fragment's life, so a later view
	 * creation reuses the same pager and its load state.
	 */
	public CommonPager pager;
	public View contentView;

	/**
	 * 页面需要的数据加载
	 */
	public abstract CommonPager.LoadResult loadPageData();

	/**
	 * 检查数据返回状态是那种类型
	 * @param object
	 * @return LoadResult 返回加载类型
	 */
	public CommonPager.LoadResult checkLoadResult(Object object){
		// Only null, an empty String and an empty List give ERROR; any other object gives SUCCEED,
		// including an empty array, an empty map or a non-empty list. For example, an ArrayList
		// with zero items returns ERROR and one with a single item returns SUCCEED.
		if(object == null){
			return CommonPager.LoadResult.ERROR;
		}else if(object instanceof  String && TextUtils.isEmpty((String)object)){
			return CommonPager.LoadResult.ERROR;
		}else if(object instanceof List && ((List) object).size() <=0){
			return CommonPager.LoadResult.ERROR;
		}
		return CommonPager.LoadResult.SUCCEED;
	}

	/**
	 * Does nothing until getFragmentView has built the pager.
	 */
	public void show(){
		if(pager != null){
			pager.show();
		}
	}

	@Override
	public View getFragmentView(final LayoutInflater inflater,
								final ViewGroup container, final Bundle savedInstanceState) {
		if (pager == null) {
			pager = new CommonPager(ResourceUtil.getContext()) {
				@Override
				public View createLoadedView() {
					View contentView = null;
					// Exceptions from the subclass are printed and swallowed, in which case
					// createLoadedView returns null.
					try {
						contentView = BaseFragment.this.createContentView(inflater, container, savedInstanceState);
						if (BaseFragment.this.contentView == null) {
							BaseFragment.this.contentView = contentView;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return contentView;
				}

				@Override
				public CommonPager.LoadResult loadData() {
					// Called from the pager's LoadTask, not from the code that called show(). The
					// result is applied to the views later through ResourceUtil.runInMainThread.
					return loadPageData();
				}
			};
		}else{
			// A View can have only one parent, so the reused pager is detached from its old
			// container before it is returned. Adding a view that still has a parent to the new
			// container would throw.
			removeSelfFromParent(pager);
		}
		return pager;
	}


	/**
	 * 创建子类的ContentView
	 * @param inflater 界面器
	 * @param container  放置ContentView的普通容器
	 * @param savedInstanceState  Bundle
	 * @return  返回创建的ContentView
	 */
	public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


	public static void removeSelfFromParent(View view) {
		if (view != null) {
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) parent;
				group.removeView(view);
			}
		}

	}


	public OnClickAppListener getOnClickAppListener(final Context context) {
		return new OnClickAppListener() {
			@Override
			public void onCLickApp(String packageName) {
				// A null or empty package name is ignored. If the package has a launch intent,
				// that app is started; otherwise MMCUtil.goMark is called with the package name.
				if (TextUtils.isEmpty(packageName)) return;
				PackageManager pm = context.getPackageManager();
				Intent intent = pm.getLaunchIntentForPackage(packageName);
				if (intent != null) {
					startActivity(intent);
				} else {
					MMCUtil.goMark(context, packageName);
				}
			}
		};
	}


	/**
	 * 获取当前Page索引
	 * @return int 索引
	 */
	public abstract int getPagePosition();

	/**
	 * 关闭顶部、底部视图和广告
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestTopView(false);
		requestBottomView(false);
		super.onCreate(savedInstanceState);
		requestAds(false);
	}


	/**
	 * 分享按钮点击
	 * @param e event
	 */
	@Subscriber
	public void onShareBtnClick(SharedEvent e) {
		// The event reaches every subscribed fragment, and comparing positions makes only the page
		// named by the event share itself.
		int position = getPagePosition();
		if (e.getPosition() == position) {
			sharePage();
		}
	}

	/**
	 * 分享页面
	 */
	public void sharePage() {
		String name = getString(R.string.eightcharacters_app_name);
		String title = getString(R.string.eightcharacters_share_title);
		String message = getString(R.string.eightcharacters_share_message_2);
		// contentView is the share area a subclass set, else the page content once created.
		// Until then, sharing takes the text-only path.
		if(null != contentView){
			Bitmap bitmap = BitmapUtil.convertViewToBitmapWithCanvas(contentView);
			MMCUtil.goSharePhoto(getActivity(), bitmap, Bitmap.CompressFormat.JPEG, 90, name, title, message);
		}else{
			MMCUtil.goShareView(getActivity(), name, title, message);
		}

	}
}
