package oms.mmc.fortunetelling;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the provinces (State elements) of one country of the location file. The country is
 * defaultContryCode, matched against the country's Code or its Name (the area dialog stores the
 * picked name here); it starts as China's code, 1.
 */
public class sns_loacation_PullXMLGetProvinces {
    public static String defaultContryCode = "1";
    public static List<String> provinceNameList = new ArrayList<String>();
    public static List<String> provinceCodeList = new ArrayList<String>();

    public static void readXML(InputStream in) {
        provinceNameList = new ArrayList<String>();
        provinceCodeList = new ArrayList<String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            boolean inCountry = false;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "CountryRegion".equals(parser.getName())) {
                    inCountry = defaultContryCode != null
                            && (defaultContryCode.equals(parser.getAttributeValue(null, "Code"))
                            || defaultContryCode.equals(parser.getAttributeValue(null, "Name")));
                } else if (e == XmlPullParser.START_TAG && inCountry && "State".equals(parser.getName())) {
                    provinceNameList.add(parser.getAttributeValue(null, "Name"));
                    provinceCodeList.add(parser.getAttributeValue(null, "Code"));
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
