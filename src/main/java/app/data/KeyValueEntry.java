/*
 * Plain row object for a key/value table, served by BaseDataEntityDao in DaoSession2. It holds a
 * Long id, the key and value strings, a nullable Boolean isfirst and a datetime kept as text.
 */
package app.data;

public class KeyValueEntry {
    public Long id;
    public String key;
    public String value;
    public Boolean isfirst;
    public String datetime;

    public KeyValueEntry() {
    }

    /**
     * Sets only the id and leaves key, value, isfirst and datetime null, giving an instance that
     * carries nothing but its key.
     */
    public KeyValueEntry(Long id) {
        this.id = id;
    }

    public KeyValueEntry(Long id, String key, String value, Boolean isfirst, String datetime) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.isfirst = isfirst;
        this.datetime = datetime;
    }

    public String getDatetime() {
        return this.datetime;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIsfirst() {
        return this.isfirst;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsfirst(Boolean isfirst) {
        this.isfirst = isfirst;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
