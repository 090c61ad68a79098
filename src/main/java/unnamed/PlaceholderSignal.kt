/*
 * Declares a BaseSignal subclass that adds no members of its own.
 */
package unnamed

class PlaceholderSignal : BaseSignal()
