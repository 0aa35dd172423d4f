package aldalor.db;

/**
 * A wish-tree table kept in the local database.
 */
public interface TableDataModel {
    boolean tableHasData();
}
