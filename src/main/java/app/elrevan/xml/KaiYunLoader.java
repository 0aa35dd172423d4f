/*
 * Looks up one text by numeric id in data set 42 and copies its name, title and body into a
 * KaiYunInfo.
 */
package app.elrevan.xml;

import android.content.Context;

import java.io.InputStream;

import oms.mmc.zwplus.bean.KaiYunInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KaiYunLoader extends ElrevanDataLoader{

    public KaiYunLoader(Context context) {
        super(context);
    }

    /**
     * Always returns a KaiYunInfo; when the stream is null, parsing fails or no element matches,
     * its fields stay unset.
     */
    public KaiYunInfo getKaiYunInfo(int id) {

        InputStream inputStream = null;
        KaiYunInfo info=new KaiYunInfo();
        try {
            // Same workbook number as WORK_BOOK_DASHI_KAIYUN. The stream is closed in the finally block below.
            inputStream = getInputStream(42);
            Document document = getDocument(inputStream);
            Element langguage = document.getDocumentElement();
            NodeList childNodes = langguage.getElementsByTagName("kaiyun");
            int length = childNodes.getLength();
            // The loop does not stop at a match, so if several elements share the id the last
            // one's values win.
            for (int i = 0; i < length; i++) {
                Element element = (Element) childNodes.item(i);
                String itemID = element.getAttribute("id");
                new StringBuilder().append("id:").append(itemID).append(" starId: ").append(id);
                // A non-numeric id throws NumberFormatException, which the catch below turns into
                // an early return of whatever was set so far.
                int intItemID = Integer.parseInt(itemID);
                if (intItemID == id) {
                    String itemName = element.getAttribute("name");
                    String title=element.getAttribute("title");
                    String mContent=element.getTextContent();

                    info.setTitle(title);
                    info.setContent(mContent);
                    info.setName(itemName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }
}
