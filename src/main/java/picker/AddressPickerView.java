package picker;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import app.address.AddressCity2;
import app.address.CityAdapter;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.DistrictAdapter;
import app.address.AreaDatabase;
import app.address.Province;
import app.address.ProvinceAdapter;

/**
 * Address picker over the area database: the user picks a country, then its province, city and
 * district, one list after the other; the row above the list shows the path picked so far and goes
 * back a level when tapped. The listener is told when a level has nothing below it.
 */
public class AddressPickerView {

    private final LinearLayout root;
    private final TextView pathView;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private final List<Object> items = new ArrayList<>();
    private AddressSelectListener listener;

    private AddressCountry country;
    private Province province;
    private AddressCity2 city;

    public AddressPickerView(Context context) {
        AreaDatabase.get(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(context);
        pathView.setPadding(24, 24, 24, 24);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(pathView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        listView.setOnItemClickListener((parent, view, position, id) -> select(items.get(position)));
        pathView.setOnClickListener(v -> back());
        showCountries();
    }

    public void setOnAddressSelectedListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return root;
    }

    /** The names shown in the list now, in order. */
    public List<String> getShownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(adapter.getItem(i));
        return names;
    }

    /** Picks the shown entry at position, as a tap on it does. */
    public void selectAt(int position) {
        select(items.get(position));
    }

    private void select(Object item) {
        if (item instanceof AddressCountry) {
            country = (AddressCountry) item;
            List<Province> list = SQLite.select().from(Province.class).where(ProvinceAdapter.country_id.eq(country.id)).queryList();
            if (list.isEmpty()) finish(null); else show(list);
        } else if (item instanceof Province) {
            province = (Province) item;
            List<AddressCity2> list = SQLite.select().from(AddressCity2.class).where(CityAdapter.province_id.eq(province.id)).queryList();
            if (list.isEmpty()) finish(null); else show(list);
        } else if (item instanceof AddressCity2) {
            city = (AddressCity2) item;
            List<AddressDistrict2> list = SQLite.select().from(AddressDistrict2.class).where(DistrictAdapter.city_id.eq(city.id)).queryList();
            if (list.isEmpty()) finish(null); else show(list);
        } else if (item instanceof AddressDistrict2) {
            finish((AddressDistrict2) item);
        }
    }

    private void back() {
        if (city != null) {
            city = null;
            select(province);
        } else if (province != null) {
            province = null;
            select(country);
        } else if (country != null) {
            country = null;
            showCountries();
        }
    }

    private void finish(AddressDistrict2 district) {
        if (listener != null) listener.onAddressSelected(country, province, city, district);
    }

    private void showCountries() {
        show(SQLite.select().from(AddressCountry.class).queryList());
    }

    private void show(List<?> list) {
        items.clear();
        items.addAll(list);
        adapter.clear();
        for (Object o : list) adapter.add(nameOf(o));
        StringBuilder path = new StringBuilder();
        if (country != null) path.append(country.name);
        if (province != null) path.append(" / ").append(province.name);
        if (city != null) path.append(" / ").append(city.name);
        pathView.setText(path);
    }

    private static String nameOf(Object o) {
        if (o instanceof AddressCountry) return ((AddressCountry) o).name;
        if (o instanceof Province) return ((Province) o).name;
        if (o instanceof AddressCity2) return ((AddressCity2) o).name;
        if (o instanceof AddressDistrict2) return ((AddressDistrict2) o).name;
        return String.valueOf(o);
    }
}
