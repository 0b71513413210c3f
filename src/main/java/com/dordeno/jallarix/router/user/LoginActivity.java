/*
 * Takes a name and signs in through UserServiceProxy.login on a worker thread. It then closes the
 * screen or lets the user try again.
 */
package com.dordeno.jallarix.router.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dordeno.jallarix.R;

/**
 * The sign-in screen: a name, and Sign in. It closes once the user is signed in.
 */
public class LoginActivity extends Activity {
    private EditText nameView;
    private Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        nameView = findViewById(R.id.login_name);
        signInButton = findViewById(R.id.login_sign_in);
        signInButton.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // Spaces around the name are dropped; a blank name only shows a message.
        final String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.login_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled while a sign-in runs, so a second tap cannot start another
        // request.
        signInButton.setEnabled(false);
        new Thread(() -> {
            final boolean signedIn = UserServiceProxy.login(name);
            // Back on the main thread: on failure the button is enabled again and a message is
            // shown; on success the screen closes.
            runOnUiThread(() -> {
                if (signedIn) {
                    finish();
                } else {
                    signInButton.setEnabled(true);
                    Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
