package app.param;

/**
 * Mutable string value: the getter and setter share one property.
 */
public interface StringValueHolder {
   String getStringValue();

   void setStringValue(String value);
}
