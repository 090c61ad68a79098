// An item that DispatchingThunk case 5 hands to its ItemChannel's onItem; no line reads a member of it.
package unnamed;

public final class ChannelItem {
}
