package app.endpoints2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one base-URL setting: where it points by default, how it is changed, and that every base URL follows it. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    private final String setting = System.getProperty(ApiConfig.SERVER_PROPERTY);

    @After
    public void restore() {
        if (setting == null) System.clearProperty(ApiConfig.SERVER_PROPERTY);
        else System.setProperty(ApiConfig.SERVER_PROPERTY, setting);
        ApiConfig.setServer(null);
    }

    @Test
    public void defaultPointsAtThisMachine() throws Exception {
        System.clearProperty(ApiConfig.SERVER_PROPERTY);
        ApiConfig.setServer(null);
        if (System.getenv(ApiConfig.SERVER_ENV) == null) {
            assertEquals(ApiConfig.DEFAULT_SERVER, ApiConfig.SERVER);
        }
        assertTrue(InetAddress.getByName(URI.create(ApiConfig.SERVER).getHost()).isLoopbackAddress());
    }

    @Test
    public void propertyWinsAndTrailingSlashGoes() {
        System.setProperty(ApiConfig.SERVER_PROPERTY, "http://127.0.0.5:19001/");
        ApiConfig.setServer(null);
        assertEquals("http://127.0.0.5:19001", ApiConfig.SERVER);
        assertEquals("127.0.0.5:19001", ApiConfig.SERVER_HOST);
        assertEquals("127.0.0.5:19001", ApiConfig.BASE_MEDIA_HOST);
    }

    @Test
    public void everyAddressFollowsTheSetting() throws Exception {
        ApiConfig.setServer("https://127.0.0.7:19443");
        int checked = 0;
        for (Class<?> c : new Class<?>[]{ApiConfig.class, ApiConfig.WebUrls.class}) {
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class || f.getName().equals("DEFAULT_SERVER")) continue;
                String value = (String) f.get(null);
                if (value == null || !value.contains("://")) continue;
                checked++;
                assertTrue(f.getName() + " = " + value,
                        value.startsWith("https://127.0.0.7:19443") || value.startsWith("wss://127.0.0.7:19443"));
            }
        }
        assertTrue(checked > 30);
        assertEquals("wss://127.0.0.7:19443/chat/ws/room", ApiConfig.PAY_CONSULTING_ROOM_WEB_SOCKET_URL_PREFIX);
    }

    @Test
    public void lampHostComesFromTheSettingInBothModes() {
        assertTrue(app.config.ApiConfig.HOST.startsWith(ApiConfig.SERVER + "/"));
        String before = app.config.ApiConfig.HOST;
        app.config.ApiConfig.setTestUrl();
        assertTrue(app.config.ApiConfig.HOST.startsWith(ApiConfig.SERVER + "/"));
        app.config.ApiConfig.HOST = before;
    }

    @Test
    public void privacyPageCarriesChannelAndCompany() {
        String url = ApiConfig.getWebPrivateAgreement(null, "huawei", "Lingji Co");
        assertTrue(url, url.startsWith(ApiConfig.WEB_PRIVATE_AGREEMENT + "?"));
        assertTrue(url, url.contains("channel_name=huawei") && url.contains("company_name=Lingji%20Co"));
        String given = ApiConfig.getWebPrivateAgreement("http://127.0.0.1:1/p?x=1", "c", null);
        assertEquals("http://127.0.0.1:1/p?x=1&channel_name=c", given);
    }

    @Test
    public void channelIsReplacedOrAdded() {
        assertEquals("http://h/p?a=1&channel=new&b=2", ApiConfig.changeChannel("http://h/p?a=1&channel=old&b=2", "new"));
        assertEquals("http://h/p?channel=new#top", ApiConfig.changeChannel("http://h/p#top", "new"));
        assertEquals("http://h/p?a=1&channel=new", ApiConfig.changeChannel("http://h/p?a=1", "new"));
        assertEquals("http://h/p?channel=old", ApiConfig.changeChannel("http://h/p?channel=old", ""));
    }
}
