/*
 * Supplies the fully qualified class name of the ranking view model.
 */
package io;

public abstract class RankingViewModelName {

    public static String getViewModelClassName() {
        return "tv.every.delishkitchen.features.feature_ranking.RankingViewModel";
    }

}
