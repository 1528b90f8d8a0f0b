/*
 * Steps of the registration flow, each with an explicit order number and a string key. The order
 * values run 0 to 7 in declaration order, so getOrder and ordinal agree only as long as the
 * constants keep this order.
 */
package app.model;

public enum RegistrationStep {
    EXPLANATION(0, "explanation"),
    GENDER(1, "gender"),
    NICK_NAME(2, "nick_name"),
    BIRTHDAY(3, "birthday"),
    HEIGHT(4, "height"),
    WEIGHT(5, "weight"),
    ACTIVITY_LEVEL(6, "activity_level"),
    REGISTRATION_COMPLETE(7, "registration_complete");

    private final int order;
    private final String key;

    private RegistrationStep(int order, String key) {
        this.order = order;
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getOrder() {
        return this.order;
    }
}
