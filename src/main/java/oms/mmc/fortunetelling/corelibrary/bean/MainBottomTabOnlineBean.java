package oms.mmc.fortunetelling.corelibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The online bottom-tab list (online parameter dramevex_home_bottom_tab_data_newest): its entries,
 * by position, replace the built-in tabs' titles and icon URLs.
 */
public class MainBottomTabOnlineBean implements Serializable {
    private List<MainBottomTabBean> list;

    public List<MainBottomTabBean> getList() {
        return list;
    }
}
