package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

/**
 * An order kept with a couple (HehunWrapper.getOrders).
 */
public class HehunOrderWrapper extends MmcBaseWrapper {

    private static final long serialVersionUID = 1L;
}
