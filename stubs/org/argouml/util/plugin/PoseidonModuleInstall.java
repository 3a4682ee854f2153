// Stand-in for the host's module base class: the host creates the module and calls its lifecycle.
package org.argouml.util.plugin;

public abstract class PoseidonModuleInstall {

    private final String moduleName;

    protected PoseidonModuleInstall( String moduleName, Object unused, String specVersion ) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public abstract void installed();

    public abstract void restored();

    public abstract void updated( int oldVersion, String oldSpecVersion );

    public abstract void uninstalled();
}
