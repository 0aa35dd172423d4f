/*
 * Groups a list of RankItem entries under a tag, with an optional map of head Drawables keyed by
 * string.
 */
package oms.mmc.fortunetelling.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 排行榜实体类
 *
 */
public class RankModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tag;
	/**
	 * Starts as an empty list, so getListRanks returns a usable list unless setListRanks replaces
	 * it with null.
	 */
	private List<RankItem> listRanks = new ArrayList<RankItem>();
	/**
	 * Stays null until setHeadDrawable is called.
	 */
	private Map<String, Drawable> headDrawable;

	public RankModel() {
	}

	public Map<String, Drawable> getHeadDrawable() {
		return headDrawable;
	}

	public List<RankItem> getListRanks() {
		return listRanks;
	}

	public String getTag() {
		return tag;
	}

	public void setHeadDrawable(Map<String, Drawable> headDrawable) {
		this.headDrawable = headDrawable;
	}

	public void setListRanks(List<RankItem> listRanks) {
		this.listRanks = listRanks;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		// Prints only the list, which in turn uses each RankItem's own toString.
		return "RankModel [listRanks=" + listRanks + "]";
	}

}
