/*
 * Base activity with one progress dialog per screen, created on the first showProgress and reused
 * afterwards. The user cannot cancel it, so hideProgress must be called to close it.
 */
package com.teltezo.claimit.presentation;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every screen injects its dependencies here, before its own onCreate body runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected abstract void injectView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectView();
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing until showProgress has created the dialog.
        if (progressDialog != null) progressDialog.dismiss();
    }
}
