/*
 * Three definition kinds, Singleton, Factory and Scoped, with no attached data.
 */
package injection.definition;

public enum Kind {
    Singleton,
    Factory,
    Scoped
}
