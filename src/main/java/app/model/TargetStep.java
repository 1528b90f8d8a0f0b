/*
 * Steps of the target-setting flow, each with an order number from 0 to 3 that matches declaration
 * order and a string key naming the step.
 */
package app.model;

public enum TargetStep {
    TARGET_WEIGHT(0, "target_weight"),
    HEALTHCARE_COURSE(1, "healthcare_course"),
    WEIGHT_PACE(2, "weight_pace"),
    TARGET_REGISTRATION_COMPLETE(3, "target_registration_complete");

    private final int order;
    private final String key;

    private TargetStep(int order, String key) {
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
