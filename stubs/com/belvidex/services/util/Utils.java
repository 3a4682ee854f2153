// Stand-in for the host's utilities.
package com.belvidex.services.util;

public class Utils {

    public static boolean isWindowsOs() {
        return System.getProperty( "os.name" ).startsWith( "Windows" );
    }
}
