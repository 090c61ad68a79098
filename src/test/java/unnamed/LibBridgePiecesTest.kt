// Library pieces that reach their library through bridges or stand as their own classes: Play Services' settings message.
package unnamed

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LibBridgePiecesTest {
    @Test
    fun settingsMessageAnswersProtobufThroughItsDefaultInstanceAndBuilder() {
        val default = ProtoSettings().defaultInstanceForType
        val builder = default.newBuilderForType() as ProtoSettingsBuilder
        assertSame(default, builder.defaultInstanceForType)
        assertSame(default, default.defaultInstanceForType)
        assertTrue(default.isInitialized)
    }
}
