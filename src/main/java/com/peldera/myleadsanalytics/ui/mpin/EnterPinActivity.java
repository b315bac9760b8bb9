package com.peldera.myleadsanalytics.ui.mpin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.ui.login.LoginActivity;

import unnamed.ActivityMPinBinding;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/**
 * The PIN screen the dashboard screens open in onStart when the app comes back from the
 * background. The PIN is the last four digits of the mobile number in the signed-in user's login
 * data. A right PIN clears the background and PIN flags (else the caller's onStart opens this
 * screen again) and returns to the caller. The fifth wrong PIN in a row ends the session, as an
 * expired one does, and opens the login screen.
 */
public class EnterPinActivity extends AppCompatActivity {

    private static final String WRONG_PINS_KEY = "wrong_pins";
    private static final int WRONG_PINS_ALLOWED = 5;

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
            PreferenceStore store = new PreferenceStore(this);
            String wrong = store.getString(WRONG_PINS_KEY);
            int wrongPins = (wrong == null || wrong.isEmpty() ? 0 : Integer.parseInt(wrong)) + 1;
            if (wrongPins < WRONG_PINS_ALLOWED) {
                store.putString(WRONG_PINS_KEY, String.valueOf(wrongPins));
                showError(getString(R.string.enter_pin_wrong));
            } else {
                SessionHolder.getInstance().clearSession();
                store.clear();
                startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        } else {
            PreferenceStore store = new PreferenceStore(this);
            store.putString(WRONG_PINS_KEY, "");
            store.putBoolean(PrefKeys.instance.backgroundFlagKey(), false);
            store.putBoolean(PrefKeys.instance.pinRequiredKey(), false);
            finish();
        }
    }

    /** The last four digits of the signed-in user's mobile number; null when there is none. */
    private String expectedPin() {
        Data data = SessionHolder.getInstance().getLoginData();
        String phone = data != null ? data.getPostn_pr_emp_cell_ph_num_s() : null;
        return phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : null;
    }

    private void showError(String message) {
        binding.tvPinError.setText(message);
        binding.tvPinError.setVisibility(View.VISIBLE);
    }
}
