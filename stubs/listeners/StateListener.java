// Stands in for an unserved library's state-update listener (one callback taking the new state), whose dispatch
// R8 merged into app.ui.DispatchTask as its type-1 branch. Nothing in the app constructs that branch.
package listeners;

public interface StateListener {
    void onStateUpdate(StateUpdate update);
}
