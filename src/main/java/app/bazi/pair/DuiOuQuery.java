/*
 * Reads the text of the taidu element under the id-th xingdi in the duiou section of XML resource
 * 19, returning null on any failure.
 */
package app.bazi.pair;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DuiOuQuery extends DataQueryBase {

    public DuiOuQuery(Context context) {
        super(context);
    }

    public String getDuiOuData(int id) {
        InputStream is = null;

        try {
            is = getInputStream(19);
            Document doc = getDocument(is);
            Element root = doc.getDocumentElement();
            Element duiou = (Element) root.getElementsByTagName("duiou").item(0);
            // The id is a zero-based position among the xingdi elements, not an attribute match;
            // an out-of-range id gives null here and the next call throws.
            Element xingdi = (Element) duiou.getElementsByTagName("xingdi").item(id);
            Element taidu = (Element) xingdi.getElementsByTagName("taidu").item(0);
            String value = taidu.getFirstChild().getNodeValue();

            return value;
        } catch (Exception e) {
            // Parse errors and missing nodes all land here, so callers get null.
            LogUtil.w(e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
