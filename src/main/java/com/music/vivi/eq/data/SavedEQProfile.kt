/** A saved equalizer profile: its id, its name and its bands. */
package com.music.vivi.eq.data

import kotlinx.serialization.Serializable

@Serializable
data class SavedEQProfile(@JvmField val id: String, @JvmField val name: String, @JvmField val bands: List<ParametricEQBand>)

/** One band of a parametric equalizer profile. */
@Serializable
data class ParametricEQBand(val frequency: Double, val gain: Double)
