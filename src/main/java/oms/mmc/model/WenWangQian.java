package oms.mmc.model;

/**
 * One row of the WenWang lot table: id, key and text.
 */
public class WenWangQian {
	private Integer id;
	private String KEY;
	private String DATA;


	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getKEY() {
		return KEY;
	}

	public void setKEY(String KEY) {
		this.KEY = KEY;
	}

	public String getDATA() {
		return DATA;
	}

	public void setDATA(String DATA) {
		this.DATA = DATA;
	}
}
