package oms.mmc.fortunetelling.pray.qifutai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;

/**
 * The offering list as the hall reads it from the server: a package brings its items along as
 * entries of type -1.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    @Test
    public void aPackageIsFollowedByItsItemsAsTypeMinusOneEntries() {
        String json = "[{\"id\":1,\"offerid\":1,\"type\":3,\"name\":\"香\",\"score\":10},"
                + "{\"id\":9,\"offerid\":9,\"type\":10,\"name\":\"套餐\",\"score\":60,"
                + "\"packages_list\":[{\"offerid\":1,\"type\":3,\"name\":\"香\",\"url\":\"u1\",\"descritption\":\"d1\"},"
                + "{\"offerid\":2,\"type\":1,\"name\":\"花\",\"url\":\"u2\",\"descritption\":\"d2\"}]}]";

        List<GongPing> list = JsonUtil.getInstance().jsonGongPingToList(json);

        assertEquals(4, list.size());
        assertEquals(10, (int) list.get(1).getType());
        assertEquals(-1, (int) list.get(2).getType());
        assertEquals(1, (int) list.get(2).getId());
        assertEquals("d2", list.get(3).getDescription());
        assertEquals(0, (int) list.get(3).getScore());
    }

    @Test
    public void aBrokenListKeepsWhatWasReadBeforeTheFault() {
        String json = "[{\"id\":1,\"offerid\":1,\"type\":3,\"name\":\"香\"}, 5]";

        List<GongPing> list = JsonUtil.getInstance().jsonGongPingToList(json);

        assertEquals(1, list.size());
        assertNull(JsonUtil.getInstance().jsonToList(TaoCanGongPing.class, "not json"));
    }
}
