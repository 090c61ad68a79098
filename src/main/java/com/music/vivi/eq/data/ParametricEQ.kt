/** A parametric equalizer setting: its bands, and the filter types a band can have. */
package com.music.vivi.eq.data

import kotlinx.serialization.Serializable

@Serializable
data class ParametricEQ(val bands: List<ParametricEQBand> = emptyList())

@Serializable
enum class FilterType
