package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.io.Serializable;

/**
 * Base of the plugin database's wrappers (contacts, couples, their orders): plain serializable data.
 */
public class MmcBaseWrapper implements Serializable {

    private static final long serialVersionUID = 1L;
}
