package app.ui;

import androidx.lifecycle.c0_2;

/**
 * Declares no state of its own; it adds nothing to c0_2.
 */
public final class EmptyViewModel extends c0_2 {}
