package unnamed;

public final class FinishComposingTextCommand implements dl2 {
    @Override
    public final void a(ao0 buffer) {
        // Both fields are set to -1 together.
        buffer.e0 = -1;
        buffer.f0 = -1;
    }

    @Override
    public final boolean equals(Object other) {
        // All instances are equal, and the class-based hash keeps equal instances hashing alike.
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return nb7.a(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
