/*
 * A checked exception with no message or cause; callers can distinguish it only by its type.
 */
package tv.every.delishkitchen.repos;

public final class InvalidPostCodeException extends Exception {
   public InvalidPostCodeException() {
   }
}
