// An entry that SuspendTask2 kind 5 adds to its list after a resume at label 1 (its loop throws first, so no line reaches it).
package unnamed

class PendingItem(val kind: Int, val value: Any?, val flags: Int)
