/*
 * Serializable holder for a theme's name, read and written through the date-named accessors, plus
 * whether it is installed.
 */
package oms.mmc.model;

import java.io.Serializable;

public class Theme implements Serializable {
	private String name;
	private boolean isInstall;

	
	public void setDate(String date) {
		this.name = date;
	}

	public String getDate() {
		return name;
	}
    /**
     * 主题是否已安装
     * @param b
     */
	public void setInstall(boolean b) {
		this.isInstall = b;
	}
	public boolean isInstall(){
	return isInstall;
}
}
