/*
 * Migrates rows from the older person and record tables into the new_online table. upgrade first
 * reads every person and turns each non-empty order id stored on that person into its own
 * single-person UserModel of userType 0. It then reads every record whose checksum, id and linked
 * persons all check out, and turns a record with one male, one female and a non-empty order id
 * into a userType 1 pair model. All models are inserted in one call, and the old tables are
 * dropped last, after every read that needs them, since reading records still looks persons up in
 * the person table.
 */
package app.order;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.util.CommonUtils;
import oms.mmc.web.model.UserModel;
import userdb.UserDataStore;

/**
 * @desc 数据库升级类
 */
public class LegacyDataUpgrader {

    /**
     * Each person can yield from zero to ten models, one for each order key below that holds a
     * non-empty value.
     */
    public static void upgrade(SQLiteDatabase db) {
        List<PersonMap> users = getUsers(db);
        List<UserModel> datas = new ArrayList<>();
        for (PersonMap personMap : users) {
            UserModel model = new UserModel();
            // model is only a template: each order below is copied into a fresh UserModel from
            // these five fields, so one person with two orders yields two rows that differ only in
            // orderId and calravioName.
            model.setUserType(0);
            model.setName(personMap.getName());
            model.setGender(personMap.getGender());
            // The stored value is getDateTime() divided by 1000; for example 86400000 is stored as
            // 86400. The pair models below use the same scaling.
            model.setBirthday(personMap.getDateTime() / 1000);
            // A true isWeiZhi flag is stored as 1, false as 0.
            model.setIsUnHour(personMap.getBoolean("isWeiZhi") ? 1 : 0);
            // The key text and the calravioName strings below must match the stored keys character
            // for character, trailing spaces included, or that order is silently skipped.
            String chartOrderId = personMap.getString("ONLINE_BAZI_JINPI ", null);
            String zeyeOrderId = personMap.getString("ONLINE_QIUZHI_BAODIAN", null);
            String lunhuishuOrderId = personMap.getString("ONLINE_ZHUANSHI_SHU", null);
            String xiangpiOrderId = personMap.getString("ONLINE_XINGMING_MINGYUN", null);
            String ganqingyunshiOrderId = personMap.getString("ONLINE_YINYUAN_CESHI", null);
            String toushihunyinOrderId = personMap.getString("ONLINE_WEILAI_HUNYIN", null);
            String baziyunshiOrderId = personMap.getString("ONLINE_SHINIAN_DAYUN", null);
            String liunianOrderId = personMap.getString("ONLINE_LIUNIAN", null);
            String jiuxingOrderId = personMap.getString("ONLINE_JIUXING", null);
            String xindongbaobeiOrderId = personMap.getString("ONLINE_XINGDONG_BAOBEI", null);
            // TextUtils.isEmpty treats both null (the default passed above when the key is absent)
            // and an empty string as no order, so no row is made.
            if (!TextUtils.isEmpty(chartOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(chartOrderId);
                userModel.setCalravioName("bazijingpi_default ");
                datas.add(userModel);
            }
            if (!TextUtils.isEmpty(zeyeOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(zeyeOrderId);
                userModel.setCalravioName("zeye_default");
                datas.add(userModel);
            }
            if (!TextUtils.isEmpty(lunhuishuOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(lunhuishuOrderId);
                userModel.setCalravioName("lunhuishu_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(xiangpiOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(xiangpiOrderId);
                userModel.setCalravioName("xiangpi_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(ganqingyunshiOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(ganqingyunshiOrderId);
                userModel.setCalravioName("ganqingyunshi_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(toushihunyinOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(toushihunyinOrderId);
                userModel.setCalravioName("toushihunyin_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(baziyunshiOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(baziyunshiOrderId);
                userModel.setCalravioName("baziyunshi_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(liunianOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(liunianOrderId);
                userModel.setCalravioName("liunian_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(jiuxingOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(jiuxingOrderId);
                userModel.setCalravioName("jiuxing_default");
                datas.add(userModel);
            }

            if (!TextUtils.isEmpty(xindongbaobeiOrderId)) {
                UserModel userModel = new UserModel(model.getUserType(), model.getName(), model.getBirthday(), model.getGender(), model.getIsUnHour());
                userModel.setOrderId(xindongbaobeiOrderId);
                userModel.setCalravioName("xindongbaobei_default");
                datas.add(userModel);
            }

        }
        // Only records that onlineCursorToRecord accepted reach this loop, so each has all of its
        // linked persons loaded.
        List<RecordMap> recordMaps = getRecords(db);
        for (RecordMap recordMap : recordMaps) {
            Collection<PersonMap> persons = recordMap.getPersons();
            PersonMap male = null;
            PersonMap female = null;
            // Gender 0 is taken as female and any other value as male; when two persons share a
            // gender the later one in the collection overwrites the earlier, so a record yields at
            // most one pair however many persons it holds.
            for (PersonMap person : persons) {
                if (person.getGender() == 0) {
                    female = person;
                } else {
                    male = person;
                }
            }
            // A record that lacks either a male or a female is skipped, and the remaining records
            // are still migrated.
            if (male != null && female != null) {
                UserModel model = new UserModel();
                model.setUserType(1);
                model.setMaleName(male.getName());
                model.setFemaleName(female.getName());
                model.setMaleBirthday(male.getDateTime() / 1000);
                model.setFemaleBirthday(female.getDateTime() / 1000);
                int isMaleUnHou = (male.getBoolean("isWeiZhi")) ? 1 : 0;
                int isFemaleUnHou = (female.getBoolean("isWeiZhi")) ? 1 : 0;
                model.setMaleIsUnHour(isMaleUnHou);
                model.setFemaleIsUnHour(isFemaleUnHou);
                // Unlike the single-person pass, a pair record is checked for only this one order
                // key; when its value is empty the pair model is built but not added.
                String chartOrderId = recordMap.getString("ONLINE_BZAI_HEHUN", null);
                if (!TextUtils.isEmpty(chartOrderId)) {
                    model.setOrderId(chartOrderId);
                    model.setCalravioName("hehun_default");
                    datas.add(model);
                }
            } else {
                continue;
            }

        }
        OnlineUserStore.insertUserData(db, datas);
        // ordermap is dropped along with the two tables read above, although nothing in this class
        // reads it.
        OnlineUserStore.dropTable(db, "ordermap", "record", "person");
    }


    /**
     * Looks up a person row by person_id; returns null when no row matches and converts only the
     * first row when several do. The cursor is closed on both paths.
     */
    public static PersonMap findPersonById(SQLiteDatabase db, String id) {
        String sql = "person_id=?";
        Cursor cursor = db.query("person", null, sql, new String[]{id}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        PersonMap person = UserDataStore.cursorToPersonMap(cursor);
        cursor.close();
        return person;
    }

    public static List<RecordMap> getRecords(SQLiteDatabase db) {
        List<RecordMap> records = new ArrayList<RecordMap>();
        // Selects all columns, so the positional indexes used in onlineCursorToRecord depend on
        // the record table's column order.
        Cursor cursor = db.query("record", null, null, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return records;
        }

        // moveToFirst already positioned the cursor, so the loop reads the current row before
        // advancing; a row rejected by onlineCursorToRecord is skipped rather than ending the
        // scan.
        while (!cursor.isAfterLast()) {
            RecordMap record = onlineCursorToRecord(db, cursor);
            if (null != record) {
                records.add(record);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return records;
    }

    /**
     * Reads every row of the person table; rows the converter returns null for are left out, and
     * an empty table yields an empty list.
     */
    public static List<PersonMap> getUsers(SQLiteDatabase db) {
        List<PersonMap> persons = new ArrayList<PersonMap>();

        Cursor cursor = db.query("person", null, null, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return persons;
        }

        while (!cursor.isAfterLast()) {
            PersonMap person = UserDataStore.cursorToPersonMap(cursor);
            if (null != person) {
                persons.add(person);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return persons;
    }

    /**
     * Reads the current row without moving the cursor, so the caller owns iteration and closing.
     * Column 1 holds the record id, column 4 the data blob and column 5 the stored checksum.
     */
    public static RecordMap onlineCursorToRecord(SQLiteDatabase db, Cursor cursor) {
        String recordId = cursor.getString(1);
        byte[] data = cursor.getBlob(4);

        String crc32 = cursor.getString(5);
        String currentCrc32 = UserDataStore.getDatasCrc32(data);
        // The blob's checksum is recomputed and compared as a string with the stored one; an empty
        // value on either side or any mismatch rejects the row.
        if (CommonUtils.isEmpty(currentCrc32) ||
                CommonUtils.isEmpty(crc32) ||
                !currentCrc32.equals(crc32)) {
            return null;
        }

        RecordMap online = new RecordMap();
        online.setData(data);
        // The id parsed from the blob must equal the id in column 1, otherwise the row is
        // rejected.
        if (!recordId.equals(online.getRecordId())) return null;

        List<String> personIds = online.getPersonIDs();
        List<PersonMap> persons = new ArrayList<PersonMap>();
        // All-or-nothing: a single person id with no matching person row discards the whole
        // record, and persons already found for it are dropped with it.
        for (String personId : personIds) {
            PersonMap person = findPersonById(db, personId);
            if (null != person) {
                persons.add(person);
            } else return null;
        }

        online.addPersons(persons);
        return online;
    }
}
