/** Where the InnerTube client writes its log lines, by level; NONE drops them. */
package com.obdenix.innertubex

enum class InnerTubeLogLevel { DEBUG, INFO, WARN, ERROR }

fun interface InnerTubeLogger {
    fun log(level: InnerTubeLogLevel, tag: String, message: String)

    companion object {
        val NONE = InnerTubeLogger { _, _, _ -> }
    }
}

fun InnerTubeLogger.d(tag: String, message: String) = log(InnerTubeLogLevel.DEBUG, tag, message)

fun InnerTubeLogger.w(tag: String, message: String) = log(InnerTubeLogLevel.WARN, tag, message)
