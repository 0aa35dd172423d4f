package com.talvavan.pay;

import android.content.Context;

import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.store.ContactStore;
import app.store.HehunOrderStore;
import app.store.HehunStore;
import app.store.OrderStore;

/**
 * Keeps the back end's records and paid services in the local stores (app.store): a record becomes
 * a contact (or a couple for hehun), each paid service an order row of that record.
 */
public class RecordWrapperUtils {

    /** Birthdays travel as "yyyyMMddHHmmss". */
    private static final String BIRTHDAY_FORMAT = "yyyyMMddHHmmss";

    /**
     * One order per service, carrying the service name, title and its params (JSON text, read back
     * as extendInfo). A null list gives an empty list.
     */
    public static List<OrderWrapper> servicesToOrder(String orderId, String contactId, String appId, List<ServiceModel> services) {
        List<OrderWrapper> orders = new ArrayList<>();
        if (services == null) {
            return orders;
        }
        long now = System.currentTimeMillis();
        for (ServiceModel service : services) {
            OrderWrapper order = new OrderWrapper();
            order.setOrderId(orderId);
            order.setContactId(contactId);
            order.setAppId(appId);
            order.setService(service.getName());
            order.setTitle(service.getTitle());
            order.setExtendInfo(service.getParams() != null ? service.getParams().toString() : null);
            order.setCreateDate(now);
            order.setPurchaseDate(now);
            orders.add(order);
        }
        return orders;
    }

    private static List<HehunOrderWrapper> servicesToHehunOrder(String orderId, String contactId, String appId, List<ServiceModel> services) {
        List<HehunOrderWrapper> orders = new ArrayList<>();
        for (OrderWrapper o : servicesToOrder(orderId, contactId, appId, services)) {
            HehunOrderWrapper order = new HehunOrderWrapper();
            order.setOrderId(o.getOrderId());
            order.setContactId(o.getContactId());
            order.setAppId(o.getAppId());
            order.setService(o.getService());
            order.setTitle(o.getTitle());
            order.setExtendInfo(o.getExtendInfo());
            order.setCreateDate(o.getCreateDate());
            order.setPurchaseDate(o.getPurchaseDate());
            orders.add(order);
        }
        return orders;
    }

    /** Stores the paid services of one order under the contact. */
    public static void saveOrder(Context context, List<ServiceModel> services, String orderId, String contactId, String appId) {
        OrderStore.getInstance(context).saves(servicesToOrder(orderId, contactId, appId, services));
    }

    /** Stores the paid services of one order under the couple record. */
    public static void saveHehunOrder(Context context, List<ServiceModel> services, String orderId, String contactId, String appId) {
        HehunOrderStore.getInstance(context).saves(servicesToHehunOrder(orderId, contactId, appId, services));
    }

    public static void saveRecord(Context context, RecordModel record, String appId, boolean isOrderFlag) {
        saveRecord(context, record, false, appId, isOrderFlag);
    }

    /**
     * Saves the record as a contact. With isOrderFlag the record's services are added to the orders
     * stored for it (callers that refresh clear them first); without, only the contact row is written.
     */
    public static void saveRecord(Context context, RecordModel record, boolean isExample, String appId, boolean isOrderFlag) {
        ContactWrapper wrapper = new ContactWrapper();
        wrapper.setContactId(record.getId());
        wrapper.setAppId(appId);
        wrapper.setName(record.getName());
        wrapper.setMale(record.isMale());
        if (record.getCalendarType() != null) {
            wrapper.setCalendarType(record.getCalendarType());
        }
        if (record.getDefaultHour() != null) {
            wrapper.setDefaultHour(record.getDefaultHour());
        }
        if (record.getTimezone() != null) {
            wrapper.setTimeZone(record.getTimezone());
        }
        wrapper.setBirthday(record.getBirthday());
        wrapper.setUmixTime(birthdayToMillis(record.getBirthday()));
        wrapper.setIsExample(isExample);
        ContactStore store = ContactStore.getInstance(context);
        if (isOrderFlag) {
            if (record.getServices() != null) {
                wrapper.setOrders(servicesToOrder(null, record.getId(), appId, record.getServices().getList()));
            }
            store.saveOrder(wrapper);
        } else {
            store.save(wrapper);
        }
    }

    /** Saves a couple record; with isOrderFlag its services are added to the couple's orders. */
    public static void saveHehunRecord(Context context, RecordModel record, String appId, boolean isOrderFlag) {
        HehunWrapper wrapper = new HehunWrapper();
        wrapper.setContactId(record.getId());
        wrapper.setAppId(appId);
        wrapper.setMaleName(record.getMaleName());
        wrapper.setMaleBirthday(record.getMaleBirthday());
        wrapper.setMaleCalendarType(record.getMaleCalendarType());
        wrapper.setMaleDefaultHour(record.getMaleDefaultHour());
        wrapper.setMaleTimezone(record.getMaleTimezone());
        wrapper.setMaleUnixTime(birthdayToMillis(record.getMaleBirthday()));
        wrapper.setFemaleName(record.getFemaleName());
        wrapper.setFemaleBirthday(record.getFemaleBirthday());
        wrapper.setFemaleCalendarType(record.getFemaleCalendarType());
        wrapper.setFemaleDefaultHour(record.getFemaleDefaultHour());
        wrapper.setFemaleTimezone(record.getFemaleTimezone());
        wrapper.setFemaleUnixTime(birthdayToMillis(record.getFemaleBirthday()));
        HehunStore store = HehunStore.getInstance(context);
        if (isOrderFlag) {
            if (record.getServices() != null) {
                wrapper.setOrders(servicesToHehunOrder(null, record.getId(), appId, record.getServices().getList()));
            }
            store.saveOrder(wrapper);
        } else {
            store.save(wrapper);
        }
    }

    /** The stored contact, with its orders when isOrderFlag; null when none is stored. */
    public static ContactWrapper getPerson(Context context, String contactId, boolean isOrderFlag) {
        ContactStore store = ContactStore.getInstance(context);
        return isOrderFlag ? store.loadOrder(contactId) : store.load(contactId);
    }

    /** The stored couple, with its orders when isOrderFlag; null when none is stored. */
    public static HehunWrapper getHehunPerson(Context context, String contactId, boolean isOrderFlag) {
        HehunStore store = HehunStore.getInstance(context);
        return isOrderFlag ? store.loadOrder(contactId) : store.load(contactId);
    }

    /** A birthday that doesn't parse counts as 0. */
    private static long birthdayToMillis(String birthday) {
        if (birthday == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(BIRTHDAY_FORMAT, Locale.getDefault()).parse(birthday).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }
}
