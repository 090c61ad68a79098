package com.music.innertube.models

/** Which address family the HTTP clients connect over (the `ipVersion` setting): any, IPv4 only or IPv6 only. */
enum class IpVersion { AUTO, IPV4, IPV6 }
