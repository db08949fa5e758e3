package app.symbols

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.subscription.AlertRepository
import app.subscription.SubscriptionManager

/** The symbol picker: the symbols of the store, with the one the task has ("symbolId"). */
class SymbolsViewModel(
    val savedStateHandle: SavedStateHandle,
    val symbolsStore: SymbolsStore,
    val alertRepository: AlertRepository,
    val subscriptionManager: SubscriptionManager,
) : ViewModel()
