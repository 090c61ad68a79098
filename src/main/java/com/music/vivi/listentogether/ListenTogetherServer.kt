/** A Listen Together server as a pick hands it on (ActionTask kind 2): its address, as ListenTogetherClient's setting holds one. */
package com.music.vivi.listentogether

data class ListenTogetherServer(val url: String)
