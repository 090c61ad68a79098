@file:JvmName("ContentLayouts")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

/**
 * material3's date input field (DateInputTextField) under the name its restart lambda ContentRunner calls: modifier,
 * initial date, selection callback, calendar model, label, placeholder, validator, input format, locale, colours
 * and focus requester. The app's shrunk copy lost the input identifier, a constant there: the single date's.
 */
package unnamed

import androidx.compose.material3.DateInputTextField
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import java.util.Locale

@Composable
@NonRestartableComposable
fun content(
    modifier: Modifier,
    initialDateMillis: Long?,
    onDateSelectionChange: (Long?) -> Unit,
    calendarModel: CalendarModel,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    dateInputValidator: DateInputValidator,
    dateInputFormat: DateInputFormat,
    locale: Locale,
    colors: DatePickerColors,
    focusRequester: FocusRequester?,
) = DateInputTextField(
    modifier, initialDateMillis, onDateSelectionChange, calendarModel, label, placeholder,
    InputIdentifier.SingleDateInput, dateInputValidator, dateInputFormat, locale, colors, focusRequester,
)
