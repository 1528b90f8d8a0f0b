/*
 * Returns ZenvoDexViewModelNames' class name after passing it through Dagger's check that a
 * provided value is not null.
 */
package zenvodex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ZenvoDexViewModelResolver implements Factory {

    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(ZenvoDexViewModelNames.getViewModelClassName());
    }
}
