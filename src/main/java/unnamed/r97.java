// The callback ActionTask 12 runs when its am5 owner's o60 counter reads 0.
package unnamed;

public interface r97 {
    void invoke();
}
