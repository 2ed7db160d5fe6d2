/*
 * Parcelable pair of long start and end values, written and read in that order. It also has a
 * helper that reads an offset 33-bit timestamp from a BitReader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parsing.BitReader;

@SuppressWarnings("ClassCanBeRecord")
public final class TimeRange extends ParcelableBase {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static long readTimestamp(BitReader reader, long boxStart) {
        long firstByte = reader.readUnsignedByte();
        // When the first byte's top bit is clear, no timestamp is read and a fixed negative
        // sentinel is returned.
        if ((firstByte & 0x80) == 0) {
            return -0x7FFF_FFFF_FFFF_FFFFL;
        }
        // Only the lowest bit of the first byte becomes bit 32. For example, with that bit set, a
        // next int of 0xFFFFFFFF and boxStart 1, the sum is 0x2_0000_0000, which the mask wraps to
        // 0.
        var msb = firstByte & 0x1L;
        // 33-bit value, offset and wrapped to 33 bits
        return 0x1_FFFF_FFFFL & (((msb << 32L) | reader.readUnsignedInt()) + boxStart);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }

    public static final Parcelable.Creator<TimeRange> CREATOR = new Parcelable.Creator<>() {
        @Override
        public TimeRange createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so start is read first, matching
            // writeToParcel.
            return new TimeRange(in.readLong(), in.readLong());
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

}
