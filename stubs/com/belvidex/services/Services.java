// Stand-in for the host's services: the key/value configuration and the log.
package com.belvidex.services;

import java.util.TreeMap;

public class Services {

    private static final Services INSTANCE = new Services();

    private final Configuration configuration = new Configuration();

    public static Services getInstance() {
        return INSTANCE;
    }

    public static void logInfo( String message ) {
        System.out.println( "INFO " + message );
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public static class Configuration extends TreeMap<String, String> {

        public String makeKey( String... parts ) {
            return String.join( ".", parts );
        }

        public String getString( String key ) {
            return get( key );
        }

        public void putBoolean( String key, boolean value ) {
            put( key, String.valueOf( value ) );
        }
    }
}
