/*
 * Maps rows of the `District` SQLite table to and from AddressDistrict2 objects for DBFlow's
 * ModelAdapter machinery. The static Property objects name the three columns for query building.
 * The SQL strings fix the column order, and each bind method fills parameters in that same order,
 * so a string and its bind method must change together. Rows are keyed only by id: update, delete,
 * exists and getPrimaryConditionClause all match on it, while loadFromCursor copies a cursor row
 * back into a model.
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

public final class DistrictAdapter extends ModelAdapter<AddressDistrict2> {
    /**
     * Typed column handles used to build conditions such as id.eq(5); ALL_COLUMN_PROPERTIES keeps
     * them in the same order as the table's columns.
     */
    public static final Property<Integer> id = new Property<>(AddressDistrict2.class, "id");
    public static final Property<Integer> city_id = new Property<>(AddressDistrict2.class, "city_id");
    public static final Property<String> name = new Property<>(AddressDistrict2.class, "name");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, city_id, name};

    /**
     * Keys are backtick-quoted column names, matching the quoting in the SQL strings below; a null
     * name is stored as a null value.
     */
    public final void bindToInsertValues(ContentValues values, AddressDistrict2 model) {
        values.put("`id`", model.id);
        values.put("`city_id`", model.city_id);
        values.put("`name`", model.name);
    }

    public DistrictAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AddressDistrict2> getModelClass() {
        return AddressDistrict2.class;
    }

    @Override
    public final String getTableName() {
        return "`District`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `District` SET `id`=?,`city_id`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `District`(`id`,`city_id`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * start is the number of parameters already bound ahead of these, so with start 0 the values
     * land at positions 1, 2 and 3; a null name binds SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AddressDistrict2 model, int start) {
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindLong(start + 2, model.city_id);
        databaseStatement.bindStringOrNull(start + 3, model.name);
    }

    /**
     * Position 4 repeats id for the WHERE clause, so a model with id 7 binds 7 twice and rewrites
     * the row whose id is 7; the row matched is always the one holding the model's current id.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AddressDistrict2 model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.city_id);
        databaseStatement.bindStringOrNull(3, model.name);
        databaseStatement.bindLong(4, model.id);
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `District` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every database open without failing; id as primary key
        // allows one row per district, and city_id carries no foreign key constraint.
        return "CREATE TABLE IF NOT EXISTS `District`(`id` INTEGER, `city_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public final void loadFromCursor(FlowCursor cursor, AddressDistrict2 model) {
        // Each getter falls back to a default instead of throwing when the column is absent or
        // null, so a partial projection still fills a model.
        model.id = cursor.getIntOrDefault("id");
        model.city_id = cursor.getIntOrDefault("city_id");
        model.name = cursor.getStringOrDefault("name");
    }

    public final boolean exists(AddressDistrict2 model, DatabaseWrapper wrapper) {
        // Runs a count query limited by the primary-key clause; the result is true when at least
        // one row with the model's id is stored.
        return SQLite.selectCountOf(new IProperty[0]).from(AddressDistrict2.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(AddressDistrict2 model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "name" and "`name`" reach the same
        // case; any other name throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`name`":
                return name;
            case "`id`":
                return id;
            case "`city_id`":
                return city_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AddressDistrict2 model) {
        // The single parameter fills the WHERE `id`=? in getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.id);
    }

    public final AddressDistrict2 newInstance() {
        return new AddressDistrict2();
    }
}
