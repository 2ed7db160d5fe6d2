package adapters;

/**
 * Turns bound dimension values (pixels as float) into whole pixel sizes, as the padding adapters do.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** Rounds to the nearest pixel, keeping a non-zero size at least one pixel. */
    public static int toPixelSize(float pixels) {
        final int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public static int toPixels(double pixels) {
        return toPixelSize((float) pixels);
    }
}
