/** The signed-in account: its name, email, channel handle and picture. */
package com.music.innertube.models

data class AccountInfo(val name: String, val email: String?, val channelHandle: String?, val thumbnailUrl: String?)
