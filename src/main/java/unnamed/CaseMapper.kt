/*
 * A single function object whose caseIndex, fixed at construction, selects one of many small
 * behaviours, so one class stands in for many lambdas. Most cases cast the argument to one
 * expected type and then read a field or set builder options; an argument of the wrong type throws
 * ClassCastException. Some cases hand out further CaseMapper instances as configuration lambdas:
 * case 20 installs cases 21 and 22 on a ktor client, and case 21 builds its Json with case 28.
 */
package unnamed

import com.music.innertube.models.SongItem.Artist
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.listentogether.MessageCodec

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class CaseMapper(val caseIndex: Int) : (Any?) -> Any? {
	override operator fun invoke(o: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val entity = o as ArtistEntity
				entity.name
			}
			1 -> {
				val entity = o as ArtistEntity
				entity.name
			}
			2 -> {
				val entity = o as ArtistEntity
				entity.name
			}
			3 -> {
				val artist = o as Artist
				artist.name
			}
			4 -> {
				val artist = o as Artist
				artist.name
			}
			5 -> {
				val entity = o as ArtistEntity
				entity.name
			}
			6 -> {
				val placement = o as MenuPlacement
				// The high 32 bits hold the horizontal component.
				val resolveAxesProjection: HorizontalPosition
				// Chooses the window-edge fallback by which half of the window holds the anchor's
				// horizontal center. With a window width of 1080 and a center x of 400, 400 < 540
				// selects windowLeft; a center x of 540 or more selects windowRight.
				if ((placement.anchorBounds.center() shr 32).toInt() < (placement.windowSize shr 32).toInt() / 2) {
					resolveAxesProjection = MenuPositions.windowLeft
				} else {
					resolveAxesProjection = MenuPositions.windowRight
				}
				// The candidates are primary, secondary, then the edge fallback, and the buffer
				// gets one computed x for each candidate in that order.
				val projections = listOf<HorizontalPosition>(MenuPositions.horizontalPrimary, MenuPositions.horizontalSecondary, resolveAxesProjection)
				val anchorBounds = placement.anchorBounds
				val windowSize = placement.windowSize
				val menuWidth = (placement.menuSize shr 32).toInt()
				val layoutDirection = placement.layoutDirection
				val arr = IntArrayBuffer(projections.size)
				for (index in 0 until projections.size) {
					arr.add(projections[index].position(anchorBounds, windowSize, menuWidth, layoutDirection))
				}
				arr
			}
			7 -> {
				val placement = o as MenuPlacement
				// The low 32 bits hold the vertical component.
				val centerY = (placement.anchorBounds.center() and 0xffffffffL).toInt()
				val windowSize = placement.windowSize
				val resolveYawAxis: VerticalPosition
				// This is the same half-window test on the vertical axis. A window height of 2000
				// and a center y of 1200 give 1200 < 1000, which is false, so windowBottom is the
				// fallback.
				if (centerY < (windowSize and 0xffffffffL).toInt() / 2) {
					resolveYawAxis = MenuPositions.windowTop
				} else {
					resolveYawAxis = MenuPositions.windowBottom
				}
				// There are four vertical candidates, with the edge fallback last, and each is
				// given the menu height taken from the low half of menuSize.
				val projections = listOf<VerticalPosition>(MenuPositions.verticalPrimary, MenuPositions.verticalSecondary, MenuPositions.verticalTertiary, resolveYawAxis)
				val anchorBounds = placement.anchorBounds
				val menuHeight = (placement.menuSize and 0xffffffffL).toInt()
				val arr = IntArrayBuffer(projections.size)
				for (index in 0 until projections.size) {
					arr.add(projections[index].position(anchorBounds, windowSize, menuHeight))
				}
				arr
			}
			8 -> {
				val message = o as JsonBuilder
				MessageCodec.configureJson(message)
			}
			9 -> {
				val floatIntegerSetterScope = o as FloatSetterScope
				floatIntegerSetterScope.setScaleX(1.5f)
				floatIntegerSetterScope.setScaleY(1.5f)
				Unit
			}
			10 -> {
				val loggify = o as ValuePair
				loggify.second
			}
			11 -> {
				val loggify = o as ValuePair
				loggify.second
			}
			12 -> true
			13 -> {
				SemanticsSetters.applyFlag(o as PropertyReceiver)
				Unit
			}
			14 -> {
				val q = o as PropertyReceiver
				q.set(SemanticsKeys.flagKey, Unit)
				Unit
			}
			15 -> {
				val range = o as IndexRange
				DataClassUtils.concat(range.start, "[", ", ", range.end, ")")
			}
			16 -> {
				// A null request yields null instead of failing the cast.
				val request = o as MediaRequest?
				if (request != null) request.value else null
			}
			17 -> {
				val entity = o as ArtistEntity
				entity.name
			}
			18 -> {
				val loggify = o as ValuePair
				loggify.second
			}
			19 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			20 -> {
				val config = o as HttpClientConfig<*>
				// With expectSuccess off, ktor returns non-2xx responses to the caller instead of
				// throwing.
				config.expectSuccess = false
				// Each plugin body is another CaseMapper instance cast to that plugin's config
				// lambda type.
				config.install(ContentNegotiation, CaseMapper(21) as ContentNegotiationConfig.() -> Unit)
				config.install(ContentEncoding, CaseMapper(22) as ContentEncodingConfig.() -> Unit)
				Unit
			}
			21 -> {
				val config = o as ContentNegotiationConfig
				val format = Json(builderAction = CaseMapper(28) as JsonBuilder.() -> Unit)
				// One Json instance, built by case 28, decodes the default JSON content type and
				// also responses labelled text/html or text/plain.
				config.json(format)
				config.json(format, ContentType.Text.Html)
				config.json(format, ContentType.Text.Plain)
				Unit
			}
			22 -> {
				val config = o as ContentEncodingConfig
				// Registers gzip and deflate as accepted encodings, so compressed responses are
				// decoded.
				config.gzip()
				config.deflate()
				Unit
			}
			23 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			24 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			25 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			26 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			27 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
			28 -> {
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				// With explicitNulls off, null properties are left out of encoded output and
				// missing nullable fields decode as null. encodeDefaults writes properties that
				// still hold their default values.
				message.explicitNulls = false
				message.encodeDefaults = true
				Unit
			}
			else -> {
				// Any index not listed, including negative values and values above 28, is treated
				// as a JsonBuilder.
				val message = o as JsonBuilder
				message.ignoreUnknownKeys = true
				Unit
			}
		}
	}
}
