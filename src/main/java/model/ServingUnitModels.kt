package model

/**
 * Holds the option type of the profile selectors.
 */
abstract class ServingUnitModels {

    /** One selector option: the text shown for it and the code sent for it. */
    data class SuggestionListener(val textId: Int, val code: String)

    /** One serving unit a meal record menu can be measured in, by its name. */
    data class ServingUnitItem(val name: String)
}
