// Stand-in for DBFlow 4 (not served): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The quoted column name. */
    String getQuery();

    Class<?> getTable();
}
