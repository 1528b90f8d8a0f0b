package app.decoration;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class HealthcareHomeTopViewModelProvider implements Factory {
    /**
     * HealthcareHomeTopViewModelName's string, passed through Preconditions.checkNotNullFromProvides and cast back to String.
     */
    public static String getViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(HealthcareHomeTopViewModelName.getViewModelClassName());
    }
}
