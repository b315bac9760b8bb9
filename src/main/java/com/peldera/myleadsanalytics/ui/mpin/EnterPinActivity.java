/*
 * Asks for a four-digit PIN and closes when it matches the end of the signed-in user's mobile
 * number. checkPin reads the field and compares it with expectedPin. On a mismatch it shows an
 * error in tvPinError; on a match it writes both flags false and finishes.
 */
package com.peldera.myleadsanalytics.ui.mpin;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;

import unnamed.ActivityMPinBinding;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/**
 * The PIN screen the dashboard screens open in onStart when the app comes back from the
 * background. The PIN is the last four digits of the mobile number in the signed-in user's login
 * data. A right PIN clears the background and PIN flags (else the caller's onStart opens this
 * screen again) and returns to the caller.
 */
public class EnterPinActivity extends AppCompatActivity {

    private ActivityMPinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSubmitPin.setOnClickListener(v -> checkPin());
    }

    private void checkPin() {
        String pin = binding.etPin.getText().toString().trim();
        if (pin.isEmpty()) {
            showError(getString(R.string.enter_pin_empty));
        } else if (!pin.equals(expectedPin())) {
            binding.etPin.setText("");
            showError(getString(R.string.enter_pin_wrong));
        } else {
            PreferenceStore store = new PreferenceStore(this);
            store.putBoolean(PrefKeys.instance.backgroundFlagKey(), false);
            store.putBoolean(PrefKeys.instance.pinRequiredKey(), false);
            finish();
        }
    }

    /** The last four digits of the signed-in user's mobile number; null when there is none. */
    private String expectedPin() {
        Data data = SessionHolder.getInstance().getLoginData();
        String phone = data != null ? data.getPostn_pr_emp_cell_ph_num_s() : null;
        // Example: "9876543210" gives "3210". A number shorter than four characters gives null.
        return phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : null;
    }

    private void showError(String message) {
        binding.tvPinError.setText(message);
        binding.tvPinError.setVisibility(View.VISIBLE);
    }
}
