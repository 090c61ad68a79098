// The focus enter scope that ComposeDispatcher's default marks: a set flag cancels the focus
// change (ChannelBuilder.addOperation hands it on to FocusEnterExitScope.cancelFocusChange).
package unnamed;

public final class FlagHolder {
    public boolean flag;
}
