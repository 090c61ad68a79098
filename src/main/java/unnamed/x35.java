// The target ActionTask 4 hands a fresh r12 to, after it sets its shown state to false: a(value) takes it.
package unnamed;

public interface x35 {
    void a(r12 value);
}
