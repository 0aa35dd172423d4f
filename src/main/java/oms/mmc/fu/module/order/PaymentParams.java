/*
 * Serializable set of public payment-order fields. The pay type is kept twice, as a raw int and as
 * a PayType enum, and the two are separate fields that callers set independently.
 */
package oms.mmc.fu.module.order;

import java.io.Serializable;

import oms.mmc.fu.module.bean.LingFu;

/**
 * 支付订单参数
 */
public class PaymentParams implements Serializable {
    private static final long serialVersionUID = -7123553447670880977L;

    /**
     * 支付类型
     */
    public static enum PayType {

		INVALID(0),
		/** 请 */
		QING(1),
		/** 开光 */
		KAIGUANG(2),
		/** 加持 */
		JIACHI(3);

		private int value;
		private PayType(int value) {
			this.value = value;
		}

		/**
		 * Linear scan of values(). An unmatched number, such as 7, yields INVALID and never null.
		 */
		public static PayType valueOf(int what) {
			for (PayType type : PayType.values()) {
				if (what == type.getValue()) return type;
			}
			return INVALID;
		}

		public final int getValue() {
			return value;
		}
	}

    /** 支付类型 */
    public int payType;
    public int freeType;

    /** 商品名称 */
    public String shopName;
    /** 商品描述 */
    public String shopContent;
    /** 价格 */
    public float price;

    /** 区分自己标记 */
    public String id;
	/** 奖品ID */
	public String prizeId;
    /** 具体灵符的信息 */
    public LingFu fu;

    /** 支付类型 */
    public PayType type;
    
}
