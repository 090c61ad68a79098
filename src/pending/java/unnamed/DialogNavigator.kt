package unnamed

@NavigatorName("dialog")
class DialogNavigator: DestinationNavigator() {

    override fun createDestination() = DialogDestination(this, DialogLambda(7), DialogComposables.content)

    override fun navigate(
        entries: List<BackStackEntry>,
        options: NavigationOptions?,
    ) {
        // Entries are pushed in list order, so the last one ends on top.
        entries.forEach { entry ->
            state().push(entry)
        }
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state().pop(popUpTo, savedState)
        val items = state().backStack.flow as MutableCompletionSource<Iterable<BackStackEntry>>
        val index = items.value.indexOf(popUpTo)
        // Entries after popUpTo are marked complete. If popUpTo is absent, index is -1 and every
        // entry is marked.
        items.value.forEachIndexed { i, entry ->
            if (i > index) {
                state().markComplete(entry)
            }
        }
    }
}
