/** A run of text in an InnerTube reply, and an artist named by one. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class Run(val text: String)

@Serializable
data class Artist(val name: String, val id: String?)
