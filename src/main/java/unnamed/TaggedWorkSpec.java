/*
 * WorkRequest subclass that passes an id, a WorkSpec and a tag set straight to WorkRequest's
 * constructor.
 */
package unnamed;

import androidx.work.WorkRequest;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class TaggedWorkSpec extends WorkRequest {
    public TaggedWorkSpec(UUID id, WorkSpec workSpec, Set set) {
        super(id, workSpec, set);
    }
}
