// The shrunk name of the merged receiver (BroadcastDispatcher) that ActionTask's kind 16 unregisters by.
package unnamed;

import android.content.BroadcastReceiver;

public abstract class tr6 extends BroadcastReceiver {
}
