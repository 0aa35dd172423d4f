// Stand-in for DBFlow 4 (not served): maps one model class to its table (the generated adapters supply SQL and binders); saves, deletes and loads rows.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract Property getProperty(String columnName);

    public abstract T newInstance();

    /** Inserts the row, or updates it when a row with its key exists. */
    public boolean save(T model) {
        DatabaseWrapper db = databaseDefinition.getWritableDatabase();
        if (exists(model, db)) {
            return update(model, db);
        }
        return insert(model, db) >= 0;
    }

    public long insert(T model, DatabaseWrapper db) {
        DatabaseStatement s = db.compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(s, model, 0);
            return s.executeInsert();
        } finally {
            s.close();
        }
    }

    public boolean update(T model, DatabaseWrapper db) {
        DatabaseStatement s = db.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(s, model);
            return s.executeUpdateDelete() > 0;
        } finally {
            s.close();
        }
    }

    public boolean delete(T model) {
        DatabaseStatement s = databaseDefinition.getWritableDatabase().compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(s, model);
            return s.executeUpdateDelete() > 0;
        } finally {
            s.close();
        }
    }
}
