/** A run of text in an InnerTube reply. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class Run(val text: String)

