/*
 * Converts numbers to Chinese text in two styles: plain digits with 十/百/千 and 万/亿 units for ints,
 * and formal capital-digit currency wording with 元/角/分 and a closing 整 for amounts.
 * numberToChinese splits an int into four-digit groups, hands each group to sectionTrans, then
 * joins the groups with their group units and linking 零 characters. The Integer, Double and Float
 * overloads of number2CNMontrayUnit wrap the value in a BigDecimal and end in the BigDecimal
 * version. That version rounds to cents and walks the digits from lowest to highest against the
 * capitalUnits table.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import java.math.BigDecimal;

public class ChineseNumbers {
    static public String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    static public String[] smallUnits = new String[]{"", "十", "百", "千"};
    static public String[] largeUnits = new String[]{"", "万", "亿"};

    /**
     * A null Integer gives an empty string rather than an exception.
     */
    public static String number2CNMontrayUnit(Integer number) {
        return null != number ? number2CNMontrayUnit(new BigDecimal(number)) : "";
    }

    /**
     * Negative input skips the loop and yields an empty string. Each pass takes the lowest four
     * digits, so 100010 is handled as the group 10 and then the group 10.
     */
    public static  String numberToChinese(int num) {
        String strValue = "";
        int unitPos = 0;
        boolean needZero = false;
        if (num == 0) {
            return "零";
        }
        while (num > 0) {
            int section = num % 10000;
            // needZero comes from the lower group handled in the previous pass, so the 零 lands
            // between that group and the current higher one: 100010 becomes 一十万零一十 before
            // trimming.
            if (needZero) {
                strValue = chineseDigits[0] + strValue;
            }
            String secStr = sectionTrans(section);
            //如果section 是 0  secStr 为空   不需要添加单位的（也就是 万  亿 单位）
            secStr += (section != 0) ? largeUnits[unitPos] : "";
            strValue = secStr + strValue;
            // A group of 1..999 has no thousands digit, so the next higher group must be separated
            // from it by 零; a zero group never asks for one.
            needZero = (section < 1000) && (section > 0);
            num = num / 10000;
            unitPos++;
        }
        // Two- or three-character results containing 一十 (10..19) lose their leading 一, so 一十
        // becomes 十 and 一十五 becomes 十五.
        if ((strValue.length() == 2 || strValue.length() == 3) && strValue.contains("一十")) {
            strValue = strValue.substring(1, strValue.length());
        }
        // Longer results starting with 一十 have only that first 一十 shortened, so 一十万零一十 becomes
        // 十万零一十.
        if (strValue.indexOf("一十") == 0) {
            strValue = strValue.replaceFirst("一十", "十");
        }
        return strValue;
    }


    /**
     * Reads a 0..9999 group from its lowest digit upward, inserting each digit and its place unit
     * at the front. zero starts true so trailing zeros add nothing, and a run of inner zeros adds
     * a single 零: 1005 builds 五, then 零, then 一千, giving 一千零五. A zero group yields an empty
     * string.
     */
    public static  String sectionTrans(int section) {
        StringBuilder sectionStr = new StringBuilder();
        int unitPos = 0;
        boolean zero = true;
        while (section > 0) {
            int v = section % 10;
            if (v == 0) {
                if (!zero) {
                    zero = true;
                    sectionStr.insert(0, chineseDigits[0]);
                }
            } else {
                zero = false;
                sectionStr.insert(0, smallUnits[unitPos]);
                sectionStr.insert(0, chineseDigits[v]);
            }
            unitPos++;
            section = section / 10;
        }
        return sectionStr.toString();
    }

    /**
     * A null number yields an empty string; otherwise the double's exact binary value is
     * converted, and rounding to cents is done by the BigDecimal version.
     */
    public static String number2CNMontrayUnit(Double number, Integer defscale) {
        return null != number ? number2CNMontrayUnit(new BigDecimal(number.doubleValue())) : String.valueOf(number).length() > 19 ? "请核对金额数据是否有误，当前金额超过1万兆" : "";
    }

    /**
     * The float is widened to double first, so the BigDecimal holds the float's exact binary
     * value, which the BigDecimal version then rounds to cents; null yields an empty string.
     */
    public static String number2CNMontrayUnit(Float number, Integer defscale) {
        return null != number ? number2CNMontrayUnit(new BigDecimal((double) number.floatValue())) : String.valueOf(number).length() > 19 ? "请核对金额数据是否有误，当前金额超过1万兆" : "";
    }

    public static final String[] capitalDigits = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Indexed by place: 0 分, 1 角, 2 元, then 拾/佰/仟 repeating, with 万 at 6, 亿 at 10 and 兆 at 14; the
     * 18 entries cover amounts below 10^16 元.
     */
    public static final String[] capitalUnits = new String[]{"分", "角", "元", "拾", "佰", "仟",
            "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟",
            "兆", "拾", "佰", "仟"};

    /**
     * 数字转换成中文货币形式的。
     * 6.00--> 陆元整
     * 5.20 --> 伍元贰角整
     * 0.23 --> 贰角叁分整
     */
    public static String number2CNMontrayUnit(BigDecimal number) {

        StringBuffer unit = new StringBuffer();
        final int NTOC_MAX_VALUE = 18;
        final int unitPos_ling = 0;//"零"
        final int unitPos_fen = 0;//"分"
        final int unitPos_jiao = 1;//"角"
        final int unitPos_yuan = 2;//"元"
        final int unitPos_shi = 3;//"拾"
        final int unitPos_bai = 4;//"佰"
        final int unitPos_qian = 5;//"仟"
        final int unitPos_wan = 6;//"万"
        final int unitPos_yi = 10;//"亿"
        final int unitPos_zhao = 14;//"兆"
        int zeroSize = 0;
        boolean fillZero = false;
        // Evaluates to 0, the 分 position, so digits are read starting from the cents.
        int unitPos = NTOC_MAX_VALUE - (NTOC_MAX_VALUE - unitPos_yuan) - unitPos_yuan;//unitPos=0;
        int ndig;
        int signum = number.signum();// 0为0, -1为负数，1为正数.
        if (signum == 0) {
            return "零" + capitalUnits[unitPos_yuan];
        }
        // Scales the amount to whole cents with half-up rounding and drops the sign, which is
        // added back at the end; 5.205 becomes 521.
        long number2 = number.movePointRight(unitPos_yuan).setScale(unitPos_ling, BigDecimal.ROUND_HALF_UP).abs().longValue();
        long scl = number2 % 100;// 元以后的几角，几分
        // With no cents, both trailing zeros are dropped and reading starts at 元: 6.00 (600)
        // becomes 6 and gives 陆元整. fillZero starts true, so zeros just below the first nonzero
        // digit add no 零.
        if (scl <= 0) {
            number2 = number2 / 100;
            unitPos = 2;// 以“元”为基本单位,"分","角","元"，对0的处理。
            fillZero = true;
        }
        // When only the 分 digit is zero, one digit is dropped and reading starts at 角: 5.20 (520)
        // becomes 52 and gives 贰角, then 伍元贰角整.
        if (scl > 0 && (scl % 10) <= 0) {
            number2 = number2 / 10;
            unitPos = 1;// 以“角”为基本单位，对角以后的进行处理。
            fillZero = true;
        }
        while (true) {
            if (number2 <= 0) {
                break;
            }
            // 获取余数
            ndig = (int) (number2 % 10);
            if (ndig > 0) {// 余数不为零。
                // 到“仟万”位，且“万”段其后三位均为零时，补上“万”。
                if (unitPos == 9 && zeroSize >= 3) {
                    unit.insert(0, capitalUnits[unitPos_wan]);// 万
                }
                // 到“仟亿”位，且“亿”段其后三位均为零时，补上“亿”。
                if (unitPos == 13 && zeroSize >= 3) {
                    unit.insert(0, capitalUnits[unitPos_yi]);// 亿
                }
                // 此处可以是 兆 拾 佰 仟，
                unit.insert(0, capitalUnits[unitPos]);// 拾 佰 仟
                // 再向前紧跟1个数字。
                unit.insert(0, capitalDigits[ndig]);//

                fillZero = false;// 开关，下一个零需要补“零”。
                zeroSize = 0;
            } else {// 余数为零
                zeroSize++;// 零的个数
                // 在分、角、元、万、亿、兆位上不补“零”。
                if (!(unitPos == unitPos_ling || unitPos == unitPos_fen || unitPos == unitPos_jiao
                        || unitPos == unitPos_yuan || unitPos == unitPos_wan || unitPos == unitPos_yi || unitPos == unitPos_zhao)) {
                    // A zero in a 拾/佰/仟 place adds one 零 only when the digit below it was nonzero:
                    // 105 元 reads 伍元, then 零, then 壹佰, giving 壹佰零伍元整.
                    if (!fillZero) {
                        unit.insert(0, capitalDigits[ndig]);// 前一位不是零时补一个“零”。
                    }
                }
                // 添加基本单位，当unitPos==2时候，就插入“元”。 append in capitalUnits[2]
                if (unitPos == unitPos_yuan) {
                    // 元 is written even when the 元 digit itself is zero, so 10.50 becomes 壹拾元伍角整.
                    if (number2 > 0) {
                        unit.insert(0, capitalUnits[unitPos]);
                    }
                } else {
                    // 在“万”“亿”“兆”位，且该段不全为零时，添加单位。
                    if ((unitPos - unitPos_yuan) % 4 == 0 && ((number2 % 1000) > 0)) {
                        // number2 % 1000 covers this zero digit and the two places above it; at 万
                        // that means the 万, 拾万 and 佰万 digits. A group whose only nonzero digit is
                        // its 仟 digit gets its unit from the unitPos 9 and 13 checks.
                        unit.insert(0, capitalUnits[unitPos]);
                    }
                }
                // Marks this place as zero, so a zero in the next place adds no second 零.
                fillZero = true;
            }
            number2 = number2 / 10;
            unitPos++; // 叁 拾 佰  元 . 角 分
        }
        // The sign was read before abs(), so 负 is restored here for negative amounts.
        if (signum == -1) {
            unit.insert(0, "负");// 负号
        }
        return unit.append("整").toString();// 末尾加“整”
    }
}
