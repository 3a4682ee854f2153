// Stand-in for the host's code generator controller of one language.
package com.belvidex.poseidon.uml.generator;

public class UMLGeneratorController {

    private final String language;

    public UMLGeneratorController( String language ) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "UMLGeneratorController(" + language + ")";
    }
}
