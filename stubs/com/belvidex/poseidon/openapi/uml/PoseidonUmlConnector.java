// Stand-in for the host's UML connector: profiles ("path module language", "loaded <model>" once its
// XMI, found by the class loader it was registered with, is read).
package com.belvidex.poseidon.openapi.uml;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class PoseidonUmlConnector {

    public static final Map<String, String> profiles = new TreeMap<>();
    private static final Map<String, URL> files = new HashMap<>();

    public static void registerProfile( String name, String path, ClassLoader loader, String module,
            String language ) {
        profiles.put( name, path + " " + module + " " + language );
        files.put( name, loader.getResource( path ) );
    }

    public static void loadProfile( String name ) {
        try {
            InputSource xmi = new InputSource( files.get( name ).toString() );
            profiles.put( name, profiles.get( name ) + " loaded "
                    + XPathFactory.newInstance().newXPath().evaluate( "//*[local-name()='Model']/@name", xmi ) );
        } catch ( Exception e ) {
            throw new IllegalStateException( "cannot load profile " + name + ": " + profiles.get( name ), e );
        }
    }

    public static void deregisterProfile( String name ) {
        profiles.remove( name );
        files.remove( name );
    }
}
