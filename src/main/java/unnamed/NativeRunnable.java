/*
 * Abstract Runnable that holds a native pointer value and a boolean ownership flag, both mutable
 * fields set by the constructor.
 */
package unnamed;

public abstract class NativeRunnable implements Runnable {

  public long nativePointer;
  public boolean ownsNative;

  public NativeRunnable(long nativePointer, boolean ownsNative) {
    this.nativePointer = nativePointer;
    this.ownsNative = ownsNative;
  }
}
