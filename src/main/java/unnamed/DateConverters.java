package unnamed;

import androidx.room.TypeConverter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/** Room's converters for the database's dates: LocalDateTime kept as epoch milliseconds (UTC). */
public final class DateConverters {
    @TypeConverter
    public static LocalDateTime toLocalDateTime(Long millis) {
        return millis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
    }

    @TypeConverter
    public static Long fromLocalDateTime(LocalDateTime date) {
        return date == null ? null : date.toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
