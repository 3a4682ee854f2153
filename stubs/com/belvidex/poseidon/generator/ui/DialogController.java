// Stand-in for the host's code generation dialog: keeps the template directory.
package com.belvidex.poseidon.generator.ui;

public class DialogController {

    private static String templateDir = "templates";

    public static String getTemplateDir() {
        return templateDir;
    }

    public static void setTemplateDir( String dir ) {
        templateDir = dir;
    }
}
