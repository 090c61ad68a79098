/** Writes protobuf wire format: varints, strings, bytes and nested messages, by field number. */
package com.obdenix.innertubex.sabr

import java.io.ByteArrayOutputStream

class ProtoWriter {
    private val out = ByteArrayOutputStream()

    private fun raw(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            out.write(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    fun varint(field: Int, value: Long) {
        raw((field shl 3).toLong())
        raw(value)
    }

    fun bytes(field: Int, value: ByteArray) {
        raw((field shl 3 or 2).toLong())
        raw(value.size.toLong())
        out.write(value)
    }

    fun string(field: Int, value: String) = bytes(field, value.toByteArray())

    fun message(field: Int, block: (ProtoWriter) -> Any?) = bytes(field, ProtoWriter().also { block(it) }.toByteArray())

    fun toByteArray(): ByteArray = out.toByteArray()
}
