// decodeURI (fullUri) and decodeURIComponent: %XX escapes of UTF-8 bytes back to text; a bad escape is a URIError.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class NumericParser {
    private static final String URI_RESERVED = ";/?:@&=+$,#";

    public static String parse(String s, boolean fullUri) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c != '%') {
                out.append(c);
                i++;
                continue;
            }
            int start = i;
            ByteBuffer bytes = ByteBuffer.allocate(4);
            int first = hexByte(s, i);
            int count = first < 0x80 ? 1 : first >= 0xF0 ? 4 : first >= 0xE0 ? 3 : first >= 0xC0 ? 2 : 0;
            if (count == 0) {
                throw uriError();
            }
            for (int k = 0; k < count; k++) {
                bytes.put((byte) hexByte(s, i));
                i += 3;
            }
            bytes.flip();
            String decoded;
            try {
                decoded = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(bytes).toString();
            } catch (CharacterCodingException e) {
                throw uriError();
            }
            // decodeURI keeps the escapes of reserved characters as they were.
            out.append(fullUri && decoded.length() == 1 && URI_RESERVED.indexOf(decoded.charAt(0)) >= 0 ? s.substring(start, i) : decoded);
        }
        return out.toString();
    }

    private static int hexByte(String s, int i) {
        if (i + 3 > s.length() || s.charAt(i) != '%') {
            throw uriError();
        }
        int value = Errors.accumulateHex(s.charAt(i + 2), Errors.accumulateHex(s.charAt(i + 1), 0));
        if (value < 0) {
            throw uriError();
        }
        return value;
    }

    private static RuntimeException uriError() {
        return ScriptRuntime.constructError("URIError", ScriptRuntime.getMessageById("msg.bad.uri"));
    }
}
