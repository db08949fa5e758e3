/*
 * Builds the lazy chat list from planner state by adding entries to a LazyListScope in a fixed
 * order: a banner item, a header item, the prompt input items, then an error item or the response
 * messages followed by a trailing section. Callbacks and mutable states given to the constructor
 * are forwarded to the child content objects, and the list keeps no state of its own beyond them.
 */
package app.telrovel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.subscription.ProSubscriptionState
import d.i

class ChatListContent(
    private val uiState: PlannerState,
    private val padding: Float,
    private val enabled: Boolean,
    private val config: ProSubscriptionState,
    private val status: Decision,
    private val onAccept: () -> Unit,
    private val onReject: () -> Unit,
    private val menu: InputViewUiState,
    private val showHeader: Boolean,
    private val header: (Any?) -> Unit,
    private val expanded: Boolean,
    private val widthState: MutableState<Any?>,
    private val height: Float,
    private val arrangement: i,
    private val onItemClick: (Any?) -> Unit,
    private val selectedState: MutableState<Any?>,
    private val footer: (Any?, Any?, Any?, Any?) -> Unit,
    private val onLoadMore: (Any?) -> Unit,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The order of these calls sets the on-screen order, so the banner and header always come
     * before the messages.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = ListItemContent(
                uiState = uiState,
                padding = padding,
                enabled = enabled,
                config = config,
                status = status,
                onAccept = onAccept,
                onReject = onReject
            )
        )
        scope.item(
            content = ChatHeader(
                uiState,
                menu,
                showHeader,
                header,
                0
            )
        )
        scope.PromptInputLazyItem(
                menu,
                expanded,
                enabled,
                showHeader,
                widthState,
                height,
                header,
                onReject,
                onAccept,
                arrangement,
                onItemClick,
                selectedState
        )
        // The error and data checks are independent, so a state matching neither adds only the
        // leading entries.
        if (uiState is ErrorState) {
            scope.item(content = ErrorItem(uiState, 7))
        }
        if (uiState is PlannerData) {
            // Reasoning items are not shown in the list
            val filteredItems = mutableListOf<Any?>()
            // Example: responses [message, reasoning, message] leave two entries, so count is 2
            // and every index refers to the filtered list rather than the original.
            for (item in uiState.aiResponses) {
                if (item !is ReasoningItem) filteredItems.add(item)
            }
            val size = filteredItems.size
            // The same filtered list goes to the key, the content type and the item content, so a
            // given index names the same entry in all three.
            scope.items(
                count = size,
                key = DispatchLambda(
                    12,
                    ListKeyLambda(16),
                    filteredItems
                ),
                contentType = ItemContentTypeLambda(filteredItems, 11),
                itemContent = MessageContentItem(
                    filteredList = filteredItems,
                    plannerData = uiState,
                    onItemClick = onItemClick,
                    onAccept = footer,
                    onReject = onLoadMore,
                    onRetry = onRetry
                )
            )
            // This section is added after the messages, so it sits below them even when the
            // filtered list is empty.
            scope.item(content = EmptyChatSection(uiState, onItemClick, 4))
        }
    }
}
