/*
 * A closed family of search conditions, with one nested subclass per SearchSelectionType. Each
 * subclass is a value holder that fixes its type in the constructor and compares by content. The
 * private constructor means only the four nested classes can extend it, so getType always matches
 * the subclass. Lists are stored as given and returned directly by the getters; nothing here
 * copies them.
 */
package app.search.condition;

import java.util.List;
import java.util.Objects;

public abstract class SearchCondition {

    private final SearchSelectionType type;

    /**
     * Private, so subclasses can exist only inside this class. Each subclass passes its own
     * constant; for example, DateCondition always reports SelectDate.
     */
    private SearchCondition(SearchSelectionType type) {
        this.type = type;
    }

    public final SearchSelectionType getType() {
        return type;
    }

    public static final class DateCondition extends SearchCondition {
        private final String dateString;

        public DateCondition(String dateString) {
            super(SearchSelectionType.SelectDate);
            this.dateString = dateString;
        }

        public final String getDateString() {
            return dateString;
        }

        /**
         * Equality uses only dateString, so two conditions built from the same string can be used
         * interchangeably as map keys or in set lookups.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DateCondition)) {
                return false;
            }
            DateCondition other = (DateCondition) o;
            if (!Objects.equals(dateString, other.dateString)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Requires a non-null dateString. This stays consistent with equals because both use
            // only that field.
            return dateString.hashCode();
        }

        @Override
        public String toString() {
            return "SelectDate(dateString=" + dateString + ")";
        }
    }

    public static final class IngredientCondition extends SearchCondition {
        /**
         * A raw List, so this class does not constrain the element type.
         */
        private final List ingredients;

        public IngredientCondition(List ingredients) {
            super(SearchSelectionType.InputIngredient);
            this.ingredients = ingredients;
        }

        public final List getIngredients() {
            return ingredients;
        }

        /**
         * Delegates to List.equals, so order matters: [a, b] and [b, a] are different conditions.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IngredientCondition)) {
                return false;
            }
            IngredientCondition other = (IngredientCondition) o;
            if (!Objects.equals(ingredients, other.ingredients)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return ingredients.hashCode();
        }

        @Override
        public String toString() {
            return "InputIngredients(ingredients=" + ingredients + ")";
        }
    }

    /**
     * Both lists take part in equality and hashing, so a difference in either one makes two
     * conditions unequal.
     */
    public static final class AnnotationCondition extends SearchCondition {
        private final List annotations;
        private final List menuAnnotationSelectedIds;

        public AnnotationCondition(List annotations, List menuAnnotationSelectedIds) {
            super(SearchSelectionType.SelectAnnotation);
            this.annotations = annotations;
            this.menuAnnotationSelectedIds = menuAnnotationSelectedIds;
        }

        public final List getAnnotations() {
            return annotations;
        }

        public final List getMenuAnnotationSelectedIds() {
            return menuAnnotationSelectedIds;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AnnotationCondition)) {
                return false;
            }
            AnnotationCondition other = (AnnotationCondition) o;
            if (!Objects.equals(annotations, other.annotations)) {
                return false;
            }
            if (!Objects.equals(menuAnnotationSelectedIds, other.menuAnnotationSelectedIds)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier scheme as the other hash codes. For example, hashes 2
            // and 5 give 2 * 31 + 5 = 67. Both lists must be non-null.
            return annotations.hashCode() * 31 + menuAnnotationSelectedIds.hashCode();
        }

        @Override
        public String toString() {
            return "Annotations(annotations=" + annotations + ", menuAnnotationSelectedIds=" + menuAnnotationSelectedIds + ")";
        }
    }

    public static final class RecipeCondition extends SearchCondition {
        private final List recipes;

        public RecipeCondition(List recipes) {
            super(SearchSelectionType.SelectRecipe);
            this.recipes = recipes;
        }

        public final List getRecipes() {
            return recipes;
        }

        /**
         * Two conditions are equal when their recipe lists match element by element, which depends
         * on the elements' own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RecipeCondition)) {
                return false;
            }
            RecipeCondition other = (RecipeCondition) o;
            if (!Objects.equals(recipes, other.recipes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recipes.hashCode();
        }

        @Override
        public String toString() {
            return "SelectRecipe(recipes=" + recipes + ")";
        }
    }
}
