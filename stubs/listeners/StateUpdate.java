// Stands in for the state object that an unserved library hands to its StateListener (see StateListener); only
// passed through by app.ui.DispatchTask, no member of it is called.
package listeners;

public interface StateUpdate {
}
