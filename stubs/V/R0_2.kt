// Shim: V.R0_2 is androidx.compose.material3.DatePickerColors (built from 24 packed colours and the date text field's
// colours; fields a..x = the colours in constructor order, y = dateTextFieldColors).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.TextFieldColors
import shim.compose.asColor

typealias R0_2 = DatePickerColors

/** DatePickerColors(24 colours in constructor order, dateTextFieldColors) */
fun R0_2(
    containerColor: Long, titleContentColor: Long, headlineContentColor: Long, weekdayContentColor: Long, subheadContentColor: Long, navigationContentColor: Long, yearContentColor: Long, disabledYearContentColor: Long, currentYearContentColor: Long, selectedYearContentColor: Long, disabledSelectedYearContentColor: Long, selectedYearContainerColor: Long, disabledSelectedYearContainerColor: Long, dayContentColor: Long, disabledDayContentColor: Long, selectedDayContentColor: Long, disabledSelectedDayContentColor: Long, selectedDayContainerColor: Long, disabledSelectedDayContainerColor: Long, todayContentColor: Long, todayDateBorderColor: Long, dayInSelectionRangeContainerColor: Long, dayInSelectionRangeContentColor: Long, dividerColor: Long,
    dateTextFieldColors: TextFieldColors,
): DatePickerColors = DatePickerColors(
    containerColor.asColor(), titleContentColor.asColor(), headlineContentColor.asColor(), weekdayContentColor.asColor(), subheadContentColor.asColor(), navigationContentColor.asColor(), yearContentColor.asColor(), disabledYearContentColor.asColor(), currentYearContentColor.asColor(), selectedYearContentColor.asColor(), disabledSelectedYearContentColor.asColor(), selectedYearContainerColor.asColor(), disabledSelectedYearContainerColor.asColor(), dayContentColor.asColor(), disabledDayContentColor.asColor(), selectedDayContentColor.asColor(), disabledSelectedDayContentColor.asColor(), selectedDayContainerColor.asColor(), disabledSelectedDayContainerColor.asColor(), todayContentColor.asColor(), todayDateBorderColor.asColor(), dayInSelectionRangeContainerColor.asColor(), dayInSelectionRangeContentColor.asColor(), dividerColor.asColor(),
    dateTextFieldColors,
)

/** containerColor */
val DatePickerColors.a: Long get() = containerColor.value.toLong()
/** titleContentColor */
val DatePickerColors.b: Long get() = titleContentColor.value.toLong()
/** headlineContentColor */
val DatePickerColors.c: Long get() = headlineContentColor.value.toLong()
/** weekdayContentColor */
val DatePickerColors.d: Long get() = weekdayContentColor.value.toLong()
/** subheadContentColor */
val DatePickerColors.e: Long get() = subheadContentColor.value.toLong()
/** navigationContentColor */
val DatePickerColors.f: Long get() = navigationContentColor.value.toLong()
/** yearContentColor */
val DatePickerColors.g: Long get() = yearContentColor.value.toLong()
/** disabledYearContentColor */
val DatePickerColors.h: Long get() = disabledYearContentColor.value.toLong()
/** currentYearContentColor */
val DatePickerColors.i: Long get() = currentYearContentColor.value.toLong()
/** selectedYearContentColor */
val DatePickerColors.j: Long get() = selectedYearContentColor.value.toLong()
/** disabledSelectedYearContentColor */
val DatePickerColors.k: Long get() = disabledSelectedYearContentColor.value.toLong()
/** selectedYearContainerColor */
val DatePickerColors.l: Long get() = selectedYearContainerColor.value.toLong()
/** disabledSelectedYearContainerColor */
val DatePickerColors.m: Long get() = disabledSelectedYearContainerColor.value.toLong()
/** dayContentColor */
val DatePickerColors.n: Long get() = dayContentColor.value.toLong()
/** disabledDayContentColor */
val DatePickerColors.o: Long get() = disabledDayContentColor.value.toLong()
/** selectedDayContentColor */
val DatePickerColors.p: Long get() = selectedDayContentColor.value.toLong()
/** disabledSelectedDayContentColor */
val DatePickerColors.q: Long get() = disabledSelectedDayContentColor.value.toLong()
/** selectedDayContainerColor */
val DatePickerColors.r: Long get() = selectedDayContainerColor.value.toLong()
/** disabledSelectedDayContainerColor */
val DatePickerColors.s: Long get() = disabledSelectedDayContainerColor.value.toLong()
/** todayContentColor */
val DatePickerColors.t: Long get() = todayContentColor.value.toLong()
/** todayDateBorderColor */
val DatePickerColors.u: Long get() = todayDateBorderColor.value.toLong()
/** dayInSelectionRangeContainerColor */
val DatePickerColors.v: Long get() = dayInSelectionRangeContainerColor.value.toLong()
/** dayInSelectionRangeContentColor */
val DatePickerColors.w: Long get() = dayInSelectionRangeContentColor.value.toLong()
/** dividerColor */
val DatePickerColors.x: Long get() = dividerColor.value.toLong()
/** dateTextFieldColors */
val DatePickerColors.y: TextFieldColors get() = dateTextFieldColors
