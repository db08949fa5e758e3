/*
 * Routes a single argument to one of many receiver operations, picked by the integer caseId fixed
 * at construction. Each instance is built with a bound receiver, reached through the inherited
 * receiver property. Each invoke casts that receiver and the argument to the types its case
 * expects and then does one of three things: returns a value, mutates state in place, or launches
 * a coroutine job in the receiver's viewModelScope. Cases that produce no value fall through to
 * return Unit. A receiver or argument of the wrong type fails with a ClassCastException at the
 * cast.
 */
package app.core

import Ua.k0_2
import account.presentation.AccountViewModel
import account.Idle
import account.presentation.InitialSetup
import account.presentation.RequestCode
import account.presentation.SubmitStateJob
import account.presentation.ValidSession
import app.alerts.AddAllDayAlertJob
import app.alerts.AddTimedAlertJob
import app.alerts.AlertsViewModel
import app.alerts.RemoveTimedAlertJob
import app.alerts.ToggleAllDayAlertJob
import android.app.Activity
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import geometry.PackedOffset
import gestures.GestureHandle
import app.tasks.AppHelpers
import helpers.ListHelpers
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch
import app.ui.CompositeLambda
import locals.ZoomableLocals
import locals.Zoomables
import lookup.LookupScope
import lookup.ScopedValue
import mapping.MappedValue
import mapping.ValueMapper
import members.MemberTable
import motion.FlingDecay
import naming.Identifier
import nodes.NodeLocals
import app.onboarding2.OnboardingViewModel
import org.joda.time.LocalTime
import planner.ClearImage
import planner.ClearRequested
import planner.HandleCommandJob
import app.telrovel.PlannerAction
import app.telrovel.PlannerActionHandler
import planner.PlannerCommand
import planner.SelectSuggestion
import planner.SendPromptJob
import planner.SetInputExpanded
import planner.SetSuggestionsVisible
import planner.Submit
import planner.UpdatePrompt
import app.paywall.PremiumViewModel
import app.paywall.PurchaseSelectedPackage
import app.paywall.RcRestoreErrorHandler
import app.paywall.RestoreHandler
import app.assistant.IconPrompt
import app.assistant.TextPrompt
import app.settings.PreferenceUpdateContinuation
import app.settings.SettingsViewModel
import sources.SourceItem
import strings.StringProcessor
import textinput.KeyCommand
import textinput.KeyInputHandler
import textselection.PreparedSelection
import zoomable.ZoomableCallback
import zoomable.ZoomableJob
import zoomable.ZoomableNode
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * The constructor arguments other than caseId go straight to the j_2 superclass. caseId alone
 * decides which branch invoke takes, and it never changes after construction.
 */
class ReferenceDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : j_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {
    /**
     * Only the branches that return early yield a value. Every other branch runs for its side
     * effect and ends at the final return of Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when {
            caseId == 0 -> return (receiver as ResourceLoader).openResource(argument as String)
            caseId == 1 -> return (receiver as LookupScope).resolve(argument as Identifier)
            caseId == 2 -> return ScopedValue(receiver as LookupScope, argument as MappedValue)
            caseId == 3 -> return (receiver as ValueMapper).map(argument as SourceItem)
            caseId == 4 -> {
                // The Compose key event is unwrapped to the Android event, since dead-key state
                // and unicodeChar are read from the native object.
                val keyEvent = (argument as ComposeKeyEvent).nativeKeyEvent
                val inputModeManager = receiver as KeyInputHandler
                val typedCommand = when {
                    // Key-up events and control characters such as Enter or Backspace yield no
                    // typed text. They are then tried as mapped key commands below.
                    keyEvent.action != KeyEvent.ACTION_DOWN || Character.isISOControl(keyEvent.unicodeChar) -> null
                    else -> {
                        val unicode = keyEvent.unicodeChar
                        val combiningAccent = inputModeManager.deadKeyCombiner
                        val unicode2: Int?
                        // A dead key is remembered and combined with the next typed character.
                        when {
                            (unicode and Integer.MIN_VALUE) != 0 -> {
                                combiningAccent.pendingDeadKey = unicode and Integer.MAX_VALUE
                                unicode2 = null
                            }
                            combiningAccent.pendingDeadKey != null -> {
                                val accent = combiningAccent.pendingDeadKey
                                combiningAccent.pendingDeadKey = null
                                // getDeadChar returns 0 when the accent and the character have no
                                // combined form. In that case the plain character is typed alone,
                                // and the pending accent is dropped either way.
                                val combined = KeyCharacterMap.getDeadChar(checkNotNull(accent), unicode)
                                unicode2 = combined.takeIf { it != 0 } ?: unicode
                            }
                            else -> unicode2 = unicode
                        }
                        // Character.toChars turns a supplementary code point into its surrogate
                        // pair, so a code point above 0xFFFF still commits as one string.
                        unicode2?.let { CommitTextCommand(String(Character.toChars(it)), 1) }
                    }
                }
                val textFieldState = inputModeManager.selectionState
                val allowKeyboardEditing = inputModeManager.editable
                // The result tells the caller whether the key was consumed. A typed character is
                // refused with false when editing is not allowed.
                val result = when {
                    typedCommand != null -> {
                        when {
                            allowKeyboardEditing -> {
                                inputModeManager.applyCommands(ListHelpers.listOfOne(typedCommand))
                                // The selection state's cached offset is cleared after the typed
                                // text is applied, so a later lookup does not reuse a value
                                // computed for the old text.
                                textFieldState.cachedOffset = null
                                true
                            }
                            else -> false
                        }
                    }
                    // Keys that produced no typed text are matched against the key mapping, and
                    // only on KeyDown.
                    ComposeKeyEvent(keyEvent).type == KeyEventType.KeyDown -> {
                        val keyCommand: KeyCommand? = inputModeManager.keyMapping.map(keyEvent)
                        when {
                            keyCommand != null -> when {
                                // A command that does not edit text, such as cursor movement, runs
                                // even when editing is disabled. A text-editing command runs only
                                // when editing is allowed.
                                !keyCommand.editsText || allowKeyboardEditing -> {
                                    // handled starts as true, and the command lambda receives the
                                    // ref so it can report that it did not handle the key.
                                    val handled = Ref.BooleanRef()
                                    handled.element = true
                                    val editOperation = CompositeLambda(keyCommand, inputModeManager, handled, 5)
                                    val textLayoutResult = inputModeManager.state.layoutResult()
                                    val textFieldValue = inputModeManager.value
                                    val offsetMapping = inputModeManager.offsetMapping
                                    val keyMapResult = PreparedSelection(textFieldValue, offsetMapping, textLayoutResult, textFieldState)
                                    editOperation.invoke(keyMapResult)
                                    // onValueChange fires only when the text or the selection
                                    // actually changed. A command that leaves both as they were
                                    // reports nothing.
                                    val isUnchanged = (
                                        keyMapResult.selection == textFieldValue.selection &&
                                            keyMapResult.annotatedString == textFieldValue.annotatedString
                                    )
                                    when {
                                        !isUnchanged -> {
                                            val newTextFieldValue = textFieldValue.copy(
                                                annotatedString = keyMapResult.annotatedString,
                                                selection = keyMapResult.selection
                                            )
                                            inputModeManager.onValueChange.invoke(newTextFieldValue)
                                        }
                                    }
                                    val caretInfo = inputModeManager.undoTracker
                                    when {
                                        caretInfo != null -> {
                                            // The undo tracker is told to take its next snapshot
                                            // whenever a mapped command ran, whether or not it
                                            // changed the value.
                                            caretInfo.forceNextSnapshot = true
                                        }
                                    }
                                    val didExecuteCommand = handled.element
                                    didExecuteCommand
                                }
                                else -> {
                                    false
                                }
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    else -> {
                        false
                    }
                }
                return result
            }
            caseId == 5 -> {
                // Both fling cases convert any Number to Float before sampling the decay at that
                // point.
                val abs = (argument as Number).toFloat()
                return (receiver as FlingDecay).valueAt(abs)
            }
            caseId == 6 -> {
                val value = (argument as Number).toFloat()
                return (receiver as FlingDecay).valueAt(value)
            }
            caseId == 7 -> return (receiver as StringProcessor).process(argument as String)
            caseId == 8 -> {
                val hoverEvent = (argument as PackedOffset).packedValue
                val zoomableState2dAsync = receiver as ZoomableNode
                // The zoom job is launched only when a Zoomables local is present for this node.
                // Otherwise the event is ignored.
                val zoomables = NodeLocals.readLocal(zoomableState2dAsync, ZoomableLocals.LocalZoomables) as Zoomables?
                when {
                    zoomables != null -> {
                        val callback = ZoomableCallback(zoomableState2dAsync, hoverEvent)
                        zoomableState2dAsync.coroutineScope.launch(block = ZoomableJob(zoomableState2dAsync, zoomables, callback, null))
                    }
                }
            }
            caseId == 9 -> {
                @Suppress("UNCHECKED_CAST")
                val detectGestures = argument as (Any?) -> Any?
                (receiver as GestureHandle).detector.update(detectGestures)
            }
            caseId == 10 -> {
                val action = argument as PlannerAction
                val handler = receiver as PlannerActionHandler
                // Every branch below edits state through a compare-and-set loop. It reads the
                // current value, builds a copy, and retries if another writer changed the value in
                // between.
                val state = handler.state
                // Each update is retried until it is applied to the latest state.
                when (action) {
                    is SetInputExpanded -> {
                        do {
                            val current = state.value
                            // Expanding the input while it is focused also hides the suggestions.
                            // Any other combination only sets isInputExpanded.
                            val updated = if (current.isInputFocused && action.expanded) {
                                current.copy(isInputExpanded = true, isSuggestionsVisible = false)
                            } else {
                                current.copy(isInputExpanded = action.expanded)
                            }
                        } while (!state.compareAndSet(current, updated))
                    }
                    is Submit -> {
                        // On a valid submit, any earlier send job is cancelled so only one send is
                        // in flight. The image URI is read before the new job launches. When
                        // submitting is not allowed, only isSubmitting is cleared.
                        if (handler.canSubmit.value) {
                            val imageUri = state.value.imageUri
                            handler.submitJob?.cancel(null)
                            handler.submitJob = handler.viewModelScope.launch(
                                block = SendPromptJob(handler, imageUri, action.text, action.options, null)
                            )
                        } else {
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, current.copy(isSubmitting = false)))
                        }
                    }
                    is ClearRequested -> handler.clearInput()
                    is SetSuggestionsVisible -> {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(isSuggestionsVisible = action.visible)))
                    }
                    is UpdatePrompt -> {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(prompt = action.text)))
                    }
                    is SelectSuggestion -> {
                        do {
                            val current = state.value
                            val content = action.suggestion.content
                            val updated = when (content) {
                                is TextPrompt -> current.copy(prompt = content.text)
                                is IconPrompt -> {
                                    val label = content.label
                                    // The icon's resource id becomes an android.resource URI under
                                    // the app's own package name. That URI is stored as the image
                                    // next to the label prompt.
                                    val uri = Uri.parse(
                                        "android.resource://${handler.contextProvider.context.packageName}/${content.iconRes}"
                                    )
                                    current.copy(prompt = label, imageUri = uri)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } while (!state.compareAndSet(current, updated))
                    }
                    is ClearImage -> {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(imageUri = null)))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            caseId == 11 -> {
                val command = argument as PlannerCommand
                val handler = receiver as PlannerActionHandler
                // Each planner command gets its own job in viewModelScope, and the job handle is
                // not kept.
                handler.viewModelScope.launch(block = HandleCommandJob(command, handler, null))
            }
            caseId == 12 -> {
                (receiver as k0_2).j(argument as Throwable)
            }
            caseId == 13 -> {
                val enabled = argument as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = PreferenceUpdateContinuation(viewModel, enabled, null))
            }
            caseId == 14 -> {
                val code = argument as String
                val viewModel = receiver as AccountViewModel
                val uiState = viewModel.uiState
                // Every account state is switched into its loading form before the request starts.
                when (uiState.value) {
                    is Idle -> {
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(current, InitialSetup(isLoading = true)))
                    }
                    is InitialSetup -> {
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(current, (current as InitialSetup).copy(isLoading = true)))
                    }
                    is RequestCode -> {
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(current, (current as RequestCode).copy(isLoading = true)))
                    }
                    is ValidSession -> {
                        do {
                            val current = uiState.value
                        } while (!uiState.compareAndSet(current, (current as ValidSession).copy(isLoading = true)))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The submit job starts only after the loading flag is in place.
                viewModel.viewModelScope.launch(block = SubmitStateJob(viewModel, code, null))
            }
            caseId == 15 -> {
                val viewModel = receiver as AlertsViewModel
                // The alert argument may be any Number and is narrowed with toInt before it
                // reaches the job.
                viewModel.viewModelScope.launch(block = AddTimedAlertJob(viewModel, (argument as Number).toInt(), null))
            }
            caseId == 16 -> {
                val viewModel = receiver as AlertsViewModel
                viewModel.viewModelScope.launch(block = AddAllDayAlertJob(viewModel, argument as LocalTime, null))
            }
            caseId == 17 -> {
                val viewModel = receiver as AlertsViewModel
                viewModel.viewModelScope.launch(block = RemoveTimedAlertJob(viewModel, (argument as Number).toInt(), null))
            }
            caseId == 18 -> {
                val viewModel = receiver as AlertsViewModel
                viewModel.viewModelScope.launch(block = ToggleAllDayAlertJob(viewModel, argument as LocalTime, null))
            }
            caseId == 19 -> {
                return (receiver as MemberTable).lookupFunctions(argument as Identifier)
            }
            caseId == 20 -> {
                return (receiver as MemberTable).lookupProperties(argument as Identifier)
            }
            caseId == 21 -> {
                val time = argument as LocalTime
                val viewModel = receiver as OnboardingViewModel
                // The picked LocalTime is stored on the schedule in the form returned by
                // AppHelpers.encodeTime.
                viewModel.schedule.startTime = AppHelpers.encodeTime(time)
            }
            caseId == 22 -> {
                val time = argument as LocalTime
                val viewModel = receiver as OnboardingViewModel
                viewModel.schedule.endTime = AppHelpers.encodeTime(time)
            }
            caseId == 23 -> {
                (receiver as PremiumViewModel).selectOffering(argument as String)
            }
            caseId == 24 -> {
                val info = argument as CustomerInfo
                val viewModel = receiver as PremiumViewModel
                // Customer info from a restore is handed to a job in viewModelScope instead of
                // being processed on the calling thread.
                viewModel.viewModelScope.launch(block = RestoreHandler(info, viewModel, null))
            }
            caseId == 25 -> {
                val error = argument as PurchasesError
                val viewModel = receiver as PremiumViewModel
                viewModel.viewModelScope.launch(block = RcRestoreErrorHandler(viewModel, error, null))
            }
            caseId == 26 -> {
                (receiver as PremiumViewModel).selectOffering(argument as String)
            }
            caseId == 27 -> {
                val activity = argument as Activity
                val viewModel = receiver as PremiumViewModel
                // The Activity is passed into the purchase job because the purchase flow needs an
                // Activity to launch from.
                viewModel.viewModelScope.launch(block = PurchaseSelectedPackage(viewModel, activity, null))
            }
            caseId == 28 -> {
                val activity = argument as Activity
                val viewModel = receiver as PremiumViewModel
                viewModel.viewModelScope.launch(block = PurchaseSelectedPackage(viewModel, activity, null))
            }
            else -> {
                // Any caseId not matched above ends up here, so the argument must be a Package. It
                // becomes the selected package with no other checks.
                val selected = argument as Package
                val viewModel = receiver as PremiumViewModel
                viewModel.selectedPackage = selected
            }
        }
        return Unit
    }
}
