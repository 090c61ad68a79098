// OkHttp's fast-fallback connect: the plans still connecting and the results that connect tasks hand back.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class Channel {
    public final CopyOnWriteArrayList activeSources = new CopyOnWriteArrayList();
    public final LinkedBlockingDeque results = new LinkedBlockingDeque();
}
