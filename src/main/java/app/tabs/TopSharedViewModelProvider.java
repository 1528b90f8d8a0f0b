package app.tabs;

import fe.b_2;

/**
 * Exposes the top shared view model class name.
 */
public abstract class TopSharedViewModelProvider implements ag.a_2 {

    public static String getViewModelClass() {
        // Passes the name through b_2.d and casts the result back to String.
        return (String) b_2.d(TopSharedViewModelClassName.getClassName());
    }

}
