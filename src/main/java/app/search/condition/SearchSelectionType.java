/*
 * Four kinds of search condition, each with a fixed long code that some rows pass to Groupie as
 * their id.
 */
package app.search.condition;

public enum SearchSelectionType {

    SelectDate(0L),
    InputIngredient(1L),
    SelectAnnotation(2L),
    SelectRecipe(3L);

    private final long code;

    SearchSelectionType(long code) {
        this.code = code;
    }

    public final long getCode() {
        return code;
    }
}
