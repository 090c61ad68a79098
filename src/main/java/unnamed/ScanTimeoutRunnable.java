/*
 * Runs one of two actions on host.a, chosen by variant at construction: 0 finishes it, and any
 * other value sets result code 0 with a SCAN intent flagged TIMEOUT true, then calls host.a().
 */
package unnamed;

import android.content.Intent;

public final class ScanTimeoutRunnable implements Runnable {
    public final int variant;
    public final hx0 host;

    public ScanTimeoutRunnable(hx0 host, int i) {
        this.variant = i;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.host.a.finish();
                return;
            default:
                hx0 owner = this.host;
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                owner.a.setResult(0, intent);
                owner.a();
                return;
        }
    }
}
