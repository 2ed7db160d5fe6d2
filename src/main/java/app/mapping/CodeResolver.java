/*
 * Declares a single method that maps an int and a string to an int.
 */
package app.mapping;

public interface CodeResolver {
    int resolve(int i, String str);
}
