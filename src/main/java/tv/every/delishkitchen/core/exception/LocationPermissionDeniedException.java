/*
 * Checked exception with no message or fields, raised when location permission is denied.
 */
package tv.every.delishkitchen.core.exception;

public final class LocationPermissionDeniedException extends Exception {
}
