// Stand-in for the host's code generation registry: languages (name: key), generator controllers
// (key: controller), settings tabs ("language: tab": panel).
package com.belvidex.poseidon.generator;

import com.belvidex.poseidon.uml.generator.UMLGeneratorController;

import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;

public class CodeGenerationConnector {

    public static final Map<String, String> languages = new TreeMap<>();
    public static final Map<String, UMLGeneratorController> controllers = new TreeMap<>();
    public static final Map<String, JPanel> tabs = new TreeMap<>();

    public static void addNewLanguage( String name, String key, UMLGeneratorController controller ) {
        languages.put( name, key );
        controllers.put( key, controller );
    }

    public static void addSettingsPanel( String language, JPanel panel, String tab ) {
        if ( !languages.containsKey( language ) ) {
            throw new IllegalStateException( "no language " + language );
        }
        tabs.put( language + ": " + tab, panel );
    }

    public static void removeLanguage( String name ) {
        languages.remove( name );
        tabs.keySet().removeIf( tab -> tab.startsWith( name + ": " ) );
    }

    public static void removeGeneratorController( String key ) {
        controllers.remove( key );
    }
}
