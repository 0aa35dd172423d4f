/*
 * Orders ListBean items by their sort value read as an integer, so "3" comes before "10" even
 * though it would sort after it as a string.
 */
package app.wish2;

import java.util.Comparator;

import oms.mmc.aldalor.bean.ListBean;

public class WishListComparator implements Comparator<ListBean> {

    @Override
    public int compare(ListBean o1, ListBean o2) {
        int org1;
        int org2;
        try {
            org1 = Integer.valueOf(o1.getSort());
            org2 = Integer.valueOf(o2.getSort());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        int r = org1 - org2;
        if (r > 0) {
            return 1;
        } else if (r < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
