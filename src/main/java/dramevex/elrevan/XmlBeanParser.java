/*
 * Builds a list of beans from XML through SAX callbacks and reflection. Each data element creates
 * a new instance of beanClass and sets its id from the id attribute. Nested elements whose tag
 * equals a field declared on that class pass their value attribute to the matching setter, and
 * closing data appends the bean to beans. getBenDiTiXing reads the XML from the encrypted data
 * archive, getPubLic reads it from a plain asset, and both return beans once parse finishes.
 */
package dramevex.elrevan;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlBeanParser extends DefaultHandler{
    /**
     * Created in startDocument, so it is null until a parse starts and empty if the XML has no
     * data elements.
     */
    public ArrayList<Object> beans = null;
    /**
     * The bean being filled; set when data opens and cleared when it closes.
     */
    public Object bean = null;
    public Class<?> beanClass = null;
    /**声明bean类中的属性（field）集合*/
    public List<String> declaredFields = null;

    /**获取bean类中的属性（field）集合*/
    public List<String> getDeclaredFields(Class<?> clz) {
        // Lists only fields declared on the class itself, not inherited ones, so tags matching
        // superclass fields are ignored.
        Field[] fields = clz.getDeclaredFields();
        List<String> fieldNames = new ArrayList<String>();
        for (Field field : fields) {
            fieldNames.add(field.getName());
        }
        return fieldNames;
    }

    public XmlBeanParser() {
        this.beanClass = null;
    }

    public XmlBeanParser(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    /**设置bean类属性值*/
    public final void setBeanProperty(String fieldName,Object fieldValue,Class<?> paramType) {
        //属性的首字符变大写
        String firstWordPerRow = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        // For example, field "name" gives setName. The setter must be public and take exactly
        // paramType.
        String setMethodName = "set" + firstWordPerRow;
        try {
            // Reflection errors are printed and swallowed, so a missing or mismatched setter
            // leaves the field unset and parsing continues.
            Method method = beanClass.getMethod(setMethodName, paramType);
            method.invoke(bean, fieldValue);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if(qName.equals("data")){
            // If newInstance failed, the parse has already stopped before this point.
            beans.add(bean);
            bean = null;
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Must run before startElement, which reads declaredFields, and before endElement, which
        // adds to beans.
        beans = new ArrayList<Object>();
        declaredFields = getDeclaredFields(beanClass);
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if(qName.equals("data")){
            try {
                bean = beanClass.newInstance();
            } catch (InstantiationException e) {
                throw new SAXException(e);
            } catch (IllegalAccessException e) {
                throw new SAXException(e);
            }
            // The id attribute must be a number, or Integer.valueOf throws and the parse stops.
            // The bean's setId must take a primitive int.
            setBeanProperty(  "id",Integer.valueOf(attributes.getValue("id")),int.class);
        }else{
            // Field elements are expected inside a data element, where bean is set; tags that
            // match no declared field are skipped.
            if(declaredFields.contains(qName)){
                setBeanProperty(qName, attributes.getValue("value"),String.class);
            }
        }
    }

    /**
     * 公用方法
     *
     * @param context
     * @param xlmpath
     *            本地数据文件路径
     * @param types
     *            解析的类型；必须存在该类
     * @return　集合类型
     * @throws ParserConfigurationException
     */

    public static <T> ArrayList<T> getBenDiTiXing(Context context, String xlmpath,
                                                  Class<T> types) throws Exception {

        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        XMLReader xmlReader = sp.getXMLReader();
        // The stream comes from AssetDataLoader.getInputStream, so xlmpath is an entry name inside
        // the locale's encrypted archive.
        InputSource is = new InputSource(AssetDataLoader.getInputStream(
                context, xlmpath));
        XmlBeanParser xmlbeanParser = new XmlBeanParser(types);
        xmlReader.setContentHandler(xmlbeanParser);

        xmlReader.parse(is);

        // The cast is unchecked; beans holds instances of types because the handler was built with
        // that class.
        return  (ArrayList<T>) xmlbeanParser.beans;
    }
    public static <T> ArrayList<T> getPubLic(Context context, String xlmpath,
                                                  Class<T> types) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        XMLReader xmlReader = sp.getXMLReader();
        // Here xlmpath is a plain asset path that is opened directly.
        InputSource is = AssetDataLoader.getAssetsInputStream(context, xlmpath);
        XmlBeanParser xmlbeanParser = new XmlBeanParser(types);
        xmlReader.setContentHandler(xmlbeanParser);

        xmlReader.parse(is);

        return  (ArrayList<T>) xmlbeanParser.beans;
    }
}
