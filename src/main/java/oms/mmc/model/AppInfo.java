/*
 * Serializable data holder for one app entry, with strings for title, links, score, size, price,
 * version name, package, date, category, banner, download and plugin id, plus an int version code,
 * install and update flags, an int activation value and an icon. Every field except the
 * ApplicationInfo one is reached only through its own setter and getter pair, and no method
 * derives one field from another. AppParcelable carries a whole instance through a Parcel by
 * writing it as a Serializable value. The icon is transient, so it does not survive that trip.
 */
package oms.mmc.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {

	private ApplicationInfo info;

	/**
	 * Transient, so Java serialization skips it and a deserialized copy holds a null icon until
	 * setIcon is called again.
	 */
	private transient Drawable icon;
	private String title;
	private String link;
	private String iconLink;
	private String score;
	private String size;
	private String payValue;
	private int versionCode;
	private String versionName;
	private String packageName;
	private String packageUrl;
	private String pubDate;
	private String category;
	private String banner;
	private String download;
	private String pluginId;
	private boolean isInstall;
	private boolean isUpdate;
	private String idInList;

	/**
	 * Starts at 0 when never set. It is an int rather than a boolean, so nothing here limits it to
	 * 0 and 1.
	 */
	private int isActivate = 0;

	public void setIcon(Drawable mIcon) {
		this.icon = mIcon;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}

	public void setPluginId(String mPluginId) {
        this.pluginId = mPluginId;
    }

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setIconLink(String iconLink) {
		this.iconLink = iconLink;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Stores into payValue, the same field that getPay returns; no other accessor touches it.
	 */
	public void setPay(String pay) {
		this.payValue = pay;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Whatever is passed as app becomes packageName, which getPackageName hands back unchanged.
	 */
	public void setPackageName(String app) {
		this.packageName = app;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public void setPubDate(String pubdate) {
		this.pubDate = pubdate;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public void setIsInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void setIsActivate(int isActivate) {
		this.isActivate = isActivate;
	}

	public int getIsActivate() {
		return isActivate;
	}

	public String getPluginId() {
		return pluginId;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getIconLink() {
		return iconLink;
	}

	public String getScore() {
		return score;
	}

	public String getPay() {
		return payValue;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getPackageName() {
		return packageName;
	}
	
	public String getCategory() {
		return category;
	}

	/**
	 * Returns false unless setIsInstall(true) was called, since a boolean field starts false;
	 * getIsUpdate behaves the same way.
	 */
	public boolean getIsInstall() {
		return isInstall;
	}

	public boolean getIsUpdate() {
		return isUpdate;
	}

	public String getBanner() {
		return banner;
	}

	public String getDownload() {
		return download;
	}

	public void setIdInList(String idInListStr) {
		this.idInList = idInListStr;
	}

	public String getIdInList() {
		return idInList;
	}
}
