/*
 * Builds the stopped screen's setup controls and the bottom sheets they open. SessionSetup turns
 * the view model's flows into holders with collectAsHolder and keeps three flags, one per sheet. A
 * flag that is true shows its ModalBottomSheet, and the sheet content is handed the holders and
 * flags. SessionSheet, BreathworkList, ModeRow, SessionButton and TimeText are the sheet and row
 * bodies. They read state and report taps through callbacks and actions, which make the view model
 * writes.
 */
package app.breathe.screen

import app.breathing.BreathingState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breathing.viewmodel.BreathingViewModel
import iam.rebirth.breathe.R
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingModes
import iam.rebirth.breathe.data.BreathingSet
import kotlinx.coroutines.flow.StateFlow
import palette.rememberModePalette

/** A holder that follows the flow, in the untyped form the decompiled sheets read and write. */
@Composable
internal fun StateFlow<*>.collectAsHolder(): MutableState<Any?> {
    // remember is keyed on the flow, so a different flow instance gets a fresh holder. The holder
    // starts with that flow's current value, so the first frame already has data.
    val holder = remember(this) { mutableStateOf<Any?>(value) }
    // Collection restarts when the flow changes and stops when the composable leaves. Each
    // emission overwrites the holder, so a value written into the holder directly lasts only until
    // the flow's next emission.
    LaunchedEffect(this) { collect { holder.value = it } }
    return holder
}

