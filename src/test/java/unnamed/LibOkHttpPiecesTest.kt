package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.Pipe
import okio.buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class LibOkHttpPiecesTest {
    @Test
    fun webSocketEventsReachTheListener() {
        val events = LinkedBlockingQueue<String>()
        val server = MockWebServer()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("queue")
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        server.start(InetAddress.getLoopbackAddress(), 0)
        val listener = object : SocketListenerAdapter() {
            override fun onOpen(webSocket: WebSocket, response: Response) { events += "open ${response.code}" }
            override fun onMessage(webSocket: WebSocket, text: String) { events += "text $text" }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { events += "bytes" }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { events += "closed $code" }
            override fun onFailure(webSocket: WebSocket, error: Throwable, response: Response?) { events += "failure" }
        }
        val client = OkHttpClient()
        val socket = client.newWebSocket(Request.Builder().url(server.url("/sync")).build(), listener)
        assertEquals("open 101", events.poll(5, TimeUnit.SECONDS))
        assertEquals("text queue", events.poll(5, TimeUnit.SECONDS))
        socket.close(1000, "done")
        assertEquals("closed 1000", events.poll(5, TimeUnit.SECONDS))
        client.dispatcher.executorService.shutdown()
        server.shutdown()
    }

    @Test
    fun incomingStreamsAreRefused() {
        // a client's preface and SETTINGS, then HEADERS (END_HEADERS) opening stream 3 with ":method: GET"
        val pipe = Pipe(1024)
        pipe.sink.buffer().write("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".encodeToByteArray() + "000000040000000000".decodeHex() + "000001010400000003".decodeHex() + byteArrayOf(0x82.toByte())).flush()
        val incoming = pipe.source.buffer()
        val written = Buffer()
        val connection = Http2Connection.Builder(false, TaskRunner.INSTANCE)
            .socket(Socket(), "test", incoming, written)
            .listener(RefusedStreamHandler())
            .build()
        connection.start(false)
        val refusal = "00000403000000000300000007"
        var sent = ""
        for (i in 0 until 50) {
            synchronized(connection) { sent = written.snapshot().hex() }
            if (refusal in sent) break
            Thread.sleep(100)
        }
        // an RST_STREAM frame (type 3) for stream 3 carrying REFUSED_STREAM (7)
        assertTrue(sent, refusal in sent)
        connection.close()
    }

    private fun String.decodeHex() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun providerSocketAdapterFactoryNeverMatches() {
        val factory = SocketAdapterFactory()
        val socket = SSLSocketFactory.getDefault().createSocket() as SSLSocket
        assertFalse(factory.matchesSocket(socket))
        assertTrue(factory.create(socket) is BouncyCastleSocketAdapter)
    }

    @Test
    fun connectTaskHandsItsResultToTheChannelWhileItsPlanIsActive() {
        val channel = Channel()
        val failure = IllegalStateException("no route")
        val plan = object : Source {
            override fun produce(): ProducerResult = throw failure
        }
        val queue = TaskRunner.INSTANCE.newQueue()
        channel.activeSources += plan
        queue.schedule(ProducerTask("connect", plan, channel), 0)
        val result = channel.results.poll(5, TimeUnit.SECONDS) as ProducerResult
        assertSame(plan, result.plan)
        assertSame(failure, result.throwable)
        assertFalse(result.isSuccess)

        val ok = object : Source {
            override fun produce() = ProducerResult(this, null, null, 6)
        }
        queue.schedule(ProducerTask("connect", ok, channel), 0)
        Thread.sleep(200)
        assertNull(channel.results.poll())
    }
}
