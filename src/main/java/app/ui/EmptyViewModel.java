package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state of its own; it adds nothing to c0_2.
 */
public final class EmptyViewModel extends ViewModel {}
