package oms.mmc.fortunetelling.independent.elrevan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One main star's monthly reading in the liuyue_yunshi_* tables: one text per earthly branch of the month palace, in the table's order. XmlBeanParser fills it from one
 * &lt;data id="…"&gt; element: each &lt;urlDatas value="…"/&gt; child adds the next text.
 */
public class LiuYueZongtiDataBean {

    private int id;
    private final List<String> urlDatas = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getUrlDatas() {
        return urlDatas;
    }

    public void setUrlDatas(String value) {
        urlDatas.add(value);
    }
}
