/*
 * Maps the module lifecycle callbacks onto UmlToJavaInstall. installed, restored and updated all
 * end in the same install call, so a restart or an upgrade repeats the full registration.
 * uninstalled reverses that registration and then drops this class's loader from the application's
 * loader list.
 */
package com.belvidex.umltojava.modules;

import com.belvidex.poseidon.jboogie.PoseidonApplicationState;

import java.util.Vector;

import org.argouml.util.plugin.PoseidonModuleInstall;

public class UmlToJavaPlugin extends PoseidonModuleInstall {

    // --------------------------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------------------------

    /**
     * Constructs a UmlToJavaPlugin.
     */
    public UmlToJavaPlugin() {
        // The base class receives the module name, a null argument and a version string;
        // getModuleName then supplies the name that install passes to profile registration.
        super( "UML-to-Java", null, "2" );
    }

    // --------------------------------------------------------------------------------------------
    // Instance methods
    // --------------------------------------------------------------------------------------------

    /**
     * @see org.argouml.util.plugin.PoseidonModuleInstall#installed()
     */
    public void installed() {
        UmlToJavaInstall.install( getModuleName() );
    }

    /**
     * @see org.argouml.util.plugin.PoseidonModuleInstall#restored()
     */
    public void restored() {
        installed();
    }

    /**
     * @see org.argouml.util.plugin.PoseidonModuleInstall#updated(int, java.lang.String)
     */
    public void updated( int oldVersion, String oldSpecVersion ) {
        // Both version arguments are ignored, so an update simply reinstalls the same way a
        // restore does.
        restored();
    }

    /**
     * @see org.argouml.util.plugin.PoseidonModuleInstall#uninstalled()
     */
    public void uninstalled() {
        UmlToJavaInstall.uninstall();
        Vector loaders = PoseidonApplicationState.getInstance().getClassLoaders();
        // The loader is removed only if it is present, and the modified list is then set back on
        // the application state.
        if ( loaders.contains( this.getClass().getClassLoader() ) ) {
            loaders.remove( this.getClass().getClassLoader() );
            PoseidonApplicationState.getInstance().setLoaders( loaders );
        }
    }

}
