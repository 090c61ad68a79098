// The colours that PagePanelContent hands its pointer block (ContentLambda); no line reads a member of them.
package unnamed;

public final class PageColors {
}
