/*
 * Maps the free and premium plans to single-letter code strings.
 */
package app.menu;

public enum PlanShortCode {
    FREE("f"),
    PREMIUM("p");

    private final String code;

    PlanShortCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
