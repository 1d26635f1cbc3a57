package ixnora.devraj.gammaraycalc;

import android.support.v4.content.FileProvider;

/**
 * Empty subclass of FileProvider that adds no behavior of its own.
 */
public class GenericFileProvider extends FileProvider {
}
