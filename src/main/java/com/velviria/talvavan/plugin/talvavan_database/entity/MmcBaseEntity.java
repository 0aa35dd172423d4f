package com.velviria.talvavan.plugin.talvavan_database.entity;

import java.io.Serializable;

/**
 * Base of the plugin database's entities (contacts, couples, their orders), the rows behind the wrappers.
 */
public class MmcBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
