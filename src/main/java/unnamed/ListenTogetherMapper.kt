package unnamed

import com.music.vivi.listentogether.ListenTogetherClient
import com.music.vivi.listentogether.ListenTogetherManager
import com.music.vivi.listentogether.ListenTogetherServers
import com.music.vivi.listentogether.LogEntry

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// The cases that the build runs (23 to 26: the LRCLIB client's configuration, which LrcLib's client takes; 6: the Listen Together
// client's JSON, which the client builds its Json with; 11: the servers' JSON; 7, 8: a pair's value and text; 12: a log line; 16: a playlist row's key, which the playlist page's rows are keyed by;
// 10: a 200 ms cross-fade; 15: a playlist row's position; 17: a list item's key; 0, 1, 4, 5 and 9: no-ops; 2 and 3: the
// default value boxed; 14: a list as a snapshot state list; 18: the constant 1; 27, 28 and the default: a pair's second
// value; 20: a ViewStateHolder's owner reset or re-attached with the state's listener, 21: its scope's entry removed, unregistered
// and disposed, on the holder's ViewOwner); the other cases (13, 19: ktor-io 3.2.3's LookAheadSuspendSession.request lambda,
// 22: Compose ui 1.9.0's LayoutNode setter lambda) wait in src/pending/java/unnamed/ListenTogetherMapper.kt.
/**
 * Each instance runs one fixed action picked by caseIndex, and the argument is cast to the type
 * that case expects. Any index not listed reads ValuePair.second.
 */
class ListenTogetherMapper(val caseIndex: Int) : (Any?) -> Any? {
	override operator fun invoke(o: Any?): Any? {
		return when (caseIndex) {
			0 -> Unit
			1 -> Unit
			2 -> {
				val valueOf = PackedValues.convert(ValueScope.defaultValue)
				PackedValue(valueOf)
			}
			3 -> {
				val valueOf = PackedValues.convert(ValueScope.defaultValue)
				PackedValue(valueOf)
			}
			4 -> Unit
			5 -> Unit
			6 -> {
				val client = o as JsonBuilder
				ListenTogetherClient.configureJson(client)
			}
			7 -> {
				val instance = o as ValuePair
				ListenTogetherManager.selectPairValue(instance)
			}
			8 -> {
				val loggify = o as ValuePair
				ListenTogetherManager.describePair(loggify)
			}
			9 -> Unit
			10 -> {
				val spring = AnimationSpecs.tween(200)
				val audioControls = TransitionPairing.combine(
					Transitions.enter(spring),
					Transitions.exit(spring)
				)
				audioControls
			}
			11 -> {
				val client = o as JsonBuilder
				ListenTogetherServers.configureJson(client)
			}
			12 -> {
				val entry = o as LogEntry
				// The result looks like "100 [INFO] joined", with " -- details" appended only when
				// details is non-null.
				val sb = StringBuilder()
				sb.append(entry.timestamp)
				sb.append(" [")
				sb.append(entry.level.name)
				sb.append("] ")
				sb.append(entry.message)
				val details = entry.details
				if (details != null) {
					sb.append(" -- " + details)
				}
				sb.toString()
			}
			14 -> {
				val list = o as List<*>
				// ComposerHelper.fromList: ComposerHelper.copyOf, the list restored as a snapshot state list.
				ComposerHelper.copyOf(list)
			}
			15 -> {
				val playlistSongEntry = o as PlaylistSongEntry
				playlistSongEntry.map.position
			}
			16 -> {
				val playlistSongEntry = o as PlaylistSongEntry
				playlistSongEntry.map.id
			}
			17 -> {
				val messageCreatedEvent = o as ListItem
				messageCreatedEvent.key()
			}
			18 -> 1
			23 -> {
				val config = o as HttpClientConfig<*>
				config.install(ContentNegotiation, ListenTogetherMapper(24) as ContentNegotiationConfig.() -> Unit)
				config.defaultRequest(ListenTogetherMapper(25) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
				// Unlike the other client config, non-2xx responses here throw.
				config.expectSuccess = true
				Unit
			}
			24 -> {
				val config = o as ContentNegotiationConfig
				config.json(Json(builderAction = ListenTogetherMapper(26) as JsonBuilder.() -> Unit))
				Unit
			}
			25 -> {
				// Relative request URLs from this client resolve against this base.
				val builder = o as DefaultRequest.DefaultRequestBuilder
				builder.url("https://lrclib.net")
				Unit
			}
			26 -> {
				val builder = o as JsonBuilder
				// Lenient parsing also accepts loosely formatted JSON, such as unquoted keys.
				builder.isLenient = true
				builder.ignoreUnknownKeys = true
				Unit
			}
			27 -> {
				val pair = o as ValuePair
				pair.second
			}
			28 -> {
				val pair = o as ValuePair
				pair.second
			}
			20 -> {
				val holder = o as ViewStateHolder
				// Nothing happens unless the holder is active and its owner is not released.
				if (holder.isActive()) {
					// The holder keeps its owner as a DelegatableNode: its ViewOwner.
					val owner = holder.owner as ViewOwner
					if (!owner.isReleased) {
						// LayoutState.listener(): its getListener().
						val listener = holder.state.getListener()
						// With a pending target the owner is only reset, and its caches and
						// listener are left as they are.
						if (holder.state.pendingTarget() != null) {
							owner.reset()
						} else if (listener == null) {
							// With no listener, the caches and listener are cleared before the
							// reset.
							owner.cachedStart = null
							owner.cachedEnd = null
							owner.listener = null
							owner.reset()
						} else {
							owner.cachedStart = null
							owner.cachedEnd = null
							// Both packed halves are Int.MAX_VALUE.
							owner.attach(holder, 9223372034707292159L, 0L)
							owner.listener = listener
						}
					}
				}
				Unit
			}
			21 -> {
				val holder = o as ViewStateHolder
				if (holder.isActive()) {
					val scope = holder.scope
					if (scope != null) {
						val owner = holder.owner as ViewOwner
						val entries = owner.entries
						var entry: ScopeEntry? = null
						if (entries != null) {
							// Removing the entry first means a repeat call for the same scope
							// finds nothing and does not dispose it twice.
							entry = entries.remove(scope) as ScopeEntry?
						}
						if (entry != null) {
							val registry = owner.registry
							if (registry != null) {
								registry.unregister(scope)
							}
							// The owner releases the entry before the entry is disposed.
							owner.release(entry)
							entry.dispose()
						}
					}
				}
				Unit
			}
			13, 19, 22 -> throw IllegalArgumentException("case $caseIndex is not in the build")
			else -> {
				val pair = o as ValuePair
				pair.second
			}
		}
	}
}
