/*
 * Drives UmlToJavaPlugin's lifecycle calls and checks two things after each: the shared
 * configuration, read back as its values in key order, and the host registries, flattened into one
 * string by registered(). The configuration and the registries are process-wide statics, but only
 * the configuration is cleared before each test. poseidon.java.home is set only around a single
 * install.
 */
package com.belvidex.umltojava.modules;

import static org.junit.Assert.assertEquals;

import com.belvidex.poseidon.generator.CodeGenerationConnector;
import com.belvidex.poseidon.generator.GeneratorFactory;
import com.belvidex.poseidon.jboogie.PoseidonApplicationState;
import com.belvidex.poseidon.openapi.uml.PoseidonUmlConnector;
import com.belvidex.services.Services;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class UmlToJavaPluginTest {

    /**
     * Compiler path key: install fills in an empty or null value and keeps one that is already
     * set.
     */
    private static final String COMPILER = "codeGen.java.general.compiler";
    /**
     * Expected registered() after install; it ends with the Java profile already loaded, its model
     * name read from the XMI.
     */
    private static final String REGISTERED = "java{Java=java}{java=UMLGeneratorController(java)}[Java: General]"
            + "{JavaProfile=resources/JavaProfile.xmi UML-to-Java Java loaded JavaProfile}";

    private final Services.Configuration configuration = Services.getInstance().getConfiguration();
    private final UmlToJavaPlugin plugin = new UmlToJavaPlugin();

    @Before
    public void startWithAnEmptyConfiguration() {
        // The configuration outlives each test, so a leftover compiler or suffix would be kept by
        // install and change the expected values.
        configuration.clear();
    }

    /**
     * TreeMaps keep their entries sorted by key, so the concatenation comes out the same on every
     * run.
     */
    private static String registered() {
        return GeneratorFactory.getInstance().language + CodeGenerationConnector.languages
                + CodeGenerationConnector.controllers + CodeGenerationConnector.tabs.keySet() + PoseidonUmlConnector.profiles;
    }

    @Test
    public void installedSetsUpJavaCodeGenerationAndItsProfile() {
        configuration.put( "codeGen.language", "cpp" );
        plugin.installed();
        // Key order puts codeGen.language last; with poseidon.java.home unset, the compiler path
        // comes from java.home.
        assertEquals( "[class, " + System.getProperty( "java.home" ) + "/bin/javac, true, java, java]",
                configuration.values().toString() );
        assertEquals( REGISTERED, registered() );
    }

    @Test
    public void generalTabHasTheAccessorsOverTwoColumnsThenALabelledFieldARow() {
        plugin.installed();
        JPanel tab = CodeGenerationConnector.tabs.get( "Java: General" );
        String shown = "";
        for ( Component part : tab.getComponents() ) {
            GridBagConstraints at = ( (GridBagLayout) tab.getLayout() ).getConstraints( part );
            // a field's accessible name is the text of the label that is set for it
            shown += at.gridx + "," + at.gridy + "+" + at.gridwidth + " " + part.getName() + " "
                    + part.getAccessibleContext().getAccessibleName()
                    + ( part instanceof JTextField ? "=" + ( (JTextField) part ).getText() : "" ) + "; ";
        }
        // Row 0 holds the accessors check box across both columns; rows 1 to 3 each hold an
        // unnamed label in column 0 and its field in column 1.
        assertEquals( "0,0+2 accessors GenerateAccessorMethods; 0,1+1 null Compiler; 1,1+1 compiler Compiler=; "
                + "0,2+1 null TypeUnorderedMulti; 1,2+1 unorderedMultiplicity TypeUnorderedMulti=TreeSet; "
                + "0,3+1 null TypeOrderedMulti; 1,3+1 orderedMultiplicity TypeOrderedMulti=ArrayList; ", shown );
    }

    @Test
    public void compilerPathComesFromTheJavaHomeOnlyWhenNoneIsSet() {
        // Triples of stored compiler, poseidon.java.home and expected result: "" with /opt/jdk/jre
        // gives /opt/jdk/bin/javac, null with /opt/jdk gives the same, and a path already set
        // stays as it is.
        String[] cases = { "", "/opt/jdk/jre", "/opt/jdk/bin/javac", null, "/opt/jdk", "/opt/jdk/bin/javac",
                "/usr/local/bin/javac", "/opt/jdk", "/usr/local/bin/javac" };
        for ( int i = 0; i < cases.length; i += 3 ) {
            configuration.put( COMPILER, cases[i] );
            System.setProperty( "poseidon.java.home", cases[i + 1] );
            plugin.installed();
            // Cleared before asserting, so a failing case cannot leave the property set for later
            // tests.
            System.clearProperty( "poseidon.java.home" );
            assertEquals( cases[i + 2], configuration.get( COMPILER ) );
        }
    }

    @Test
    public void restoredAndUpdatedRepeatTheInstallKeepingUserValues() {
        configuration.put( "codeGen.java.sourceFileSuffix", "jav" );
        configuration.put( COMPILER, "/usr/local/bin/javac" );
        // Language and generate are changed before each step; every step resets them to java and
        // true, and keeps the suffix jav and the compiler path.
        for ( Runnable step : new Runnable[] { plugin::installed, plugin::restored, () -> plugin.updated( 1, "1" ) } ) {
            configuration.put( "codeGen.language", "cpp" );
            configuration.put( "codeGen.java.generate", "false" );
            step.run();
            assertEquals( "[class, /usr/local/bin/javac, true, jav, java]", configuration.values().toString() );
            assertEquals( REGISTERED, registered() );
        }
    }

    @Test
    public void uninstalledTakesOutTheRegistrationsAndOnlyTheModulesLoader() {
        // The system loader's parent is a loader other than the plugin's, so it must stay in the
        // list.
        ClassLoader other = ClassLoader.getSystemClassLoader().getParent();
        PoseidonApplicationState.getInstance().setLoaders(
                new Vector<>( Arrays.asList( other, plugin.getClass().getClassLoader() ) ) );
        plugin.installed();
        // A second uninstall, with nothing left registered, must leave the same state; both
        // language settings still read java.
        for ( int time = 0; time < 2; time++ ) {
            plugin.uninstalled();
            assertEquals( "java{}{}[]{}[" + other + "]java", registered()
                    + PoseidonApplicationState.getInstance().getClassLoaders() + configuration.get( "codeGen.language" ) );
        }
    }
}
