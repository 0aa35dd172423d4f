package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * Answer of the installation lookup: {"data": {...}}.
 */
public class InstallationModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private InstallationDataInfoModel data;

    public InstallationDataInfoModel getData() {
        return data;
    }
}
