// A holder of a stream's current value; DispatchingThunk case 11 stores current() in its captured ref.
package unnamed;

public interface StreamHolder {
    Object current();
}
