package calravio.talvavan.com.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * A material slot of the CalraVio material lists (banners, icon grids, ad rows), as its list
 * request answers it: the slot's own fields and its materials, each with a title, an image, the
 * action it opens (content) and an extra payload.
 */
public class CalraVioEntity implements Serializable {
    private String id;
    private String name;
    private int type;
    private int sort;
    private String title;
    private String img_url;
    private List<MaterialBean> material;

    public String getId() { return id; }
    public String getName() { return name; }
    /** The block's layout type (CalraVioAdapter's registered item types). */
    public int getType() { return type; }
    public int getSort() { return sort; }
    public String getTitle() { return title; }
    public String getImg_url() { return img_url; }
    public List<MaterialBean> getMaterial() { return material; }
    public void setMaterial(List<MaterialBean> material) { this.material = material; }

    public static class MaterialBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String img_url;
        private String extend_info;
        private int sort;

        public MaterialBean() {
        }

        public MaterialBean(String title, String content, String img_url) {
            this.title = title;
            this.content = content;
            this.img_url = img_url;
        }

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getImg_url() { return img_url; }
        public String getExtend_info() { return extend_info; }
        /** The slot (1-based) the material fills in an ad block. */
        public int getSort() { return sort; }
        /** The material itself, for callers that check a list item is set. */
        public MaterialBean getMaterial() { return this; }
    }
}
