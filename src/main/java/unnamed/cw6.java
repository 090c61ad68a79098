// foundation's PointerInputScope under the shrunk name MultiActionLambda2's kind 26 takes its slider by.
package unnamed;

public interface cw6 {
}
