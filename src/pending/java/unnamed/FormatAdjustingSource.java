package unnamed;

import java.util.Map;

public final class FormatAdjustingSource extends ol7 {
    public final Map overrides;
    public di2 fallback;

    public FormatAdjustingSource(o72 source, mi2 manager, ii2 dispatcher, Map map) {
        super(source, manager, dispatcher);
        this.overrides = map;
    }

    @Override
    public final d53 j(d53 format) {
        // The fallback field wins over format.r. After that, an entry in overrides keyed by
        // initData.Z replaces either one.
        di2 initData = this.fallback;
        if (initData == null) {
            initData = format.r;
        }
        if (initData != null) {
            di2 override = (di2) this.overrides.get(initData.Z);
            if (override != null) {
                initData = override;
            }
        }
        ij5 metadata = format.l;
        if (metadata != null) {
            hj5[] entries = metadata.a;
            int length = entries.length;

            // Only the first entry with the transport stream timestamp key is removed.
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                hj5 entry = entries[i];
                if (entry instanceof ez6 && "com.apple.streaming.transportStreamTimestamp".equals(((ez6) entry).b)) {
                    break;
                }
                i++;
            }

            // Drop the transport stream timestamp entry from the metadata.
            if (i != -1) {
                if (length == 1) {
                    metadata = null;
                } else {
                    hj5[] remaining = new hj5[length - 1];
                    for (int i2 = 0; i2 < length; i2++) {
                        if (i2 != i) {
                            // Later entries shift down by one. With three entries and a match at
                            // 1, the result holds entries 0 and 2.
                            remaining[i2 < i ? i2 : i2 - 1] = metadata.a[i2];
                        }
                    }
                    metadata = new ij5(remaining);
                }
            }
        }
        // A new d53 is built only when something changed. Otherwise the same format object is
        // passed on.
        if (initData != format.r || metadata != format.l) {
            c53 builder = format.a();
            builder.q = initData;
            builder.k = metadata;
            format = new d53(builder);
        }
        return super.j(format);
    }
}
