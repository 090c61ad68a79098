/** InnerTube's endpoint that switches the signed-in account's active identity. */
package com.obdenix.innertubex.models.response

import kotlinx.serialization.Serializable

@Serializable
class SelectActiveIdentityEndpoint
