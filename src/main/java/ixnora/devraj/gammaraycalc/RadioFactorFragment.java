/*
 * The subclass constructor runs after PipeFragment's field initializer, so its asset address is
 * the one loaded.
 */
package ixnora.devraj.gammaraycalc;

/**
 * R-factor page: the Rfactor.html asset, shown as PipeFragment shows its page.
 */
public class RadioFactorFragment extends PipeFragment {

    public RadioFactorFragment() {
        page = "file:///android_asset/Rfactor.html";
    }
}
