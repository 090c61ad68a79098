/** Hex text of the PoToken's bytes. */
package com.music.vivi.utils.potoken

/** A byte as two lowercase hex digits. */
fun formatByte(byte: Byte): String = String.format("%02x", byte)
