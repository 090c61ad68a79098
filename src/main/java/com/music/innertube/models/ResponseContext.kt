/** InnerTube's reply context with its service tracking params, and text runs. */
package com.music.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class ResponseContext(val serviceTrackingParams: List<ServiceTrackingParam>? = null) {
    @Serializable
    class ServiceTrackingParam(val params: List<Param> = emptyList()) {
        @Serializable
        class Param(val key: String, val value: String)

        companion object {
            @JvmStatic fun childSerializer(): KSerializer<List<Param>> = ListSerializer(Param.serializer())
        }
    }

    companion object {
        @JvmStatic fun childSerializer(): KSerializer<List<ServiceTrackingParam>> = ListSerializer(ServiceTrackingParam.serializer())
    }
}

@Serializable
class Runs(val runs: List<Run>? = null) {
    companion object {
        @JvmStatic fun childSerializer(): KSerializer<List<Run>> = ListSerializer(Run.serializer())
    }
}
