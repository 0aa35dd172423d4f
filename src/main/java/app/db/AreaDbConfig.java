/*
 * Holds a database name and schema version number as shared constants.
 */
package app.db;

public class AreaDbConfig {
    /** 名称 */
    public static final String NAME = "area";

    /** 版本号 */
    public static final int VERSION = 1;
}
