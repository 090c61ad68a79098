/** The InnerTube client's session state: what a request bound to a session carries. */
package com.obdenix.innertubex

class InnerTube {
    /** One moment of the signed-in session: visitor id, account data-sync id and cookie. */
    data class SessionSnapshot(
        val visitorData: String?,
        val dataSyncId: String?,
        val cookie: String?,
    )
}
