package app.decoration;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class HealthcareHomeViewModelProvider implements Factory {
    /**
     * HealthcareHomeViewModelName's string, passed through Preconditions.checkNotNullFromProvides and cast back to String.
     */
    public static String getViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(HealthcareHomeViewModelName.getViewModelClassName());
    }
}
