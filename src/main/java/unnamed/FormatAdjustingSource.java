/*
 * Rewrites each upstream format before the base sample queue takes it. DRM data comes from the
 * fallback field, or else from the format, and may then be swapped for an override keyed by scheme
 * type. The first transport stream timestamp PrivFrame is removed from the metadata. A new Format
 * is built only when either value changed.
 */
package unnamed;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.extractor.metadata.id3.PrivFrame;

import java.util.Map;

public final class FormatAdjustingSource extends SampleQueue {
    /**
     * Keyed by DrmInitData.schemeType. A matching value replaces the chosen DRM data, even when
     * that data came from the fallback.
     */
    public final Map overrides;
    /**
     * When non-null, this takes precedence over the format's own DRM data.
     */
    public DrmInitData fallback;

    public FormatAdjustingSource(Allocator source, DrmSessionManager manager, DrmSessionEventListener.EventDispatcher dispatcher, Map map) {
        super(source, manager, dispatcher);
        this.overrides = map;
    }

    @Override
    public final Format getAdjustedUpstreamFormat(Format format) {
        DrmInitData initData = this.fallback;
        if (initData == null) {
            initData = format.drmInitData;
        }
        if (initData != null) {
            DrmInitData override = (DrmInitData) this.overrides.get(initData.schemeType);
            if (override != null) {
                initData = override;
            }
        }
        Metadata metadata = format.metadata;
        if (metadata != null) {
            Metadata.Entry[] entries = new Metadata.Entry[metadata.length()];
            int length = entries.length;

            int i = 0;
            // Finds the index of the first matching PrivFrame, or ends with -1 when none matches.
            // Any later match is kept.
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                Metadata.Entry entry = metadata.get(i);
                if (entry instanceof PrivFrame && "com.apple.streaming.transportStreamTimestamp".equals(((PrivFrame) entry).owner)) {
                    break;
                }
                i++;
            }

            // Drop the transport stream timestamp entry from the metadata.
            if (i != -1) {
                if (length == 1) {
                    // A single entry that matches leaves nothing, so metadata becomes null rather
                    // than an empty Metadata.
                    metadata = null;
                } else {
                    Metadata.Entry[] remaining = new Metadata.Entry[length - 1];
                    for (int i2 = 0; i2 < length; i2++) {
                        if (i2 != i) {
                            // Entries after the removed one shift down by one. With three entries
                            // and i = 1, entries 0 and 2 land in slots 0 and 1.
                            remaining[i2 < i ? i2 : i2 - 1] = metadata.get(i2);
                        }
                    }
                    metadata = new Metadata(remaining);
                }
            }
        }
        // These are reference checks, so an unchanged format is passed on as the same object.
        if (initData != format.drmInitData || metadata != format.metadata) {
            Format.Builder builder = format.buildUpon();
            builder.setDrmInitData(initData);
            builder.setMetadata(metadata);
            format = builder.build();
        }
        return super.getAdjustedUpstreamFormat(format);
    }
}
