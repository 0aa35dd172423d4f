package oms.mmc.util;

/**
 * One row of the zodiac table: overall, career, wealth, love, health, five-element and monthly readings.
 */
public class GetShengxiao {
	private Integer id;
	private String zhengti;
	private String shiye;
	private String caiyun;
	private String ganqing;
	private String jiankang;
	private String wuxing_j;
	private String wuxing_m;
	private String wuxing_s;
	private String wuxing_h;
	private String wuxing_t;
	private String liuyue;
	private String month1;
	private String month2;
	private String month3;
	private String month4;
	private String month5;
	private String month6;
	private String month7;
	private String month8;
	private String month9;
	private String month10;
	private String month11;
	private String month12;


	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getZhengti() {
		return zhengti;
	}

	public void setZhengti(String zhengti) {
		this.zhengti = zhengti;
	}

	public String getShiye() {
		return shiye;
	}

	public void setShiye(String shiye) {
		this.shiye = shiye;
	}

	public String getCaiyun() {
		return caiyun;
	}

	public void setCaiyun(String caiyun) {
		this.caiyun = caiyun;
	}

	public String getGanqing() {
		return ganqing;
	}

	public void setGanqing(String ganqing) {
		this.ganqing = ganqing;
	}

	public String getJiankang() {
		return jiankang;
	}

	public void setJiankang(String jiankang) {
		this.jiankang = jiankang;
	}

	public String getWuxing_j() {
		return wuxing_j;
	}

	public void setWuxing_j(String wuxing_j) {
		this.wuxing_j = wuxing_j;
	}

	public String getWuxing_m() {
		return wuxing_m;
	}

	public void setWuxing_m(String wuxing_m) {
		this.wuxing_m = wuxing_m;
	}

	public String getWuxing_s() {
		return wuxing_s;
	}

	public void setWuxing_s(String wuxing_s) {
		this.wuxing_s = wuxing_s;
	}

	public String getWuxing_h() {
		return wuxing_h;
	}

	public void setWuxing_h(String wuxing_h) {
		this.wuxing_h = wuxing_h;
	}

	public String getWuxing_t() {
		return wuxing_t;
	}

	public void setWuxing_t(String wuxing_t) {
		this.wuxing_t = wuxing_t;
	}

	public String getLiuyue() {
		return liuyue;
	}

	public void setLiuyue(String liuyue) {
		this.liuyue = liuyue;
	}

	public String getMonth1() {
		return month1;
	}

	public void setMonth1(String month1) {
		this.month1 = month1;
	}

	public String getMonth2() {
		return month2;
	}

	public void setMonth2(String month2) {
		this.month2 = month2;
	}

	public String getMonth3() {
		return month3;
	}

	public void setMonth3(String month3) {
		this.month3 = month3;
	}

	public String getMonth4() {
		return month4;
	}

	public void setMonth4(String month4) {
		this.month4 = month4;
	}

	public String getMonth5() {
		return month5;
	}

	public void setMonth5(String month5) {
		this.month5 = month5;
	}

	public String getMonth6() {
		return month6;
	}

	public void setMonth6(String month6) {
		this.month6 = month6;
	}

	public String getMonth7() {
		return month7;
	}

	public void setMonth7(String month7) {
		this.month7 = month7;
	}

	public String getMonth8() {
		return month8;
	}

	public void setMonth8(String month8) {
		this.month8 = month8;
	}

	public String getMonth9() {
		return month9;
	}

	public void setMonth9(String month9) {
		this.month9 = month9;
	}

	public String getMonth10() {
		return month10;
	}

	public void setMonth10(String month10) {
		this.month10 = month10;
	}

	public String getMonth11() {
		return month11;
	}

	public void setMonth11(String month11) {
		this.month11 = month11;
	}

	public String getMonth12() {
		return month12;
	}

	public void setMonth12(String month12) {
		this.month12 = month12;
	}
}
