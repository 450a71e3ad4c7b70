/*
 * Stand-in for the early XML parser's XmlDocument (no registry serves that package): only the
 * members POGDocument and ChangeRequest call, with the parsing handed to javax.xml.parsers.
 */
package com.sun.xml.tree;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlDocument
{
    private final Document document;

    private XmlDocument(Document document)
    {
        this.document = document;
    }

    public static XmlDocument createXmlDocument(InputSource in, boolean doValidate) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(doValidate);
        return new XmlDocument(factory.newDocumentBuilder().parse(in));
    }

    public Element getDocumentElement()
    {
        return document.getDocumentElement();
    }

    public Element createElement(String tagName)
    {
        return document.createElement(tagName);
    }
}
