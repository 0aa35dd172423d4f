package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import oms.mmc.util.Util;

/**
 * BaoKu的加载图标
 */
public class BaoKuIconLoader implements Handler.Callback {

	/**
	 *  tag 
	 */
	private static final String TAG = "BaoKuIconLoader";
	/**
	 * 默认的ICON资源
	 */
	private final int mDefaultResourceId;

	/**
	 * 缓存线程的名字
	 */
	private static final String THREAD_NAME = "BaoKuLoaderThread";

	/**
	 * loading请求
	 */
	private static final int MESSAGE_REQUEST_LOADING = 1;

	/**
	 * 图标已经加载到内存了
	 */
	private static final int MESSAGE_ICONS_LOADED = 2;

	// 缓存位图
	private final ConcurrentHashMap<String, BitmapHolder> mBitmapCache = new ConcurrentHashMap<String, BitmapHolder>();

	// 正在等待处理的请求
	private final ConcurrentHashMap<ImageView, String> mPendingRequests = new ConcurrentHashMap<ImageView, String>();

	// 从主线程直接访问到图片
	private final Handler mMainThreadHandler = new Handler(this);

	private LoaderThread mLoaderThread;

	private boolean mLoadingRequested;

	private boolean mPaused;

	/**
	 * 
	 * 构造函数 默认的资源文件
	 * 
	 * @param defaultResourceId
	 */
	public BaoKuIconLoader(int defaultResourceId) {
		mDefaultResourceId = defaultResourceId;
	}

	/**
	 * Loads an icon from the given url into the view, using the default
	 * resource while it is not available.
	 */
	public void loadAppIcon(ImageView imageview, String appurl) {
		if (Util.isEmpty(appurl)) {
			imageview.setImageResource(mDefaultResourceId);
			mPendingRequests.remove(imageview); // 移除在pending状态的请求
		} else {
			boolean loaded = loadCacheIcon(imageview, appurl);
			if (loaded) {
				mPendingRequests.remove(imageview); // 移除在pending状态的请求，仅此一个一项
			} else {
				mPendingRequests.put(imageview, appurl); // 放进等待的Map中
				if (!mPaused) {
					requestLoading(); // 请求加载
				}
			}
		}
	}

