package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * Base of the models that travel to the pay screen inside an Intent's Bundle, which holds them
 * as Serializable.
 */
public class HttpBaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
