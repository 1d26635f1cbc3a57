package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.PipeScheduleBinding;

import ixnora.devraj.gammaraycalc.R;

import kotlin.jvm.internal.Intrinsics;

// Displays the R-Factor Table and Pipe Schedule List, both as an HTML page loaded into a WebView.
public final class PipeScheduleActivity extends BackPressActivity {
    /**
     * Assigned once in onCreate. Each use re-reads it and throws if it is null.
     */
    public PipeScheduleBinding binding7;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pipe_schedule, getFrameLayout(), true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, …chedule,frameLayout,true)");
        this.binding7 = (PipeScheduleBinding) binding;

        // The "page" extra picks which asset page loads. It defaults to 0 when absent.
        int intExtra = getIntent().getIntExtra("page", 0);

        PipeScheduleBinding binding7;

        PipeScheduleBinding binding72 = this.binding7;
        if (binding72 != null) {
            binding72.webView.getSettings().getJavaScriptEnabled();

            binding7 = this.binding7;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Starts at 100 percent scale.
        binding7.webView.setInitialScale(100);

        PipeScheduleBinding binding73 = this.binding7;
        if (binding73 != null) {
            // Built-in zoom lets the user pinch-zoom the table pages.
            binding73.webView.getSettings().setBuiltInZoomControls(true);

            binding73 = this.binding7;
            if (binding73 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding73.webView.getSettings().getUseWideViewPort();

        PipeScheduleBinding binding74 = this.binding7;
        if (binding74 != null) {
            // Overview mode together with the wide viewport set next makes the page fit the screen
            // width when it loads.
            binding74.webView.getSettings().setLoadWithOverviewMode(true);

            binding74 = this.binding7;
            if (binding74 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding74.webView.getSettings().setUseWideViewPort(true);

        String title;
        // Only 0 and 1 are handled. Any other value returns before loading a URL, leaving the
        // WebView blank and the title unchanged.
        if (intExtra != 0) {
            if (intExtra != 1) {
                return;
            }

            PipeScheduleBinding finalBinding7 = this.binding7;
            if (finalBinding7 != null) {
                finalBinding7.webView.loadUrl("file:///android_asset/Rfactor.html");
                title = "R-Factor";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PipeScheduleBinding finalBinding72 = this.binding7;
            if (finalBinding72 != null) {
                finalBinding72.webView.loadUrl("file:///android_asset/pipelist.html");

                title = "Pipe Schedule";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        setTitle(title);
    }
}
