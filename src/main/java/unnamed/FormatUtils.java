// Byte counts as text for the cache settings (CacheSizeSliderContent's usage and limit).
package unnamed;

import java.util.Locale;

public final class FormatUtils {
    /** 512 gives "512 B", 1536 "1.5 KB", 512 MiB "512 MB": steps of 1024, one decimal below 10. */
    public static String formatBytes(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (Math.abs(size) >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return (unit == 0 || size >= 10 || size == Math.floor(size)
                ? String.format(Locale.US, "%.0f", size) : String.format(Locale.US, "%.1f", size)) + " " + units[unit];
    }
}