	/**
	 * 
	 * @param view
	 * @param urlName
	 * @return true if the icon was loaded from cache.
	 */
	private boolean loadCacheIcon(ImageView view, String urlName) {
		BitmapHolder holder = mBitmapCache.get(urlName); // 获取BitmapHolder
		if (holder == null) {
			holder = new BitmapHolder(); // 获取当前默认状态的BitmapHolder
			mBitmapCache.put(urlName, holder);
		} else if (holder.state == BitmapHolder.LOADED) { // 当前已经加载成功
			if (holder.bitmapRef == null) {
				view.setImageResource(mDefaultResourceId);
				return true;
			}

			Bitmap bitmap = holder.bitmapRef.get(); // 获取缓存的Bitmap
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
				return true;
			} else {
				holder.bitmapRef = null;
			}
		}
		view.setImageResource(mDefaultResourceId);
		holder.state = BitmapHolder.NEEDED;
		return false;
	}

	/**
	 * Asks the main thread handler to start a loading pass, unless one is
	 * already requested.
	 */
	private void requestLoading() {
		if (!mLoadingRequested) {
			mLoadingRequested = true;
			mMainThreadHandler.sendEmptyMessage(MESSAGE_REQUEST_LOADING);
		}
	}

	/**
	 * Goes over pending loading requests and displays loaded bitmaps. If some
	 * of the bitmaps are still not loaded, requests another loading pass.
	 */
	private void processLoadedImages() {
		for (Iterator<ImageView> iterator = mPendingRequests.keySet()
				.iterator(); iterator.hasNext();) {
			ImageView view = iterator.next();
			String urlname = mPendingRequests.get(view);
			boolean loaded = loadCacheIcon(view, urlname);
			if (loaded) {
				iterator.remove();
			}
		}

		if (!mPendingRequests.isEmpty()) {
			requestLoading();
		}
	}

	/**
	 * Stores the supplied bitmap in cache.
	 */
	private void cacheBitmap(String packageName, byte[] bitmap) {
		if (mPaused)
			return;

		BitmapHolder holder = new BitmapHolder();
		holder.state = BitmapHolder.LOADED;
		
		if (bitmap != null) {
			try {
				Bitmap b = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length, null);
				holder.bitmapRef = new SoftReference<Bitmap>(b);
			} catch (OutOfMemoryError e) {

			}
		}
		mBitmapCache.put(packageName, holder);
	}
	
	
	/**
	 * Stores the bitmap decoded from the supplied stream in cache.
	 */
	private void cacheBitmap(String packageName, InputStream bis) {
		if (mPaused)
			return;

		BitmapHolder holder = new BitmapHolder();
		holder.state = BitmapHolder.LOADED;

		if (bis != null) {
			try {
				Bitmap b = BitmapFactory.decodeStream(bis);
			
				
				if (b != null) {
					holder.bitmapRef = new SoftReference<Bitmap>(b);
				}
			} catch (OutOfMemoryError e) {

			}
		}
		mBitmapCache.put(packageName, holder);
	}

	
	
	/**
	 * Stops loading images, kills the image loader thread and clears all
	 * caches.
	 */
	public void stop() {
		pause();

		if (mLoaderThread != null) {
			mLoaderThread.quit();
			mLoaderThread = null;
		}

		clear();
	}

	public void clear() {
		mPendingRequests.clear();
		mBitmapCache.clear();
	}

	/**
	 * Temporarily stops loading images.
	 */
	public void pause() {
		mPaused = true;
	}

	/**
	 * Resumes loading images.
	 */
	public void resume() {
		mPaused = false;
		if (!mPendingRequests.isEmpty()) {
			requestLoading();
		}
	}

	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MESSAGE_REQUEST_LOADING: {
			mLoadingRequested = false;
			if (!mPaused) {
				if (mLoaderThread == null) {
					mLoaderThread = new LoaderThread();
					mLoaderThread.start();
				}

				mLoaderThread.requestLoading();
			}
			return true;
		}

		case MESSAGE_ICONS_LOADED: {
			if (!mPaused) {
				processLoadedImages();
			}
			return true;
		}
		}
		return false;
	}

	private static class BitmapHolder {
		final static int NEEDED = 0;
		final static int LOADING = 1;
		final static int LOADED = 2;

		int state;
		SoftReference<Bitmap> bitmapRef;
	}

	private class LoaderThread extends HandlerThread implements
			Handler.Callback {
		private Handler mLoaderThreadHandler;

		public LoaderThread() {
			super(THREAD_NAME);
		}

		/**
		 * Sends a message to this thread to load requested images.
		 */
		public void requestLoading() {
			if (mLoaderThreadHandler == null) {
				mLoaderThreadHandler = new Handler(getLooper(), this);
			}

			mLoaderThreadHandler.sendEmptyMessage(0);
		}

		/**
		 * Load images that were submitted using loadAppIcon earlier.
		 */
		private void loadIconFromInternet() {
			Collection<String> loadMap = mPendingRequests.values();

			for (Iterator<String> iterator = loadMap.iterator(); iterator.hasNext();) {
				if (mPaused) {
					break;
				}

				String urlString = iterator.next();
				
				try {
					URL url = new URL(urlString);
					InputStream is = null;
					try {
						is = url.openConnection().getInputStream();
						BufferedInputStream bis = new BufferedInputStream(is);
						
						cacheBitmap(urlString, bis);
					} finally {
						if (is != null) {
							is.close();
						}
					}
				} catch (IOException e) {
					cacheBitmap(urlString, (InputStream) null);
				}
			}
		}

		public boolean handleMessage(Message msg) {
			loadIconFromInternet();
			mMainThreadHandler.sendEmptyMessage(MESSAGE_ICONS_LOADED);
			return true;
		}
	}
}
