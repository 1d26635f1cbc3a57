/*
 * Subclasses FileProvider without overriding anything, so it behaves exactly as FileProvider.
 */
package ixnora.devraj.gammaraycalc;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
