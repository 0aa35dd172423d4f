/*
 * Maps AddressCity2 objects to and from the `City` table for DBFlow. The Property constants name
 * its three columns, and the bind methods copy fields into prepared INSERT, UPDATE and DELETE
 * statements in exactly the placeholder order of the matching query strings. loadFromCursor copies
 * a row back into an object made by newInstance. id is the primary key, so exists, update and
 * delete match rows on it alone. A query string and its bind method must always be changed
 * together.
 */
package app.address;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CityAdapter extends ModelAdapter<AddressCity2> {
    public static final Property<Integer> id = new Property<>(AddressCity2.class, "id");

    public static final Property<Integer> province_id = new Property<>(AddressCity2.class, "province_id");

    public static final Property<String> name = new Property<>(AddressCity2.class, "name");

    /**
     * Lists the columns in the same order as the CREATE and INSERT statements below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, province_id, name};

    public CityAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AddressCity2> getModelClass() {
        return AddressCity2.class;
    }

    @Override
    public final String getTableName() {
        return "`" + "City" + "`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AddressCity2 model, int start) {
        // Placeholders are 1-based and offset by start, so with start 0 id goes to ?1, province_id
        // to ?2 and name to ?3; a null name binds SQL NULL.
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindLong(start + 2, model.province_id);
        databaseStatement.bindStringOrNull(start + 3, model.name);
    }

    @Override
    public final boolean exists(AddressCity2 model, DatabaseWrapper databaseWrapper) {
        // Counts rows whose id equals model.id; any match means the row exists, whatever its
        // province_id or name hold.
        return SQLite.selectCountOf().from(AddressCity2.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, AddressCity2 model) {
        // Keys are the backtick-quoted column names, matching the quoting used in the query
        // strings.
        contentValues.put("`id`", model.id);
        contentValues.put("`province_id`", model.province_id);
        contentValues.put("`name`", model.name);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AddressCity2 model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.province_id);
        databaseStatement.bindStringOrNull(3, model.name);
        // The fourth placeholder is the WHERE id and takes the same model.id as the SET, so an
        // update rewrites province_id and name of the row already under that id and can never move
        // it to another id.
        databaseStatement.bindLong(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AddressCity2 model) {
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AddressCity2 model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op, so column changes here do not alter a
        // table that already exists.
        return "CREATE TABLE IF NOT EXISTS `" + "City" + "`(`" + "id" + "` INTEGER, " + "`province_id` INTEGER, " + "`name` TEXT, PRIMARY KEY(`" + "id" + "`))";
    }

    @Override
    public final AddressCity2 newInstance() {
        return new AddressCity2();
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, AddressCity2 address2City) {
        // Absent or NULL columns fall back to defaults instead of throwing.
        address2City.id = flowCursor.getIntOrDefault("id");
        address2City.province_id = flowCursor.getIntOrDefault("province_id");
        address2City.name = flowCursor.getStringOrDefault("name");
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `" + "City" + "` SET `" + "id" + "`=?,`" + "province_id" + "`=?,`" + "name" + "`=? WHERE `" + "id" + "`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `" + "City" + "` WHERE `" + "id" + "`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `" + "City" + "`(`" + "id" + "`,`" + "province_id" + "`,`" + "name" + "`) VALUES (?,?,?)";
    }

    public final Property getProperty(String str) {
        // Quoting first lets both "name" and "`name`" resolve to the name property; any other
        // string, such as "city_id", throws.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`" + "id" + "`":
                return id;
            case "`" + "province_id" + "`":
                return province_id;
            case "`" + "name" + "`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
