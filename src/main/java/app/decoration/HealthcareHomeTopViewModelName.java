/*
 * Returns one fixed fully qualified view model class name.
 */
package app.decoration;

public abstract class HealthcareHomeTopViewModelName {
    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel";
    }
}
