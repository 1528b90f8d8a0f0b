package app.decoration;

import ag.a_2;

import fe.b_2;

public abstract class HealthcareHomeViewModelProvider implements a_2 {
    /**
     * HealthcareHomeViewModelName's string, passed through b_2.d and cast back to String.
     */
    public static String getViewModelClassName() {
        return (String) b_2.d(HealthcareHomeViewModelName.getViewModelClassName());
    }
}
