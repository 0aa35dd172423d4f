package oms.mmc.fortunetelling;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the countries of the location file (res/raw/location: CountryRegion elements with Name and
 * Code, holding State elements, holding City elements). After readXML the two lists hold every
 * country's name and code, in file order.
 */
public class sns_location_RegionSax {
    public static List<String> countryNameList = new ArrayList<String>();
    public static List<String> countryCodeList = new ArrayList<String>();

    public static void readXML(InputStream in) {
        countryNameList = new ArrayList<String>();
        countryCodeList = new ArrayList<String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "CountryRegion".equals(parser.getName())) {
                    countryNameList.add(parser.getAttributeValue(null, "Name"));
                    countryCodeList.add(parser.getAttributeValue(null, "Code"));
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
