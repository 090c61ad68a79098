/** A remote layout's element as parseRemoteElement reads it (type "row", "image" or "video") and the modifier it asks for. */
package unnamed

data class RemoteElement(
    val type: String,
    val url: String?,
    val modifier: RemoteModifier?,
    val children: List<RemoteElement>?,
)

data class RemoteModifier(
    val weight: Float?,
    val height: Int?,
    val fillMaxWidth: Boolean,
    val padding: Int?,
    val aspectRatio: Float?,
)
