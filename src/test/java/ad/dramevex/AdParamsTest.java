package ad.dramevex;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device-info upload's parameters, as DeviceInfoUploader sends them: each under its own name. */
@RunWith(RobolectricTestRunner.class)
public class AdParamsTest {

    @Test
    public void eachParameterIsWrittenUnderItsFieldName() throws Exception {
        AdParams params = new AdParams();
        params.version = "1.2";
        params.module = "home";
        params.language = "zh";
        params.area = "CN";
        params.system = "14";
        params.platform = 1;
        params.channel = "store";
        params.timezone = "GMT+08:00";
        params.netstatus = "wifi";
        params.extra = "e";
        params.ipAddress = "127.0.0.1";

        JSONObject json = AdParams.toJson(params);

        assertEquals("1.2", json.getString("version"));
        assertEquals("home", json.getString("module"));
        assertEquals("zh", json.getString("language"));
        assertEquals("CN", json.getString("area"));
        assertEquals("14", json.getString("system"));
        assertEquals("1", json.getString("platform"));
        assertEquals("store", json.getString("channel"));
        assertEquals("GMT+08:00", json.getString("timezone"));
        assertEquals("wifi", json.getString("netstatus"));
        assertEquals("e", json.getString("extra"));
        assertEquals("127.0.0.1", json.getString("ipAddress"));
        assertEquals(11, json.length());
    }
}
