/*
 * Immutable record of one day's usage, with a day name, a timestamp and millisecond totals overall
 * and for songs, artists and albums. equals, hashCode and toString are all based on these six
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DayUsageData {
    public final String dayName;
    public final long timestamp;
    public final long totalMs;
    public final long songsMs;
    public final long artistsMs;
    public final long albumsMs;

    public DayUsageData(String dayName, long timestamp, long totalMs, long songsMs, long artistsMs, long albumsMs) {
        this.dayName = dayName;
        this.timestamp = timestamp;
        this.totalMs = totalMs;
        this.songsMs = songsMs;
        this.artistsMs = artistsMs;
        this.albumsMs = albumsMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayUsageData)) {
            return false;
        }
        DayUsageData dayUsageData = (DayUsageData) other;
        // Two records are equal only when all six fields match; the day name is compared with
        // Intrinsics.areEqual and the longs by value.
        return Intrinsics.areEqual(this.dayName, dayUsageData.dayName) && this.timestamp == dayUsageData.timestamp && this.totalMs == dayUsageData.totalMs && this.songsMs == dayUsageData.songsMs && this.artistsMs == dayUsageData.artistsMs && this.albumsMs == dayUsageData.albumsMs;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order with multiplier 31, so records that are equal
        // also hash alike.
        int hash = this.dayName.hashCode() * 31;
        int hash1 = DataClassSupport.hashLong(this.timestamp, hash, 31);
        int hash2 = DataClassSupport.hashLong(this.totalMs, hash1, 31);
        int hash3 = DataClassSupport.hashLong(this.songsMs, hash2, 31);
        int hash4 = DataClassSupport.hashLong(this.artistsMs, hash3, 31);
        return Long.hashCode(this.albumsMs) + hash4;
    }

    @Override
    public final String toString() {
        // Field labels are appended in declaration order, each followed by its value, ending with
        // a closing parenthesis.
        StringBuilder builder = new StringBuilder("DayUsageData(dayName=");
        builder.append(this.dayName);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        DataClassText.appendLongField(builder, ", totalMs=", this.totalMs, ", songsMs=");
        builder.append(this.songsMs);
        DataClassText.appendLongField(builder, ", artistsMs=", this.artistsMs, ", albumsMs=");
        return DataClassSupport.finishString(builder, this.albumsMs, ")");
    }
}
