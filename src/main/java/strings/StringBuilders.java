/*
 * Returns the prefix followed by the decimal count, for example ("id", 7) gives "id7"; capacity
 * only presizes the buffer, and a negative value throws NegativeArraySizeException.
 */
package strings;

public final class StringBuilders {
    public static String joinWithCapacity(int capacity, String prefix, int count) {
        StringBuilder builder = new StringBuilder(capacity).append(prefix).append(count);
        return builder.toString();
    }
}
