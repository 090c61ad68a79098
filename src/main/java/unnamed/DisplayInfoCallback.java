/*
 * Telephony listener that reports a network type to its owner each time the display info changes.
 * Override network types 3, 4 and 5 are reported as 10, and every other override type as 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeOwner owner;

    public DisplayInfoCallback(NetworkTypeOwner networkTypeOwner) {
        this.owner = networkTypeOwner;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean z = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
        this.owner.setNetworkType(z ? 10 : 5);
    }
}
