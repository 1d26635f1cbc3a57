package app.task;

import request.LoadFailure;

/**
 * Both hooks do nothing by default; subclasses override only what they need.
 */
public abstract class ResultCallback {
    public void onResult(LoadFailure failure) {
    }

    public void onMessage(Object payload) {
    }
}
