package math;

import com.razorpay.h_2;

import java.math.RoundingMode;
import java.util.Objects;

public final class IntMath {
    /**
     * Returns {@code p / q}, rounded according to the given rounding mode.
     *
     * @throws ArithmeticException if {@code q == 0}
     */
    public static int divide(int p, int q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        int rem = p - q * div; // equal to p % q

        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have
         * to deal with the cases where rounding towards 0 is wrong.
         */
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // The early return leaves rem nonzero here, so UNNECESSARY always passes false to
                // this check before falling into DOWN.
                h_2.g(rem == 0);
                // fall through
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                // p and q have the same sign, so the exact quotient is positive
                increment = (p ^ q) >> 31 == 0;
                break;
            case FLOOR:
                // p and q have different signs, so the exact quotient is negative
                increment = (p ^ q) >> 31 != 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // Equals 2 * absRem - |q| without doubling absRem. For p = 7, q = 2: div 3, rem 1,
                // 1 - (2 - 1) = 0 is the half mark, and HALF_EVEN moves the odd 3 to 4.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0);
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        if (increment) {
            int signFlag = (p ^ q); // negative exactly when p and q have different signs
            // (signFlag >> 31) | 1 is -1 or +1, so the step is always away from zero. For p = -7,
            // q = 2 with FLOOR, div -3 becomes -4.
            return div + ((signFlag >> 31) | 1);
        }
        return div;
    }

    /**
     * Returns the base-2 logarithm of {@code x}, rounded according to the specified rounding mode.
     * @throws IllegalArgumentException if {@code x <= 0}
     */
    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                h_2.g((x > 0) & ((x - 1 & x) == 0));
                // fall through
            case DOWN:
            case FLOOR:
                // For x = 10 there are 28 leading zeros, so 31 - 28 = 3.
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Using x - 1 keeps exact powers on their own exponent: x = 8 gives 32 - 29 = 3, x
                // = 9 gives 4, and x = 1 gives 0.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // -1257966797 is floor(sqrt(2) * 2^31) read as an unsigned int
                int cmp = (-1257966797 >>> leadingZeros) - x;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                return logFloor + (~~cmp >>> (Integer.SIZE - 1)); // adds 1 when x lies above the threshold, i.e. cmp is negative

            default:
                throw new AssertionError();
        }
    }
}
