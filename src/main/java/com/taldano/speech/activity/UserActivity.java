/*
 * Shows a screen whose container flUser holds the fragment returned by MyFragment.getInstance().
 */
package com.taldano.speech.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldano.speech.R;
import com.taldano.speech.fragment.MyFragment;

/**
 * 用户中心：承载 MyFragment
 */
public class UserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flUser, MyFragment.getInstance()).commit();
        }
    }
}
