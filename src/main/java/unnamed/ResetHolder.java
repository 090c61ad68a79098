// What MainActivity's reset actions complete: a completion taking a result and whether it succeeded.
package unnamed;

public final class ResetHolder {
    public final Completion completion;

    public ResetHolder(Completion completion) {
        this.completion = completion;
    }

    public interface Completion {
        void complete(Object result, Boolean succeeded);
    }
}
