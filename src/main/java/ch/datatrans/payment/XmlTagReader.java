package ch.datatrans.payment;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helper class that extracts text between XML tags.
 */
class XmlTagReader {
    private static final String[] messages;

    static {
        String[] items = new String[4];
        String[] sources = new String[]{
                "",
                "",
                "",
                ""
        };
        for (int i = 0; i < 4; i++) {
            char[] chars = sources[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 0x52 : (j % 5 == 1 ? 0x3d : (j % 5 == 2 ? 0x79 : (j % 5 == 3 ? 0x67 : 0x17)))));
            }

            items[i] = new String(chars).intern();
        }
        messages = items;
    }

    /**
     * Parses supplied payload for XML document and returns corresponding nodes.
     * @param payload XML data
     * @param node element name
     * @return nodes
     * @throws ParserConfigurationException XML parsing error
     * @throws SAXException XML parsing error
     * @throws IOException XML parsing error
     */
    private static NodeList parseDocumentNodes(final String payload, final String node)
            throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (final ParserConfigurationException exc) {
            // feature not supported by this parser
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(payload));
        Document doc = builder.parse(is);
        return doc.getElementsByTagName(node);
    }

    /**
     * Returns first node with given name.
     * @param payload XML data
     * @param name element name
     * @param allowEmpty allow null result
     * @return node
     * @throws XmlParseException when the XML cannot be parsed
     */
    private static Node findFirstNode(final String payload, final String name, final boolean allowEmpty)
            throws XmlParseException {
        NodeList nodes;
        try {
            nodes = XmlTagReader.parseDocumentNodes(payload, name);
        } catch (final SAXException exc) {
            throw new XmlParseException(XmlTagReader.messages[0], exc);
        } catch (final Exception exc) {
            throw new XmlParseException(XmlTagReader.messages[1], exc);
        }
        if (nodes.getLength() == 0) {
            if (allowEmpty) {
                return null;
            }
            throw new XmlParseException(XmlTagReader.messages[3]);
        }
        return nodes.item(0);
    }

    /**
     * Returns text value from first node corresponding to given name.
     * @param payload XML data
     * @param name element name
     * @param allowEmpty allow a missing element or missing content
     * @return text value
     * @throws XmlParseException when the XML cannot be parsed or expected content is missing
     */
    static String getElementText(final String payload, final String name, final boolean allowEmpty)
            throws IllegalArgumentException, XmlParseException {
        Node node = XmlTagReader.findFirstNode(payload, name, allowEmpty);
        if (node == null) {
            return null;
        }
        Node first = node.getFirstChild();
        String result = null;
        if (first == null) {
            if (allowEmpty) {
                return null;
            }
            throw new XmlParseException(XmlTagReader.messages[2]);
        } else {
            result = first.getNodeValue();
        }
        return result;
    }
}
