/*
 * Holds optional text that callers may read and also replace.
 */
package app.param

interface TextHolder {
    var text: String?
}
