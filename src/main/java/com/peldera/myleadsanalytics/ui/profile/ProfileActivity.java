/*
 * Fills the profile screen from the login data held by SessionHolder, one TextView per field, with
 * "-" for a null or empty value. The toolbar title comes from the "title" extra. There is no
 * presenter and no network call, so the screen shows exactly what the session holds when it is
 * created.
 */
package com.peldera.myleadsanalytics.ui.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityProfileBinding;
import unnamed.SessionHolder;

/**
 * The drawer's "My Profile": the signed-in user's login data as the session keeps it.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Data data = SessionHolder.getInstance().getLoginData();
        // Without login data, the early return leaves every field as the layout defines it rather
        // than "-".
        if (data == null) {
            return;
        }
        show(R.id.profileName, data.getDsm_name());
        show(R.id.profileLogin, data.getUser_login_s());
        show(R.id.profileRole, data.getPostn_type_cd());
        // The position id, division id and dealer code are shown as stored, without any lookup.
        show(R.id.profilePosition, data.getPrimary_postnid());
        show(R.id.profilePhone, data.getPostn_pr_emp_cell_ph_num_s());
        show(R.id.profileDealer, data.getDealer_code());
        show(R.id.profileDivision, data.getDivision_id());
        show(R.id.profileState, data.getUser_state());
    }

    private void show(int id, String value) {
        ((TextView) findViewById(id)).setText(value != null && !value.isEmpty() ? value : "-");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
