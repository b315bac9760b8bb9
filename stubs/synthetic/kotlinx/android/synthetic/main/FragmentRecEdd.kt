/*
 * Stand-in for the Gradle-only kotlin-android-extensions plugin (removed from Kotlin 1.8, not in
 * plain kotlinc): the view accessors it gave importers of kotlinx.android.synthetic.main.
 * fragment_rec_edd.*, each a findViewById of the layout's id.
 */
@file:JvmName("FragmentRecEddViews")

package kotlinx.android.synthetic.main.fragment_rec_edd

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R

/**
 * requireView throws before onCreateView or after the view is destroyed, where the plugin's
 * accessors return null; no found view is cached either.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.rvRecEdd: RecyclerView get() = find(R.id.rvRecEdd)
val Fragment.llDealer: LinearLayout get() = find(R.id.llDealer)
val Fragment.llZone: LinearLayout get() = find(R.id.llZone)
val Fragment.llRegion: LinearLayout get() = find(R.id.llRegion)
val Fragment.llLocation: LinearLayout get() = find(R.id.llLocation)
val Fragment.ivSearch: ImageView get() = find(R.id.ivSearch)
val Fragment.tvNoData: TextView get() = find(R.id.tvNoData)
val Fragment.spPpl: Spinner get() = find(R.id.spPpl)
val Fragment.spFuel: Spinner get() = find(R.id.spFuel)
val Fragment.spPl: Spinner get() = find(R.id.spPl)
val Fragment.spColor: Spinner get() = find(R.id.spColor)
val Fragment.spZone: Spinner get() = find(R.id.spZone)
val Fragment.spRegion: Spinner get() = find(R.id.spRegion)
val Fragment.actvDealer: AutoCompleteTextView get() = find(R.id.actvDealer)
