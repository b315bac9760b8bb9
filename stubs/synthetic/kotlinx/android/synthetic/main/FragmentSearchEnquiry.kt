/*
 * Stand-in for the Gradle-only kotlin-android-extensions plugin (removed from Kotlin 1.8, not in
 * plain kotlinc): the view accessors it gave importers of kotlinx.android.synthetic.main.
 * fragment_search_enquiry.*, each a findViewById of the layout's real id.
 */
@file:JvmName("FragmentSearchEnquiryViews")

package kotlinx.android.synthetic.main.fragment_search_enquiry

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R

/**
 * Throws through requireView when the fragment has no view, where the plugin returns null, and
 * finds the view anew on each access without caching; the plugin would also name each property
 * after its id.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.etDealersZone: AutoCompleteTextView get() = find(R.id.sp_zone1)
val Fragment.etZone: AutoCompleteTextView get() = find(R.id.sp_region1)
val Fragment.autoCompleteTextView1: AutoCompleteTextView get() = find(R.id.leadClassificationEdt)
val Fragment.autoCompleteTextView2: AutoCompleteTextView get() = find(R.id.autoCompleteTextView2)
val Fragment.autoCompleteTextView3: AutoCompleteTextView get() = find(R.id.leadCategoryEdt)
val Fragment.autoCompleteTextView4: AutoCompleteTextView get() = find(R.id.autoCompleteTextView4)
val Fragment.autoCompleteTextView5: AutoCompleteTextView get() = find(R.id.sp_dn)
val Fragment.etConsumerName: EditText get() = find(R.id.last_name_filter)
val Fragment.etEnquiryId: EditText get() = find(R.id.oppty_id)
val Fragment.etContactNumber: EditText get() = find(R.id.mobile_number_filter)
val Fragment.from_filter: EditText get() = find(R.id.from_filter)
val Fragment.toFilter: EditText get() = find(R.id.toFilter)
val Fragment.scrolllayout: ScrollView get() = find(R.id.scrollView)
val Fragment.zone_layout: LinearLayout get() = find(R.id.ll_zone_resign)
val Fragment.zone_list_layout: LinearLayout get() = find(R.id.ll_zone)
val Fragment.region_list_layout: LinearLayout get() = find(R.id.ll_region)
val Fragment.dealer_dropdown_layout: LinearLayout get() = find(R.id.dl_dn)
val Fragment.viewid21: View get() = find(R.id.viewid21)
val Fragment.pplview: View get() = find(R.id.pplview)
val Fragment.clfetch: View get() = find(R.id.cardetails)
