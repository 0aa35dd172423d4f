/*
 * Holds one fu character's display and purchase state: its name, its place in the full list, which
 * top group it belongs to (TOP_TIANSHI or TOP_HUSHEN), a XianMian flag, and three action codes and
 * prices. Purchases are recorded as bit flags in buyItem through addBuyItemFlag. The is... methods
 * test those flags against the masks, and resetBuyItem clears them all.
 */
package oms.mmc.fu.adapter;

public class FuItem {
	String name;
	/**全部福自的view中的顺序*/
	int position;
	/**topPosition=0是天时，另一个是胡神*/
	int topPosition = TOP_TIANSHI;
	public static final int TOP_TIANSHI = 0;
	public static final int TOP_HUSHEN = 1;

	boolean isXianMian = false;


	/**用于表示某个福字是否已经购买,某一位表示一项*/
	int buyItem = 0;
	/**
	 * Each flag sits in its own hex digit inside the matching mask. For example, adding QINGFU and
	 * then JIACHI gives 0x101, so isQingFu and isJiaChi return true and isKaiGuang returns false.
	 */
	public static final int BUY_ITEM_QINGFU		= 0x00000001;
	public static final int BUY_ITEM_KAIGUANG	= 0x00000010;
	public static final int BUY_ITEM_JIACHI		= 0x00000100;

	public static final int MASK_QINGFU		= 0x0000000F;
	public static final int MASK_KAIGUANG	= 0x000000F0;
	public static final int MASK_JIACHI	    = 0x00000F00;


	/**
	 * Index 0, 1 and 2 hold the QingFu, KaiGuang and JiaChi entries, in the order the getters read
	 * them; prices uses the same order.
	 */
	String[] actionCodes = new String[3];
	float[] prices = new float[3];

	/**name即名字 , position是全部福字view中的位置 , topPosition是其中天时位置还是胡神位置*/
	public FuItem(String name, int position, int topPosition, boolean isXianMian) {
		this.name = name;
		this.position = position;
		this.topPosition = topPosition;
		this.isXianMian = isXianMian;
	}

	/**
	 * Keeps the caller's array reference, so it must have at least three entries or the price
	 * getters throw.
	 */
	public void setPrices(float[] prices) {
		this.prices = prices;
	}

	public void setCodes(String[] code) {
		this.actionCodes = code;
	}


	public String getQingFuCode() {
		return actionCodes[0]; 
	}

	public String getKaiGuangCode() {
		return actionCodes[1];
	}

	public String getJiaChiCode() {
		return actionCodes[2];
	}


	public float getQingFuPrice() {
		return prices[0];
	}

	public float getKaiGuangPrice() {
		return prices[1];
	}

	public float getJiaChiPrice() {
		return prices[2];
	}

	public void addBuyItemFlag(int flag) {
		buyItem |= flag;
	}

	public void resetBuyItem() {
		this.buyItem = 0;
	}

	public int getTopPosition() {
		return topPosition;
	}

	public boolean isTianShiTop() {
		return topPosition == FuItem.TOP_TIANSHI;
	}

	public boolean isPay() {
		// True when any flag has been added since construction or the last resetBuyItem.
		return buyItem != 0;
	}

	public boolean isQingFu() {
		return (buyItem & MASK_QINGFU) != 0;
	}

	public boolean isKaiGuang() {
		return (buyItem & MASK_KAIGUANG) != 0;
	}
	
	public boolean isJiaChi() {
		return (buyItem & MASK_JIACHI) != 0;
	}
	
	public boolean isXianMian() {
		return isXianMian;
	}
	
	public void setXianMian(boolean xianmian) {
		isXianMian = xianmian;
	}
	
	public int getPosition() {
		return position;
	}

	public String getName() {
		return name;
	}

}
