package oms.mmc.util;

/**
 * 字体简繁转换（旧接口，与 {@link ChineseConverter} 相同）
 */
public class FontConversion {

    public static String simpleToCompl(String text) {
        return ChineseConverter.simpleToCompl(text);
    }

    public static String complToSimple(String text) {
        return ChineseConverter.complToSimple(text);
    }
}
