/*
 * Decides whether an offering id has a linked shop product page, and opens that page. isGo checks
 * the id against a fixed list, and gotoShop maps the id to a page address and passes it to
 * SuperIntentManage.openUrl. The ten ids isGo accepts are exactly the ten cases in gotoShop's
 * switch, so any id for which isGo returns true reaches a case that sets an address.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;

public class ShopNavigator {
    /**
     * Linear scan of a fixed ten-id table that stops at the first match: isGo(57) returns true,
     * isGo(155) returns false.
     */
    public static boolean isGo(int offerid) {
        boolean isGo = false;
        int[] offerids = {69, 59, 53, 55, 49, 47, 57, 41, 51, 45};
        for (int offerid2 : offerids) {
            if (offerid2 == offerid) {
                isGo = true;
                break;
            }
        }
        return isGo;
    }

    /**
     * Picks the page for offerid in the switch, then opens it; ids 51 and 69 share one case and so
     * open the same page.
     */
    public static void gotoShop(Context context, int offerid) {
        String URL = "";
        switch (offerid) {
            case 41:
                URL = "https://shop.example/shop/product/175.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 45:
                URL = "https://shop.example/shop/product/2937.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 47:
                URL = "https://shop.example/shop/product/166.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 49:
                URL = "https://shop.example/shop/product/170.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 51:
            case 69:
                URL = "https://shop.example/shop/product/168.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 53:
                URL = "https://shop.example/shop/product/167.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 55:
                URL = "https://shop.example/shop/product/171.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 57:
                URL = "https://shop.example/shop/product/215.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            case 59:
                URL = "https://shop.example/shop/product/174.html?channel=lingjimiaosuan_qifu_inside_detail_bmf";
                break;
            default:
                break;
        }
        SuperIntentManage.INSTANCE.openUrl(context, URL);
    }
}
