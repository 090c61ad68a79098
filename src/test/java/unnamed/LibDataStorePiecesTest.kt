package unnamed

import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import androidx.datastore.core.createSingleProcessCoordinator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files

class LibDataStorePiecesTest {
    private object Text : Serializer<String> {
        override val defaultValue = ""
        override suspend fun readFrom(input: InputStream) = input.readBytes().decodeToString()
        override suspend fun writeTo(t: String, output: OutputStream) = output.write(t.encodeToByteArray())
    }

    @Test
    fun onlyOneStoreMayBeOpenOnAFileUntilItCloses() {
        val dir = Files.createTempDirectory("store").toFile()
        val file = File(dir, "../${dir.name}/settings.pb")
        val files = DataStoreFiles({ file }, { f: Any? -> createSingleProcessCoordinator(f as File) })
        val first = DataStoreHolder(files)
        val connection = first.dataStore.value as DataStoreImpl
        assertEquals(file.canonicalFile, connection.file)
        assertSame(connection.store, first.coordinator.value)

        val second = DataStoreHolder(files)
        val error = assertThrows(IllegalStateException::class.java) { second.dataStore.value }
        assertTrue(error.message!!.startsWith("There are multiple DataStores active for the same file: ${file.canonicalPath}"))
        // DataStore's own file storage sees the same set of open files
        assertThrows(IllegalStateException::class.java) {
            FileStorage(Text, { createSingleProcessCoordinator(it) }, { File(dir, "settings.pb") }).createConnection()
        }

        connection.close()
        assertEquals(file.canonicalFile, (second.dataStore.value as DataStoreImpl).file)
        (second.dataStore.value as DataStoreImpl).close()
        dir.deleteRecursively()
    }
}
