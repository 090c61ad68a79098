// The members that the merged bases of PlayerBase implement under their shrunk names (positions, content duration, item setters, the tooling list).
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.List;

public interface zn {
    long H();

    long J();

    long Z();

    long p();

    int q();

    void z(long position);

    void k(MediaItem mediaItem, long position);

    void e1(MediaItem mediaItem);

    List h1();

    boolean i1();
}
