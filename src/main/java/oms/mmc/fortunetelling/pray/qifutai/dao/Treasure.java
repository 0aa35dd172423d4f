package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * The lamp and the holy item offered to a user's god, as kept in UserGod.treasure (JSON).
 */
public class Treasure {
    private Item lamp;
    private Item treasure;

    public Item getLamp() {
        return lamp;
    }

    public void setLamp(Item lamp) {
        this.lamp = lamp;
    }

    public Item getTreasure() {
        return treasure;
    }

    public void setTreasure(Item treasure) {
        this.treasure = treasure;
    }

    public static class Item {
        private int r_id;
        private String r_name;
        private String r_image;
        private String list_id;
        private String created_at;

        public int getR_id() {
            return r_id;
        }

        public void setR_id(int r_id) {
            this.r_id = r_id;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
        }

        public String getR_image() {
            return r_image;
        }

        public void setR_image(String r_image) {
            this.r_image = r_image;
        }

        public String getList_id() {
            return list_id;
        }

        public void setList_id(String list_id) {
            this.list_id = list_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
