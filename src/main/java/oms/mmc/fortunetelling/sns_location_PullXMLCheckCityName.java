package oms.mmc.fortunetelling;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a user's stored country, province and city codes into the area text ("中国.广东.广州").
 * readXML loads the location file; checkCodes answers from it, or value when the country is not
 * in the file. readXMLAgain loads a fresh copy and checks again.
 */
public class sns_location_PullXMLCheckCityName {
    /** The answer when the codes name no known country. */
    public static String value = "未知";

    private static final List<String[]> rows = new ArrayList<String[]>();

    public static void readXML(InputStream in) {
        rows.clear();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            String[] country = null;
            String[] province = null;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String code = parser.getAttributeValue(null, "Code");
                String name = parser.getAttributeValue(null, "Name");
                if ("CountryRegion".equals(parser.getName())) {
                    country = new String[]{code, name};
                    province = null;
                    rows.add(new String[]{code, name, null, null, null, null});
                } else if ("State".equals(parser.getName()) && country != null) {
                    province = new String[]{code, name};
                    rows.add(new String[]{country[0], country[1], code, name, null, null});
                } else if ("City".equals(parser.getName()) && province != null) {
                    rows.add(new String[]{country[0], country[1], province[0], province[1], code, name});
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

    /**
     * The country's name, then the province's and the city's when their codes are found under it,
     * joined by "."; value when the country is unknown.
     */
    public static String checkCodes(String countryCode, String provinceCode, String cityCode) {
        String countryName = null;
        String provinceName = null;
        String cityName = null;
        for (String[] row : rows) {
            if (!row[0].equals(countryCode)) {
                continue;
            }
            countryName = row[1];
            if (row[2] != null && row[2].equals(provinceCode)) {
                provinceName = row[3];
                if (row[4] != null && row[4].equals(cityCode)) {
                    cityName = row[5];
                }
            }
        }
        if (countryName == null) {
            return value;
        }
        StringBuilder sb = new StringBuilder(countryName);
        if (provinceName != null) {
            sb.append('.').append(provinceName);
            if (cityName != null) {
                sb.append('.').append(cityName);
            }
        }
        return sb.toString();
    }

    public static String readXMLAgain(InputStream in, String countryCode, String provinceCode, String cityCode) {
        readXML(in);
        return checkCodes(countryCode, provinceCode, cityCode);
    }
}
