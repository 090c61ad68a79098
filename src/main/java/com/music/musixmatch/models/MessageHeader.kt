/** Musixmatch reply header: the call's status code. */
package com.music.musixmatch.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageHeader(@SerialName("status_code") val statusCode: Int)
