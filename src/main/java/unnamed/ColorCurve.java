/*
 * Groups unrelated single-method roles behind one int kind. invoke uses kind to pick a colour
 * transfer curve. Static helpers decode a bitmap with wrapped errors, or build and throw
 * exceptions for callers. The transform, naming, recycle and cancel methods never read kind, so
 * one instance can serve any of those roles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import java.io.IOException;
import kotlinx.serialization.UnknownFieldException;
import java.util.NoSuchElementException;

public final class ColorCurve implements TransformHook, ItemNamer, Releasable, Cancellable, DoubleFunction {
    public final int kind;

    public ColorCurve(int i) {
        this.kind = i;
    }

    public static Bitmap decodeBitmap(int length, byte[] data) throws DecodeException {
        try {
            // Either failure is rethrown as DecodeException. The malformed case adds both
            // data.length and the caller's length to the message, so a mismatch between the two is
            // visible.
            return BitmapDecoder.decode(length, -1, data);
        } catch (MalformedImageException e) {
            throw new DecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e2) {
            throw new DecodeException(e2);
        }
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static void throwUnsupported() {
        throw new CodedException(0);
    }

    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(StringHelper.prefixed(i, "An unknown field for index "));
    }

    /**
     * Appends i to the caller's builder before throwing, so the builder passed in is changed even
     * though this call never returns normally.
     */
    public static void throwIllegalArgumentWithValue(int i, StringBuilder sb) {
        sb.append(i);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwInvalidArgument(Object obj) {
        // The message is obj.toString(), so a null obj raises NullPointerException here instead of
        // IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentAppended(StringBuilder sb, Object obj) {
        sb.append(obj);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    /** A `when` over an enum met a value it has no branch for (Kotlin's NoWhenBranchMatchedException). */
    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalStateMessage(String str, Object obj, Object obj2) {
        String string = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    @Override
    public OutputBuffer transform(TransformHost host, TransformKey key, Object obj, OutputBuffer target, SelectionContext context, OutputBuffer previous) {
        // Forwards to the host's default handling. context is not passed on.
        return TransformHost.applyDefault(host, key, obj, target, previous);
    }

    @Override
    public Object apply(Object obj) {
        Nameable nameable = (Nameable) obj;
        // Acts as a null check: null input throws NullPointerException before the name is read.
        nameable.getClass();
        // Returns the runtime class's simple name; for example, a ColorCurve argument would give
        // "ColorCurve".
        return nameable.getClass().getSimpleName();
    }

    @Override
    public void cancel() {
    }

    @Override
    public double invoke(double x) {
        // Kinds 19 to 24 each pick one curve. Any other kind, not only 24, falls to the default
        // and uses decodeSecondary.
        return switch (this.kind) {
            case 19 -> linearToSrgb(x);
            case 20 -> srgbToLinear(x);
            case 21 -> TransferCurves.encodePrimary(TransferCurves.primary, x);
            case 22 -> TransferCurves.decodePrimary(TransferCurves.primary, x);
            case 23 -> TransferCurves.encodeSecondary(TransferCurves.secondary, x);
            default -> TransferCurves.decodeSecondary(TransferCurves.secondary, x);
        };
    }

    private static double linearToSrgb(double value) {
        double magnitude = Math.abs(value);
        // The curve is applied to the magnitude and copySign restores the sign, so f(-x) = -f(x).
        // At or above 0.0031308 this is 1.055·m^(1/2.4) − 0.055 written with reciprocals. Below
        // it, m is divided by 0.0774 (×12.92). Example: 0.001 → 0.01292, and −0.001 → −0.01292.
        final double encoded = magnitude >= 0.0031308049535603718 ?
            (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                                                                  : magnitude / 0.07739938080495357;
        return Math.copySign(encoded, value);
    }

    private static double srgbToLinear(double value) {
        double magnitude = Math.abs(value);
        // Inverse of linearToSrgb with the same sign handling. At or above 0.04045 it raises (m +
        // 0.055) / 1.055 to 2.4; below that it multiplies by 1/12.92. Example: 0.5 → 0.52607^2.4 ≈
        // 0.214.
        final double encoded = magnitude >= 0.04045 ?
            Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) :
                               magnitude * 0.07739938080495357;
        return Math.copySign(encoded, value);
    }

    @Override
    public OutputBuffer recycle(Object obj, int i, OutputBuffer buffer, SelectionContext fontSelector, TrimInfo trimStart) {
        // A null buffer passes through as null. Otherwise 7 is written to it and the same buffer
        // is returned.
        if (buffer != null) {
            buffer.writeInt(7);
        }
        return buffer;
    }
}
