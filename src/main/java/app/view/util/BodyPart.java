/*
 * Static helpers: one arithmetic formula and a name lookup for two codes.
 */
package app.view.util;

public final class BodyPart {
    public static float interpolate(float input, float low, float high, float scale) {
        // Example: input 5, low 2, high 3, scale 1 gives 3 * 3 + 1 = 10.
        return ((input - low) * high) + scale;
    }

    public static String partName(int part) {
        if (part != 1) {
            return part != 2 ? "null" : "BODY";
        }
        return "HEADER";
    }

    public BodyPart() {
    }
}
