/** Hex text of bytes. */
package com.obdenix.innertubex.utils

/** Two lower-case hex digits of one byte. */
fun byteToHex(b: Byte): String = "%02x".format(b)
