package oms.mmc.user;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * A record that groups persons (for example a couple). Its data bytes hold the record id, the
 * persons' ids and its extras; the persons themselves are stored apart and joined back by id
 * (addPersons).
 */
public class RecordMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recordId;
    private long createTime;
    private long updateTime;
    private ArrayList<String> personIds = new ArrayList<>();
    private HashMap<String, Serializable> extras = new HashMap<>();
    private transient LinkedHashMap<String, PersonMap> persons = new LinkedHashMap<>();

    public RecordMap() {
    }

    public RecordMap(String recordId, List<PersonMap> persons, long updateTime, long createTime) {
        this.recordId = recordId;
        this.updateTime = updateTime;
        this.createTime = createTime;
        addPersons(persons);
    }

    public static RecordMap newInstance(PersonMap... persons) {
        long now = System.currentTimeMillis();
        List<PersonMap> list = new ArrayList<>();
        for (PersonMap person : persons) {
            list.add(person);
        }
        return new RecordMap(UUID.randomUUID().toString(), list, now, now);
    }

    public String getRecordId() {
        return recordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getPersonIDs() {
        return new ArrayList<>(personIds);
    }

    public Collection<PersonMap> getPersons() {
        if (persons == null) {
            persons = new LinkedHashMap<>();
        }
        return persons.values();
    }

    public void addPersons(List<PersonMap> list) {
        if (persons == null) {
            persons = new LinkedHashMap<>();
        }
        for (PersonMap person : list) {
            persons.put(person.getID(), person);
            if (!personIds.contains(person.getID())) {
                personIds.add(person.getID());
            }
        }
    }

    public void put(String key, Serializable value) {
        extras.put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = extras.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public byte[] getData() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(recordId);
            oos.writeObject(personIds);
            oos.writeObject(extras);
            oos.close();
            return baos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            String newRecordId = (String) ois.readObject();
            ArrayList<String> newPersonIds = (ArrayList<String>) ois.readObject();
            HashMap<String, Serializable> newExtras = (HashMap<String, Serializable>) ois.readObject();
            recordId = newRecordId;
            personIds = newPersonIds;
            extras = newExtras;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // unreadable bytes leave the record as it was
        }
    }
}
