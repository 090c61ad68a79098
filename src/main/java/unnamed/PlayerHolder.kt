/** The player screens read: the service's player once it is connected. */
package unnamed

import androidx.media3.common.Player

class PlayerHolder(var player: Player)

/** A Compose flag state. */
typealias MutableFlagState = androidx.compose.runtime.MutableState<Boolean>
