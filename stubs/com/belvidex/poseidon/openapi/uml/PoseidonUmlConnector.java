// Stand-in for the host's UML connector: profiles ("path module language", "loaded <model>" once its
// XMI is read through the class loader it was registered with).
package com.belvidex.poseidon.openapi.uml;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class PoseidonUmlConnector {

    public static final Map<String, String> profiles = new TreeMap<>();
    private static final Map<String, ClassLoader> loaders = new HashMap<>();

    public static void registerProfile( String name, String path, ClassLoader loader, String module,
            String language ) {
        profiles.put( name, path + " " + module + " " + language );
        loaders.put( name, loader );
    }

    public static void loadProfile( String name ) {
        String path = profiles.get( name ).split( " " )[0];
        try {
            InputSource xmi = new InputSource( loaders.get( name ).getResourceAsStream( path ) );
            profiles.put( name, profiles.get( name ) + " loaded "
                    + XPathFactory.newInstance().newXPath().evaluate( "//*[local-name()='Model']/@name", xmi ) );
        } catch ( Exception e ) {
            throw new IllegalStateException( "cannot load profile " + name + " from " + path, e );
        }
    }

    public static void deregisterProfile( String name ) {
        profiles.remove( name );
        loaders.remove( name );
    }
}
