/*
 * Stand-in for the early XML parser's Resolver (no registry serves that package): only the member
 * POGDocument calls, handing the file to the JDK's SAX InputSource.
 */
package com.sun.xml.parser;

import java.io.File;

import org.xml.sax.InputSource;

public class Resolver
{
    public static InputSource createInputSource(File file)
    {
        return new InputSource(file.toURI().toString());
    }
}
