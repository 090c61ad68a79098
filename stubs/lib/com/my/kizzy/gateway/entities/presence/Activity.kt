/** Stands for the Kizzy Discord library's presence entities (not served by the registry): an activity and its timestamps, as the gateway takes them. */
package com.my.kizzy.gateway.entities.presence

import kotlinx.serialization.Serializable

@Serializable
data class Activity(
    val name: String,
    val state: String? = null,
    val details: String? = null,
    val type: Int = 0,
    val timestamps: Timestamps? = null,
)

@Serializable
data class Timestamps(val start: Long? = null, val end: Long? = null)
