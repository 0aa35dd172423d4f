package oms.mmc.fortunetelling.independent.elrevan.provider;

import java.io.Serializable;

/**
 * One purchasable item of a ZiWei chart (Person.mPayMap) and whether it is paid. The items and
 * their bit codes: the five reading items of the multi-pay dialog (PayController's first five
 * keys; their single codes are the one-bit entries of PayController.PRODUCT_ID), then the yearly
 * detail bought on its own with LIUNIAN_KEY_CODE. A callback code's buy field ORs these bits.
 */
public class PayData implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int LIUNIAN_KEY_CODE = 0x100000;

    public static final String[] PAY_KEY_ITEMS = {
            "zishen_zhuangkuang",
            "caiyun_zhuangkuang",
            "renji_guanxi",
            "hunyin_ganqing",
            "zinu_zhuangkuang",
            "liunian_detail"
    };

    public static final int[] PAY_KEY_CODE = {0x1, 0x10, 0x100, 0x1000, 0x10000, LIUNIAN_KEY_CODE};

    boolean paid;

    public PayData(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }
}
