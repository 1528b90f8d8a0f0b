/*
 * Wraps an untyped parsed value and converts it, through AIUtils, to a map or a list only when it
 * already has that shape.
 */
package jp.co.bradavio.AIBeaconSDK;

import java.util.HashMap;
import java.util.List;

class AIJSONObject {

    Object rawObject;

    AIJSONObject() {
        rawObject = null;
    }

    AIJSONObject(Object value) {
        rawObject = value;
    }

    /**
     * Returns null both for a null raw value and for any non-HashMap value, such as a String or a
     * List.
     */
    HashMap<String, Object> toHashMap() {
        if (rawObject == null) {
            return null;
        }
        if (rawObject instanceof HashMap) {
            return (HashMap<String, Object>) AIUtils.objectToHashMap(rawObject);
        }
        return null;
    }

    /**
     * The same rule applies to lists: a HashMap raw value yields null here.
     */
    List<Object> toList() {
        if (rawObject == null) {
            return null;
        }
        if (rawObject instanceof List) {
            return AIUtils.objectToList(rawObject);
        }
        return null;
    }

    @Override
    public String toString() {
        return "{" + "rawObject=" + rawObject + "}";
    }

}
