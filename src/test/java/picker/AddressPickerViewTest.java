package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.AreaDatabase;
import app.address.Province;

/**
 * The address picker as the area-choice screens use it: country, then province, city and district
 * come from the area database, and the listener gets the path picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerViewTest {

    private Context context;
    private final Object[] picked = new Object[4];
    private int calls;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AreaDatabase.get(context);
        country(1, "中国");
        country(2, "新加坡");
        province(11, 1, "广东");
        province(12, 1, "湖南");
        city(111, 11, "广州");
        district(1111, 111, "天河");
        district(1112, 111, "越秀");
    }

    private AddressPickerView picker() {
        AddressPickerView view = new AddressPickerView(context);
        view.setOnAddressSelectedListener((c, p, ci, d) -> {
            calls++;
            picked[0] = c;
            picked[1] = p;
            picked[2] = ci;
            picked[3] = d;
        });
        return view;
    }

    @Test
    public void picksCountryProvinceCityDistrict() {
        AddressPickerView view = picker();
        assertEquals(Arrays.asList("中国", "新加坡"), view.getShownNames());
        view.selectAt(0);
        assertEquals(Arrays.asList("广东", "湖南"), view.getShownNames());
        view.selectAt(0);
        assertEquals(Arrays.asList("广州"), view.getShownNames());
        view.selectAt(0);
        assertEquals(Arrays.asList("天河", "越秀"), view.getShownNames());
        assertEquals(0, calls);
        view.selectAt(1);

        assertEquals(1, calls);
        assertEquals("中国", ((AddressCountry) picked[0]).name);
        assertEquals("广东", ((Province) picked[1]).name);
        assertEquals("广州", ((AddressCity2) picked[2]).name);
        assertEquals(1112, ((AddressDistrict2) picked[3]).id);
    }

    @Test
    public void aLevelWithNothingBelowEndsThePick() {
        AddressPickerView view = picker();
        view.selectAt(1); // 新加坡 has no provinces
        assertEquals(1, calls);
        assertEquals(2, ((AddressCountry) picked[0]).id);
        assertNull(picked[1]);
        assertNull(picked[3]);

        calls = 0;
        AddressPickerView other = picker();
        other.selectAt(0);
        other.selectAt(1); // 湖南 has no cities
        assertEquals(1, calls);
        assertEquals("湖南", ((Province) picked[1]).name);
        assertNull(picked[2]);
    }

    private static void country(int id, String name) {
        AddressCountry c = new AddressCountry();
        c.id = id;
        c.name = name;
        c.save();
    }

    private static void province(int id, int countryId, String name) {
        Province p = new Province();
        p.id = id;
        p.country_id = countryId;
        p.name = name;
        p.save();
    }

    private static void city(int id, int provinceId, String name) {
        AddressCity2 c = new AddressCity2();
        c.id = id;
        c.province_id = provinceId;
        c.name = name;
        c.save();
    }

    private static void district(int id, int cityId, String name) {
        AddressDistrict2 d = new AddressDistrict2();
        d.id = id;
        d.city_id = cityId;
        d.name = name;
        d.save();
    }
}
