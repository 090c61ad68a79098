/** What SlotResolver works on: providers carrying three flag bits, the slot's info and owner, which records each resolve and grades the bits by the info. */
package unnamed

interface SlotContext

interface SlotParent

class IntProvider(@JvmField val value: Any?, @JvmField val index: Int, @JvmField var bits: Int) {
    fun applyBits(bits: Int) {
        this.bits = bits
    }
}

class SlotInfo(@JvmField val primary: Boolean, @JvmField val secondary: Boolean, @JvmField val tertiary: Boolean)

class SlotOwner {
    @JvmField val records = mutableListOf<Triple<Any?, IntProvider?, SlotInfo>>()

    fun record(key: Any?, current: IntProvider?, info: SlotInfo) {
        records += Triple(key, current, info)
    }

    companion object {
        /** Bits 1, 2 and 4 stay set only where the primary, secondary and tertiary flags are. */
        @JvmStatic
        fun gradeBits(bits: Int, primary: Boolean, secondary: Boolean, tertiary: Boolean): Int =
            bits and ((if (primary) 1 else 0) or (if (secondary) 2 else 0) or (if (tertiary) 4 else 0))
    }
}

fun interface ProviderFactory {
    fun create(owner: SlotOwner, info: SlotInfo, extra: Any?, current: IntProvider?, context: SlotContext?, next: IntProvider): IntProvider
}

fun interface SlotProvider {
    fun resolve(value: Any?, index: Int, current: IntProvider?, context: SlotContext?, parent: SlotParent?): IntProvider
}
