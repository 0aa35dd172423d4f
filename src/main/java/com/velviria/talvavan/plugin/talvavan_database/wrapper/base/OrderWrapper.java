package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

/**
 * An order kept with a contact (ContactWrapper.getOrders).
 */
public class OrderWrapper extends MmcBaseWrapper {

    private static final long serialVersionUID = 1L;
}
