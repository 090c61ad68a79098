package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * AnalyticsCollector's media period queue tracker: a the scratch period, b the player's queue of
 * periods, c the timeline each known period belongs to, d the player's current period, e the
 * playing one (head of the queue), f the reading one.
 */
public final class oa2 {
    public Timeline.Period a;
    public ImmutableList<MediaPeriodId> b;
    public ImmutableMap<MediaPeriodId, Timeline> c;
    public MediaPeriodId d;
    public MediaPeriodId e;
    public MediaPeriodId f;

    /** The queue entry the player is on now (its period, and its ad or next ad group), else the playing period if the queue is empty and it matches. */
    public static MediaPeriodId i(Player player, ImmutableList<MediaPeriodId> queue, MediaPeriodId playing, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroupIndex = player.isPlayingAd() || timeline.isEmpty() ? C.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period).getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (MediaPeriodId id : queue) {
            if (matches(id, periodUid, player, nextAdGroupIndex)) {
                return id;
            }
        }
        return queue.isEmpty() && playing != null && matches(playing, periodUid, player, nextAdGroupIndex) ? playing : null;
    }

    private static boolean matches(MediaPeriodId id, Object periodUid, Player player, int nextAdGroupIndex) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        return player.isPlayingAd()
                ? id.adGroupIndex == player.getCurrentAdGroupIndex() && id.adIndexInAdGroup == player.getCurrentAdIndexInAdGroup()
                : id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex;
    }

    /** Rebuilds c: each tracked period keeps the given timeline if it holds the period, else its earlier one. */
    public void z(Timeline timeline) {
        ImmutableMap.Builder<MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        if (b.isEmpty()) {
            put(builder, e, timeline);
            if (!Objects.equal(f, e)) put(builder, f, timeline);
            if (!Objects.equal(d, e) && !Objects.equal(d, f)) put(builder, d, timeline);
        } else {
            for (MediaPeriodId id : b) put(builder, id, timeline);
            if (!b.contains(d)) put(builder, d, timeline);
        }
        c = builder.buildOrThrow();
    }

    private void put(ImmutableMap.Builder<MediaPeriodId, Timeline> builder, MediaPeriodId id, Timeline timeline) {
        if (id == null) return;
        if (timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            builder.put(id, timeline);
        } else if (c.get(id) != null) {
            builder.put(id, c.get(id));
        }
    }
}
