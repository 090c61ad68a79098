@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

/** material3's date picker state as the date picker's callbacks (PlaybackPositionHandler) see it, on a real DatePickerState. */
package unnamed

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.material3.internal.createCalendarModel

/** A DatePickerState: a is its year range, c its calendar, e its displayed month and g its display mode. */
class tx1(@JvmField val state: DatePickerState) {
    @JvmField
    val a = YearRangeFilter(state.yearRange)

    @JvmField
    val c = pu0(createCalendarModel(state.locale))

    @JvmField
    val e = DisplayedMonth(state, c)

    @JvmField
    val g = DisplayModeValue(state)

    /** The selected date in UTC milliseconds, or null. */
    fun b(): Long? = state.selectedDateMillis

    /** Selects the date (UTC milliseconds; null clears the selection). */
    fun c(dateMillis: Long?) {
        state.selectedDateMillis = dateMillis
    }
}

/** The years the picker shows. */
class YearRangeFilter(private val years: IntRange) {
    fun a(year: Int): Boolean = year in years
}

/** The picker's calendar model. */
class pu0(private val model: CalendarModel) {
    /** The month that contains the UTC time. */
    fun b(timeMillis: Long): qu0 = qu0(model.getMonth(timeMillis))
}

/** A calendar month: a is its year, e the UTC milliseconds of its first day. */
class qu0(month: CalendarMonth) {
    @JvmField
    val a: Int = month.year

    @JvmField
    val e: Long = month.startUtcTimeMillis
}

/** A date picker display mode (DisplayMode's value: 0 picker, 1 input). */
class hc2(@JvmField val a: Int)

/** The month the picker shows. */
class DisplayedMonth(private val state: DatePickerState, private val calendar: pu0) {
    var value: qu0
        get() = calendar.b(state.displayedMonthMillis)
        set(month) {
            state.displayedMonthMillis = month.e
        }
}

/** The picker's display mode. */
class DisplayModeValue(private val state: DatePickerState) {
    var value: hc2
        get() = hc2(state.displayMode.value)
        set(mode) {
            state.displayMode = DisplayMode(mode.a)
        }
}
