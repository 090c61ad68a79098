/** The music API client's network settings (YouTube's): the proxy, which makes the client anew when set, and the IP version its host lookups keep (ParserHolder kind 1). */
package unnamed

import com.music.innertube.models.IpVersion
import com.music.vivi.App
import java.net.Proxy
import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DnsSettings(onProxyChange: (Proxy?) -> Unit) {
    @JvmField val proxyDelegate: ReadWriteProperty<Any?, Proxy?> = Delegates.observable(null) { _, _, value -> onProxyChange(value) }
    var proxy: Proxy? by proxyDelegate

    /** The `ipVersion` setting, read from the settings store at each lookup (AUTO when unset). */
    @JvmField val ipVersionDelegate = ReadOnlyProperty<Any?, IpVersion> { _, _ ->
        enumValueOf(App.context.dataStore.get(IpVersionKey, IpVersion.AUTO.name))
    }
    val ipVersion: IpVersion by ipVersionDelegate

    companion object {
        @JvmField val properties = arrayOf<KProperty<*>>(DnsSettings::proxy, DnsSettings::ipVersion)
    }
}
