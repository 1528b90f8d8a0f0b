/*
 * Two survey actions, CLOSE and SKIP, whose getType codes are 1 and 2.
 */
package tv.every.delishkitchen.core.model.survey;

public enum SurveyAction {
    CLOSE(1),
    SKIP(2);
    
    private final int type;

    private SurveyAction(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
