/*
 * Serializable holder keeping an id, an is14Year flag, a single liuyue string and a list of
 * strings, with one getter and one setter per field.
 */
package oms.mmc.modul;

import java.io.Serializable;
import java.util.ArrayList;

public class ShengXiaoLiuYue implements Serializable{
	private static final long serialVersionUID = 1L;
	private int id;
	private boolean is14Year;
	private String liuyue;
	/**
	 * Declared as the concrete ArrayList type, so the setter rejects other List implementations at
	 * compile time.
	 */
	private ArrayList<String> liuYueList;
	public int getId() {
		return id;
	}
	public ArrayList<String> getLiuYueList() {
		return liuYueList;
	}
	public String getLiuyue() {
		return liuyue;
	}
	public boolean isIs14Year() {
		return is14Year;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs14Year(boolean is14Year) {
		this.is14Year = is14Year;
	}
	public void setLiuYueList(ArrayList<String> liuYueList) {
		this.liuYueList = liuYueList;
	}
	public void setLiuyue(String liuyue) {
		this.liuyue = liuyue;
	}
	
}
