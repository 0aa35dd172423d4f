package app.address;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The "area" database of the address picker: countries, provinces, cities, districts and streets,
 * each table mapped by its adapter.
 */
public final class AreaDatabase extends DatabaseDefinition {

    private static AreaDatabase instance;

    private AreaDatabase() {
        FlowManager.register(this, new CountryAdapter(this));
        FlowManager.register(this, new ProvinceAdapter(this));
        FlowManager.register(this, new CityAdapter(this));
        FlowManager.register(this, new DistrictAdapter(this));
        FlowManager.register(this, new StreetAdapter(this));
    }

    /** The database, set up (once) in the application's context. */
    public static synchronized AreaDatabase get(Context context) {
        FlowManager.init(context);
        if (instance == null) {
            instance = new AreaDatabase();
        }
        return instance;
    }

    @Override
    public String getDatabaseName() {
        return "area";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AreaDatabase.class;
    }
}
