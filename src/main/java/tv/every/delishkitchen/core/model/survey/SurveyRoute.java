/*
 * Survey routes; the only one, HOME, carries the route text "home" returned by getRouteText.
 */
package tv.every.delishkitchen.core.model.survey;

public enum SurveyRoute {
    HOME("home");
    
    private final String routeText;

    private SurveyRoute(String routeText) {
        this.routeText = routeText;
    }

    public final String getRouteText() {
        return this.routeText;
    }
}
