/*
 * Serializable holder describing a pairing of two shengxiao values. It carries a title, general
 * content, and two further texts, each exposed through a plain getter and setter. Unset fields
 * stay null.
 */
package oms.mmc.modul;

import java.io.Serializable;

public class ShengXiaoPeiDui implements Serializable {
	/**
	 * Fixed so previously serialized instances can still be read back. Changing it breaks
	 * deserialization of stored objects.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 标题
	 */
	private String titlie;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 生肖
	 */
	private String shengXiaoOne;
	/**
	 * 生肖二
	 */
	private String shengXiaoTwo;
	/**
	 * 缺点
	 */
	private String maAfaContent;
	/**
	 * 优点
	 */
	private String faAmaContent;

	public String getContent() {
		return content;
	}

	public String getFaAmaContent() {
		return faAmaContent;
	}

	public String getMaAfaContent() {
		return maAfaContent;
	}

	public String getShengXiaoOne() {
		return shengXiaoOne;
	}

	public String getShengXiaoTwo() {
		return shengXiaoTwo;
	}

	public String getTitlie() {
		return titlie;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFaAmaContent(String faAmaContent) {
		this.faAmaContent = faAmaContent;
	}

	public void setMaAfaContent(String maAfaContent) {
		this.maAfaContent = maAfaContent;
	}

	public void setShengXiaoOne(String shengXiaoOne) {
		this.shengXiaoOne = shengXiaoOne;
	}

	public void setShengXiaoTwo(String shengXiaoTwo) {
		this.shengXiaoTwo = shengXiaoTwo;
	}

	public void setTitlie(String titlie) {
		this.titlie = titlie;
	}

	/**
	 * Includes all six string fields, so it can be used to log a whole pairing record at once.
	 */
	@Override
	public String toString() {
		return "ShengXiaoPeiDui [titlie=" + titlie + ", content=" + content
				+ ", shengXiaoOne=" + shengXiaoOne + ", shengXiaoTwo="
				+ shengXiaoTwo + ", maAfaContent=" + maAfaContent
				+ ", faAmaContent=" + faAmaContent + "]";
	}

}
