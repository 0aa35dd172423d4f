/*
 * A serializable record for one drawn lot text, holding four public String fields with plain
 * getters and setters. There is only the default constructor, so every field starts null until
 * set.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/**
 * @名称 ：摇签属性 fileid 签文id classname 类型 yaoQiancontent 签文内容 date 创建时间
 */

public class YaoQianFile implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public String fileid;               //签文id
	public String classname;            //类型
	public String yaoQiancontent;       //签文内容
	/**
	 * The creation time is kept as a String; nothing here enforces or parses its format.
	 */
	public String date;                 //创建时间

	public String getFileid() {
		return fileid;
	}

	public String getClassname() {
		return classname;
	}

	public String getDate() {
		return date;
	}

	public String getYaoQiancontent() {
		return yaoQiancontent;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setYaoQiancontent(String yaoQiancontent) {
		this.yaoQiancontent = yaoQiancontent;
	}

}
