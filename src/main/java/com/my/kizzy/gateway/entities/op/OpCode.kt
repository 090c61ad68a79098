/** The chat service's gateway op codes, sent as their numbers. */
package com.my.kizzy.gateway.entities.op

import kotlinx.serialization.Serializable
import unnamed.OpCodeSerializer

@Serializable(with = OpCodeSerializer::class)
enum class OpCode(val value: Int)
