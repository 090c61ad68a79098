// Where a queue's items come from.
package unnamed;

public interface QueueSource {
}
