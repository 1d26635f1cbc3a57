/*
 * Shows one of two bundled HTML tables in a WebView, selected by the int extra "page": 0 loads the
 * pipe schedule list and 1 loads the R-Factor table. The WebView is first set up for zooming and
 * for fitting wide pages to the screen. For any other page value it returns before loading a page
 * or setting a title.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import binding.PipeScheduleBinding;

import ixnora.devraj.gammaraycalc.R;

import kotlin.jvm.internal.Intrinsics;

// Displays the R-Factor Table and Pipe Schedule List, both as an HTML page loaded into a WebView.
public final class PipeScheduleActivity extends BackPressActivity {
    /**
     * Assigned once in onCreate, and every read is null-checked with the message "binding".
     */
    public PipeScheduleBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        PipeScheduleBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pipe_schedule, getFrameLayout(), true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, …chedule,frameLayout,true)");
        this.binding = binding;

        // When the extra is missing, it defaults to 0, which selects the pipe schedule.
        int page = getIntent().getIntExtra("page", 0);

        PipeScheduleBinding pipeScheduleBinding;

        PipeScheduleBinding pipeScheduleBinding2 = this.binding;
        if (pipeScheduleBinding2 != null) {
            pipeScheduleBinding2.webView.getSettings().getJavaScriptEnabled();

            pipeScheduleBinding = this.binding;
            if (pipeScheduleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // 100 means the page starts at 100 percent scale.
        pipeScheduleBinding.webView.setInitialScale(100);

        PipeScheduleBinding pipeScheduleBinding3 = this.binding;
        if (pipeScheduleBinding3 != null) {
            // Enables pinch and built-in zoom so the wide tables can be enlarged.
            pipeScheduleBinding3.webView.getSettings().setBuiltInZoomControls(true);

            pipeScheduleBinding3 = this.binding;
            if (pipeScheduleBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        pipeScheduleBinding3.webView.getSettings().getUseWideViewPort();

        PipeScheduleBinding pipeScheduleBinding4 = this.binding;
        if (pipeScheduleBinding4 != null) {
            // Works with setUseWideViewPort(true) to zoom out until the page width fits the
            // screen.
            pipeScheduleBinding4.webView.getSettings().setLoadWithOverviewMode(true);

            pipeScheduleBinding4 = this.binding;
            if (pipeScheduleBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        pipeScheduleBinding4.webView.getSettings().setUseWideViewPort(true);

        String title;
        if (page != 0) {
            if (page != 1) {
                // For values other than 0 and 1 the WebView stays empty and the title keeps its
                // previous value.
                return;
            }

            PipeScheduleBinding pipeScheduleBinding5 = this.binding;
            if (pipeScheduleBinding5 != null) {
                pipeScheduleBinding5.webView.loadUrl("file:///android_asset/Rfactor.html");
                title = "R-Factor";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PipeScheduleBinding pipeScheduleBinding6 = this.binding;
            if (pipeScheduleBinding6 != null) {
                pipeScheduleBinding6.webView.loadUrl("file:///android_asset/pipelist.html");

                title = "Pipe Schedule";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Reached only for page 0 or 1, after the matching page has started loading.
        setTitle(title);
    }
}
