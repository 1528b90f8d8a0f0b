package app.param;

import java.util.Map;

/**
 * Returns a raw Map, so key and value types are not checked.
 */
public interface MapHolder {
   Map getMap();
}
