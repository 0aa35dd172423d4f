package oms.mmc.fortunetelling;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cities of one province of the location file: the State whose Code is
 * defaultprovinceCode (its name is kept beside it for the area text).
 */
public class sns_location_PullXMLGetCitys {
    public static String defaultprovinceCode = "";
    public static String defaultprovinceName = "";
    public static List<String> cityNameList = new ArrayList<String>();
    public static List<String> cityCodeList = new ArrayList<String>();

    public static void readXML(InputStream in) {
        cityNameList = new ArrayList<String>();
        cityCodeList = new ArrayList<String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            boolean inProvince = false;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "State".equals(parser.getName())) {
                    inProvince = defaultprovinceCode != null
                            && defaultprovinceCode.equals(parser.getAttributeValue(null, "Code"));
                } else if (e == XmlPullParser.START_TAG && inProvince && "City".equals(parser.getName())) {
                    cityNameList.add(parser.getAttributeValue(null, "Name"));
                    cityCodeList.add(parser.getAttributeValue(null, "Code"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
