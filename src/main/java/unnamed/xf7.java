package unnamed;

/** zxing's ResultMetadataType: the kinds of a result's metadata that the result intent carries. */
public enum xf7 {
    UPC_EAN_EXTENSION,
    ORIENTATION,
    ERROR_CORRECTION_LEVEL,
    BYTE_SEGMENTS
}
