/*
 * Holds an optional string value, readable and replaceable by callers.
 */
package app.param

interface StringValueHolder {
    var stringValue: String?
}
