/*
 * Holds one plugin app's listing details and install state as a mutable bean. It covers text
 * fields such as title, category, score, size, links and dates, version data, and flags for
 * installed, update and activation, plus an icon Drawable. Each setter stores its argument
 * unchanged with no checks, so any value including null is kept and returned as given. The version
 * is kept twice: as an int code and as a separate display string.
 */
package oms.mmc.fortunetelling.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {

	private String pluginId; //插件id
	private String packageName;
	private ApplicationInfo info;
	private Drawable icon;

	private String title;
	private String category;
	/**
	 * score and size are plain strings, so any numeric comparison or sorting needs the caller to
	 * parse them first.
	 */
	private String score;
	private String iconLink;
	private String size;
	private String pubDate;
	private String link;
	private String banner;
	private String packageUrl;
	private String idInList;
	private String download;
	/**
	 * versionCode is the only numeric version value and can be compared directly; versionName is
	 * independent text and is not kept in step with it.
	 */
	private int versionCode;
	private String versionName;

	/**
	 * isInstall and isUpdate start as false until their setters are called.
	 */
	private boolean isInstall;
	private boolean isUpdate;
	/**
	 * isActivate is an int rather than a boolean; it stays 0 unless setIsActivate stores another
	 * value, and no range is enforced.
	 */
	private int isActivate = 0; //默认为0
	private String payValue;

	public AppInfo() {
	}

	public String getBanner() {

		return banner;
	}

	public String getCategory() {

		return category;
	}

	public String getDownload() {

		return download;
	}

	public Drawable getIcon() {

		return icon;
	}

	public String getIconLink() {

		return iconLink;
	}

	public String getIdInList() {

		return idInList;
	}

	public int getIsActivate() {

		return isActivate;
	}

	/**
	 * The boolean getters use the getIs prefix, so bean introspection sees properties named
	 * isInstall and isUpdate.
	 */
	public boolean getIsInstall() {

		return isInstall;
	}

	public boolean getIsUpdate() {

		return isUpdate;
	}

	public String getLink() {

		return link;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	/**
	 * getPay and setPay read and write payValue; the accessor names differ from the field name.
	 */
	public String getPay() {
		return payValue;
	}

	public String getPluginId() {
		return pluginId;
	}

	public String getPubDate() {

		return pubDate;
	}

	public String getScore() {

		return score;
	}

	public String getSize() {

		return size;
	}

	public String getTitle() {

		return title;
	}

	public int getVersionCode() {

		return versionCode;
	}

	public String getVersionName() {

		return versionName;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setIconLink(String iconLink) {
		this.iconLink = iconLink;
	}

	public void setIdInList(String idInList) {
		this.idInList = idInList;
	}

	public void setIsActivate(int isActivate) {
		this.isActivate = isActivate;
	}

	public void setIsInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public void setPay(String value) {
		this.payValue = value;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setScore(String score) {

		this.score = score;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}


}
