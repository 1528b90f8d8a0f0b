/*
 * Declares one setter through which a caller hands an implementing object a boolean flag.
 */
package app.param;

public interface FlagHolder {
   void setFlag(boolean flag);
}
