// Stand-in for DBFlow 4 (not served): a database definition over Android's SQLite; the tables are created from the adapters' creation queries.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();

    private SQLiteOpenHelper helper;
    private Context helperContext;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public boolean isForeignKeysSupported() {
        return false;
    }

    public boolean areConsistencyChecksEnabled() {
        return false;
    }

    public boolean backupEnabled() {
        return false;
    }

    public boolean isInMemory() {
        return false;
    }

    public List<Class<?>> getModelClasses() {
        return models;
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    public void addModelAdapter(ModelAdapter adapter) {
        models.add(adapter.getModelClass());
        modelTableNames.put(adapter.getTableName(), adapter.getModelClass());
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /** Opens (creating the tables on first use) the database in the context FlowManager was given. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        Context context = FlowManager.getContext();
        if (helper != null && helperContext != context) {
            // FlowManager was given another application context: open the database there
            helper.close();
            helper = null;
        }
        if (helper == null) {
            helperContext = context;
            helper = new SQLiteOpenHelper(context, isInMemory() ? null : getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter adapter : modelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                }
            };
        }
        return new AndroidDatabase(helper.getWritableDatabase());
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
