package oms.mmc.model;

/**
 * One plug-in of the old shell, as PlugDataProvider stores it.
 */
public class PlugAppInfo {
	private int id;
	private int category;
	private int versionCode;
	private long creatTime;
	private long updateTime;
	private boolean insidePlug;
	private boolean activated;
	private String name;
	private String packeageName;
	private String launchActivity;
	private String versionName;
	private String fingerPrint;

	public PlugAppInfo() {
	}

	public PlugAppInfo(int id, int category, int versionCode, long creatTime, long updateTime, boolean insidePlug,
			boolean activated, String name, String packeageName, String launchActivity, String versionName,
			String fingerPrint) {
		this.id = id;
		this.category = category;
		this.versionCode = versionCode;
		this.creatTime = creatTime;
		this.updateTime = updateTime;
		this.insidePlug = insidePlug;
		this.activated = activated;
		this.name = name;
		this.packeageName = packeageName;
		this.launchActivity = launchActivity;
		this.versionName = versionName;
		this.fingerPrint = fingerPrint;
	}

	public int getId() { return id; }
	public int getCategory() { return category; }
	public void setCategory(int category) { this.category = category; }
	public int getVersionCode() { return versionCode; }
	public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
	public long getCreatTime() { return creatTime; }
	public void setCreatTime(long creatTime) { this.creatTime = creatTime; }
	public long getUpdateTime() { return updateTime; }
	public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
	public boolean isInsidePlug() { return insidePlug; }
	public void setInsidePlug(boolean insidePlug) { this.insidePlug = insidePlug; }
	public boolean isActivated() { return activated; }
	public void setActivated(boolean activated) { this.activated = activated; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPackeageName() { return packeageName; }
	public void setPackeageName(String packeageName) { this.packeageName = packeageName; }
	public String getLaunchActivity() { return launchActivity; }
	public void setLaunchActivity(String launchActivity) { this.launchActivity = launchActivity; }
	public String getVersionName() { return versionName; }
	public void setVersionName(String versionName) { this.versionName = versionName; }
	public String getFingerPrint() { return fingerPrint; }
	public void setFingerPrint(String fingerPrint) { this.fingerPrint = fingerPrint; }
}
