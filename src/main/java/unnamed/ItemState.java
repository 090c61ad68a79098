// The scope ComposableLambda2 7 hands its item content (a Function3 of the scope, the composer and the flags).
package unnamed;

public final class ItemState {
}
