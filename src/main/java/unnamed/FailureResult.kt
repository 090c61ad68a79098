/** What a step that failed gives back: the error it met. */
package unnamed

class FailureResult(val error: Throwable)
