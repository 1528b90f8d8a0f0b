/*
 * Defines a fixed set of ad sources, each with a display label that getLabel returns as it was
 * given.
 */
package app.ad;

import org.jetbrains.annotations.NotNull;

public enum AdProvider {
    DFP("DFP"),
    TAM("TAM"),
    FIVE_NATIVE("Five-Native"),
    FIVE_BANNER("Five-Banner"),
    PANGLE("Pangle");
    
    @NotNull
    private final String label;

    AdProvider(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
