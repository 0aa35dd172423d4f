package app.address;

import android.content.Context;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import oms.mmc.fortunetelling.baselibrary.bean.AddressBean;

/**
 * The "area" database of the address picker: countries, provinces, cities, districts and streets,
 * each table mapped by its adapter. An empty database is filled from the area list the app ships
 * (assets/address.json: China's provinces with their cities and districts).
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
        if (!SQLite.selectCountOf().from(AddressCountry.class).hasData()) {
            fill(context);
        }
        return instance;
    }

    /**
     * The rows of assets/address.json, under the country China (id 86): each place's id is its
     * parent's id followed by its two-digit place in the list, as 8601 for the first province.
     */
    private static void fill(Context context) {
        AddressBean areas;
        try (Reader in = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
            areas = new Gson().fromJson(in, AddressBean.class);
        } catch (IOException e) {
            return;
        }
        AddressCountry china = new AddressCountry();
        china.id = 86;
        china.name = "中国";
        china.save();
        int p = 0;
        for (AddressBean.ProvinceBean provinceBean : areas.getProvince()) {
            Province province = new Province();
            province.id = china.id * 100 + ++p;
            province.country_id = china.id;
            province.name = provinceBean.getName();
            province.save();
            int c = 0;
            for (AddressBean.CityBean cityBean : provinceBean.getCity()) {
                AddressCity2 city = new AddressCity2();
                city.id = province.id * 100 + ++c;
                city.province_id = province.id;
                city.name = cityBean.getName();
                city.save();
                int d = 0;
                for (AddressBean.DistrictBean districtBean : cityBean.getDistrict()) {
                    AddressDistrict2 district = new AddressDistrict2();
                    district.id = city.id * 100 + ++d;
                    district.city_id = city.id;
                    district.name = districtBean.getName();
                    district.save();
                }
            }
        }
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
