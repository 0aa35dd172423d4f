package oms.mmc.fortunetelling.independent.elrevan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One star's key-influence texts in the liuyue_yunshi_hua_* tables, by influence type, in the table's order. XmlBeanParser fills it from one
 * &lt;data id="…"&gt; element: each &lt;urlDatas value="…"/&gt; child adds the next text.
 */
public class LiuYueGuanjianDataBean {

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
