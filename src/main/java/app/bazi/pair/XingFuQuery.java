/*
 * Looks up the xingdi entry in the xingfu section of XML resource 17 whose id attribute equals the
 * combined star-ID key, and copies its name attribute and its zhishu, nan and nu child texts into
 * a XingFuData. The scan stops at the first matching entry; no match or any exception gives null,
 * and the stream is closed on every path.
 */
package app.bazi.pair;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XingFuQuery extends DataQueryBase {

    public XingFuQuery(Context context) {
        super(context);
    }

    public XingFuData getXingFuData(Integer...ids){
        XingFuData sxfd = new XingFuData();

        // The key is compared to each id attribute with String.equals, so its exact form must
        // match the XML.
        String id = getMainStarIDString(ids);
        InputStream is = null;
        try {
            is = getInputStream(17);
            Document doc = getDocument(is);
            Element root = doc.getDocumentElement();
            Element xingfu = (Element) root.getElementsByTagName("xingfu").item(0);
            NodeList list = xingfu.getElementsByTagName("xingdi");
            for (int i = 0; i < list.getLength(); i++) {
                Element node = (Element) list.item(i);
                String sid = node.getAttribute("id");

                // A null key throws here and ends in the null return.
                if (id.equals(sid)) {
                    String title = node.getAttribute("name");
                    sxfd.title = title;

                    NodeList children = node.getChildNodes();
                    for (int j = 0; j < children.getLength(); j++) {
                        Node child = children.item(j);
                        // Whitespace text and comments between elements are skipped so only
                        // element children are cast.
                        if (child.getNodeType() != Node.ELEMENT_NODE) continue;
                        Element ele = (Element) child;
                        String name = ele.getNodeName();
                        // An element with no children throws here, which discards the partly
                        // filled result and returns null.
                        String val = ele.getFirstChild().getNodeValue();
                        if (val != null) {
                            val = val.trim();
                        }
                        // Child names other than zhishu, nan and nu are ignored; a repeated name
                        // keeps its last value.
                        if ("zhishu".equals(name)) {
                            sxfd.zhiShu = val;
                        } else if ("nan".equals(name)) {
                            sxfd.contentNan = val;
                        } else if ("nu".equals(name)) {
                            sxfd.contentNu = val;
                        }
                    }
                    return sxfd;
                }
            }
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

    /**
     * Public-field holder filled by getXingFuData; any field whose element is absent in the XML
     * stays null.
     */
    public static class XingFuData {

        public String id;
        public String title;
        public String zhiShu;
        public String contentNan;
        public String contentNu;

        public String getContentNan() {
            return contentNan;
        }

        public String getContentNu() {
            return contentNu;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getZhiShu() {
            return zhiShu;
        }

        @Override
        public String toString() {
            return "XingFuData [id=" + id + ", title=" + title + ", zhiShu=" + zhiShu + ", contentNan=" + contentNan + ", contentNu=" + contentNu + "]";
        }
    }
}
