// An item with a status text, as ValueCollector's kind 2 reads it (the first item whose status is "waiting").
package unnamed;

public interface StatusSource {
    String status();
}
