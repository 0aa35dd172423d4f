/*
 * Registers the five area tables (Country, District, Province, Street and City) under one database
 * definition named "area" at version 1. The constructor first tells the shared holder that each
 * model class belongs to this definition. Then, for each class, it adds the class to models, maps
 * its table name to it in modelTableNames, and builds its adapter, keyed by class in
 * modelAdapters. Every adapter receives the same holder and this instance. The overrides describe
 * a file-based database with foreign keys, consistency checks and backup all turned off, tied to
 * AreaDatabaseDefinition.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Map;

import lib.address.area.database.AreaDatabaseDefinition;
import lib.address.area.model.table.CityAdapter;
import lib.address.area.model.table.CityModel;
import lib.address.area.model.table.CountryAdapter;
import lib.address.area.model.table.CountryModel;
import lib.address.area.model.table.DistrictAdapter;
import lib.address.area.model.table.DistrictModel;
import lib.address.area.model.table.ProvinceAdapter;
import lib.address.area.model.table.ProvinceModel;
import lib.address.area.model.table.StreetAdapter;
import lib.address.area.model.table.StreetModel;

public final class AreaDataBasearea_Database extends DatabaseDefinition {
    public AreaDataBasearea_Database(DatabaseHolder databaseHolder) {
        super();
        Class<CountryModel> countryClass = CountryModel.class;
        DatabaseHolder holder = databaseHolder;
        // All five classes are mapped to this definition in the holder before any adapter is
        // constructed with that holder.
        holder.putDatabaseForTable(countryClass, this);
        holder.putDatabaseForTable(DistrictModel.class, this);
        holder.putDatabaseForTable(ProvinceModel.class, this);
        holder.putDatabaseForTable(StreetModel.class, this);
        holder.putDatabaseForTable(CityModel.class, this);
        // The three collections stay in step: each class appears once in models, once as a value
        // in modelTableNames under its table name, and once as a key in modelAdapters; for example
        // "City" maps to CityModel, whose adapter is CityAdapter.
        this.models.add(CountryModel.class);
        this.modelTableNames.put("Country", CountryModel.class);
        Map<Class<?>, ModelAdapter> hashMap = this.modelAdapters;
        Class<CountryModel> countryModelClass = CountryModel.class;
        CountryAdapter countryAdapter = new CountryAdapter(databaseHolder, this);
        hashMap.put(countryModelClass, countryAdapter);
        this.models.add(DistrictModel.class);
        this.modelTableNames.put("District", DistrictModel.class);
        Map<Class<?>, ModelAdapter> hashMap2 = this.modelAdapters;
        Class<DistrictModel> districtClass = DistrictModel.class;
        DistrictAdapter districtAdapter = new DistrictAdapter(databaseHolder, this);
        hashMap2.put(districtClass, districtAdapter);
        this.models.add(ProvinceModel.class);
        this.modelTableNames.put("Province", ProvinceModel.class);
        Map<Class<?>, ModelAdapter> hashMap3 = this.modelAdapters;
        Class<ProvinceModel> provinceClass = ProvinceModel.class;
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(databaseHolder, this);
        hashMap3.put(provinceClass, provinceAdapter);
        this.models.add(StreetModel.class);
        this.modelTableNames.put("Street", StreetModel.class);
        Map<Class<?>, ModelAdapter> hashMap4 = this.modelAdapters;
        Class<StreetModel> streetClass = StreetModel.class;
        StreetAdapter streetAdapter = new StreetAdapter(databaseHolder, this);
        hashMap4.put(streetClass, streetAdapter);
        this.models.add(CityModel.class);
        this.modelTableNames.put("City", CityModel.class);
        Map<Class<?>, ModelAdapter> hashMap5 = this.modelAdapters;
        Class<CityModel> cityClass = CityModel.class;
        CityAdapter cityAdapter = new CityAdapter(databaseHolder, this);
        hashMap5.put(cityClass, cityAdapter);
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        return "area";
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AreaDatabaseDefinition.class;
    }

    @Override
    public final int getDatabaseVersion() {
        // The schema version stored with the database; raising it is how a schema change reaches
        // SQLite's upgrade path.
        return 1;
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }
}
