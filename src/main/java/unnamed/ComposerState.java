/** The composer's count of derived-state calculations running inside the composition (ComposerImpl's childrenComposing). */
package unnamed;

public final class ComposerState {
    public int childrenComposing;
}
