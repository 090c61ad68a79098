/*
 * Describes one audio encoding by its format code, its highest channel count and, optionally, the
 * set of channel masks it allows. One constructor derives the channel count from a mask set; the
 * other takes the count directly and leaves the mask set null. The static default is built once at
 * class load, in the mask form on SDK 33 and above. Equality and hashing use all three fields, and
 * a null mask set equals only another null.
 */
package unnamed;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT_PROFILE;
    public final int format;
    public final int maxChannelCount;
    public final ImmutableSet<Integer> channelMasks;

    static {
        AudioProfile profile;
        // On SDK 33+ the default gathers the channel configuration for each count from 1 to 10 and
        // lets the constructor derive the maximum; older SDKs state format 2 with 10 channels
        // outright.
        if (Util.SDK_INT >= 33) {
            final ImmutableSet.Builder<Integer> builder = ImmutableSet.builder();
            for (int i = 1; i <= 10; i++) {
                builder.add(Util.getAudioTrackChannelConfig(i));
            }
            profile = new AudioProfile(builder.build(), 2);
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT_PROFILE = profile;
    }

    public AudioProfile(final Set set, final int format) {
        super();
        this.format = format;
        // The set is copied, so later changes to the caller's set don't reach this profile.
        final ImmutableSet<Integer> c = ImmutableSet.copyOf((Set<Integer>) set);
        this.channelMasks = c;
        // The widest mask (most set bits) gives the channel count.
        final Iterator iterator = c.iterator();
        // Starting at 0 means an empty set gives a channel count of 0; masks with 2 and 6 set bits
        // give 6.
        int n = 0;
        while (iterator.hasNext()) {
            n = Math.max(n, Integer.bitCount((int)iterator.next()));
        }
        this.maxChannelCount = n;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProfile)) {
            return false;
        }
        final AudioProfile audioProfile = (AudioProfile)o;
        if (this.format != audioProfile.format || this.maxChannelCount != audioProfile.maxChannelCount || !Objects.equals(this.channelMasks, audioProfile.channelMasks)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final int n = (this.format * 31 + this.maxChannelCount) * 31;
        final ImmutableSet<Integer> channelMasks = this.channelMasks;
        int maskHash;
        // The count-only constructor leaves channelMasks null, so this guard is required; a null
        // set adds 0 to the hash.
        if (channelMasks == null) {
            maskHash = 0;
        }
        else {
            maskHash = channelMasks.hashCode();
        }
        return n + maskHash;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AudioProfile[format=");
        sb.append(this.format);
        sb.append(", maxChannelCount=");
        sb.append(this.maxChannelCount);
        sb.append(", channelMasks=");
        sb.append(this.channelMasks);
        sb.append("]");
        return sb.toString();
    }

    public AudioProfile(final int format, final int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
