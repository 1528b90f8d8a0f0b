/*
 * Returns the ranking view model class name, passed through Dagger's null check for provided
 * values.
 */
package io;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RankingViewModelKey implements Factory {

    public static String resolveViewModel() {
        return (String)Preconditions.checkNotNullFromProvides(RankingViewModelName.getViewModelClassName());
    }
}
