package picker;

import static org.junit.Assert.assertEquals;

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
import app.address.Province;

/**
 * The address picker as the area-choice screens use it: country, then province, city and district
 * come from the area database, which the app fills from the area list it ships, and the listener
 * gets the path picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerViewTest {

    private Context context;
    private final Object[] picked = new Object[4];
    private int calls;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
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
        assertEquals(Arrays.asList("中国"), view.getShownNames());
        view.selectAt(0);
        assertEquals(Arrays.asList("北京市", "天津市"), view.getShownNames().subList(0, 2));
        view.selectAt(0);
        assertEquals(Arrays.asList("北京市"), view.getShownNames());
        view.selectAt(0);
        assertEquals(Arrays.asList("东城区", "西城区", "朝阳区", "丰台区"), view.getShownNames().subList(0, 4));
        assertEquals(16, view.getShownNames().size());
        assertEquals(0, calls);
        view.selectAt(1);

        assertEquals(1, calls);
        assertEquals("中国", ((AddressCountry) picked[0]).name);
        assertEquals("北京市", ((Province) picked[1]).name);
        assertEquals("北京市", ((AddressCity2) picked[2]).name);
        assertEquals("西城区", ((AddressDistrict2) picked[3]).name);
    }
}
