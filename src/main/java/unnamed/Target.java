// An action that ActionRunner runs.
package unnamed;

public interface Target {
    void execute();
}
