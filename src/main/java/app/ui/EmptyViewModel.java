package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state of its own; it adds nothing to ViewModel.
 */
public final class EmptyViewModel extends ViewModel {}
