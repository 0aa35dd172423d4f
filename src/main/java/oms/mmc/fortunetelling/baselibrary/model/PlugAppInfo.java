/*
 * Holds the descriptive and install data of one plugin app as a mutable bean, filled either
 * through the no-argument constructor plus setters or through the all-fields constructor. equals
 * and hashCode use only packagename, so two instances with the same package count as one in
 * hash-based collections whatever their other fields hold. Natural ordering uses only category.
 * The flag field packs two markers into separate four-bit halves, which are read through the two
 * masks.
 */
package oms.mmc.fortunetelling.baselibrary.model;

public class PlugAppInfo implements Comparable<PlugAppInfo>{

	/**
	 * Masks over flag: the low nibble marks NEW and the high nibble marks HOT. For example, flag
	 * 0x10 has HOT bits set and NEW bits clear.
	 */
	public static final int FLAG_NEWS_MASK = 0x0F;
	public static final int FLAG_HOT_MASK = 0xF0;
	/** 未使用 */
    public static final int ACTIVATED_STATUE_NONE = 0;
    /** 已安装 */
    public static final int ACTIVATED_STATUE_INSTALLED = 1;
    
    private int id;
    /** 应用名 */
    private String name;
    /** applabel */
    private String applabel;
    /** 包名 */
    private String packagename;
    /** 下载路径 */
    private String url;
    /** 启动Activiyty */
    private String launchActivity;
    /** 最新版本号 */
    private int versionCode;
    /** 最新版本名称 */
    private String versionName;
    /**插件类型*/
    private int category;
    /**最后版本 */
    private int lastVersinCode;
    /**是否是内置插件 */
    private boolean isInsidePlug;
    /** 激活状态 */
    private int activated;
    /**二级介绍*/
	private String second_introduction;
    /**关键字*/
	private String keyword;
	/**优先级*/
	private int priority;

	/** 应用标志：低四位表示NEW（FLAG_NEWS_MASK），高四位表示HOT（FLAG_HOT_MASK） */
    private int flag  = 0;
    private String iconUrl; //图标下载地址
	/** app类型 */
    private int apptype = 0;
    private String describe; //简介
    /**app包下载模式 */
    private int net = 0;
	private long creatTime;
	private long updateTime;
	private int sortid;
	
	/**
	 * Two infos are equal when their packagenames match, and two null packagenames also count as
	 * equal; no other field takes part.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PlugAppInfo)) return false;
		String other = ((PlugAppInfo)o).packagename;
		return packagename == null ? other == null : packagename.equals(other);
	}

	/**
	 * Kept consistent with equals: a null packagename hashes to 0, the same value for every info
	 * that has no package.
	 */
	@Override
	public int hashCode() {
		return packagename == null ? 0 : packagename.hashCode();
	}

	public int getActivated() {
		return activated;
	}

	public String getApplabel() {
		return applabel;
	}

	public int getApptype() {
		return apptype;
	}

	public int getCategory() {
		return category;
	}

	public long getCreatTime() {
		return creatTime;
	}

	public String getDescribe() {
		return describe;
	}

	public int getFlag() {
		return flag;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}
	
	public int getLastVersinCode() {
		return lastVersinCode;
	}

	public String getLaunchActivity() {
		return launchActivity;
	}

	public String getName() {
		return name;
	}

	public int getNet() {
		return net;
	}

	public String getPackagename() {
		return packagename;
	}

	public int getPriority() {
		return priority;
	}

	public String getSecond_introduction() {
		return second_introduction;
	}
	
	public int getSortid() {
		return sortid;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public boolean isInsidePlug() {
		return isInsidePlug;
	}

	/** 
	 *   是否是NEW
	 */
	public boolean isNews() {
		// Only a NEW nibble of exactly 1 gives true: flag 0x21 masks to 0x01 and is NEW, while
		// flag 0x02 masks to 2 and is not.
		return (flag & FLAG_NEWS_MASK) == 1;
	}

	public void setActivated(int activated) {
		this.activated = activated;
	}

	public void setApplabel(String applabel) {
		this.applabel = applabel;
	}

	public void setApptype(int apptype) {
		this.apptype = apptype;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCreatTime(long creatTime) {
		this.creatTime = creatTime;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * Replaces both nibbles at once; to change only NEW or HOT, combine the new bits with the
	 * existing value through the masks.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInsidePlug(boolean isInsidePlug) {
		this.isInsidePlug = isInsidePlug;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLastVersinCode(int lastVersinCode) {
		this.lastVersinCode = lastVersinCode;
	}

	public void setLaunchActivity(String launchActivity) {
		this.launchActivity = launchActivity;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNet(int net) {
		this.net = net;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setSecond_introduction(String second_introduction) {
		this.second_introduction = second_introduction;
	}

	public void setSortid(int sortid) {
		this.sortid = sortid;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Prints only some of the fields (category, id, type, icon, name, package, sortid and both
	 * times); sortid and the times are quoted even though they are numeric.
	 */
	@Override
	public String toString() {
		return "PlugAppInfo{" +
				"category=" + category +
				", id=" + id +
				", apptype=" + apptype +
				", iconUrl='" + iconUrl + '\'' +
				", name='" + name + '\'' +
				", packagename='" + packagename + '\'' +
				", sortid='" + sortid + '\'' +
				", updateTime='" + updateTime + '\'' +
				", creatTime='" + creatTime + '\'' +
				'}';
	}

	public PlugAppInfo() {
		
	}

	/**
	 * The argument order differs from the field declaration order, with applabel last after
	 * sortid, so callers must follow this signature rather than the field list.
	 */
	public PlugAppInfo(int id, String name, String packagename, String launchActivity, int category,
			int versionCode, String versionName, int lastVersinCode, boolean isInsidePlug, int activated, String keyword, int priority, int flag, int apptype, 
			String iconUrl, String url,String describe,int net,long creatTime,long updateTime,int sortid,String applabel) {
		super();
		this.id = id;
		this.name = name;
		this.packagename = packagename;
		this.launchActivity = launchActivity;
		this.category = category;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.lastVersinCode = lastVersinCode;
		this.isInsidePlug = isInsidePlug;
		this.activated = activated;
		this.keyword = keyword;
		this.priority = priority;
		this.flag = flag;
		this.apptype = apptype;
		this.iconUrl = iconUrl;
		this.url = url;
		this.describe = describe;
		this.net = net;
		this.creatTime = creatTime;
		this.updateTime = updateTime;
		this.sortid = sortid;
		this.applabel = applabel;
	}

	/**
	 * Sorts ascending by category through subtraction: category 3 against 5 gives -2, so the first
	 * sorts earlier. Equal categories compare as 0 even when the packagenames differ.
	 */
	@Override
	public int compareTo(PlugAppInfo another) {
		return this.category-another.category;
	}
}
