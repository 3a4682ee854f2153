// Plays the host: loads the module and takes its arguments in order (see README.md).
package com.belvidex.poseidon;

import com.belvidex.poseidon.generator.CodeGenerationConnector;
import com.belvidex.poseidon.jboogie.PoseidonApplicationState;
import com.belvidex.poseidon.openapi.uml.PoseidonUmlConnector;
import com.belvidex.services.Services;
import com.belvidex.umltojava.modules.UmlToJavaPlugin;

import java.util.Vector;

import javax.swing.JOptionPane;

public class HostExample {

    public static void main( String[] args ) throws Exception {
        UmlToJavaPlugin module = new UmlToJavaPlugin();
        PoseidonApplicationState state = PoseidonApplicationState.getInstance();
        Vector loaders = state.getClassLoaders();
        loaders.add( module.getClass().getClassLoader() );
        state.setLoaders( loaders );
        for ( String arg : args ) {
            String[] setting = arg.split( "=", 2 );
            if ( setting.length == 2 ) {
                Services.getInstance().getConfiguration().put( setting[0], setting[1] );
            } else if ( arg.equals( "show" ) ) {
                JOptionPane.showMessageDialog( null, CodeGenerationConnector.tabs.get( "Java: General" ) );
            } else {
                if ( arg.equals( "updated" ) ) {
                    module.updated( 1, "1" );
                } else {
                    UmlToJavaPlugin.class.getMethod( arg ).invoke( module );
                }
                System.out.println( arg + ": " + Services.getInstance().getConfiguration() + "\n languages "
                        + CodeGenerationConnector.languages + " " + CodeGenerationConnector.controllers + " tabs "
                        + CodeGenerationConnector.tabs.keySet() + "\n profiles " + PoseidonUmlConnector.profiles
                        + "\n class loaders: " + state.getClassLoaders().size() );
            }
        }
    }
}
