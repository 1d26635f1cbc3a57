/*
 * Plain int constants; bindings compare change ids against them, as GeoMatricBinding does with
 * _all.
 */
package ixnora.devraj.gammaraycalc;

/**
 * Ids of the bound variables, as the data-binding compiler generates them. 0 (_all) means every
 * property of an observable changed.
 */
public class BR {
    public static final int _all = 0;
    public static final int state = 3;
    public static final int viewModel = 4;
}
