/*
 * Serializable data holder for one record identified by an int id and a name string, plus an
 * is2014 flag. Its other string fields come in pairs, each text field next to a field of the same
 * stem ending in Shop. There are five numbered wuzi pairs. Every accessor reads or writes exactly
 * one field with no checks, so any field may be null or empty. Callers fill a record through the
 * setters and read it back through the getters.
 */
package oms.mmc.modul;

import java.io.Serializable;

public class ShengXiaoData implements Serializable {
	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * previously stored instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String shengxiaoName;
	/**
	 * Each text field like this one has a matching field ending in Shop. The two are set
	 * independently, so nothing keeps a pair consistent or both present.
	 */
	private String zhengti;
	private String zhengtiShop;
	private String shiyue;
	private String shiyueShop;
	//flag for is 2014
	private boolean is2014;
	/**
	 * Follows the same text-plus-Shop pairing as zhengti and shiyue.
	 */
	private String caiyun;
	private String caiyunShop;
	private String ganQing;
	private String ganQingShop;
	private String jianKan;
	private String jiankanShop;
	//吉祥物1号
	private String wuZiOne;
	//吉祥物1号 商品
	private String wuziOneShop;
	//吉祥物2号
	private String wuziTwo;
	//吉祥物2号 商品
	private String wuziTwoShop;
	//吉祥物3号
	private String wuziThree;
	//吉祥物3号 商品
	private String wuziThreeShop;

	/**
	 * The fourth and fifth wuzi pairs follow the same text-plus-Shop layout as the first three.
	 */
	private String wuziFour;
	//吉祥物4号 商品
	private String wuziFourShop;
	private String wuziFive;
	//吉祥物5号 商品
	private String wuziFiveShop;
	public String getCaiyun() {
		return caiyun;
	}
	public String getCaiyunShop() {
		return caiyunShop;
	}
	public String getGanQing() {
		return ganQing;
	}
	public String getGanQingShop() {
		return ganQingShop;
	}
	public int getId() {
		return id;
	}
	public String getJianKan() {
		return jianKan;
	}
	public String getJiankanShop() {
		return jiankanShop;
	}
	public String getShengxiaoName() {
		return shengxiaoName;
	}
	public String getShiyue() {
		return shiyue;
	}
	public String getShiyueShop() {
		return shiyueShop;
	}
	public String getWuZiOne() {
		return wuZiOne;
	}
	public String getWuziFive() {
		return wuziFive;
	}
	public String getWuziFiveShop() {
		return wuziFiveShop;
	}
	public String getWuziFour() {
		return wuziFour;
	}
	public String getWuziFourShop() {
		return wuziFourShop;
	}
	public String getWuziOneShop() {
		return wuziOneShop;
	}
	public String getWuziThree() {
		return wuziThree;
	}
	public String getWuziThreeShop() {
		return wuziThreeShop;
	}
	public String getWuziTwo() {
		return wuziTwo;
	}
	public String getWuziTwoShop() {
		return wuziTwoShop;
	}
	public String getZhengti() {
		return zhengti;
	}
	public String getZhengtiShop() {
		return zhengtiShop;
	}
	/**
	 * The getter is the generated name for a boolean field called is2014. Renaming the field or
	 * the accessor changes what bean-style tools look up.
	 */
	public boolean isIs2014() {
		return is2014;
	}
	public void setCaiyun(String caiyun) {
		this.caiyun = caiyun;
	}
	public void setCaiyunShop(String caiyunShop) {
		this.caiyunShop = caiyunShop;
	}
	public void setGanQing(String ganQing) {
		this.ganQing = ganQing;
	}
	public void setGanQingShop(String ganQingShop) {
		this.ganQingShop = ganQingShop;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs2014(boolean is2014) {
		this.is2014 = is2014;
	}
	public void setJianKan(String jianKan) {
		this.jianKan = jianKan;
	}
	public void setJiankanShop(String jiankanShop) {
		this.jiankanShop = jiankanShop;
	}
	public void setShengxiaoName(String shengxiaoName) {
		this.shengxiaoName = shengxiaoName;
	}
	public void setShiyue(String shiyue) {
		this.shiyue = shiyue;
	}
	public void setShiyueShop(String shiyueShop) {
		this.shiyueShop = shiyueShop;
	}
	public void setWuZiOne(String wuZiOne) {
		this.wuZiOne = wuZiOne;
	}
	public void setWuziFive(String wuziFive) {
		this.wuziFive = wuziFive;
	}
	public void setWuziFiveShop(String wuziFiveShop) {
		this.wuziFiveShop = wuziFiveShop;
	}
	public void setWuziFour(String wuziFour) {
		this.wuziFour = wuziFour;
	}
	public void setWuziFourShop(String wuziFourShop) {
		this.wuziFourShop = wuziFourShop;
	}
	public void setWuziOneShop(String wuziOneShop) {
		this.wuziOneShop = wuziOneShop;
	}
	public void setWuziThree(String wuziThree) {
		this.wuziThree = wuziThree;
	}
	public void setWuziThreeShop(String wuziThreeShop) {
		this.wuziThreeShop = wuziThreeShop;
	}
	public void setWuziTwo(String wuziTwo) {
		this.wuziTwo = wuziTwo;
	}
	public void setWuziTwoShop(String wuziTwoShop) {
		this.wuziTwoShop = wuziTwoShop;
	}
	public void setZhengti(String zhengti) {
		this.zhengti = zhengti;
	}
	public void setZhengtiShop(String zhengtiShop) {
		this.zhengtiShop = zhengtiShop;
	}
	@Override
	public String toString() {
		// Prints the name and every string field in declaration order, but leaves out id and
		// is2014. Two records differing only in those two fields print identically, and unset
		// fields print as "null".
		return "ShengXiaoData [shengxiaoName=" + shengxiaoName + ", zhengti="
				+ zhengti + ", zhengtiShop=" + zhengtiShop + ", shiyue="
				+ shiyue + ", shiyueShop=" + shiyueShop + ", caiyun=" + caiyun
				+ ", caiyunShop=" + caiyunShop + ", ganQing=" + ganQing
				+ ", ganQingShop=" + ganQingShop + ", jianKan=" + jianKan
				+ ", jiankanShop=" + jiankanShop + ", wuZiOne=" + wuZiOne
				+ ", wuziOneShop=" + wuziOneShop + ", wuziTwo=" + wuziTwo
				+ ", wuziTwoShop=" + wuziTwoShop + ", wuziThree=" + wuziThree
				+ ", wuziThreeShop=" + wuziThreeShop + ", wuziFour=" + wuziFour
				+ ", wuziFourShop=" + wuziFourShop + ", wuziFive=" + wuziFive
				+ ", wuziFiveShop=" + wuziFiveShop + "]";
	}

}
