// How much the InnerTube client logs: nothing, errors only, or every level.
package unnamed;

public enum LevelKind { NONE, ERRORS, ALL }
