package com.velviria.belnetor.bean;

import java.io.Serializable;

/**
 * A date-picking (择日) answer: the birth profile and the matching dates.
 */
public class ZeriResult implements Serializable {

    public ResultProfile profile;
    public ResultData dates;
}
