package oms.mmc.fortunetelling.pray.qifutai.modul;

import java.io.Serializable;

/**
 * One entry of a wish's progress log ("log" array of the wish progress reply); create_time is in
 * seconds.
 */
public class WishPrayProgress implements Serializable {

    private long create_time;
    private int type;
    private String content;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
