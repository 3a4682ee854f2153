// Stand-in for the host's code generator: reads the selected language.
package com.belvidex.poseidon.generator;

import com.belvidex.services.Services;

public class GeneratorFactory {

    private static final GeneratorFactory INSTANCE = new GeneratorFactory();

    public String language;

    public static GeneratorFactory getInstance() {
        return INSTANCE;
    }

    public void updateConfiguration() {
        Services.Configuration configuration = Services.getInstance().getConfiguration();
        language = configuration.getString( configuration.makeKey( "codeGen", "language" ) );
    }

    public void reloadMacros() {
        // no macros here
    }
}
