/*
 * Turns an XML string into nested Java values. An element becomes a plain string when it holds
 * only text; otherwise it becomes a map of its child tags and attributes. parse builds a DOM
 * document, parseXml puts the root element's value under the root tag name, and parseNode walks
 * down the tree recursively. Any parse failure gives null instead of an exception.
 */
package com.garsadex.ssl.vpn.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigParser {
    /**
     * Returns a String or a Map. Repeated child tags collapse into an ArrayList in document order.
     * Attributes go into the same map after the children, so an attribute with a child's name
     * replaces that child. Example: <a x="1">hi</a> gives {x=1, text=hi}, while <a>hi</a> gives
     * just "hi".
     */
    private Object parseNode(Node node) {
        Map<String, Object> map = new HashMap<>();
        boolean hasAttr = false;

        NodeList childs = node.getChildNodes();
        int childsLen = childs.getLength();

        String text = null;
        // No child node, the text is empty.
        if (childsLen == 0) {
            text = "";
        }

        for (int i = 0; i < childsLen; ++i) {
            Node child = childs.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                String key = ((Element) child).getTagName();
                Object value = parseNode(child);

                Object old = map.get(key);
                // The second occurrence of a tag turns the entry into a list, and later
                // occurrences append to it.
                if (old != null) {
                    ArrayList list;
                    if (!(old instanceof ArrayList)) {
                        list = new ArrayList<>();
                        list.add(old);
                        map.put(key, list);
                    } else {
                        list = (ArrayList) old;
                    }

                    list.add(value);
                } else {
                    map.put(key, value);
                }
            } else if (child.getNodeType() == Node.TEXT_NODE) {
                // Text is taken only when it is the sole child, so whitespace and text mixed in
                // between elements are dropped.
                if (childsLen > 1) {
                    continue;
                }

                text = child.getNodeValue();
            } else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // CDATA sections are added even when there are other children, and several
                // sections are concatenated.
                if (text == null) text = "";
                text = text + ((CDATASection) child).getData();
            }
        }

        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); ++i) {
            Attr attr = (Attr) attributes.item(i);
            map.put(attr.getName(), attr.getValue());
            hasAttr = true;
        }

        // text stays null only when there were children but none of them supplied text. An element
        // that yields nothing becomes "" rather than an empty map.
        if (text == null) {
            return map.values().size() == 0 ? "" : map;
        } else if (!hasAttr) {
            return text;
        } else {
            // With attributes present, the text is stored under "text", which overwrites any child
            // or attribute of that name.
            map.put("text", text);
        }

        return map.values().size() == 0 ? "" : map;
    }

    private Map parseXml(String s) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The string is turned into bytes with the platform default charset.
        Document doc = parser.parse(new ByteArrayInputStream(s.getBytes()));

        Object value = parseNode(doc.getDocumentElement());
        Map ret = new HashMap();
        ret.put(doc.getDocumentElement().getTagName(), value);
        return ret;
    }

    /**
     * Both catch blocks return null, so callers must check for null, as SavedLoginStore does.
     */
    public static Map parse(String s) {
        try {
            ConfigParser p = new ConfigParser();
            return p.parseXml(s);
        } catch (SAXException | IOException | ParserConfigurationException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
