package oms.mmc.fortunetelling.cn.treasury.baoku;

/**
 * 
 * Item 的信息
 * 
 */
public class BaoKuItemInfo {

	/**
	 * 平常，该情况下为灰色，未安装
	 */
	public static final int STATE_NORMAL = 0x00;

	/**
	 * 正在下载
	 */
	public static final int STATE_DOWNLOADING = 0x01;

	/**
	 * 等待队列
	 */
	public static final int STATE_WAIT = 0x02;

	/**
	 * 已安装
	 */
	public static final int STATE_DOWNLOADED = 0x03;

	/**
	 * 正在停止
	 */
	public static final int STATE_STOPPING = 0x04;

	/**
	 * 包信息
	 */
	private AppInfo appInfo;

	/**
	 * 当前状态
	 */
	private int state = STATE_NORMAL;

	/**
	 * 是否可以更新
	 */
	private boolean canUpdate;

	/**
	 * 当前进度
	 */
	private int progress;

	public BaoKuItemInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/**
	 * 获取App的信息
	 * @return
	 */
	public AppInfo getAppInfo() {
		return appInfo;
	}

	/**
	 * 设置App信息
	 * @param appInfo
	 */
	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/**
	 * 获取App的当前状态
	 * @return
	 */
	public int getState() {
		return state;
	}

	/**
	 * 设置App的状态
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 是否可以更新
	 * @return
	 */
	public boolean isCanUpdate() {
		return canUpdate;
	}

	/**
	 * 设置是否可以更新
	 * @param canUpdate
	 */
	public void setCanUpdate(boolean canUpdate) {
		this.canUpdate = canUpdate;
	}

	/**
	 * 获取进度
	 * @return
	 */
	public int getProgress() {
		return progress;
	}

	/**
	 * 设置进度
	 * @param progress
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

}
