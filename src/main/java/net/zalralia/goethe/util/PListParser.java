/*
 * Declares an empty class with no fields or methods.
 */
package net.zalralia.goethe.util;

public class PListParser {
}
