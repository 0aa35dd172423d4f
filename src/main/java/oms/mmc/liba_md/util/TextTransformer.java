/*
 * Replaces certain Chinese terms in display text with substitute phrases when LampConfig's flag
 * checked here is set, and otherwise returns the text unchanged; simplified and traditional forms
 * each get their own replacements.
 */
package oms.mmc.liba_md.util;

import oms.mmc.liba_md.LampConfig;

public class TextTransformer {
    public static String transform(String chinese) {
        if (LampConfig.getInstance().isHuawei()) {
            // Order matters: the four-character phrase is replaced before its two-character part,
            // so 鸿运当头 becomes 吉祥如意 rather than 吉祥当头. When the flag is set, chinese must be
            // non-null.
            chinese = chinese.replaceAll("(?:财运|求财|招财)", "事业")
                .replaceAll("(?:鸿运当头|鴻運當頭)", "吉祥如意")
                .replaceAll("(?:转运|鸿运)", "吉祥")
                .replaceAll("(?:好运|除厄)", "祈福")
                .replaceAll("(?:功效)", "介绍")
                .replaceAll("(?:聚财)", "财富")

                .replaceAll("(?:財運|求財|招財)", "事業")
                .replaceAll("(?:轉運|鴻運)", "吉祥")
                .replaceAll("(?:好運|除厄)", "祈福")
                .replaceAll("(?:功效)", "介紹")
                .replaceAll("(?:聚財)", "財富");
            return chinese;
        } else {
            return chinese;
        }
    }
}
