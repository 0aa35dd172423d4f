/*
 * Bridges Street objects and rows of the `Street` SQLite table through DBFlow's ModelAdapter. The
 * static Property fields name the columns for queries. Each SQL string pairs with a bind method
 * that fills its placeholders in the same column order: id, district_id, name. The primary key is
 * id alone, so exists, update and delete all find a row by the model's id, and loadFromCursor
 * copies a cursor row back into a model.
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

public final class StreetAdapter extends ModelAdapter<Street> {
    /**
     * Typed column handles for conditions like id.eq(3); ALL_COLUMN_PROPERTIES holds them in table
     * column order.
     */
    public static final Property<Integer> id = new Property<>(Street.class, "id");
    public static final Property<Integer> district_id = new Property<>(Street.class, "district_id");
    public static final Property<String> name = new Property<>(Street.class, "name");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, district_id, name};

    /**
     * Backtick-quoted keys match the column names as written in this adapter's SQL strings.
     */
    public final void bindToInsertValues(ContentValues values, Street model) {
        values.put("`id`", model.id);
        values.put("`district_id`", model.district_id);
        values.put("`name`", model.name);
    }

    public StreetAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Street> getModelClass() {
        return Street.class;
    }

    @Override
    public final String getTableName() {
        return "`Street`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `Street` SET `id`=?,`district_id`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Street`(`id`,`district_id`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * start counts the parameters bound before these, so start 0 places id, district_id and name
     * at positions 1, 2 and 3; a null name binds SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Street model, int start) {
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindLong(start + 2, model.district_id);
        databaseStatement.bindStringOrNull(start + 3, model.name);
    }

    /**
     * Position 4 fills the WHERE `id`=? with the same id as position 1, so a Street with id 40
     * overwrites the row keyed 40 with its current values.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Street model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.district_id);
        databaseStatement.bindStringOrNull(3, model.name);
        databaseStatement.bindLong(4, model.id);
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Street` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; the primary key on id allows one row per
        // street, and district_id is not declared as a foreign key.
        return "CREATE TABLE IF NOT EXISTS `Street`(`id` INTEGER, `district_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public final void loadFromCursor(FlowCursor cursor, Street model) {
        // A missing or null column gives a default instead of an exception, so partial selects
        // still populate the model.
        model.id = cursor.getIntOrDefault("id");
        model.district_id = cursor.getIntOrDefault("district_id");
        model.name = cursor.getStringOrDefault("name");
    }

    public final boolean exists(Street model, DatabaseWrapper wrapper) {
        // Builds a count query restricted by the primary-key clause; true when any stored row has
        // this model's id.
        return SQLite.selectCountOf(new IProperty[0]).from(Street.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(Street model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass "district_id" or "`district_id`" alike; names outside
        // the three columns throw IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`name`":
                return name;
            case "`id`":
                return id;
            case "`district_id`":
                return district_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Street model) {
        // Fills the single WHERE `id`=? parameter of getDeleteStatementQuery.
        databaseStatement.bindLong(1, model.id);
    }

    public final Street newInstance() {
        return new Street();
    }
}
