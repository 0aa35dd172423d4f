/*
 * Serializable holder pairing a name string and an is2014 flag with a list of strings, all exposed
 * through plain getters and setters.
 */
package oms.mmc.modul;

import java.io.Serializable;
import java.util.List;

public class ShengXiaoLiuNian implements Serializable{
	private static final long serialVersionUID = 1L;
	private String shengxiaoName;
	private boolean is2014;
	private List<String>  liuNianList;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List<String> getLiuNianList() {
		return liuNianList;
	}
	public String getShengxiaoName() {
		return shengxiaoName;
	}
	public boolean isIs2014() {
		return is2014;
	}
	public void setIs2014(boolean is2014) {
		this.is2014 = is2014;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list are visible through
	 * getLiuNianList.
	 */
	public void setLiuNianList(List<String> liuNianList) {
		this.liuNianList = liuNianList;
	}
	public void setShengxiaoName(String shengxiaoName) {
		this.shengxiaoName = shengxiaoName;
	}
	
}
