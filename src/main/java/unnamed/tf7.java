package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

/** zxing's Result as the scan's lines read it: text (a), raw bytes (b), format (d) and the metadata the result intent carries (e). */
public final class tf7 {
    public final String a;
    public final byte[] b;
    public final BarcodeFormat d;
    public final Map<xf7, Object> e;

    public tf7(Result result) {
        this.a = result.getText();
        this.b = result.getRawBytes();
        this.d = result.getBarcodeFormat();
        Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata == null) {
            this.e = null;
            return;
        }
        this.e = new EnumMap<>(xf7.class);
        for (xf7 type : xf7.values()) {
            Object value = metadata.get(ResultMetadataType.valueOf(type.name()));
            if (value != null) {
                this.e.put(type, value);
            }
        }
    }
}
