/*
 * Wraps one unit of background work as a Runnable: the public constructors pick a type code and
 * store their operands untyped in first and second, and run casts them back by type. On the report
 * path, run validates the inputs, posts generating as true, and computes the decay rows. Only if
 * that succeeds does it build and share the PDF, so calculateDecayData always runs before
 * generatePdf reads its rows.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

/**
 * type 0 builds the report from a view model and a view. Any other type passes an event to its
 * handler. Toasts go through runOnUiThread and flags through postValue, so run does not need the
 * main thread.
 */
class DispatchTask private constructor(val type : Int, val first : Any? = null, val second: Any? = null): Runnable {

    constructor(viewModel: ReportViewModel, itemView: View) : this(0, first = viewModel, second = itemView)

    constructor(eventEntry: Map.Entry<EventHandler<Any>, *>,
                event : Event<Any>)
            : this(1, first = eventEntry ,second = event)

    override fun run() {
        when(type){
            0 -> {
                val viewModel = first as ReportViewModel
                val itemView = second as View
                // A failed validation leaves generating untouched, because validateInputs posts
                // which field is missing instead.
                if (viewModel.validateInputs()) {
                    viewModel.generating.postValue(true)
                    try {
                        if (viewModel.calculateDecayData())
                            viewModel.generatePdf(itemView.context)
                        else
                            (itemView.context as AppCompatActivity).runOnUiThread {
                                Toast.makeText(
                                    itemView.context,
                                    "Year is too small to calculate response",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                    }catch (e: Exception){
                        // Exceptions that escape the calculation or PDF work land here, such as a
                        // non-numeric typeIndex or a null cameraType. The view's context must be
                        // an AppCompatActivity for the casts used to show the toast.
                        viewModel.generating.postValue(false)
                        (itemView.context as AppCompatActivity).runOnUiThread {
                            Toast.makeText(
                                itemView.context,
                                "Something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Log.e("ex1", "" + e.localizedMessage)
                    }
                }
            }
            else -> {
                // Only the entry's key is used; its value is ignored.
                val entry = (first as Map.Entry<EventHandler<Any>, *>)
                val event = (second as Event<Any>)
                entry.key.handle(event)
            }
        }
    }
}
