// Stand-in for the host's resource id: the host's bundles aren't here, so the text is the key.
package com.belvidex.services.swingx;

public class ResourceId {

    final String key;

    public ResourceId( String bundle, String key ) {
        this.key = key;
    }
}
