/*
 * Shows the details for one BaseDetail passed in the launching intent's "data" extra by handing a
 * fragment built from it to DialogHelper, or a DialogHelper toast when that extra is absent.
 * Leaving through the system back action or the toolbar home button writes false to the preference
 * under PrefKeys.instance.key.
 */
package com.peldera.myleadsanalytics.ui.opty_details

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.customeview.CenteredToolbar
import com.peldera.myleadsanalytics.data.api.appdata.BaseDetail
import unnamed.DialogHelper
import unnamed.OptyDetailFragment
import unnamed.PrefKeys
import unnamed.PreferenceStore
import unnamed.ViewIds2 as ViewIds

class OptyDetailsActivity : AppCompatActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the super call, so the flag is written while the activity is already
        // finishing.
        PreferenceStore(this).putBoolean(PrefKeys.instance.key, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opty_details)
        // The toolbar must be installed first, otherwise supportActionBar is null and the calls
        // below are skipped.
        setSupportActionBar(findViewById<CenteredToolbar>(ViewIds.detailsToolbar))
        supportActionBar?.setTitle(getString(R.string.enquiry_details))
        supportActionBar?.setHomeButtonEnabled(true)
        if (intent.hasExtra("data")){
            // hasExtra only confirms the key exists, so the cast still throws if the extra holds
            // another type.
            var detailScreen = intent.getSerializableExtra("data") as BaseDetail
            DialogHelper.instance.replaceFragment(supportFragmentManager, OptyDetailFragment.newInstance(detailScreen),false)
        }else DialogHelper.instance.showToast(this,getString(R.string.no_opties))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // Routed through onBackPressed so the home button also clears the preference.
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
