/*
 * Identifies legal document kinds by integer code; the privacy policy is the only kind declared.
 */
package app.menu;

public enum LegalDocType {
    PRIVACY_POLICY(1);

    private final int code;

    LegalDocType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
