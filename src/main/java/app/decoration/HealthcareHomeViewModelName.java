/*
 * Returns one fixed fully qualified home view model class name.
 */
package app.decoration;

public abstract class HealthcareHomeViewModelName {
    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel";
    }
}
