/*
 * Holds one recommendation entry as plain public fields: title, subtitle, an int icon, a link and
 * content, plus two nested Items values named item and next. Both classes are Serializable with
 * fixed serialVersionUID values. Each toString lists every field, and the outer one prints its
 * Items through their own toString.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;

/**
 *	推荐信息bean
 */
public class TuiJian implements Serializable{
	private static final long serialVersionUID = -3990114415265737022L;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 副标题
	 */
	public String subTitle;
	/**
	 * 图标id
	 */
	public int icon;
	/**
	 * 链接地址
	 */
	public String link;
	/**
	 * 内容
	 */
	public String content;
	
	/**
	 * 选项
	 */
	public Items item;
	
	/**
	 * 下一个选项
	 */
	public Items next;
	
	public static class Items implements Serializable{
		private static final long serialVersionUID = 3019893380612321084L;

		/**
		 * 名称
		 */
		public String name;
		/**
		 * 详细信息
		 */
		public String desc;
		/**
		 * 标记
		 */
		public int flag;
		
		@Override
		public String toString() {
			return "Items [name=" + name + ", desc=" + desc + ", flag=" + flag
					+ "]";
		}

	}

	@Override
	public String toString() {
		return "TuiJian [title=" + title + ", subTitle=" + subTitle + ", icon="
				+ icon + ", link=" + link + ", content=" + content + ", item="
				+ item + ", next=" + next + "]";
	}
	
	
}
