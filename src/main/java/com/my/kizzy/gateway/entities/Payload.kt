/** A message of the chat service's gateway, named by its op code. */
package com.my.kizzy.gateway.entities

import com.my.kizzy.gateway.entities.op.OpCode
import kotlinx.serialization.Serializable

@Serializable
data class Payload(val op: OpCode? = null)
