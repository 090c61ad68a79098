package com.journeyapps.barcodescanner;

/** The camera frame a decoded code was read from: BarcodeResult keeps it in a package field with no getter. */
public final class ScanFrames {
    private ScanFrames() {
    }

    public static SourceData of(BarcodeResult result) {
        return result.sourceData;
    }
}
