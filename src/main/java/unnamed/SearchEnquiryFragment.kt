/*
 * Drives a lead search form: the presenter attached in onViewCreated loads categories,
 * source-of-contact values, PPL names, dealer codes and zone or region names, and each callback
 * fills one AutoCompleteTextView dropdown. Four fields open multi-choice dialogs that share one
 * scheme: checked flags, a sorted index list, a counter capped at two, and a confirmed name array
 * that is saved on OK and restored on Cancel. The session's position type decides which zone,
 * region and dealer controls show and which of them feed the search. onDismissClick collects the
 * fields, and onSearch builds a date range, validates through the presenter, then sends a
 * SearchOptyRequestNew to the listener and to AllOptyListActivity.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse
import com.peldera.myleadsanalytics.data.api.redd.DealerInfo
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest
import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchOptyRequestNew
import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest
import com.peldera.myleadsanalytics.ui.search_enquiry.activity.AllOptyListActivity
import kotlinx.android.synthetic.main.fragment_search_enquiry.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Serves as the fragment bound to fragment_search_enquiry and also as the LeadView the presenter
 * calls back. Most dialog handlers take the fragment itself as their context parameter and reach
 * its fields through it, so they act exactly as if they used this.
 */
class SearchEnquiryFragment : BaseBindingFragment<BaseBinding4, LeadCategoryPresenter>(), LeadView {

    /**
     * Set from getViewDataBinding in onViewCreated; the views used below are reached through the
     * synthetic imports.
     */
    private var binding3: BaseBinding4? = null
    /**
     * Filled in onAttach only when the host Context implements OnSearchListener, and cleared in
     * onDetach. onSearch hands it the built request just before opening the result list, so a null
     * here skips only that notification.
     */
    private var searchListener: OnSearchListener? = null
    /**
     * Every use goes through ?., so the result clearing in the selection handlers does nothing
     * while this is null.
     */
    private var resultsAdapter: ResultsAdapter? = null
    /**
     * The district and city adapters are emptied whenever the dealer or region changes, so those
     * lists never keep data from the previous choice.
     */
    private var dealerCityAdapter: ArrayAdapter<String>? = null
    private var dealerDistrictAdapter: ArrayAdapter<String>? = null
    /**
     * Built in setupDealerDropdown from "code - name" labels; onDealerSelected reads the picked
     * entry back from it to split off the code.
     */
    private var dealerAdapter: ArrayAdapter<String>? = null
    /**
     * Built in setupRegionAdapter from regionNames, the list that starts with the select-region
     * prompt.
     */
    private var regionSpinnerAdapter: ArrayAdapter<String>? = null
    /**
     * Backs the etZone dropdown built in setupRegionDropdown on regionList; picking a zone clears
     * it.
     */
    private var regionAdapter: ArrayAdapter<String>? = null
    /**
     * Kept so that onDestroyView can remove the same listener object that setupScrollListener
     * added; an anonymous listener could not be found again otherwise.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null


    /**
     * Number of options ticked in the classification dialog. It is reset to the confirmed array's
     * size each time the dialog opens, and onClassChecked raises or lowers it, refusing any tick
     * once it reaches 2.
     */
    private var classCount: Int = 0
    /**
     * Same counter for the category dialog, kept by onCategoryChecked.
     */
    private var categoryCount: Int = 0
    /**
     * Counter for the sales stage dialog; it is set from the size of salesStageSelections when the
     * dialog opens.
     */
    var languageCount: Int = 0
    /**
     * Counter for the PPL dialog, kept by onPplChecked.
     */
    private var pplCount: Int = 0
    /**
     * Only ever set to an empty string, in onSearch, while it is still null.
     */
    private var lastSearchId: String? = null
    /**
     * Confirmed names for each dialog. A value is null until an OK or a suggestion pick, an empty
     * array after clearing, and otherwise the names split from the field text. Cancel re-ticks
     * these names, and onDismissClick passes them to onSearch.
     */
    private var pplSelections: Array<String>? = null
    private var salesStageSelections: Array<String>? = null
    private var classSelections: Array<String>? = null
    private var categorySelections: Array<String>? = null
    /**
     * Checked flags of the sales stage dialog, created in setupSalesStageDropdown. Because it is
     * lateinit, that setup (run from onViewCreated) has to happen before the field is tapped.
     */
    lateinit var selectedLanguage: BooleanArray
    /**
     * Checked flags passed to setMultiChoiceItems. Each array is recreated at the size of its
     * names array whenever those names load, which unticks every option.
     */
    var selectedClass = BooleanArray(0)
    var selectedCat = BooleanArray(0)
    var selectedPPL = BooleanArray(0)
    /**
     * Dealer location values; onDealerSelected empties all four whenever a new dealer is picked.
     */
    var dealerRegion = ""
    var dealerState = ""
    var dealerCity = ""
    var dealerDistrict = ""
    /**
     * Zone picked in etDealersZone; it is sent with the search only for the SHQ position type.
     */
    private var selectedZone: String = ""

    /**
     * Region picked in etZone; it is sent for the ZM, EMRG MKT ZM and SHQ position types.
     */
    private var selectedRegion: String = ""
    /**
     * Text and code of the dealer picked in autoCompleteTextView5. Both are emptied when the field
     * is tapped or the region changes, so an earlier code is not sent.
     */
    private var selectedDealerName: String = ""
    private var selectedDealerCode: String = ""
    private val pplNames2 = ArrayList<String>()
    private val dealerCodes = ArrayList<String>()
    private val dealerNameList = ArrayList<String>()
    private val sourceOfContacts = ArrayList<String>()
    /**
     * Zone-level response with its first entry replaced by the select-region prompt; see
     * updateRegionList.
     */
    private val regionNames = ArrayList<String>()
    /**
     * Region-level response with its first entry replaced by the select-zone prompt; see
     * updateZoneList.
     */
    private val zoneNames = ArrayList<String>()
    private val salesStageNames = ArrayList<String>()
    /**
     * Raw dealer entries from the last dealer code response. Null entries are kept here but
     * skipped when labels are built.
     */
    private val dealerInfos = ArrayList<DealerInfo?>()
    val filterHelper = AnalyticsPresenter()
    /**
     * Indices, in ascending order, of the options ticked in each dialog. They index the matching
     * names array, so they only make sense while that array stays unchanged.
     */
    val selectedLanguageIds = ArrayList<Int>()
    private val selectedPplIds = ArrayList<Int>()
    private val selectedClassIds = ArrayList<Int>()
    private val selectedCategoryIds = ArrayList<Int>()
    /**
     * On OK each of these is assigned the selected list itself, not a copy, so later ticks and
     * clears show through these lists as well.
     */
    private var confirmedLanguageIds = ArrayList<Int>()
    private var confirmedPplIds = ArrayList<Int>()
    private var confirmedClassIds = ArrayList<Int>()
    private var confirmedCategoryIds = ArrayList<Int>()
    /**
     * Starting option names for the four dialogs. setupSalesStageDropdown,
     * onSourceOfContactsLoaded, setupPplDropdown and onLeadCategoriesLoaded replace them with
     * loaded values.
     */
    var languageNames = arrayOf("Java", "C++", "Kotlin", "C", "Python", "Javascript")
    var classNames = arrayOf("Java", "C++", "Kotlin", "C", "Python", "Javascript")
    var pplNames = arrayOf("Java", "C++", "Kotlin", "C", "Python", "Javascript")
    var categoryNames = arrayOf("Java", "C++", "Kotlin", "C", "Python", "Javascript")
    /**
     * Position type code from the session, turned into text. A null code becomes the string
     * "null", which matches no role branch, so it gets the plain layout and the session dealer
     * code.
     */
    var positionType: String = ""
    /**
     * When a dialog opens, its cache is pointed at the matching selected id list. It is the same
     * list object, not a snapshot.
     */
    private var languageCache = ArrayList<Int>()
    private var pplCache = ArrayList<Int>()
    private var classCache = ArrayList<Int>()
    private var categoryCache = ArrayList<Int>()
    /**
     * Returned by getViewModel and attached in onViewCreated. Every load call goes through it, and
     * the LeadView overrides near the end handle the answers.
     */
    private val presenter = LeadCategoryPresenter()
    /**
     * Collects every PPL response and is never cleared, so setupPplDropdown removes repeated names
     * with distinct.
     */
    private val pplList: ArrayList<String> = ArrayList()
    /**
     * Region names for the etZone dropdown. updateRegionDummyList fills it, and onRegionSelected
     * reads it by position.
     */
    private val regionList: ArrayList<String> = ArrayList()
    /**
     * Zone names for the etDealersZone dropdown, filled by updateZoneDummyList.
     */
    private val zoneList: ArrayList<String> = ArrayList()


