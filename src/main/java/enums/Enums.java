package enums;

/** Int-coded enum helpers: the codes of an enum with n constants run from 1 to n. */
public final class Enums {
    private Enums() {
    }

    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
