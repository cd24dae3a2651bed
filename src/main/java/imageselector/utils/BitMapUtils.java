/*
 * Declares an empty class with no fields or methods.
 */
package imageselector.utils;

public class BitMapUtils {
}
