// The hooks, errors and buffers that ColorCurve's merged bodies implement or throw, each with the members ColorCurve calls.
package unnamed;

import java.io.IOException;

/** Image bytes could not be decoded; carries the decoder's failure. */
class DecodeException extends IOException {
    DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    DecodeException(Throwable cause) {
        super(cause);
    }
}

/** An unsupported operation, told apart by its code. */
class CodedException extends UnsupportedOperationException {
    final int code;

    CodedException(int code) {
        super("Unsupported operation (code " + code + ")");
        this.code = code;
    }
}

final class StringHelper {
    static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}

/** A buffer written to by the hooks below. */
interface OutputBuffer {
    void writeInt(int value);
}

interface TransformKey {
}

interface SelectionContext {
}

interface TrimInfo {
}

/** Applies its own transform for a key; applyDefault hands a hook's call on to it. */
interface TransformHost {
    OutputBuffer transform(TransformKey key, Object value, OutputBuffer target, OutputBuffer previous);

    static OutputBuffer applyDefault(TransformHost host, TransformKey key, Object value, OutputBuffer target, OutputBuffer previous) {
        return host.transform(key, value, target, previous);
    }
}

interface TransformHook {
    OutputBuffer transform(TransformHost host, TransformKey key, Object value, OutputBuffer target, SelectionContext context, OutputBuffer previous);
}

/** Something with a name of its own; ItemNamer names it by its class. */
interface Nameable {
}

interface ItemNamer {
    Object apply(Object item);
}

interface Releasable {
    OutputBuffer recycle(Object owner, int index, OutputBuffer buffer, SelectionContext context, TrimInfo trim);
}