/**
 * The setup row of the stopped main screen (AppComposables.sessionSetup) and the sheets it opens: session setup
 * (BreathingSessionSheet), the breathwork list (BreathingSheetLambda) and the custom set editor
 * (SheetContentLambda); leaving either of the last two goes back to setup (DialogCallbackLambda).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionSetup(viewModel: BreathingViewModel) {
    // Both holders follow the view model's flows and are handed to the session sheet below.
    val selectedMode = viewModel.selectedMode.collectAsHolder()
    val durationSeconds = viewModel.durationSecondsFlow.collectAsHolder()
    // The three sheet flags are remembered here, so they return to false when this composable
    // leaves composition. They are Any? holders, matching the untyped holders the sheets take.
    val showSetup = remember { mutableStateOf<Any?>(false) }
    val showCustomEdit = remember { mutableStateOf<Any?>(false) }
    val showBreathworkSelection = remember { mutableStateOf<Any?>(false) }
    // This button sets only the setup flag. Nothing in this function sets the other two flags to
    // true; they are handed to the session sheet.
    OutlinedButton(onClick = { showSetup.value = true }) { Text(stringResource(R.string.session_setup_title)) }
    // The value is Any?, so it is compared with true; a null or non-Boolean value keeps the sheet
    // hidden.
    if (showSetup.value == true) {
        // Dismissing the sheet clears the flag, and the sheet disappears on the next
        // recomposition.
        ModalBottomSheet(onDismissRequest = { showSetup.value = false }) {
            // The sheet object is rebuilt on every recomposition of this content with the live
            // holders, then invoked directly with the current composer.
            BreathingSessionSheet(
                viewModel, selectedMode, durationSeconds, showSetup, showCustomEdit, showBreathworkSelection
            ).invoke(t.w_2, currentComposer, 0)
        }
    }
    // Each flag is tested on its own, so if more than one is true, all their sheets are composed,
    // in this order.
    if (showBreathworkSelection.value == true) {
        // Dismissal runs DialogCallbackLambda kind 0 with both the list flag and the setup flag,
        // rather than only clearing the list flag.
        ModalBottomSheet(onDismissRequest = { DialogCallbackLambda(showBreathworkSelection, showSetup, 0)() }) {
            // this is the bottom sheet's content scope, passed on as the lambda's scope argument;
            // kind 1 selects the list content.
            BreathingSheetLambda(viewModel, selectedMode, showBreathworkSelection, showSetup, 1)
                .invoke(this, currentComposer, 0)
        }
    }
    if (showCustomEdit.value == true) {
        // This follows the same route as the list, with DialogCallbackLambda kind 1, for the
        // custom set editor.
        ModalBottomSheet(onDismissRequest = { DialogCallbackLambda(showCustomEdit, showSetup, 1)() }) {
            SheetContentLambda(viewModel, 1).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The session setup sheet (AppComposables.sessionSheet): the current breathwork (BreathingSetupContent kind 0), which
 * leads on to the set list or the custom editor, the session lengths and Done.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SessionSheet(
    title: String,
    minutes: List<Int>,
    current: Int,
    onSelect: (Int) -> Any?,
    viewModel: BreathingViewModel,
    onDone: () -> Unit,
    onBreathwork: () -> Any?
) {
    // Three holders track the mode, its set index and the custom set, so the breathwork row below
    // redraws when any of them changes.
    val selectedMode = viewModel.selectedMode.collectAsHolder()
    val setIndex = viewModel.selectedSetIndexFlow.collectAsHolder()
    val customSet = viewModel.customSetFlow.collectAsHolder()
    // The column has 24 dp padding on every side and 16 dp between the title, the breathwork row,
    // the length chips and Done.
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        // The row fills the size it is given, so it is given its content's height.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min).clickable { onBreathwork() }) {
            // The whole row is clickable and calls onBreathwork. BreathingSetupContent kind 0
            // draws from the three holders.
            BreathingSetupContent(selectedMode, setIndex, customSet, 0).invoke(currentComposer, 0)
        }
        // FlowRow moves chips onto further lines when they do not fit the width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per entry, marked when it equals current. Example: minutes [5, 10,
            // 20] with current 10 marks only the middle chip. A current that is not in the list
            // marks none, and a duplicated entry marks both copies.
            minutes.forEach { minute ->
                FilterChip(
                    selected = minute == current,
                    onClick = { onSelect(minute) },
                    label = { Text(stringResource(R.string.timer_minutes, minute)) }
                )
            }
        }
        // Done sits at the column's end and only calls onDone.
        Button(onClick = onDone, Modifier.align(Alignment.End)) { Text(stringResource(R.string.done)) }
    }
}

/** The mode's breathwork sets (AppComposables.breathworkList); a tap picks one (BreathworkChangeAction). */
@Composable
internal fun BreathworkList(
    title: String,
    sets: List<BreathingSet>,
    selectedIndex: Int,
    onSelect: (Int) -> Any?,
    viewModel: BreathingViewModel
) {
    // The column has only vertical padding. Each row adds its horizontal padding inside its
    // clickable, so the tap area spans the full width.
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
        Text(title, Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.titleLarge)
        // index is the set's position in sets and is compared with selectedIndex; a selectedIndex
        // outside the list marks no row.
        sets.forEachIndexed { index, set ->
            val pick = BreathworkChangeAction(viewModel, { onSelect(it) }, index)
            // clickable comes before padding, so the padded area is part of the tap target.
            Row(
                Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = 24.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = index == selectedIndex, onClick = pick)
                Column {
                    // The set's name and description are resource ids, resolved here.
                    Text(stringResource(set.name), style = MaterialTheme.typography.bodyLarge)
                    Text(stringResource(set.description), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** A row of the mode sheet (AppComposables.modeRow): the mode's icon and name, marked when selected. */
@Composable
internal fun ModeRow(index: Int, viewModel: BreathingViewModel) {
    // index must lie within BreathingModes.modes, or the lookup throws.
    val mode = BreathingModes.modes[index]
    // collectAsState redraws the row whenever the selected mode changes; a row counts as selected
    // when its mode equals the selected mode.
    val selected = viewModel.selectedMode.collectAsState().value == mode
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so only the name text beside it is announced. The
        // icon is tinted with the mode's palette colour.
        Icon(painterResource(mode.iconResId), contentDescription = null, Modifier.size(32.dp), tint = rememberModePalette(mode))
        Spacer(Modifier.size(16.dp))
        // weight(1f) gives the name all the width left over, which pushes the radio button to the
        // row's end.
        Text(
            stringResource(mode.name),
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
        // With onClick null, the radio button only marks the selection and handles no taps.
        RadioButton(selected = selected, onClick = null)
    }
}

/** Start while stopped, Stop while a session runs (AppComposables.sessionButton), in the mode's colour. */
@Composable
internal fun SessionButton(state: BreathingState, onClick: () -> Any?, mode: BreathingMode) {
    // onClick returns Any?, so it is wrapped to fit Button's Unit callback, and its result is
    // dropped.
    Button(
        onClick = { onClick() },
        colors = ButtonDefaults.buttonColors(containerColor = rememberModePalette(mode))
    ) {
        // Only STOPPED shows Start; every phase shows Stop.
        Text(stringResource(if (state == BreathingState.STOPPED) R.string.start else R.string.stop))
    }
}

/** Seconds as m:ss (AppComposables.timeText); nothing for null. */
@Composable
internal fun TimeText(seconds: Int?, modifier: Modifier) {
    // A null count draws nothing and takes no space.
    if (seconds == null) return
    // Shows whole minutes, then seconds padded to two digits. Example: 125 gives 2:05, and 3725
    // gives 62:05, since hours are not split out.
    Text("%d:%02d".format(seconds / 60, seconds % 60), modifier, style = MaterialTheme.typography.displaySmall)
}
