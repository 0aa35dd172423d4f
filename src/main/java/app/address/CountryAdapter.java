/*
 * Maps AddressCountry objects to the `Country` table for DBFlow, in the same way as the city
 * adapter but with only id and name. The SQL strings fix the placeholder order that every bind
 * method follows: INSERT takes id then name, UPDATE takes id, name and then id again for its
 * WHERE, and DELETE takes only id. id is the primary key, so existence checks and row matching
 * depend on it alone, and loadFromCursor fills an object made by newInstance.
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

public final class CountryAdapter extends ModelAdapter<AddressCountry> {
    public static final Property<Integer> id = new Property<>(AddressCountry.class, "id");

    public static final Property<String> name = new Property<>(AddressCountry.class, "name");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name};

    public CountryAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AddressCountry> getModelClass() {
        return AddressCountry.class;
    }

    @Override
    public final String getTableName() {
        return "`" + "Country" + "`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AddressCountry model, int start) {
        // With start 0, id goes to ?1 and name to ?2; a nonzero start shifts both when they follow
        // other bound values.
        databaseStatement.bindLong(start + 1, model.id);
        databaseStatement.bindStringOrNull(start + 2, model.name);
    }

    @Override
    public final boolean exists(AddressCountry model, DatabaseWrapper databaseWrapper) {
        // Counts rows where id equals model.id and reports whether any exists; name plays no part.
        return SQLite.selectCountOf().from(AddressCountry.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, AddressCountry model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`name`", model.name);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AddressCountry model) {
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        // The WHERE id reuses model.id, so an update rewrites only the name of the row with that
        // id and cannot change the id itself; if no row has that id, nothing changes.
        databaseStatement.bindLong(3, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AddressCountry model) {
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AddressCountry model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The table is created only if it is missing, so editing these columns leaves an existing
        // table as it was.
        return "CREATE TABLE IF NOT EXISTS `" + "Country" + "`(`" + "id" + "` INTEGER, " + "`name` TEXT, PRIMARY KEY(`" + "id" + "`))";
    }

    @Override
    public final AddressCountry newInstance() {
        return new AddressCountry();
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, AddressCountry addressCountry) {
        // Absent or NULL columns yield defaults instead of throwing, so a cursor without one of
        // these columns still loads.
        addressCountry.id = flowCursor.getIntOrDefault("id");
        addressCountry.name = flowCursor.getStringOrDefault("name");
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `" + "Country" + "` SET `" + "id" + "`=?,`" + "name" + "`=? WHERE `" + "id" + "`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `" + "Country" + "` WHERE `" + "id" + "`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `" + "Country" + "`(`" + "id" + "`,`" + "name" + "`) VALUES (?,?)";
    }

    public final Property getProperty(String str) {
        // Unquoted names are backticked first, so "id" and "`id`" both resolve; "Name" throws
        // because the String switch is case-sensitive.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`id`":
                return id;
            case "`" + "name" + "`":
                return name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
