/*
 * Callback that receives a single boolean each time a watched flag changes.
 */
package favorite;

public interface BooleanListener {
   void onChanged(boolean value);
}
