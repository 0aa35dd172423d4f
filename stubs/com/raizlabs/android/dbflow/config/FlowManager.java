// Stand-in for DBFlow 4 (not served): keeps the application context and the database definitions by table.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static final DatabaseHolder HOLDER = new DatabaseHolder();

    private FlowManager() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) was not called");
        }
        return context;
    }

    public static DatabaseHolder getHolder() {
        return HOLDER;
    }

    /** Registers the adapter's table with the definition, so that queries on its class find the database. */
    public static void register(DatabaseDefinition definition, ModelAdapter<?> adapter) {
        definition.addModelAdapter(adapter);
        HOLDER.putDatabaseForTable(adapter.getModelClass(), definition);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition d = HOLDER.getDatabaseForTable(table);
        if (d == null) {
            throw new IllegalArgumentException("no database holds the table " + table.getName());
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
