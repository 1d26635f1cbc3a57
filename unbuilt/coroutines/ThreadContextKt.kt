package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// countOrElement is either a thread context element or the number of such elements in the context
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val oldState = if (countOrElement == null) {
        // Counting fold: no elements gives 0, exactly one gives that element itself, and two or
        // more give their number. For example, three elements give 3.
        context.fold(0, threadContextElements)!!
    } else {
        countOrElement
    }
    // The shared sentinel lets restoreThreadContext return at once on an identity check.
    if (oldState == 0) return noThreadElements
    return if (oldState is Int) {
        // countOrElement is the number of thread context elements
        context.fold(ThreadState(context, oldState), threadStateToRestore)
    } else {
        // countOrElement is `ThreadContextElement`
        oldState as ThreadContextElement<Any?>
        oldState.updateThreadContext(context)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return // very fast-path when nothing to restore
    if (oldState is ThreadState) {
        // restore in the reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else { // slow-path when we updated a single context element
        // Reaching here means the context holds exactly one thread context element, so the first
        // one found is the one that was updated.
        val element = context.fold<Any?>(null) { found, element ->
            found ?: element as? ThreadContextElement<*>
        } as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

@JvmField
val noThreadElements = androidx.lifecycle.s_2("NO_THREAD_ELEMENTS")
private val threadContextElements = { countOrElement: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val inCount = countOrElement as? Int ?: 1
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}
@Suppress("UNCHECKED_CAST")
private val threadStateToRestore = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.values[state.i] = oldValue
        // values and elements share index i, which advances only for thread context elements.
        state.elements[state.i++] = element as ThreadContextElement<Any?>
    }
    state
}
