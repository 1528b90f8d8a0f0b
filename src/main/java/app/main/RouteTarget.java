/*
 * Four target types: LiveTarget holds a numeric id, RecipeTarget a recipe list, SurveyTarget a
 * survey payload, and DefaultTarget nothing. Each value type derives equals, hashCode and toString
 * from its one field, so targets built from equal data compare and hash alike.
 */
package app.main;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.survey.SurveysDto;

/**
 * Where launch routing leads. LiveTarget, RecipeTarget and SurveyTarget compare by value; DefaultTarget is a singleton.
 */
public interface RouteTarget {

    public final static class LiveTarget implements RouteTarget {
        private final long liveId;

        public LiveTarget(long liveId) {
            this.liveId = liveId;
        }

        public final long getLiveId() {
            return this.liveId;
        }

        /**
         * Equal when both are LiveTarget with the same liveId.
         */
        public boolean equals(Object other) {
            if (this != other) {
                return other instanceof LiveTarget && this.liveId == ((LiveTarget) other).liveId;
            }
            return true;
        }

        public int hashCode() {
            // Mixes the high and low 32 bits; for example, liveId 5 hashes to 5.
            return Long.hashCode(this.liveId);
        }

        public String toString() {
            return "LiveTarget(liveId=" + this.liveId + ')';
        }
    }

    public final static class RecipeTarget implements RouteTarget {
        /**
         * Raw list type; getRecipes presents it as List<RecipeDto> without checking element types.
         */
        private final List recipes;

        public RecipeTarget(List list) {
            // A null list is rejected; an empty list is accepted and equals any other empty list.
            Intrinsics.checkNotNullParameter(list, "recipes");
            this.recipes = list;
        }

        public final List<RecipeDto> getRecipes() {
            return this.recipes;
        }

        public boolean equals(Object other) {
            if (this != other) {
                // Delegates to List.equals, which needs the same size and pairwise-equal elements
                // in order.
                return other instanceof RecipeTarget && Intrinsics.areEqual(this.recipes, ((RecipeTarget) other).recipes);
            }
            return true;
        }

        public int hashCode() {
            return this.recipes.hashCode();
        }

        public String toString() {
            return "RecipeTarget(recipes=" + this.recipes + ')';
        }
    }

    public final static class SurveyTarget implements RouteTarget {
        private final SurveysDto surveys;

        public SurveyTarget(SurveysDto surveysDto) {
            // Rejects a null payload before storing it.
            Intrinsics.checkNotNullParameter(surveysDto, "surveys");
            this.surveys = surveysDto;
        }

        public final SurveysDto getSurveys() {
            return this.surveys;
        }

        public boolean equals(Object other) {
            if (this != other) {
                // areEqual is a null-safe equals; since surveys is never null here, this reduces
                // to SurveysDto.equals.
                return other instanceof SurveyTarget && Intrinsics.areEqual(this.surveys, ((SurveyTarget) other).surveys);
            }
            return true;
        }

        public int hashCode() {
            return this.surveys.hashCode();
        }

        public String toString() {
            return "SurveyTarget(surveys=" + this.surveys + ')';
        }
    }

    public final static class DefaultTarget implements RouteTarget {
        /**
         * The only instance, compared by identity because equals is not overridden.
         */
        public static final DefaultTarget INSTANCE = new DefaultTarget();

        private DefaultTarget() {
        }
    }
}