    companion object {
        // Stores both strings in the arguments bundle under the keys param1 and param2.
        fun newInstance(param1: String, param2: String) = SearchEnquiryFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    /**
     * For SHQ, the region list opens only after a zone has been entered, and typing is switched
     * off so the field works as a picker. For every other role the list opens on focus and the
     * keyboard is left as it is.
     */
    fun onRegionFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus && activity != null) {
            if (positionType == HierarchyRole.SHQ.name && etDealersZone.text.toString() != "") {
                etZone.showDropDown()
                etZone.setKeyListener(null)
                hideSoftInput()
            } else if (positionType != HierarchyRole.SHQ.name) {
                etZone.showDropDown()
            }
        }
    }

    fun onRegionClicked(view: View?) {
        // && binds tighter than ||, so this reads as (SHQ with a zone entered) or (any other
        // role), the same rule the focus handler applies.
        if (positionType == HierarchyRole.SHQ.name && etDealersZone.text.toString() != "" || positionType != HierarchyRole.SHQ.name) etZone.showDropDown()
    }

    /**
     * Picking a region invalidates everything chosen below it. The dealer text and code, the
     * dealer, district and city lists, the dealer entries and the results are all cleared before
     * dealer codes are requested for the new region.
     */
    fun onRegionSelected(
        responseData: ArrayList<String>,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedDealerCode = ""
        selectedDealerName = ""
        // regionList is the same list that setupRegionDropdown handed in as responseData, so this
        // read and the one after the requests give the same name.
        selectedRegion = regionList[position]
        autoCompleteTextView5.setText("")
        dealerAdapter?.clear()
        dealerAdapter?.notifyDataSetChanged()
        dealerDistrictAdapter?.clear()
        dealerDistrictAdapter?.notifyDataSetChanged()
        dealerCityAdapter?.clear()
        dealerCityAdapter?.notifyDataSetChanged()
        dealerInfos.clear()
        resultsAdapter?.clearResults()
        resultsAdapter?.notifyDataSetChanged()
        // Requests the dealer codes of this region; clearPresenterState then calls loadDealerCodes
        // on the presenter as well.
        fetchRegionDetails(selectedRegion)
        clearPresenterState()
        selectedRegion = responseData[position]
        AppLogger.debug(" selected_Region_name is : $selectedRegion")
    }

    /**
     * Tapping the dealer field empties it and forgets the chosen dealer, so a code is sent only
     * after a fresh pick from the list.
     */
    private fun onDealerFieldCleared(view: View) {
        autoCompleteTextView5.text.clear()
        selectedDealerCode = ""
        selectedDealerName = ""
    }

    /**
     * Opens the classification picker. The count starts at the number of confirmed names; for
     * example, two confirmed names mean no more ticks are accepted until one is removed. The
     * dialog is not cancelable, so it closes only through its three buttons.
     */
    fun onClassFieldClicked(context: SearchEnquiryFragment, view: View) {
        // classCache now refers to the same list object as selectedClassIds.
        context.classCache = context.selectedClassIds
        if (context.classSelections == null) context.classCount = 0 else context.classCount = context.classSelections!!.size
        val mBuilder = AlertDialog.Builder(context.context)
        mBuilder.setTitle("Lead Classification")
        mBuilder.setCancelable(false)

        // The cast works because a String array is a CharSequence array on the JVM. selectedClass
        // is handed over as the checked-state array, and onClassChecked writes false into it when
        // it refuses a tick.
        mBuilder.setMultiChoiceItems(context.classNames as Array<CharSequence?>, context.selectedClass) { dialog, which, isChecked ->
            onClassChecked(context, dialog, which, isChecked)
        }
        // AlertDialog buttons close the dialog after their handler runs, which is why Clear All
        // shows the builder again.
        mBuilder.setPositiveButton("OK") { dialog, which ->
            onClassDialogOk(
                context,
                dialog,
                which
            )
        }
        mBuilder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> onClassDialogCancel(context, dialog, which) }
        mBuilder.setNeutralButton("Clear All") { dialog, which ->
            onClassDialogClearAll(
                context,
                mBuilder,
                dialog,
                which
            )
        }
        mBuilder.show()
        // Also opens the single-choice suggestion list of the same field, which sits under the
        // dialog.
        context.autoCompleteTextView1.showDropDown()
    }

    /**
     * The zone field opens its list on focus and takes no keyboard input; hideSoftInput closes any
     * keyboard that focus may have raised.
     */
    fun onZoneFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus && activity != null) {
            etDealersZone.showDropDown()
            etDealersZone.keyListener = null
            hideSoftInput()
        }
    }

    /**
     * Keeps at most two ticks. A tick is accepted only while fewer than two are counted; otherwise
     * it is undone in the list view and in selectedClass, and a toast explains the limit. Example:
     * with indices [1, 4] ticked, ticking 2 is refused; unticking 4 then leaves [1] and a count of
     * 1.
     */
    fun onClassChecked(context: SearchEnquiryFragment, dialog: DialogInterface, which: Int, isChecked: Boolean
    ) {
        if (isChecked) {
            if (context.classCount < 2 && context.selectedClassIds.size <= 2) {
                context.selectedClassIds.add(which)
                // Sorting keeps the joined field text in list order rather than click order:
                // ticking 4 and then 1 gives [1, 4].
                context.selectedClassIds.sort()
                context.classCount++
            } else {
                (dialog as AlertDialog).listView.setItemChecked(which, false)
                context.selectedClass[which] = false
                DialogHelper.showToast(
                    context.context, "Maximum 2 options can be selected"
                )
            }
        } else if (context.selectedClassIds.contains(which)) {
            // On an Int list this removes the element equal to which, not the entry at that
            // position.
            context.selectedClassIds.remove(which)
            context.classCount--
            AppLogger.debug("removing $which")
            AppLogger.debug("AFTER remove ${context.selectedClassIds}")
        } else {
            AppLogger.debug("could not remove $which")
        }
    }

    /**
     * Picking a zone empties the region names, the region text and the dealer field, then sends
     * the zone through requestZoneList. onPplByZoneLoaded rebuilds both region lists from such an
     * answer.
     */
    private fun onZoneSelected(
        responseData: ArrayList<String>,
        parent: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long
    ) {
        selectedZone = responseData[position]
        regionNames.clear()
        regionList.clear()
        dealerInfos.clear()
        resultsAdapter?.clearResults()
        resultsAdapter?.notifyDataSetChanged()
        regionAdapter?.clear()
        regionList.clear()
        regionAdapter?.notifyDataSetChanged()
        autoCompleteTextView5.setText("")
        etZone.setText("")
        selectedRegion = ""
        dealerAdapter?.clear()
        dealerAdapter?.notifyDataSetChanged()
        // requestZoneList wraps the zone in a ZoneListRequest and passes it to
        // presenter.loadPplByZone.
        requestZoneList(selectedZone)
        selectedZone = responseData[position]
        AppLogger.debug(" selected_Region_name is : $selectedRegion")
        if (etDealersZone.text.toString() != "" && selectedZone.isNotEmpty()) {
        }
    }

    /**
     * Confirms the classification ticks. The names at the sorted indices are joined with commas
     * into the field text and then split back into classSelections. Example: indices [0, 2] give
     * "n0,n2" and the array [n0, n2]. A name that itself contains a comma is split into two
     * entries.
     */
    private fun onClassDialogOk(context: SearchEnquiryFragment, dialog: DialogInterface, which: Int
    ) {
        // From here on, confirmedClassIds shares its list object with selectedClassIds.
        context.confirmedClassIds = context.selectedClassIds
        if (context.classCount <= 2) {
            val searchCall = StringBuilder()
            for (i in context.selectedClassIds.indices) {
                searchCall.append(context.classNames[context.selectedClassIds[i]])
                if (i != context.selectedClassIds.size - 1) {
                    searchCall.append(",")
                }
            }
            AppLogger.debug(" search_name $searchCall")
            context.autoCompleteTextView1.setText(searchCall.toString())

            // Store the selected items as an array
            val arr2: List<String> = searchCall.toString().split(",")
            AppLogger.debug("arr2 $arr2")
            context.classSelections = arr2.toTypedArray()
            AppLogger.debug("salesStageArray ${context.classSelections}")
            // An empty join splits into one empty string, so the array is replaced by an empty
            // one. Every field on this form shows text at size 12 when empty and at size 9 when
            // filled.
            if (searchCall.isEmpty()) {
                context.autoCompleteTextView1.textSize = 12f
                context.classSelections = arrayOf()
            } else {
                context.autoCompleteTextView1.textSize = 9f
            }
        }
    }

    /**
     * Undoes the ticks made since the dialog opened by rebuilding the checked state from
     * classSelections, the last confirmed names. All flags and list ticks are cleared first, then
     * each confirmed name is looked up in classNames and ticked again.
     */
    private fun onClassDialogCancel(context: SearchEnquiryFragment, dialog: DialogInterface, which: Int
    ) {
        if (context.classCount <= 2) {
            context.selectedClass.fill(false)
            for (a in context.classNames) {
                (dialog as AlertDialog).listView.setItemChecked(context.classNames.indexOf(a), false)
            }
            context.selectedClassIds.clear()
            if (context.classSelections != null) {
                for (languages in context.classSelections!!) {
                    (dialog as AlertDialog).listView.setItemChecked(context.classNames.indexOf(languages), true)
                    context.selectedClassIds.add(context.classNames.indexOf(languages))
                    // A name that is missing from classNames gives index -1, which getOrNull turns
                    // into null. The id list is then emptied, which also drops the -1 just added.
                    if (context.selectedClass
                            .getOrNull(context.classNames.indexOf(languages)) != null
                    ) {
                        context.selectedClass[context.classNames.indexOf(languages)] = true
                    } else {
                        // Handle the case where the index is out of bounds.
                        AppLogger.debug("ELSE CRASH")
                        context.selectedClassIds.clear()
                    }
                }
            }
        }
        // With nothing confirmed, the field goes back to size 12, the size of an empty field.
        if (context.classSelections == null || context.classSelections!!.isEmpty()) {
            val textView =
                context.classSelections == null || context.classSelections!!.isEmpty()
            context.autoCompleteTextView1.textSize = if (textView) 12f else 9f
        }
        dialog.dismiss()
    }

    /**
     * Clear All unticks and forgets everything for classification, then shows a new dialog from
     * the same builder. That builder still holds selectedClass, now all false, so the new dialog
     * opens with nothing ticked.
     */
    private fun onClassDialogClearAll(context: SearchEnquiryFragment, mBuilder: AlertDialog.Builder, dialog: DialogInterface, which: Int
    ) {
        for (i in context.selectedClassIds.indices) {
            (dialog as AlertDialog).listView.setItemChecked(
                context.selectedClassIds[i],
                false
            )
        }
        context.classSelections = arrayOf() // Clear the selected items array
        if (context.classSelections?.isEmpty() == true) {
            for (i in context.selectedClass.indices) {
                context.selectedClass[i] = false
                context.selectedClassIds.clear()
                context.autoCompleteTextView1?.setText("")
                context.autoCompleteTextView1.textSize = 12f
            }
        }
        // The count is zeroed before the new dialog opens because only a tap on the field
        // recomputes it; this lets the two-tick limit start fresh.
        context.classCount = 0
        mBuilder.show()
        val textView = if (context.classSelections == null || context.classSelections!!
                .isEmpty()
        ) 12f else 9f
        context.autoCompleteTextView1.textSize = textView
    }

    /**
     * classSelections is set here without touching selectedClass or selectedClassIds. The next
     * time the dialog opens, its count therefore starts at 1, taken from the array's size, or at 0
     * after an All pick.
     */
    private fun onQualificationSelected(
        leadQualificationArray: List<String>,
        context: SearchEnquiryFragment,
        parent: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long
    ) {
        // Picking one suggestion from the dropdown replaces any multi-choice selection with that
        // single entry. An "All" entry clears the classification filter instead.
        if (leadQualificationArray[position].contains("All")) context.classSelections = null
        else context.classSelections = arrayOf<String>(parent?.getItemAtPosition(position)?.toString() ?: leadQualificationArray[position])
    }

    /**
     * Wired to clfetch in setupScrollListener; it only closes the keyboard.
     */
    fun onHelpClicked(context: SearchEnquiryFragment, view: View) {
        AppLogger.debug("dfsfsf")
        context.context?.let { DialogHelper.hideKeyboard(it) }
    }

    /**
     * Opens the category picker with the same rules as the classification one: the text size is
     * reset to 12, the count is taken from the confirmed categories, at most two ticks are
     * allowed, and the suggestion list opens under the dialog.
     */
    private fun onCategoryFieldClicked(context: SearchEnquiryFragment, view: View) {
        context.autoCompleteTextView3.textSize = 12f
        context.categoryCache = context.selectedCategoryIds
        if (context.categorySelections == null) context.categoryCount =
            0 else context.categoryCount = context.categorySelections!!.size
        val mBuilder = AlertDialog.Builder(context.context)
        mBuilder.setTitle("Lead Category")
        mBuilder.setCancelable(false)

        mBuilder.setMultiChoiceItems(context.categoryNames as Array<CharSequence?>, context.selectedCat) { dialog, which, isChecked ->
            onCategoryChecked(context, dialog, which, isChecked)
        }
        mBuilder.setPositiveButton("OK") { dialog, which ->
            onCategoryDialogOk(
                context,
                dialog,
                which
            )
        }
        mBuilder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> onCategoryDialogCancel(context, dialog, which) }
        mBuilder.setNeutralButton("Clear All") { dialog, which ->
            onCategoryDialogClearAll(
                context,
                mBuilder,
                dialog,
                which
            )
        }
        mBuilder.show()
        context.autoCompleteTextView3.showDropDown()
    }

    /**
     * Applies the two-tick limit to categories in the same way onClassChecked does for
     * classification.
     */
    fun onCategoryChecked(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (context.categoryCount < 2 && context.selectedCategoryIds.size <= 2) {
                context.selectedCategoryIds.add(which)
                context.selectedCategoryIds.sort()
                context.categoryCount++
            } else {
                (dialog as AlertDialog).listView.setItemChecked(which, false)
                context.selectedCat[which] = false
                DialogHelper.showToast(
                    context.context, "Maximum 2 options can be selected"
                )
            }
        } else if (context.selectedCategoryIds.contains(which)) {
            context.selectedCategoryIds.remove(which)
            context.categoryCount--
            AppLogger.debug("removing $which")
            AppLogger.debug("AFTER remove ${context.selectedLanguageIds}")
        } else {
            AppLogger.debug("could not remove $which")
        }
    }

    /**
     * Joins the ticked category names with commas into autoCompleteTextView3 and splits them back
     * into categorySelections. An empty join becomes an empty array and size-12 text.
     */
    private fun onCategoryDialogOk(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        context.confirmedLanguageIds = context.selectedLanguageIds
        if (context.categoryCount <= 2) {
            val searchCall = StringBuilder()
            for (i in context.selectedCategoryIds.indices) {
                searchCall.append(context.categoryNames[context.selectedCategoryIds[i]])
                if (i != context.selectedCategoryIds.size - 1) {
                    searchCall.append(",")
                }
            }
            AppLogger.debug(" search_name $searchCall")
            context.autoCompleteTextView3.setText(searchCall.toString())

            // Store the selected items as an array
            val arr2: List<String> = searchCall.toString().split(",")
            AppLogger.debug("arr2 $arr2")
            context.categorySelections = arr2.toTypedArray()
            AppLogger.debug("salesStageArray ${context.categorySelections}")
            if (searchCall.isEmpty()) {
                context.autoCompleteTextView3.textSize = 12f
                context.categorySelections = arrayOf()
            } else {
                context.autoCompleteTextView3.textSize = 9f
            }
        }
    }

    /**
     * Restores the category ticks from categorySelections in the same way onClassDialogCancel
     * does. If a confirmed name is no longer among categoryNames, the id list is emptied.
     */
    private fun onCategoryDialogCancel(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        if (context.categoryCount <= 2) {
            context.selectedCat.fill(false)
            for (a in context.categoryNames) {
                (dialog as AlertDialog).listView.setItemChecked(
                    context.categoryNames.indexOf(a),
                    false
                )
            }
            context.selectedCategoryIds.clear()
            if (context.categorySelections != null) {
                for (languages in context.categorySelections!!) {
                    (dialog as AlertDialog).listView.setItemChecked(context.categoryNames.indexOf(languages), true)
                    context.selectedCategoryIds.add(context.categoryNames.indexOf(languages))
                    if (context.selectedCat
                            .getOrNull(context.categoryNames.indexOf(languages)) != null
                    ) {
                        context.selectedCat[context.categoryNames.indexOf(languages)] = true
                    } else {
                        // Handle the case where the index is out of bounds.
                        AppLogger.debug("ELSE CRASH")
                        context.selectedCategoryIds.clear()
                    }
                }
            }
        }
        if (context.categorySelections == null || context.categorySelections!!.isEmpty()) {
            val textView =
                context.categorySelections == null || context.categorySelections!!.isEmpty()
            context.autoCompleteTextView3.textSize = if (textView) 12f else 9f
        }
        dialog.dismiss()
    }

    /**
     * Clears every category tick, name and the field text, zeroes the count, and reopens a fresh
     * dialog from the builder, whose flags are now all false.
     */
    private fun onCategoryDialogClearAll(
        context: SearchEnquiryFragment,
        mBuilder: AlertDialog.Builder,
        dialog: DialogInterface,
        which: Int
    ) {
        for (i in context.selectedCategoryIds.indices) {
            (dialog as AlertDialog).listView.setItemChecked(
                context.selectedCategoryIds[i],
                false
            )
        }
        context.categorySelections = arrayOf() // Clear the selected items array
        if (context.categorySelections?.isEmpty() == true) {
            for (i in context.selectedCat.indices) {
                context.selectedCat[i] = false
                context.selectedCategoryIds.clear()
                context.autoCompleteTextView3?.setText("")
                context.autoCompleteTextView3.textSize = 12f
            }
        }
        context.categoryCount = 0
        mBuilder.show()
        val textView = if (context.categorySelections == null || context.categorySelections!!
                .isEmpty()
        ) 12f else 9f
        context.autoCompleteTextView3.textSize = textView
    }

    /**
     * Picking a category suggestion makes it the only confirmed category. Unlike classification,
     * there is no check for an All entry. The parent's item text is used when a parent is given,
     * with the list entry as fallback.
     */
    private fun onCategorySelected(
        context: SearchEnquiryFragment,
        leadCategoryArray: ArrayList<String>,
        parent: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long
    ) {
        context.categorySelections = arrayOf<String>(parent?.getItemAtPosition(position)?.toString() ?: leadCategoryArray[position])
    }

    /**
     * Closes the keyboard and lets DialogHelper.showRestrictedDatePicker set from_filter; toFilter
     * is passed to that helper as well.
     */
    fun onFromDateClicked(context: SearchEnquiryFragment, view: View) {
        context.context?.let { DialogHelper.hideKeyboard(it) }
        DialogHelper.showRestrictedDatePicker(
            context.from_filter,
            context.activity,
            context.toFilter
        )
    }

    /**
     * The To date picker opens only once a From date is set. If the from_filter text is empty, the
     * first check fails. If the field were null, the text would be null, and the null-safe
     * equals(null) returns true, so the second check fails. Both cases fall through to the toast.
     */
    fun onToDateClicked(context: SearchEnquiryFragment, view: View) {
        context.context?.let { DialogHelper.hideKeyboard(it) }
        if (!context.from_filter?.text?.toString().equals("")) {
            if (!context.from_filter?.text?.toString().equals(null)) {
                DialogHelper.showDatePickerFromDate(
                    context.toFilter,
                    context.activity,
                    context.from_filter.text.toString()
                )
                return
            }
        }
        // 'From' date has to be chosen before the 'To' date
        DialogHelper.showToast(context.context, context.getString(R.string.select_from_date))
    }

    /**
     * Handles a pick from the dealer list. Entries read "code - name", so the code is everything
     * before the first hyphen, trimmed: "1001 - North Depot" gives 1001, and a code that itself
     * contains a hyphen keeps only its first part. The dealer location values and their lists are
     * then cleared and dealer codes requested again.
     */
    private fun onDealerSelected(
        context: SearchEnquiryFragment,
        parent: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long
    ) {
        // toString on the nullable item gives the text "null" when no adapter exists.
        val selectedDealerNamez = context.dealerAdapter?.getItem(position).toString()
        context.selectedDealerName = selectedDealerNamez
        context.selectedDealerCode = ""
        context.selectedDealerCode = selectedDealerNamez.split("-")[0].trim()

        AppLogger.debug("selected_dealer_code ${context.selectedDealerCode}")
        AppLogger.debug("selected_dealer_name ${context.selectedDealerName}")
        context.resultsAdapter?.clearResults()
        context.resultsAdapter?.notifyDataSetChanged()
        context.dealerRegion = ""
        context.dealerDistrict = ""
        context.dealerCity = ""
        context.dealerState = ""
        context.dealerDistrictAdapter?.clear()
        context.dealerDistrictAdapter?.notifyDataSetChanged()
        context.dealerCityAdapter?.clear()
        context.dealerCityAdapter?.notifyDataSetChanged()
        context.clearPresenterState()
        context.hideSoftInput()
        AppLogger.info("Selected Code is : ${context.selectedDealerCode}")
    }


    /**
     * Opens the PPL picker with the same rules as the other pickers, using pplNames, which
     * setupPplDropdown filled with distinct names. Unlike the classification and category pickers,
     * it opens no suggestion list.
     */
    fun onPplFieldClicked(context: SearchEnquiryFragment, view: View) {
        context.autoCompleteTextView4.textSize = 12f
        context.pplCache = context.selectedPplIds
        if (context.pplSelections == null) context.pplCount = 0 else context.pplCount =
            context.pplSelections!!.size
        val mBuilder = AlertDialog.Builder(context.context)
        mBuilder.setTitle("PPL Name")
        mBuilder.setCancelable(false)

        mBuilder.setMultiChoiceItems(context.pplNames as Array<CharSequence?>, context.selectedPPL) { dialog, which, isChecked ->
            context.onPplChecked(context, dialog, which, isChecked)
        }
        mBuilder.setPositiveButton("OK") { dialog, which ->
            context.onPplDialogOk(
                context,
                dialog,
                which
            )
        }
        mBuilder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> context.onPplDialogCancel(context, dialog, which) }
        mBuilder.setNeutralButton("Clear All") { dialog, which ->
            onPplClearAll(
                context,
                mBuilder,
                dialog,
                which
            )
        }
        mBuilder.show()
    }

    /**
     * Clear All for PPL: unticks, empties pplSelections, the flags, the ids and the field text,
     * zeroes the count, and shows a new dialog that opens with nothing ticked.
     */
    private fun onPplClearAll(
        context: SearchEnquiryFragment,
        mBuilder: AlertDialog.Builder,
        dialog: DialogInterface,
        which: Int
    ) {
        for (i in context.selectedPplIds.indices) {
            (dialog as AlertDialog).listView.setItemChecked(context.selectedPplIds[i], false)
        }
        context.pplSelections = arrayOf() // Clear the selected items array
        if (context.pplSelections?.isEmpty() == true) {
            for (i in context.selectedPPL.indices) {
                context.selectedPPL[i] = false
                context.selectedPplIds.clear()
                context.autoCompleteTextView4?.setText("")
                context.autoCompleteTextView4.textSize = 12f
            }
        }
        context.pplCount = 0
        mBuilder.show()
        val textView = if (context.pplSelections == null || context.pplSelections!!
                .isEmpty()
        ) 12f else 9f
        context.autoCompleteTextView4.textSize = textView
    }

    /**
     * Two-tick limit for PPL names, kept in the same way as for classification.
     */
    fun onPplChecked(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (context.pplCount < 2 && context.selectedPplIds.size <= 2) {
                context.selectedPplIds.add(which)
                context.selectedPplIds.sort()
                context.pplCount++
            } else {
                (dialog as AlertDialog).listView.setItemChecked(which, false)
                context.selectedPPL[which] = false
                DialogHelper.showToast(context.context, "Maximum 2 options can be selected")
            }
        } else if (context.selectedPplIds.contains(which)) {
            context.selectedPplIds.remove(which)
            context.pplCount--
            AppLogger.debug("removing $which")
            AppLogger.debug("AFTER remove ${context.selectedLanguageIds}")
        } else {
            AppLogger.debug("could not remove $which")
        }
    }

    /**
     * Joins the ticked PPL names into autoCompleteTextView4 and splits them back into
     * pplSelections, which onDismissClick passes on as the PPL filter. An empty join becomes an
     * empty array.
     */
    private fun onPplDialogOk(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        // confirmedPplIds now shares its list object with selectedPplIds.
        context.confirmedPplIds = context.selectedPplIds
        if (context.pplCount <= 2) {
            val filteredNamesList = context.selectedPplIds
            val PPLNamesList = context.pplNames
            val searchCall = StringBuilder()
            for (i in filteredNamesList.indices) {
                searchCall.append(PPLNamesList[filteredNamesList[i]])
                if (i != filteredNamesList.size - 1) {
                    searchCall.append(",")
                }
            }
            AppLogger.debug(" search_name $searchCall")
            context.autoCompleteTextView4.setText(searchCall.toString())

            // Store the selected items as an array
            val arr2: List<String> = searchCall.toString().split(",")
            AppLogger.debug("arr2 $arr2")
            context.pplSelections = arr2.toTypedArray()
            AppLogger.debug("salesStageArray ${context.pplSelections}")
            AppLogger.debug("listCachebefore ${context.languageCache}")
            AppLogger.debug("listCache ${context.languageCache}")
            AppLogger.debug("langList ${context.selectedLanguageIds}")
            if (searchCall.isEmpty()) {
                context.autoCompleteTextView4.textSize = 12f
                context.pplSelections = arrayOf()
            } else {
                context.autoCompleteTextView4.textSize = 9f
            }
        }
    }

    /**
     * Restores the PPL ticks from pplSelections. A confirmed name that is not in pplNames empties
     * the id list instead.
     */
    fun onPplDialogCancel(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        if (context.pplCount <= 2) {
            context.selectedPPL.fill(false)
            for (a in context.pplNames) {
                (dialog as AlertDialog).listView.setItemChecked(context.pplNames.indexOf(a), false)
            }
            context.selectedPplIds.clear()
            if (context.pplSelections != null) {
                for (languages in context.pplSelections!!) {
                    (dialog as AlertDialog).listView.setItemChecked(context.pplNames.indexOf(languages), true)
                    context.selectedPplIds.add(context.pplNames.indexOf(languages))
                    if (context.selectedPPL.getOrNull(context.pplNames.indexOf(languages)) != null) {
                        context.selectedPPL[context.pplNames.indexOf(languages)] = true
                    } else {
                        AppLogger.debug("ELSE CRASH")
                        context.selectedPplIds.clear()
                    }
                }
            }
        }
        if (context.pplSelections == null || context.pplSelections!!.isEmpty()) {
            val textView = context.pplSelections == null || context.pplSelections!!.isEmpty()
            context.autoCompleteTextView4.textSize = if (textView) 12f else 9f
        }
        dialog.dismiss()
    }

    /**
     * Opens the sales stage picker. selectedLanguage and languageNames come from
     * setupSalesStageDropdown, and the count starts at the number of confirmed stages.
     */
    fun onSalesStageFieldClicked(context: SearchEnquiryFragment, view: View) {
        context.languageCache = context.selectedLanguageIds
        context.autoCompleteTextView2.textSize = 12f
        if (context.salesStageSelections == null) context.languageCount =
            0 else context.languageCount = context.salesStageSelections!!.size
        val mBuilder = AlertDialog.Builder(context.context)
        mBuilder.setTitle("Sales Stage")
        mBuilder.setCancelable(false)

        mBuilder.setMultiChoiceItems(context.languageNames as Array<CharSequence?>, context.selectedLanguage) { dialog, which, isChecked ->
            context.onSalesStageChecked(context, dialog, which, isChecked)
        }
        mBuilder.setPositiveButton("OK") { dialog, which ->
            context.onSalesStageDialogOk(context, dialog, which)
        }
        mBuilder.setNegativeButton("Cancel") { dialog, which ->
            context.onSalesStageDialogCancel(context, dialog, which)
        }
        mBuilder.setNeutralButton("Clear All") { dialog, which ->
            context.onSalesStageClearAll(mBuilder, context, dialog, which)
        }
        mBuilder.show()
    }

    /**
     * Two-tick limit for sales stages, with the same refusal and removal rules as onClassChecked.
     */
    fun onSalesStageChecked(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (context.languageCount < 2 && context.selectedLanguageIds.size <= 2) {
                context.selectedLanguageIds.add(which)
                AppLogger.debug("ADDING ADD $which")
                AppLogger.debug("AFTER ADD ${context.selectedLanguageIds}")
                context.selectedLanguageIds.sort()
                context.languageCount++
            } else {
                (dialog as AlertDialog).listView.setItemChecked(which, false)
                AppLogger.debug("Trying to ADD $which")
                context.selectedLanguage[which] = false
                DialogHelper.showToast(context.context, "Maximum 2 options can be selected")
            }
        } else if (context.selectedLanguageIds.contains(which)) {
            context.selectedLanguageIds.remove(which)
            context.languageCount--
            AppLogger.debug("removing $which")
            AppLogger.debug("AFTER remove ${context.selectedLanguageIds}")
        } else {
            AppLogger.debug("could not remove $which")
        }
    }

    /**
     * Joins the ticked stage names into autoCompleteTextView2 and splits them into
     * salesStageSelections. onSearch puts that array into the request only when it is not empty.
     */
    private fun onSalesStageDialogOk(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        context.confirmedLanguageIds = context.selectedLanguageIds
        AppLogger.debug("langListVar ${context.confirmedLanguageIds}")
        AppLogger.debug("langList ${context.selectedLanguageIds}")
        if (context.languageCount <= 2) {
            val searchCall = StringBuilder()
            for (i in context.selectedLanguageIds.indices) {
                searchCall.append(context.languageNames[context.selectedLanguageIds[i]])
                if (i != context.selectedLanguageIds.size - 1) {
                    searchCall.append(",")
                }
            }
            AppLogger.debug(" search_name $searchCall")
            context.autoCompleteTextView2.setText(searchCall.toString())

            // Store the selected items as an array
            val arr2: List<String> = searchCall.toString().split(",")
            AppLogger.debug("arr2 $arr2")
            context.salesStageSelections = arr2.toTypedArray()
            AppLogger.debug("salesStageArray ${context.salesStageSelections}")

            AppLogger.debug("langList ${context.selectedLanguageIds}")
            AppLogger.debug("langListvar stored ${context.confirmedLanguageIds}")
            if (searchCall.isEmpty()) {
                context.autoCompleteTextView2.textSize = 12f
                context.salesStageSelections = arrayOf()
            } else {
                context.autoCompleteTextView2.textSize = 9f
            }
        }
    }

    /**
     * Restores the sales stage ticks from salesStageSelections. There is no dismiss call here
     * because the Cancel button closes the dialog itself.
     */
    private fun onSalesStageDialogCancel(
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        if (context.languageCount <= 2) {
            context.selectedLanguage.fill(false)
            for (a in context.languageNames) {
                (dialog as AlertDialog).listView.setItemChecked(
                    context.languageNames.indexOf(a),
                    false
                )
            }
            context.selectedLanguageIds.clear()
            if (context.salesStageSelections != null) {
                for (languages in context.salesStageSelections!!) {
                    (dialog as AlertDialog).listView.setItemChecked(context.languageNames.indexOf(languages), true)
                    context.selectedLanguageIds.add(context.languageNames.indexOf(languages))
                    if (context.selectedLanguage
                            .getOrNull(context.languageNames.indexOf(languages)) != null
                    ) {
                        context.selectedLanguage[context.languageNames.indexOf(languages)] = true
                    } else {
                        // Handle the case where the index is out of bounds.
                        AppLogger.debug("ELSE CRASH")
                        context.selectedLanguageIds.clear()
                    }
                }
            }
            AppLogger.debug("listCachecancelbefore ${context.languageCache}")
            AppLogger.debug("listlistcancelbefore ${context.selectedLanguageIds}")
            AppLogger.debug("listCachecancel ${context.languageCache}")
            AppLogger.debug("langListcancel ${context.selectedLanguageIds}")
        }
        if (context.salesStageSelections == null || context.salesStageSelections!!.isEmpty()) {
            val textView =
                context.salesStageSelections == null || context.salesStageSelections!!.isEmpty()
            context.autoCompleteTextView2.textSize = if (textView) 12f else 9f
        }
    }

    /**
     * Shows the new dialog first, then unticks the ids in the dialog being closed. It clears every
     * sales stage flag, id, name and the field text, and zeroes the count.
     */
    private fun onSalesStageClearAll(
        mBuilder: AlertDialog.Builder,
        context: SearchEnquiryFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        mBuilder.show()
        for (i in context.selectedLanguageIds.indices) {
            (dialog as AlertDialog).listView.setItemChecked(context.selectedLanguageIds[i], false)
        }
        context.salesStageSelections = arrayOf() // Clear the selected items array
        if (context.salesStageSelections?.isEmpty() == true) {
            for (i in context.selectedLanguage.indices) {
                context.selectedLanguage[i] = false
                context.selectedLanguageIds.clear()
                context.autoCompleteTextView2?.setText("")
                context.autoCompleteTextView2.textSize = 12f
            }
        }
        context.languageCount = 0
        val textView =
            context.salesStageSelections == null || context.salesStageSelections!!.isEmpty()
        context.autoCompleteTextView2.textSize = if (textView) 12f else 9f
    }

    /**
     * Picks up the listener when the host Context implements OnSearchListener. Otherwise
     * searchListener stays null, and searches still open the list activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is SearchEnquiryFragment.OnSearchListener) {
                searchListener = context
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the category field from the loaded names. categoryNames and selectedCat are replaced
     * together so the dialog's flag array matches the new names. Earlier ticks are lost, while
     * categorySelections keeps its names. When activity is null the adapter is null, and
     * setAdapter receives null.
     */
    override fun onLeadCategoriesLoaded(responseData: LeadCategoryResponse) {
        val categoryList = responseData.data
        val leadCategoryAdapter = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, categoryList)
        }
        leadCategoryAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        autoCompleteTextView3.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))

        categoryNames = categoryList.toTypedArray()
        selectedCat = BooleanArray(categoryNames.size)

        autoCompleteTextView3.setAdapter(leadCategoryAdapter)

        autoCompleteTextView3.setOnClickListener { view ->  onCategoryFieldClicked(this, view) }
        autoCompleteTextView3.setOnItemClickListener { parent, view, position, id ->
            onCategorySelected(this, categoryList, parent, view, position, id)
        }
    }

    /**
     * Copies the response into regionList without its first entry, so [first, A, B] becomes [A,
     * B]; an empty or null response leaves the list empty. The etZone dropdown is then rebuilt on
     * that list.
     */
    fun updateRegionDummyList(response: PPLResponse) {
        AppLogger.debug("setdummyRegionLissts ${response.data}")
        if (!regionList.isEmpty()) regionList.clear()
        if (response.data?.isNotEmpty() == true) {
            regionList.addAll(response.data)
            regionList.removeAt(0)
        }
        setupRegionDropdown(regionList)
    }

    /**
     * Attaches regionList to etZone along with the click, focus and pick handlers. The same list
     * object is captured, so onRegionSelected reads names by position from the list the dropdown
     * shows.
     */
    private fun setupRegionDropdown(list: ArrayList<String>) {
        AppLogger.debug("hgfhfhgfhfhgfghfhgfgh $list")
        val salesLead = resources.getStringArray(R.array.sales_stage_list)
        val listSales = salesLead.toList()
        regionAdapter = StatusSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        etZone.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        etZone.setAdapter(regionAdapter)
        etZone.setOnClickListener { view -> onRegionClicked(view) }

        try {
            etZone.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onRegionFocusChanged(v, hasFocus) }
        } catch (e: Exception) {
        }
        etZone.setOnItemClickListener { parent, v, position, id ->
            onRegionSelected(
                list,
                parent,
                v,
                position,
                id
            )
        }
    }

    /**
     * removeOnScrollChangedListener throws IllegalStateException on an observer that is no longer
     * alive, so it is called only when isAlive holds. The field is then dropped.
     */
    override fun onDestroyView() {
        scrollChangedListener?.let { l -> scrolllayout?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(l) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * Copies the response into zoneList without its first entry and rebuilds the etDealersZone
     * dropdown on it.
     */
    fun updateZoneDummyList(response: PPLResponse) {
        AppLogger.debug("setdummyzoneList ${response.data}")
        if (!zoneList.isEmpty()) zoneList.clear()
        if (response.data?.isNotEmpty() == true) {
            zoneList.addAll(response.data)
            zoneList.removeAt(0)
        }
        setupZoneDropdown(zoneList)
    }

    /**
     * Attaches zoneList to etDealersZone; taps, focus and picks go to onZoneClicked,
     * onZoneFocusChanged and onZoneSelected.
     */
    private fun setupZoneDropdown(zoneList: ArrayList<String>) {
        AppLogger.debug("hgfhfhgfhfhgfghfhgfgh $zoneList")
        val salesLead = resources.getStringArray(R.array.sales_stage_list)
        val listSales = salesLead.toList()
        val zoneAdapter = StatusSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, zoneList)
        etDealersZone.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        etDealersZone.setAdapter(zoneAdapter)
            etDealersZone.setOnClickListener { view -> onZoneClicked(this, view) }

            try {
               etDealersZone.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus -> onZoneFocusChanged(v, hasFocus) }
            } catch (e: Exception) {
            }
        etDealersZone.setOnItemClickListener { parent, v, position, id ->
            onZoneSelected(
                zoneList,
                parent,
                v,
                position,
                id
            )
        }
    }

    /**
     * Opens the zone list on every tap.
     */
    fun onZoneClicked(context: SearchEnquiryFragment?, view: View) {
        etDealersZone.showDropDown()
    }

    /**
     * Fills the classification field from the source-of-contact docs, one VAL_s per entry.
     * classNames and selectedClass are replaced together so the flags match the names. Picking a
     * suggestion goes to onQualificationSelected, and tapping opens the multi-choice dialog.
     */
    override fun onSourceOfContactsLoaded(responseData: SourceOfContactResponse) {
        val qualifications = responseData.docs
        val itemList = qualifications.map { contact -> contact.VAL_s }.toMutableList()
        val leadQualification = activity?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, itemList)
        }
        leadQualification?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        autoCompleteTextView1.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        classNames = itemList.toTypedArray()
        selectedClass = BooleanArray(classNames.size)

        autoCompleteTextView1.setAdapter(leadQualification)
        autoCompleteTextView1.setOnClickListener { view -> onClassFieldClicked(this, view) }
        autoCompleteTextView1.setOnItemClickListener { parent, view, position, id ->
            onQualificationSelected(itemList, this, parent, view, position, id)
        }
    }

    /**
     * Builds "code - name" labels from the non-null dealer entries and rebuilds the dealer
     * dropdown. A null or empty response clears dealerInfos but leaves the previous dropdown in
     * place. dlCodeList is only logged.
     */
    fun updateDealerList(response: DealerCodeResponse) {
        if (!dealerInfos.isEmpty()) dealerInfos.clear()
        if (response.data?.isNotEmpty() == true) {
            dealerInfos.addAll(response.data)
            val dldnList = ArrayList<String>()
            val dlCodeList = ArrayList<String>()
            for (dealerInfo in dealerInfos) {
                if (dealerInfo != null) {
                    dldnList.add("${dealerInfo.dealer_code} - ${dealerInfo.dealer_name}")
                    dlCodeList.add(dealerInfo.dealer_code.toString())
                }
            }
            AppLogger.debug("dlCodeList $dlCodeList")
            AppLogger.debug("dldnList $dldnList")
            setupDealerDropdown(dldnList)
        }
    }

    override fun getViewModel(): LeadCategoryPresenter = presenter

    /**
     * Refresh asks for dealer codes again through clearPresenterState.
     */
    override fun onRefreshClick() {
        clearPresenterState()
    }

    /**
     * Rebuilds the sales stage dropdown, which replaces languageNames and resets every stage flag
     * to false. The ids and confirmed names are left as they were.
     */
    override fun onSubmitClick() {
        setupSalesStageDropdown()
    }

    override fun getBindingVariable(): Int = 27

    /**
     * Appends each non-empty PPL response to pplList and rebuilds the dropdown; names repeated
     * across responses are removed later by distinct.
     */
    fun updatePplList(response: PPLResponse) {
        AppLogger.debug("showDatainPpLList $response")
        if (response.data?.isNotEmpty() == true) {
            pplList.addAll(response.data)
            setupPplDropdown(pplList)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_enquiry

    /**
     * Puts the select-region prompt in place of the response's first entry: [X, A, B] becomes
     * [prompt, A, B], and an empty or null response gives just [prompt].
     */
    fun updateRegionList(response: PPLResponse) {
        if (!regionNames.isEmpty()) regionNames.clear()
        if (response.data?.isNotEmpty() == true) {
            regionNames.addAll(response.data)
            regionNames.add(0, resources.getString(R.string.select_region))
            regionNames.removeAt(1)
        } else {
            regionNames.add(0, resources.getString(R.string.select_region))
        }
        setupRegionAdapter(regionNames)
    }


    /**
     * Sets up the form in a fixed order. The binding and presenter come first, so the category
     * load and every later request have a view to answer to. Role-based visibility and loads
     * follow, then the sales stage dropdown, which must be set up before any tap on that field.
     * Dealer codes, source-of-contact values and the date pickers come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding3 = getViewDataBinding()
        presenter.attachView(this)
        presenter.loadLeadCategories()
        val sessionDataModel = SessionManager.getAppSession().getSessionData()
        positionType = sessionDataModel?.postn_type_cd.toString()


        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        scrolllayout.layoutParams = params

        setupScrollListener()
        // DAM, RM and EMRG MKT RM roles see the zone list and load PPL names; they send only a
        // dealer code.
        if (positionType == HierarchyRole.DAM.name || positionType == HierarchyRole.RM.name || positionType == "EMRG MKT RM") {
            zone_list_layout.visibility = View.VISIBLE
            zone_layout.visibility = View.VISIBLE
            viewid21.visibility = View.VISIBLE
            loadInitialData()
        } else if (positionType == HierarchyRole.ZM.name || positionType == "EMRG MKT ZM") {
            zone_layout.visibility = View.VISIBLE
            viewid21.visibility = View.VISIBLE
            zone_list_layout.visibility = View.VISIBLE
            region_list_layout.visibility = View.VISIBLE
            dealer_dropdown_layout.visibility = View.GONE
            pplview.visibility = View.VISIBLE
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            pplview.layoutParams = layoutParams
            val sessionData = SessionManager.getAppSession().getSessionData()
            sessionData?.let {
                it.region?.let { region ->
                    requestZoneDetails(region)
                    requestZoneList(region)
                }
            }

            loadInitialData()
        } else if (positionType == HierarchyRole.SHQ.name) {
            zone_layout.visibility = View.VISIBLE
            viewid21.visibility = View.VISIBLE
            zone_list_layout.visibility = View.VISIBLE
            region_list_layout.visibility = View.VISIBLE
            dealer_dropdown_layout.visibility = View.VISIBLE
            pplview.visibility = View.VISIBLE
            loadSHQData()
            loadInitialData()
            if (selectedZone.isNotEmpty() && selectedZone != "") {
                requestZoneDetails(selectedZone)
                requestZoneList(selectedZone)
            }

        } else {
            // Any other role, including a missing position type, hides the zone controls.
            zone_layout.visibility = View.GONE
            viewid21.visibility = View.GONE
            zone_list_layout.visibility = View.GONE

        }

        // Size 12 marks an empty field throughout; the dialogs switch a field to 9 once names are
        // filled in.
        autoCompleteTextView2.textSize = 12f
        autoCompleteTextView4.textSize = 12f
        autoCompleteTextView1.textSize = 12f
        autoCompleteTextView3.textSize = 12f
        setupSalesStageDropdown()
        clearPresenterState()
        // initLocation asks the presenter for source-of-contact values, which
        // onSourceOfContactsLoaded turns into the classification options.
        initLocation()
        val myCalendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        myCalendar.add(Calendar.MONTH, -1)
        from_filter.setOnClickListener {
            onFromDateClicked(this, it)
        }
        toFilter.setOnClickListener {
            onToDateClicked(this, it)
        }
    }

    /**
     * Same prompt swap as updateRegionList, using the select-zone prompt.
     */
    fun updateZoneList(response: PPLResponse) {
        if (!zoneNames.isEmpty()) zoneNames.clear()
        if (response.data?.isNotEmpty() == true) {
            zoneNames.addAll(response.data)
            zoneNames.add(0, resources.getString(R.string.select_zone))
            zoneNames.removeAt(1)
        } else {
            zoneNames.add(0, resources.getString(R.string.select_zone))
        }
        setupZoneAdapter(zoneNames)
    }


    /**
     * Wires the clfetch button and a scroll listener on scrolllayout. The listener is also stored
     * in scrollChangedListener so that onDestroyView can remove it.
     */
    private fun setupScrollListener() {
        clfetch.setOnClickListener {
            onHelpClicked(this, it)
        }

        scrolllayout.viewTreeObserver.addOnScrollChangedListener(
            object : ViewTreeObserver.OnScrollChangedListener {
                var lastScrollY = 0

                // Every scroll change closes the keyboard, whatever the direction; lastScrollY
                // only decides which direction is logged.
                override fun onScrollChanged() {
                    val currentScrollY = scrolllayout.scrollY
                    if (currentScrollY > lastScrollY) {
                        AppLogger.debug("down scroll$currentScrollY")
                        hideSoftInput()
                        context?.let { DialogHelper.hideKeyboard(it) }
                    } else if (currentScrollY < lastScrollY) {
                        hideSoftInput()
                        context?.let { DialogHelper.hideKeyboard(it) }
                        AppLogger.debug("up scroll$currentScrollY")
                    } else if (currentScrollY == lastScrollY) {
                        hideSoftInput()
                        context?.let { DialogHelper.hideKeyboard(it) }
                    }
                    lastScrollY = currentScrollY

                }

            }.also { scrollChangedListener = it }
        )
    }

    /**
     * Clear empties every text field, sets all confirmed arrays to empty (not null), forgets the
     * zone, region and dealer, and zeroes the four counters. The flag loops also clear the id
     * lists and field texts, but only when the flag arrays have entries.
     */
    override fun onClearClick() {
        etConsumerName.setText("")
        etEnquiryId.setText("")
        autoCompleteTextView2.setText("")
        autoCompleteTextView4.setText("")
        autoCompleteTextView1.setText("")
        autoCompleteTextView3.setText("")
        from_filter.setText("")
        toFilter.setText("")
        etContactNumber.setText("")
        classSelections = arrayOf<String>()
        selectedDealerCode = ""
        selectedRegion = ""
        selectedZone = ""
        autoCompleteTextView5.setText("")
        etDealersZone.setText("")
        etZone.setText("")
        categorySelections = arrayOf<String>()
        pplSelections = arrayOf<String>()
        salesStageSelections = arrayOf<String>()
        etDealersZone.text.clear()
        etZone.text.clear()
        if (salesStageSelections == null || salesStageSelections!!.isEmpty()) {
            for (k in selectedLanguage.indices) {
                selectedLanguage[k] = false
                selectedLanguageIds.clear()
                autoCompleteTextView2?.setText("")
                autoCompleteTextView2.textSize = 12f
            }
        }
        if (pplSelections == null || pplSelections!!.isEmpty()) {
            for (k in selectedPPL.indices) {
                selectedPPL[k] = false
                selectedPplIds.clear()
                autoCompleteTextView4?.setText("")
                autoCompleteTextView4.textSize = 12f
            }
        }
        if (classSelections == null || classSelections!!.isEmpty()) {
            for (k in selectedClass.indices) {
                selectedClass[k] = false
                selectedClassIds.clear()
                autoCompleteTextView1?.setText("")
                autoCompleteTextView1.textSize = 12f
            }
        }
        if (categorySelections == null || categorySelections!!.isEmpty()) {
            for (k in selectedCat.indices) {
                selectedCat[k] = false
                selectedCategoryIds.clear()
                autoCompleteTextView3?.setText("")
                autoCompleteTextView3.textSize = 12f
            }
        }
        pplCount = 0
        classCount = 0
        categoryCount = 0
        languageCount = 0
    }

    /**
     * Requests source-of-contact values only when a network connection exists; when offline,
     * nothing is requested.
     */
    fun initLocation() {
        activity?.let {
            DialogHelper.hideKeyboard(it)
            if (NetworkUtils.isConnected(it)) {
                activity?.let { current -> presenter.loadSourceOfContacts(current) }
            }
        }
    }

    /**
     * Wraps the single region or zone name in a ZoneListRequest and passes it to
     * presenter.loadPplByZone.
     */
    fun requestZoneList(region: String) {
        val languages = ArrayList<String>()
        languages.add(region.toString())
        val zoneListRequest = ZoneListRequest("com.example.myleadsanalytics", languages)

        AppLogger.debug("ZONEZONE : $zoneListRequest")
        presenter.loadPplByZone(zoneListRequest)
    }

    override fun showError(throwable: String) {
    }

    /**
     * Builds the dealer dropdown on the "code - name" labels. A threshold of 3 means suggestions
     * appear after three typed characters. A tap clears the previous pick, and an item pick goes
     * to onDealerSelected.
     */
    private fun setupDealerDropdown(dldnList: ArrayList<String>) {
        try {
            dealerAdapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, dldnList) }
            autoCompleteTextView5.setAdapter(dealerAdapter)
            autoCompleteTextView5.threshold = 3
            autoCompleteTextView5.setOnClickListener {
                onDealerFieldCleared(it)
            }
            autoCompleteTextView5.setOnItemClickListener { parent, v, position, id ->
                onDealerSelected(
                    this,
                    parent,
                    v,
                    position,
                    id
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Requests the PPL name list from the presenter; onPplListLoaded passes such a list to
     * updatePplList.
     */
    fun loadInitialData() {
        presenter.loadPplList()

    }

    /**
     * Shows each PPL name once and makes the dialog use the same distinct list, so indices ticked
     * in the dialog match the dropdown entries. selectedPPL is recreated at that size with nothing
     * ticked.
     */
    private fun setupPplDropdown(list: ArrayList<String>) {
        val uniqueList = list.distinct()
        val pplAdapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, uniqueList) }
        AppLogger.debug("listOfPPL $pplList")
        pplAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        autoCompleteTextView4.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        val pplArray = uniqueList.toTypedArray()
        pplNames = pplArray
        selectedPPL = BooleanArray(pplArray.size)
        autoCompleteTextView4.setAdapter(pplAdapter)
            autoCompleteTextView4.setOnClickListener { view -> onPplFieldClicked(this, view) }
    }

    /**
     * Calls presenter.loadDealerCodes; onDealerCodesLoaded rebuilds the dealer dropdown from such
     * an answer.
     */
    fun clearPresenterState() {
        presenter.loadDealerCodes()
    }


    /**
     * Builds the same ZoneListRequest as requestZoneList and calls the same presenter method.
     */
    fun requestZoneDetails(state: String) {
        val languages = ArrayList<String>()
        languages.add(state.toString())
        val zoneListRequest = ZoneListRequest("com.example.myleadsanalytics", languages)
        AppLogger.debug("ZONEZONE : $zoneListRequest")
        presenter.loadPplByZone(zoneListRequest)
    }


    private fun setupRegionAdapter(response: ArrayList<String>) {
        AppLogger.info("regionList : ${response.size}")
        regionSpinnerAdapter = activity?.let {
            StatusSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, response)
        }
    }


    /**
     * Asks the presenter for the dealer codes of one region through an SHQRegionRequest.
     */
    fun fetchRegionDetails(region: String) {
        val sHQRegionRequest = SHQRegionRequest(region)
        presenter.loadDealerCodesByRegion(sHQRegionRequest)
    }

    /**
     * Sales stage options come from the sales_stage_list string array. languageNames and
     * selectedLanguage are replaced together, so the flag array matches the names.
     */
    private fun setupSalesStageDropdown() {
        val salesLead = resources.getStringArray(R.array.sales_stage_list)
        val listSales = salesLead.toList()
        val salesLeadAdapter = StatusSpinnerAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            listSales
        )
        autoCompleteTextView2.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        val salesArray = listSales.toTypedArray()
        languageNames = salesArray
        selectedLanguage = BooleanArray(salesArray.size)
        autoCompleteTextView2.setAdapter(salesLeadAdapter)
            autoCompleteTextView2.setOnClickListener { view -> onSalesStageFieldClicked(this, view) }
    }


    /**
     * Collects the form. The local names do not match their contents: salesSelection holds the PPL
     * names and leadSelection holds the sales stages, and onSearch receives them as
     * pendingSelection and salesSelection.
     */
    override fun onDismissClick() {
        AppLogger.debug("ON Search BTN $pplSelections")
        hideSoftInput()
        val salesSelection = pplSelections
        val leadSelection = salesStageSelections
        val name = etConsumerName?.text?.toString()?.trim()
        val enquiryId = etEnquiryId.text.toString().trim()
        val fromEtDate = from_filter?.text?.toString()
        val classSelection = classSelections
        val categorySelection = categorySelections
        val toDate = toFilter?.text?.toString()
        val finalSelectedDealerCode: String
        val finalSelectedRegion: String
        val finalSelectedZone: String
        // Which location values are sent depends on the role. DAM and RM types send only the
        // dealer code, ZM types add the region, and SHQ adds both region and zone. Any other role
        // sends the session's dealer code, or nothing when the session has none.
        if (positionType == HierarchyRole.DAM.name || positionType == HierarchyRole.RM.name || positionType == "EMRG MKT RM") {
            finalSelectedDealerCode = selectedDealerCode
            finalSelectedZone = ""
            finalSelectedRegion = ""
        } else if (positionType == HierarchyRole.ZM.name || positionType == "EMRG MKT ZM") {
            finalSelectedDealerCode = selectedDealerCode
            finalSelectedRegion = selectedRegion
            finalSelectedZone = ""
        } else if (positionType == HierarchyRole.SHQ.name) {
            finalSelectedRegion = selectedRegion
            finalSelectedZone = selectedZone
            finalSelectedDealerCode = selectedDealerCode
        } else {
            val sessionDataModelDealer = SessionManager.getAppSession().getSessionData()
            if (sessionDataModelDealer?.dealer_code == null) {
                finalSelectedZone = ""
                finalSelectedRegion = ""
                finalSelectedDealerCode = ""
            } else {
                finalSelectedDealerCode = SessionManager.getAppSession().getSessionData()?.dealer_code.toString()
                finalSelectedZone = ""
                finalSelectedRegion = ""
            }
        }
        // onSearch passes salesStageSelections with !! to the validator and to the request, so it
        // must not be null here.
        if (salesStageSelections == null) {
            salesStageSelections = arrayOf()
        }
        onSearch(
            name ?: "", enquiryId, fromEtDate, toDate, finalSelectedRegion,
            finalSelectedZone, finalSelectedDealerCode, salesSelection ?: arrayOf(),
            leadSelection ?: arrayOf(), classSelection ?: arrayOf(), categorySelection ?: arrayOf()
        )
    }

    /**
     * Turns the dates into a range, validates the form, then builds and sends the request. If
     * exactly one date is given, a toast is shown and the search stops. When both are entered, the
     * From date becomes midnight in yyyy-MM-dd'T'HH:mm:ss'Z' form and the To date gets 23:59:59.
     * The Z is literal text; the clock values use the device's default time zone.
     */
    private fun onSearch(
        name: String, enquiryId: String, fromEtDate: String?, toDate: String?,
        region: String, zone: String,
        finalSelectedDealerCode: String, pendingSelection: Array<String>,
        salesSelection: Array<String>, classSelection: Array<String>, categorySelection: Array<String>
    ) {

        if (fromEtDate == "" && toDate != "") {
            DialogHelper.showToast(activity, resources.getString(R.string.select_from_date)); return
        }
        if (fromEtDate != "" && toDate == "") {
            DialogHelper.showToast(activity, resources.getString(R.string.select_to_date)); return
        }
        val strtDate: String?
        val endDate: String?
        if (fromEtDate == "" && toDate == "") {
            // No dates entered: search the last 180 days
            val myCalendar = Calendar.getInstance()
            myCalendar.add(Calendar.DAY_OF_YEAR, -180)
            val sixMonthsBackDate = myCalendar.time
            // The date is formatted as dd/MM/yyyy and parsed back, which drops the time of day,
            // then written with the 23:59:59 pattern, so the start is the end of the day 180 days
            // back.
            val sixMonthsBackDateString = DateFormatUtils.formatDate("dd/MM/yyyy", sixMonthsBackDate)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val dateToPrint = sdf.parse(sixMonthsBackDateString)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'23:59:59'Z'", Locale.ENGLISH)
            strtDate = simpleDateFormat.format(dateToPrint)

            val currentSecondDate = Calendar.getInstance().time
            sdf.parse(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(currentSecondDate))
            // The end is the current day, written with the same 23:59:59 pattern.
            endDate = simpleDateFormat.format(Date())
            AppLogger.info("From Date : $strtDate" + "To Date : $endDate")
        }
        else {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = dateFormat.parse(fromEtDate)
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'23:59:59'Z'", Locale.ENGLISH)
            val dateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            strtDate = dateFormat2.format(date)
            val date2 = dateFormat.parse(toDate)
            endDate = sdf.format(date2)
            AppLogger.debug("selected From Date : $strtDate" + "To Date : $endDate")
        }
        if (lastSearchId == null) {
            lastSearchId = ""
        }

        // The presenter returns a message string. Only the success_validation text lets the search
        // go ahead; any other text is shown as a toast. With no activity the result is null.
        val validationResult = activity?.let {
            presenter.validateSelection(
                it,
                positionType,
                finalSelectedDealerCode,
                zone,
                region,
                enquiryId,
                etContactNumber?.text?.toString(),
                name,
                from_filter?.text?.toString(),
                toFilter?.text?.toString(),
                salesStageSelections!!,
                pendingSelection,
                classSelection,
                categorySelection
            )
        }
        if (strtDate != null && strtDate.isNotEmpty() && endDate!!.isNotEmpty()) {
            val fragmentActivity = activity ?: return
            DialogHelper.hideKeyboard(fragmentActivity)
            // The network check comes before the request is built, so a search made while offline
            // stops with a toast.
            if (!NetworkUtils.isConnected(fragmentActivity)) {
                DialogHelper.showToast(fragmentActivity, getString(R.string.action_check_network)); return
            }
            val sorn: SearchOptyRequestNew
            // salesSelection here is the sales stage array. When it is empty, an empty array goes
            // into that slot of the request and the contact number is trimmed. Otherwise
            // salesStageSelections is sent and the contact number is only upper-cased.
            if (salesSelection.isEmpty()) {
                val enquiry = etEnquiryId?.text?.toString()?.trim()
                val contact = etContactNumber?.text?.toString()?.uppercase()?.trim()
                sorn = SearchOptyRequestNew(
                    "", name, strtDate, "", categorySelection, classSelection,
                    "", "0", enquiry, contact, "", pendingSelection,
                    arrayOf(), endDate, "", finalSelectedDealerCode, "10", "0"
                )
                AppLogger.debug("optyrequiest ${Gson().toJson(sorn)}")
            } else {
                val enquiry = etEnquiryId?.text?.toString()?.trim()
                val contact = etContactNumber?.text?.toString()?.uppercase()
                sorn = SearchOptyRequestNew(
                    "", name, strtDate, "", categorySelection, classSelection,
                    "", "0", enquiry, contact, "", pendingSelection,
                    salesStageSelections!!, endDate, "", finalSelectedDealerCode, "10", "0"
                )
            }
            AppLogger.debug("optyrequiest2 ${Gson().toJson(sorn)}")
            // On success the listener receives the request first, then AllOptyListActivity is
            // started with the request under the data key and the my_leads title.
            if (validationResult == resources.getString(R.string.success_validation)) {
                searchListener?.onSearch(sorn)
                val intent = Intent(context, AllOptyListActivity::class.java)
                intent.putExtra("data", sorn)
                intent.putExtra("title", getString(R.string.my_leads))
                intent.putExtra("activityFlag ", false);

                intent.putExtra("activityFlag ", false);
                activity?.startActivity(intent)

            } else{
                DialogHelper.showToast(activity, validationResult)
            }
        }
    }

    override fun onDealerCodesLoaded(responseData: DealerCodeResponse) {
        updateDealerList(responseData)
    }

    override fun onPplListLoaded(responseData: PPLResponse) {
        updatePplList(responseData)
    }

    /**
     * A zone-level answer rebuilds both region lists: the prompt-headed regionNames and the etZone
     * dropdown list.
     */
    override fun onPplByZoneLoaded(responseData: PPLResponse) {
        updateRegionList(responseData)
        updateRegionDummyList(responseData)
    }

    /**
     * A region-level answer rebuilds both zone lists in the same way.
     */
    override fun onPplForRegionLoaded(responseData: PPLResponse) {
        updateZoneList(responseData)
        updateZoneDummyList(responseData)
    }

    private fun setupZoneAdapter(list: ArrayList<String>) {
        activity?.let {
            StatusSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, list)
        }
    }

    /**
     * Dropping the listener here keeps a detached fragment from calling into its former host.
     */
    override fun onDetach() {
        super.onDetach()
        searchListener = null
    }

    /**
     * Called only in the SHQ branch of onViewCreated; it calls presenter.loadPplForRegion.
     */
    private fun loadSHQData() {
        presenter.loadPplForRegion()
    }

    /**
     * Implemented by the host Context to receive each validated request before the result list
     * activity starts.
     */
    interface OnSearchListener {
        fun onSearch(searchRequest: SearchOptyRequestNew)
    }
}
