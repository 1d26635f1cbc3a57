/*
 * On creation this activity only sets activity_main as its content view, after the superclass
 * restores any saved state.
 */
package com.ixnora.devraj.gammaraycalc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ixnora.devraj.gammaraycalc.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
