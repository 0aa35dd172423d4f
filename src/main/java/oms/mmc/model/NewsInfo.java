/*
 * Holds one news item: its title, target link, icon address and an optional loaded image, all kept
 * in plain fields behind accessors.
 */
package oms.mmc.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class NewsInfo implements Serializable {
	private String title, link, iconLink;
	/**
	 * Null until setPhoto is called.
	 */
	private Drawable photo;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setIconLink(String iconLink) {
		this.iconLink = iconLink;
	}

	public String getTitle() {
		return this.title;
	}

	public String getLink() {
		return this.link;
	}

	public String getIconLink() {
		return this.iconLink;
	}

	public void setPhoto(Drawable photo) {
		this.photo = photo;
	}

	public Drawable getPhoto() {
		return this.photo;
	}

}
