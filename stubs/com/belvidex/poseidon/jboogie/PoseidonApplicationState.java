// Stand-in for the host's application state: keeps the modules' class loaders.
package com.belvidex.poseidon.jboogie;

import java.util.Vector;

public class PoseidonApplicationState {

    private static final PoseidonApplicationState INSTANCE = new PoseidonApplicationState();

    private Vector loaders = new Vector();

    public static PoseidonApplicationState getInstance() {
        return INSTANCE;
    }

    public Vector getClassLoaders() {
        return new Vector( loaders );
    }

    public void setLoaders( Vector loaders ) {
        this.loaders = new Vector( loaders );
    }
}
