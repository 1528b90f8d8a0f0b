/*
 * Holds one int constant whose name repeats its value.
 */
package app.resources;

public interface AttrResources {

    public static final int ATTR_2130772028 = 2130772028;
}
