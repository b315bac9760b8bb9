/*
 * Hosts RecEddFragment under a toolbar whose title is the "title" extra. The same title is handed
 * to the fragment, with an empty string as its second argument.
 */
package com.peldera.myleadsanalytics.ui.redd

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.customeview.CenteredToolbar
import unnamed.DialogHelper
import unnamed.RecEddFragment

/**
 * The REC-EDD screen: a toolbar over RecEddFragment, opened from the drawer and the bottom bar
 * with the extra "title".
 */
class RecEddActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rec_edd)
        val title = intent.getStringExtra("title")
        setSupportActionBar(findViewById<CenteredToolbar>(R.id.toolbar))
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on first creation, because after recreation the fragment manager already holds the
        // restored fragment.
        if (savedInstanceState == null) {
            DialogHelper.instance.replaceFragment(supportFragmentManager, RecEddFragment.newInstance(title, ""), false)
        }
    }

    /**
     * Up finishes the activity and consumes the event. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
