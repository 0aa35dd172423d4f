/*
 * Holds one talisman record whose int flags pack an id, a type and several state markers, and
 * derives from those markers how long the item stays valid. Static and instance getters decode the
 * same bit fields, setters OR markers in, and reset clears only the paid states.
 * getMostHighManaTimeWithLingFu turns the highest paid state (jiachi, then kaiguang, then qingfu)
 * into a duration in milliseconds, which the expiry and remaining-day methods build on.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;
import java.util.List;

public class LingFu implements Serializable, Cloneable {

	public static final long serialVersionUID = -6039715060918348910L;
	/**
	 * Bit layout of flags: id in bits 0-7, type in 8-11, free in 12-15, new in 16-19, then the
	 * qingfu, kaiguang and jiachi paid states in the next three nibbles; a state counts only when
	 * all four of its bits are set.
	 */
	public static final int MASK_FREE         = 0x0000F000;
	public static final int MASK_TYPE         = 0x00000F00;
	public static final int MASK_ID           = 0x000000FF;
	public static final int MASK_NEW          = 0x000F0000;
	public static final int MASK_PAY_QINGFU   = 0x00F00000;
	public static final int MASK_PAY_KAIGUANG = 0x0F000000;
	public static final int MASK_PAY_JIACHI   = 0xF0000000;
	
	public boolean MASK_HOT     = false; // 热销
	public int flags = 0;
	public String fuName = null;

	public String fuId = null;

	public List<LingFu> list;

	public long lastTime = 0;
	public long firstBuyTime = 0; //第一次购买时间
	public long firstKaiGuangTime = 0;//第一次开光时间
	public UserLabel userLabel;
	public int fiveFuIndex = 0; // 五福index
	public int jiachiNumber = 0; //加持开光次数
	public long firstJiachiTime = 0; //第一次加持开光时间
	
	public String orderid = "";

	/**
	 * For example type 3 and id 5 give 0x305 (773); values wider than their field spill into the
	 * neighbouring bits.
	 */
	public static int getFlags(int type, int id) {
		int flags = 0;
		flags |= (type << 8);
		flags |= id;
		return flags;
	}

	public static int getId(int flags) {
		return flags & MASK_ID;
	}
	
	/**
	 * Adds the duration to the first-time stamp of the highest paid state and returns the days
	 * from now to that end, negative once it has passed; with no paid state the end is time zero.
	 */
	public static float getInvalidDateFromToday(LingFu mLingFu) {
		long curTime = System.currentTimeMillis();
		long firstBuyTime = mLingFu.firstBuyTime;
		long firstKaiGuangTime = mLingFu.firstKaiGuangTime;
		long firstJiachiTime = mLingFu.firstJiachiTime;

		long useMaxDay = getMostHighManaTimeWithLingFu(mLingFu);
		if (mLingFu.isJiachi()) {
			useMaxDay += firstJiachiTime;
		} else if (mLingFu.isKaiguang()) {
			useMaxDay += firstKaiGuangTime;
		} else if (mLingFu.isQingfu()) {
			useMaxDay += firstBuyTime;
		} 

		float s = (useMaxDay - curTime) / 24 / 60 / 60 / (1000.0f);
		return s;
	}
	
	public static float getInvalidDayFromToday(LingFu mLingFu) {
		return getInvalidDateFromToday(mLingFu) + 365;//有效期+1年==
	}
	
	/**
	 * Converts the day count back to an absolute millisecond timestamp, roughly the validity end
	 * plus 365 days.
	 */
	public static long getInvalidDayTime(LingFu mLingFu) {
		float s = getInvalidDayFromToday(mLingFu);
		return System.currentTimeMillis() + ((long) (s * 24f * 60 * 60 * 1000 ));
	}

	/**
	 * Qingfu alone gives 15 days; kaiguang gives 45 days plus whatever of the first 15 was unused
	 * before lastTime, e.g. lastTime 5 days after purchase gives 10 + 45 = 55 days.
	 */
	public static long getMostHighManaTimeWithLingFu(LingFu mLingFu) {
		/** 购买时间 */
		long firstBuyTime = mLingFu.firstBuyTime;
		long lastTime = mLingFu.lastTime;

		/** 第一次开光时间 */
		long firstKaiGuangTime = mLingFu.firstKaiGuangTime;
		long firstJiachiTime = mLingFu.firstJiachiTime;
		
		long useMaxDay = 0L;
		if (mLingFu.isJiachi()) {
			if (firstJiachiTime - firstBuyTime < 5184000000L) {// 60天内加持
				if (firstKaiGuangTime - firstBuyTime < 1296000000L) {// 15天
					useMaxDay += 1296000000L - (firstKaiGuangTime - firstBuyTime);
				}
				if (firstJiachiTime - firstKaiGuangTime < 3888000000L) {// 45天
					useMaxDay += 3888000000L - (firstJiachiTime - firstKaiGuangTime);
				}
			}
			// For example kaiguang 5 days after purchase, jiachi 20 days after that and
			// jiachiNumber 2 give 10 + 25 + 120 = 155 days.
			useMaxDay += mLingFu.jiachiNumber * 5184000000L;// 每次加持60天
		} else if (mLingFu.isKaiguang()) {
			if (lastTime - firstBuyTime < 1296000000L) {// 15天
				useMaxDay += 1296000000L - (lastTime - firstBuyTime);
			}
			useMaxDay += 3888000000L;// 45天
		} else if (mLingFu.isQingfu()) {//15天
			useMaxDay = 1296000000L;
		} 
		return useMaxDay;
	}
	
	/** 是否过期 超过一年==过期 */
	public static boolean isExpired(LingFu lingFu) {
		// Measures from lastTime rather than the first-time stamps; a record with none of the
		// three paid states is never reported as expired.
		boolean over = false;
		long curTime = System.currentTimeMillis();
		long lastTime = lingFu.lastTime;

		long useMaxDay = getMostHighManaTimeWithLingFu(lingFu);

		if (lingFu.isKaiguang() || lingFu.isQingfu() || lingFu.isJiachi()) {
			if (curTime - lastTime >= useMaxDay + 31536000000L) {// 一年
				over = true;
			}
		}

		return over;
	}

	public static int getType(int flags) {
		return (flags & MASK_TYPE) >> 8;
	}

	public static boolean isJiachi(int mask) {
		return (mask & MASK_PAY_JIACHI) == MASK_PAY_JIACHI;
	}
	
	public static boolean isKaiguang(int flags) {
		return (flags & MASK_PAY_KAIGUANG) == MASK_PAY_KAIGUANG;
	}

	@Override
	public LingFu clone() {

		// super.clone copies shallowly, so list is shared with the copy; userLabel and its next
		// chain are cloned, then name, addr and time of the first two labels are cleared. On
		// CloneNotSupportedException null is returned.
		LingFu lf = null;
		try {
			lf = (LingFu) super.clone();
			if (userLabel != null) {
				lf.userLabel = (UserLabel) userLabel.clone();
				lf.userLabel.name = null;
				lf.userLabel.addr = null;
				lf.userLabel.time = null;
				if (lf.userLabel.next != null) {
					lf.userLabel.next.name = null;
					lf.userLabel.next.time = null;
					lf.userLabel.next.addr = null;
				}
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		return lf;
	}

	public int getFlags() {
		return flags;
	}

	public String getFuId() {
		return fuId;
	}

	public int getId() {
		return flags & MASK_ID;
	}

	public boolean getMaskHot() {
		return MASK_HOT;
	}

	public String getOrderid() {
		return orderid;
	}

	public int getType() {
		return (flags & MASK_TYPE) >> 8;
	}

	public boolean isFree() {
		return (flags & MASK_FREE) == MASK_FREE;
	}

	public boolean isJiachi() {
		return (flags & MASK_PAY_JIACHI) == MASK_PAY_JIACHI;
	}

	public boolean isKaiguang() {
		return (flags & MASK_PAY_KAIGUANG) == MASK_PAY_KAIGUANG;
	}

	public boolean isNew() {
		return (flags & MASK_NEW) == MASK_NEW;
	}

	public boolean isQingfu() {
		return (flags & MASK_PAY_QINGFU) == MASK_PAY_QINGFU;
	}

	/**
	 * id, type, free and new bits survive.
	 */
	public void reset() {
		flags &= ~MASK_PAY_QINGFU;
		flags &= (~MASK_PAY_KAIGUANG);
		flags &= (~MASK_PAY_JIACHI);
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setFree() {
		flags |= MASK_FREE;
	}

	public void setFuId(String fuId) {
		this.fuId = fuId;
	}

	/**
	 * ORs without clearing earlier id bits, so the result is exactly this id only when the low
	 * byte was zero; setType behaves the same on bits 8-11.
	 */
	public void setId(int id) {
		flags |= id;
	}

	public void setJiaChiFree() {
		flags |= MASK_PAY_JIACHI;
	}

	public void setJiachi() {
		flags |= MASK_PAY_JIACHI;
	}

	public void setKaiGuangFree() {
		flags |= MASK_PAY_KAIGUANG;
	}

	public void setKaiguang() {
		flags |= MASK_PAY_KAIGUANG;
	}

	public void setMaskHot(boolean hot) {
		MASK_HOT = hot;
	}

	public void setNew() {
		flags |= MASK_NEW;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setQingfu() {
		flags |= MASK_PAY_QINGFU;
	}

	public void setType(int type) {
		flags |= (type << 8);
	}

	@Override
	public String toString() {
		return "LingFu [flags=" + flags + ", fuName=" + fuName + ", type=" + getType() + ", id=" + getId() + ", isNew=" + isNew() + ", isFree=" + isFree() + ", isQingfu=" + isQingfu() + ", isKaiguang=" + isKaiguang() + ", isJiachi=" + isJiachi() + ", fuId=" + fuId + ", userLabel=" + userLabel + "]";
	}

}
