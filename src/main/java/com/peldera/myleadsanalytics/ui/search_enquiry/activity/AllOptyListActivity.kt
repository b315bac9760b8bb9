/*
 * Shows an OptyListFragment for a SearchOptyRequestNew taken from the intent's "data" extra, under
 * a title from the "title" extra. Both extras are read before BaseActivity.onCreate runs. After
 * that, the toolbar is installed and the fragment is passed to DialogHelper.replaceFragment.
 * BaseActivity receives the layout, the presenter held in a field and screen id 1 through the
 * overrides. Back and toolbar home both write false under PrefKeys.instance.key.
 */
package com.peldera.myleadsanalytics.ui.search_enquiry.activity

import android.os.Bundle
import android.view.MenuItem
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.customeview.CenteredToolbar
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchOptyRequestNew
import com.peldera.myleadsanalytics.ui.base.BaseActivity
import unnamed.AppLogger
import unnamed.DialogHelper
import unnamed.OptyListBinding
import unnamed.OptyListFragment
import unnamed.OptyListPresenter
import unnamed.PrefKeys
import unnamed.PreferenceStore
import unnamed.ViewIds2 as ViewIds

class AllOptyListActivity : BaseActivity<OptyListBinding, OptyListPresenter>() {
    lateinit var searchRequest: SearchOptyRequestNew
    /**
     * Created once per activity instance, so every getPresenter call returns this same object.
     */
    private val presenter = OptyListPresenter()

    override fun getLayoutId() = R.layout.activity_all_opty_list
    override fun getPresenter() = presenter
    override fun getScreenId() = 1

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        PreferenceStore(this).putBoolean(PrefKeys.instance.key, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or differently typed extra makes this cast throw before super.onCreate is
        // reached.
        searchRequest = intent.getSerializableExtra("data") as SearchOptyRequestNew
        if (intent != null) {
            // toString turns a missing extra into the text "null" rather than failing.
            title = intent.getStringExtra("title").toString()
        }
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<CenteredToolbar>(ViewIds.toolbar))
        supportActionBar?.title = title
        supportActionBar?.setHomeButtonEnabled(true)
        AppLogger.logWriter.log("IN ACTIVITY ${Gson().toJson(searchRequest)}")

        // Any exception from building or placing the fragment is only logged, and the activity
        // stays open.
        try {
            DialogHelper.instance.replaceFragment(
                supportFragmentManager,
                OptyListFragment.newInstance(
                    searchRequest,"",
                    "activityFlag "
                )
                ,false
            )

        } catch (ex: Exception) {
            AppLogger.logWriter.log("ExceptionException $ex")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
