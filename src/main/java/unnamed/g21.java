// kotlin.text.Charsets under its shrunk name: b is UTF_8.
package unnamed;

import java.nio.charset.Charset;

public final class g21 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;
}
