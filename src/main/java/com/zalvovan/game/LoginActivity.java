package com.zalvovan.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovan.game.fragment.login.LoginFragment;

/**
 * Launcher screen. It only hosts LoginFragment, which does the login work and opens HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginFragment.newInstance())
                    .commit();
        }
    }
}
