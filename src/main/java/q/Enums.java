package q;

/**
 * Helper for int-coded enums (R8 turned small enums into ints 1..n): the codes of an enum of n
 * constants.
 */
public final class Enums {

    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
