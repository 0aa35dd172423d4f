/*
 * Reads the text of the jianyi element for one star from the laoshi section of XML resource 18,
 * returning null on any failure.
 */
package app.bazi.pair;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LaoShiQuery extends DataQueryBase {

    public LaoShiQuery(Context context) {
        super(context);
    }

    /**
     * 按<b>星曜id</b>查询<b>老师建议</b>
     * <p>
     *
     * @param id 星曜ID
     */
    public String getLaoShiJianYiData(int id) {
        InputStream is = null;

        try {
            is = getInputStream(18);

            Document doc = getDocument(is);
            Element root = doc.getDocumentElement();
            Element duiou = (Element) root.getElementsByTagName("laoshi").item(0);
            // id is a zero-based position among xingdi elements rather than an id attribute; past
            // the end, item returns null and the next line throws into the catch.
            Element xingdi = (Element) duiou.getElementsByTagName("xingdi").item(id);
            Element jianyiElements = (Element) xingdi.getElementsByTagName("jianyi").item(0);
            // Only the first child's value is read; if that child is an element, getNodeValue
            // gives null.
            String value = jianyiElements.getFirstChild().getNodeValue();

            return value;

        } catch (Exception e) {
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
