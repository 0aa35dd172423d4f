/*
 * Event object holding one int year. The class also defines string keys grouped in pairs, one for
 * activity-to-fragment pay success and one for fragment-to-activity pay-button clicks.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * EVEN总线用于通知fragment更新界面的实体类
 */
public class PayStateChangeEvent {

    /**
     * Each key has a fixed text value. Both sides of an exchange must use the same constant for
     * the key to match, so editing one value changes which side recognises it.
     */
    public static final String YUNSHI2015_ACTIVITY_TO_FRAGMENT_PAY_SUCCEED = "yunshi2015_activity_to_fragment_pay_succeed";
    public static final String YUNSHI2015_FRAGMENT_TO_ACTIVITY_PAY_BTN_CLICK = "yunshi2015_fragment_to_activity_pay_btn_click";

    public static final String YUNSHI2016_ACTIVITY_TO_FRAGMENT_PAY_SUCCEED = "yunshi2016_activity_to_fragment_pay_succeed";
    public static final String YUNSHI2016_FRAGMENT_TO_ACTIVITY_PAY_BTN_CLICK = "yunshi2016_fragment_to_activity_pay_btn_click";

    public static final String YUNSHI_ACTIVITY_TO_FRAGMENT_PAY_SUCCEED = "yunshi_activity_to_fragment_pay_succeed";
    public static final String YUNSHI_FRAGMENT_TO_ACTIVITY_PAY_BTN_CLICK = "yunshi_fragment_to_activity_pay_btn_click";

    public static final String HUNLIAN_ACTIVITY_TO_FRAGMENT_PAY_SUCCEED = "hunlian_activity_to_fragment_pay_succeed";
    public static final String HUNLIAN_FRAGMENT_TO_ACTIVITY_PAY_BTN_CLICK = "hunlian_fragment_to_activity_pay_btn_click";

    /**
     * Stays 0 when the no-argument constructor is used, so a receiver reading it cannot tell an
     * unset year from a year of 0.
     */
    public int mBuyLiunianYear;

    public PayStateChangeEvent() {

    }

    public PayStateChangeEvent(int buyLiunianYear) {
        mBuyLiunianYear = buyLiunianYear;
    }
}
