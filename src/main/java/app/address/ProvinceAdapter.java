/*
 * Converts Province objects to and from rows of the `Province` SQLite table for DBFlow's
 * ModelAdapter machinery. Static Property objects describe the columns for building queries. The
 * INSERT, UPDATE and DELETE strings list their parameters in a fixed order that the matching bind
 * methods follow position by position. Identity rests on id alone, which the update, delete and
 * exists paths all use through getPrimaryConditionClause or an id parameter, while loadFromCursor
 * fills a model from a cursor row.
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

public final class ProvinceAdapter extends ModelAdapter<Province> {
    /**
     * Column handles for typed query conditions; ALL_COLUMN_PROPERTIES lists them in table column
     * order, as getAllColumnProperties returns them.
     */
    public static final Property<Integer> id = new Property<>(Province.class, "id");
    public static final Property<Integer> country_id = new Property<>(Province.class, "country_id");
    public static final Property<String> name = new Property<>(Province.class, "name");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, country_id, name};

    /**
     * Column keys carry backticks to match the quoted names used in every SQL string of this
     * adapter.
     */
    public final void bindToInsertValues(ContentValues values, Province model) {
        values.put("`id`", model.id);
        values.put("`country_id`", model.country_id);
        values.put("`name`", model.name);
    }

    public ProvinceAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Province> getModelClass() {
        return Province.class;
    }

    @Override
    public final String getTableName() {
        return "`Province`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `Province` SET `id`=?,`country_id`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Province`(`id`,`country_id`,`name`) VALUES (?,?,?)";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Offsetting by start lets these three values follow parameters already bound; with start 2
     * they go to positions 3, 4 and 5.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Province model, int start) {
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindLong(start + 2, model.country_id);
        databaseStatement.bindStringOrNull(start + 3, model.name);
    }

    /**
     * The fourth parameter is the WHERE id, bound from the same field as the first, so a Province
     * with id 12 updates the row keyed 12 and writes 12 back into it.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Province model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindLong(2, model.country_id);
        databaseStatement.bindStringOrNull(3, model.name);
        databaseStatement.bindLong(4, model.id);
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Province` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Safe to repeat thanks to IF NOT EXISTS; the primary key on id allows one row per
        // province, and country_id has no foreign key constraint.
        return "CREATE TABLE IF NOT EXISTS `Province`(`id` INTEGER, `country_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))";
    }

    public final void loadFromCursor(FlowCursor cursor, Province model) {
        // Absent or null columns yield defaults rather than exceptions, so a query selecting only
        // some columns still produces a model.
        model.id = cursor.getIntOrDefault("id");
        model.country_id = cursor.getIntOrDefault("country_id");
        model.name = cursor.getStringOrDefault("name");
    }

    public final boolean exists(Province model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id and reports true when that count is above
        // zero.
        return SQLite.selectCountOf(new IProperty[0]).from(Province.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(Province model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final Property getProperty(String columnName) {
        // Both quoted and bare column names are accepted because the name is backtick-quoted
        // first; unknown names throw IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`country_id`":
                return country_id;
            case "`name`":
                return name;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Province model) {
        // Binds the only parameter of getDeleteStatementQuery, its WHERE `id`=?.
        databaseStatement.bindLong(1, model.id);
    }

    public final Province newInstance() {
        return new Province();
    }
}
