package app.main;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.survey.SurveysDto;

/**
 * Where launch routing leads. Live, Recipe and Survey compare by value; Default is a singleton.
 */
public interface RouteTarget {

    public final static class Live implements RouteTarget {
        private final long liveId;

        public Live(long liveId) {
            this.liveId = liveId;
        }

        public final long getLiveId() {
            return this.liveId;
        }

        /**
         * Equal when both are Live with the same liveId.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof Live && this.liveId == ((Live) obj).liveId;
            }
            return true;
        }

        public int hashCode() {
            return Long.hashCode(this.liveId);
        }

        public String toString() {
            return "Live(liveId=" + this.liveId + ')';
        }
    }

    public final static class Recipe implements RouteTarget {
        /**
         * Stored as given, not copied, so later changes to the list alter equals and hashCode.
         */
        private final List recipes;

        public Recipe(List list) {
            Intrinsics.checkNotNullParameter(list, "recipes");
            this.recipes = list;
        }

        public final List getRecipes() {
            return this.recipes;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof Recipe && Intrinsics.areEqual(this.recipes, ((Recipe) obj).recipes);
            }
            return true;
        }

        public int hashCode() {
            return this.recipes.hashCode();
        }

        public String toString() {
            return "Recipe(recipes=" + this.recipes + ')';
        }
    }

    public final static class Survey implements RouteTarget {
        /**
         * Equality and hash depend on SurveysDto's own equals and hashCode.
         */
        private final SurveysDto surveys;

        public Survey(SurveysDto surveysDto) {
            Intrinsics.checkNotNullParameter(surveysDto, "surveys");
            this.surveys = surveysDto;
        }

        public final SurveysDto getSurveys() {
            return this.surveys;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof Survey && Intrinsics.areEqual(this.surveys, ((Survey) obj).surveys);
            }
            return true;
        }

        public int hashCode() {
            return this.surveys.hashCode();
        }

        public String toString() {
            return "Survey(surveys=" + this.surveys + ')';
        }
    }

    /**
     * Has no equals override; the single INSTANCE makes identity comparison enough.
     */
    public final static class Default implements RouteTarget {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
