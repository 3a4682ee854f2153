/*
 * Registers Java as a code-generation language and loads a Java UML profile, and removes both
 * again on uninstall. install runs installCodeGen first, then registers and loads the profile.
 * installCodeGen fills in configuration defaults, builds a settings panel, registers a generator
 * controller with that panel, and finally has the generator factory reread configuration and
 * macros. uninstall removes the language, the controller and the profile using the same name and
 * key constants, so both paths must keep those constants in agreement.
 */
package com.belvidex.umltojava.modules;

import com.belvidex.poseidon.generator.CodeGenerationConnector;
import com.belvidex.poseidon.generator.GeneratorFactory;
import com.belvidex.poseidon.generator.ui.DialogController;
import com.belvidex.poseidon.openapi.uml.PoseidonUmlConnector;
import com.belvidex.poseidon.uml.generator.UMLGeneratorController;
import com.belvidex.services.Services;
import com.belvidex.services.swingx.ResourceId;
import com.belvidex.services.swingx.SwingFactory;
import com.belvidex.services.swingx.XTableLayout;
import com.belvidex.services.util.Utils;

import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UmlToJavaInstall {

    /**
     * The display name and key are used both to register and to remove the language, so changing
     * one side alone would leave a stale registration.
     */
    protected static final String LANGUAGE_NAME = "Java";
    protected static final String LANGUAGE_KEY  = "java";
    protected static final String CODE_GEN_KEY  = "codeGen";
    protected static final String PROFILE       = "JavaProfile";

    // --------------------------------------------------------------------------------------------
    // Class methods
    // --------------------------------------------------------------------------------------------

    /**
     * Registers the UML-to-Java module with the Poseidon UML module and the Code Generator.
     */
    public static void install( final String moduleName ) {

        installCodeGen();

        // The profile XMI is looked up through this class's own class loader, so the resource must
        // be packaged with this module.
        PoseidonUmlConnector.registerProfile( PROFILE, "resources/JavaProfile.xmi",
                UmlToJavaInstall.class.getClassLoader(), moduleName, LANGUAGE_NAME );

        // Loading follows registration because the profile is loaded by the same PROFILE name that
        // was just registered.
        PoseidonUmlConnector.loadProfile( PROFILE );
    }

    protected static void installCodeGen() {

        DialogController.setTemplateDir( DialogController.getTemplateDir() );
        String language = Services.getInstance().getConfiguration().makeKey( CODE_GEN_KEY,
                "language" );
        String javaGenerate = Services.getInstance().getConfiguration().makeKey( CODE_GEN_KEY,
                LANGUAGE_KEY, "generate" );
        String javaSourceSuf = Services.getInstance().getConfiguration().makeKey( CODE_GEN_KEY,
                LANGUAGE_KEY, "sourceFileSuffix" );
        String javaCompSuf = Services.getInstance().getConfiguration().makeKey( CODE_GEN_KEY,
                LANGUAGE_KEY, "compileFileSuffix" );

        String compilercmdkey = Services.getInstance().getConfiguration().makeKey( CODE_GEN_KEY,
                LANGUAGE_KEY, "general", "compiler" );
        String compiler = Services.getInstance().getConfiguration().getString( compilercmdkey );
        // A default compiler path is derived only when none is configured, so a non-empty user
        // setting is never overwritten here.
        if ( compiler == null || compiler.length() == 0 ) {
            // The poseidon.java.home property takes precedence, and the running JVM's java.home is
            // the fallback.
            String javahome = System.getProperty( "poseidon.java.home" );
            if ( javahome == null ) {
                javahome = System.getProperty( "java.home" );
            }
            // Trimming a trailing jre points the path at the JDK root, where bin/javac lives; for
            // example /opt/jdk/jre becomes /opt/jdk/, which already ends with the separator.
            if ( javahome.endsWith( "jre" ) ) {
                javahome = javahome.substring( 0, javahome.length() - 3 );
            }
            if ( !javahome.endsWith( File.separator ) ) {
                javahome += File.separator;
            }

            // On Windows, C:\jdk\ yields C:\jdk\bin\javac.exe.
            compiler = javahome + "bin" + File.separator + "javac";
            if ( Utils.isWindowsOs() ) {
                compiler += ".exe";
            }
            // Storing the derived path means the next install finds a non-empty value and skips
            // this branch.
            Services.getInstance().getConfiguration().put( compilercmdkey, compiler );
            Services.logInfo( "current compiler: " + compiler );
        }

        // The selected language and the generate flag are forced on every install, whereas the
        // suffixes below are written only when absent, so existing values are kept.
        Services.getInstance().getConfiguration().put( language, LANGUAGE_KEY );
        Services.getInstance().getConfiguration().putBoolean( javaGenerate, true );
        if ( !Services.getInstance().getConfiguration().containsKey( javaSourceSuf ) ) {
            Services.getInstance().getConfiguration().put( javaSourceSuf, "java" );
        }
        if ( !Services.getInstance().getConfiguration().containsKey( javaCompSuf ) ) {
            Services.getInstance().getConfiguration().put( javaCompSuf, "class" );
        }

        JTextField compilerField = new JTextField( 20 );
        JLabel compilerLabel = SwingFactory
                .makeLabel( new ResourceId( "Generation", "Compiler" ), compilerField );
        JTextField typeUnorderedField = new JTextField( "TreeSet", 20 );
        JLabel typeUnorderedLabel = SwingFactory.makeLabel( new ResourceId( "Generation",
                "TypeUnorderedMulti" ), typeUnorderedField );
        JTextField typeOrderedField = new JTextField( "ArrayList", 20 );
        JLabel typeOrderedLabel = SwingFactory.makeLabel( new ResourceId( "Generation",
                "TypeOrderedMulti" ), typeOrderedField );
        // Every label and field pair shares the same two constraint strings, and the checkbox gets
        // its own.
        JPanel setting = new JPanel( new XTableLayout( 0, 2 ) );
        String labelConstraints = "0 + 1 1 left center";
        String fieldConstraints = "+ . 1 1 fill top 1 0";

        JCheckBox getter = SwingFactory.makeCheckBox( new ResourceId( "Generation",
                "GenerateAccessorMethods" ) );
        // The names set on these controls are how each setting is identified within the panel.
        getter.setName( "accessors" );
        setting.add( getter, "0 + 2 1" );

        setting.add( compilerLabel, labelConstraints );
        compilerField.setName( "compiler" );
        setting.add( compilerField, fieldConstraints );
        setting.add( typeUnorderedLabel, labelConstraints );
        typeUnorderedField.setName( "unorderedMultiplicity" );
        typeUnorderedField.setEditable( true );
        setting.add( typeUnorderedField, fieldConstraints );
        setting.add( typeOrderedLabel, labelConstraints );
        typeOrderedField.setName( "orderedMultiplicity" );
        setting.add( typeOrderedField, fieldConstraints );

        // The controller is registered under LANGUAGE_KEY, which uninstall later passes to
        // removeGeneratorController.
        CodeGenerationConnector.addNewLanguage( LANGUAGE_NAME, LANGUAGE_KEY,
                new UMLGeneratorController( LANGUAGE_KEY ) );
        CodeGenerationConnector.addSettingsPanel( LANGUAGE_NAME, setting, "General" );

        // This runs after the configuration writes and registrations above, so the factory rereads
        // them.
        GeneratorFactory.getInstance().updateConfiguration();
        GeneratorFactory.getInstance().reloadMacros();
    }

    /**
     * Only the registrations are undone; the configuration values written by installCodeGen stay
     * in place.
     */
    static void uninstall() {
        CodeGenerationConnector.removeLanguage( LANGUAGE_NAME );
        CodeGenerationConnector.removeGeneratorController( LANGUAGE_KEY );

        PoseidonUmlConnector.deregisterProfile( PROFILE );
    }

}
