package com.velviria.belnetor.bean;

/**
 * One row of the collection page (ZeriCollectFragment): a saved date-picking day and whether it is
 * checked for deletion in edit mode.
 */
public class ZeriCollectItem {
    public ResultData.Item data;
    public boolean isSelect;
}
