/** The music API client's helpers. */
package com.music.innertube.utils

/** A cookie header's entries by name ("a=1; b=2" gives a to 1, b to 2). */
fun parseCookieString(cookie: String): Map<String, String> =
    cookie.split(";").map { it.trim() }.filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
