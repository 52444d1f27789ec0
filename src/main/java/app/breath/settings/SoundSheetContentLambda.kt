package app.breath.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.breathe.screen.ViewModelActionHandler
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import t.w_2

/**
 * A specialized lambda class for the sound sheet content, with a custom invoke method.
 *
 * @param variant 0 when [selection] is the selection callback, 1 when it is the state the callback is built from.
 * @param theme The current theme.
 * @param titleText The sheet title.
 * @param subtitleText The sheet subtitle.
 * @param instructionText The instruction text.
 * @param selection The selection callback or the state it is built from.
 * @param enabled The current enabled state.
 * @param onEnabledChange Callback when the enabled state changes.
 * @param viewModel The view model.
 */
class SoundSheetContentLambda private constructor(
    private val variant: Int,
    private val theme: DisplayMode,
    private val titleText: String,
    private val subtitleText: String,
    private val instructionText: String,
    private val selection: Any,
    private val enabled: Boolean,
    private val onEnabledChange: ViewModelActionHandler,
    private val viewModel: BreathingViewModel
) : Function3<w_2, Composer, Int, Unit> {

    /**
     * Variant 0: selection holds the callback itself and is cast back to Function1<String, Unit>
     * in invoke.
     */
    constructor(
        theme: DisplayMode,
        titleText: String,
        subtitleText: String,
        instructionText: String,
        onSelect: Function1<String, Unit>,
        enabled: Boolean,
        onEnabledChange: ViewModelActionHandler,
        viewModel: BreathingViewModel
    ) : this(0, theme, titleText, subtitleText, instructionText, onSelect, enabled, onEnabledChange, viewModel)

    /**
     * Variant 1: selection holds the state, and the callback is built from it inside invoke. The
     * primary constructor is private, so variant and the type of selection always agree.
     */
    constructor(
        theme: DisplayMode,
        titleText: String,
        subtitleText: String,
        instructionText: String,
        enabled: Boolean,
        onEnabledChange: ViewModelActionHandler,
        viewModel: BreathingViewModel,
        selectionState: MutableState<Any?>
    ) : this(1, theme, titleText, subtitleText, instructionText, selectionState, enabled, onEnabledChange, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        columnScope: w_2,
        composer: Composer,
        changed: Int
    ) {
        // Taken only when changed has bit 0x10 set, bits 0x40 and 0x01 clear, and composer.skipping is
        // true; e.g. 0x10 qualifies, 0x11 and 0x50 do not.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Runs before either variant with the same fixed 48, so the theme is observed
            // whichever content is shown.
            SystemBarsController.ObserveSystemBars(theme, composer, 48)

            when (variant) {
                0 -> app.breath.settings.SoundSheetContent(
                    titleText,
                    subtitleText,
                    instructionText,
                    selection as Function1<String, Unit>,
                    enabled,
                    onEnabledChange,
                    viewModel,
                    composer,
                    2097152
                )
                else -> {
                    // Remembered selection callback built from the state
                    composer.startReplaceGroup(-1588436649)
                    var remembered = composer.rememberedValue()
                    // A new SoundDeleteChangeHandler is built only when the value read back is
                    // Composer.Empty; otherwise that value is cast and used as the callback.
                    if (remembered === Composer.Empty) {
                        remembered = SoundDeleteChangeHandler(selection as MutableState<Any?>, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<String, Unit>
                    composer.endReplaceGroup()

                    // This last argument exceeds variant 0's 2097152 (0x200000) by 3072 (0xC00).
                    app.breath.settings.SoundSheetContent(
                        titleText,
                        subtitleText,
                        instructionText,
                        onSelect,
                        enabled,
                        onEnabledChange,
                        viewModel,
                        composer,
                        2100224
                    )
                }
            }
        }
    }
}
