/*
 * Named worker thread that calls decode on its DecodeLoop again and again until it returns false.
 */
package unnamed;

public final class SimpleDecoderThread extends Thread {

    public final DecodeLoop decoder;

    public SimpleDecoderThread(DecodeLoop decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        DecodeLoop decoder = this.decoder;

        try {
            while (decoder.decode()) {
            }
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, which ends the thread.
            throw new IllegalStateException(e);
        }
    }
}
