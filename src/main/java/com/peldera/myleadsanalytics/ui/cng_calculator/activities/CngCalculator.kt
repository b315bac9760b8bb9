/*
 * Runs a CNG savings calculator screen: the user picks a product and a state, edits fuel and CNG
 * prices, enters monthly running and mileage, and asks the presenter for daily, monthly and yearly
 * savings. On creation the activity attaches itself to the FuelViewModel presenter and asks it for
 * the product (PPL) and state lists. Those lists come back through the navigator callbacks, which
 * build the two spinners and parallel lists indexed by spinner position. Spinner and radio-button
 * listeners copy the selected entry's prices, ids and mileage into the activity's fields, which
 * submitCalculation validates and sends on. The result returns through onCngCalculated, which
 * fills and shows the three result panels that every other change hides again.
 */
package com.peldera.myleadsanalytics.ui.cng_calculator.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculateRequest
import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculatorResponse
import com.peldera.myleadsanalytics.data.api.cng_calculator.Docs
import com.peldera.myleadsanalytics.data.api.cng_calculator.PPLResponse
import com.peldera.myleadsanalytics.data.api.cng_calculator.StateResponse
import com.peldera.myleadsanalytics.ui.base.BaseActivity

import java.util.ArrayList
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_cng_calculator.*

import unnamed.AppLogger
import unnamed.CngCalculatorNavigator
import unnamed.DataBindingBase2
import unnamed.DialogHelper
import unnamed.FuelViewModel
import unnamed.HierarchyRole
import unnamed.SessionManager

/**
 * Serves both as the screen and as the CngCalculatorNavigator the presenter reports to, so the
 * list and result callbacks at the bottom of the class land here.
 */
class CngCalculator : BaseActivity<DataBindingBase2, FuelViewModel>(), CngCalculatorNavigator {

    lateinit var viewModel: DataBindingBase2
    /**
     * Last position chosen by selectStateByName; it is only written there, and the state spinner
     * listener does not read it.
     */
    var selectedStatePosition = 0
    /**
     * Stays null until showStates builds it, so the safe calls in selectStateByName do nothing
     * before the state list has arrived.
     */
    var stateAdapter: ArrayAdapter<String>? = null
    /**
     * The single presenter instance; getPresenter hands this same object to BaseActivity, and
     * onCreate attaches the view to it.
     */
    @JvmField var presenter=FuelViewModel()

    var docList = arrayListOf<Docs>()
    var fuelType: String=""
    /**
     * Price strings of the selected state, copied from showStates' parallel lists by the state
     * spinner listener and read again by the fuel-type radio listener; they stay empty until a
     * state is chosen.
     */
    var petrolPrice: String=""
    var dieselPrice: String=""
    var cngPrice: String=""
    var referenceCity: String=""
    var referenceCityCng: String=""
    var stateCode: String = ""
    var monthlyCngBill=""
    var dailySaving=""
    var monthlySaving=""
    var yearlySaving=""
    var responseReferenceCity=""
    var priceUpdatedAt=""
    /**
     * A field that showStates appends to on every call without clearing, so the spinner list is
     * built from everything added so far.
     */
    var stateNames: ArrayList<String> = arrayListOf()
    /**
     * Id of the selected state as text, "0" for the placeholder row; submitCalculation parses it
     * with toInt.
     */
    var state_id: String = ""
    var pplNames: ArrayList<String> = arrayListOf()
    var pdtId: String = ""
    /**
     * Id of the selected product as text, "0" for the placeholder row; submitCalculation parses it
     * with toInt.
     */
    var ppl_id: String = ""
    var displayName: String=""
    /**
     * Mileage and display name of the chosen product, set by the product spinner listener and
     * shown on the result panel by onCngCalculated.
     */
    var mileage: String=""

    override fun getBindingVariable(): Int =
        101
    override fun getLayoutId(): Int =
        R.layout.activity_cng_calculator
    override fun getPresenter(): FuelViewModel =
        presenter

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cng_calculator)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = viewDataBinding
        // Attaching before fetchPpls and fetchStates gives the presenter a view to report the PPL
        // and state lists to.
        presenter.attachView(this)

        // Defaults to petrol, so a state picked before any radio change fills the petrol price.
        fuelType="Petrol"

        rlAdvSavedAmnt.visibility = GONE
        llSalaryBox.visibility = GONE
        llCompareFuelSales.visibility = GONE

        btnCalculate.setOnClickListener {

            submitCalculation()
        }


        // Both price boxes take at most 3 integer digits and 2 decimals, e.g. "105.41" is accepted
        // but "1054" or "105.413" is rejected.
        etFuelPrice.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 2))
        etCngCost.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 2))

        // The responses come back through onPplListFetched and onStateListFetched, which build the
        // product and state spinners.
        fetchPpls()

        fetchStates()

        // Switching fuel type hides any earlier result and refills the price boxes from the stored
        // state prices for the new fuel.
        rbFuelType.setOnCheckedChangeListener { group, checkedId ->

            val selectedId = group.findViewById<View>(checkedId) as RadioButton

            // The radio button's own text becomes fuelType; any text other than "Petrol" takes the
            // diesel branch below.
            fuelType = selectedId.text.toString()


            if(fuelType=="Petrol"){
                rlAdvSavedAmnt.visibility= GONE
                llSalaryBox.visibility= GONE
                llCompareFuelSales.visibility= GONE
                // "0.00" is the price text for a state that has no price; then an alert is shown
                // and the price boxes keep their current text.
                if(petrolPrice=="0.00" || cngPrice=="0.00"){
                    val builder = AlertDialog.Builder(this@CngCalculator)
                    val msg=getString(R.string.petrol_price_not_found)
                    builder.setMessage(msg)
                    builder.setPositiveButton("OK", null)
                    // builder.show() creates and shows the dialog; the message view exists only
                    // after that, so it is looked up afterwards to centre the text.
                    val dialog: AlertDialog = builder.show()
                    val messageText =
                        dialog.findViewById<View>(android.R.id.message) as TextView?
                    messageText?.gravity = Gravity.CENTER
                    dialog.show()
                }else{
                    tvFuelPrice.text=getString(R.string.petrol_price)
                    etFuelPrice.setText(petrolPrice)
                    etCngCost.setText(cngPrice)
                }

            }else{
                rlAdvSavedAmnt.visibility= GONE
                llSalaryBox.visibility= GONE
                llCompareFuelSales.visibility= GONE
                if(dieselPrice=="0.00" || cngPrice=="0.00"){
                    val builder = AlertDialog.Builder(this@CngCalculator)
                    val msg=getString(R.string.diesel_price_not_found)
                    builder.setMessage(msg)
                    builder.setPositiveButton("OK", null)
                    val dialog: AlertDialog = builder.show()
                    val messageText =
                        dialog.findViewById<View>(android.R.id.message) as TextView?
                    messageText?.gravity = Gravity.CENTER
                    dialog.show()
                }else{
                    tvFuelPrice.text=getString(R.string.diesel_price)
                    etFuelPrice.setText(dieselPrice)
                    etCngCost.setText(cngPrice)
                }
            }

        }
    }

    /**
     * The toolbar Up arrow acts like the back button; the item is still passed on to the base
     * implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves the state spinner to the row whose text equals stateVal, using the adapter's own
     * lookup, which compares with equals and so is case-sensitive.
     */
    fun selectStateByName(stateVal: String?) {
        AppLogger.logWriter.debug("stateVal : " + stateVal)
        stateNames.forEachIndexed { _, s ->
            s.equals(stateVal, true)
        }
        if (!stateVal.isNullOrBlank()) {
            val selectedState: Int? = stateAdapter?.getPosition(stateVal)
            // Position 0 is the "Select State" placeholder, so it is never selected from here;
            // that case clears stateCode instead.
            if (selectedState != null && selectedState != 0) {
                selectedStatePosition = selectedState
                spState.setSelection(selectedState)
                AppLogger.logWriter.debug("sel stateCode: " + stateCode)
            } else {
                stateCode = ""
            }
            // A blank or null stateVal skips the lookup and this refresh entirely.
            stateAdapter?.notifyDataSetChanged()
        }
    }

    // Accepts a number with up to digitsBeforeZero integer digits and digitsAfterZero decimals
    class DecimalInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

        /**
         * Two alternatives: up to N digits alone, or up to N digits, a dot and up to M digits;
         * with (3, 2) "", "12", "12." and ".5" all match.
         */
        val mPattern: Pattern = Pattern.compile(
            "(\\d{0," + (digitsBeforeZero) + "})" + "|" + "(\\d{0," + (digitsBeforeZero) + "}\\.\\d{0," + digitsAfterZero + "})"
        )

        /**
         * Judges the text the edit would produce; returning null keeps the edit, and any other
         * return value replaces the typed source.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // An empty source means a deletion. If the shortened text no longer matches, the
            // deleted text is returned so it stays, e.g. removing the dot from "123.45" would give
            // "12345", so the dot is kept.
            if (source.isEmpty()) {
                val m = mPattern.matcher(dest.removeRange(dstart, dend))
                return if (m.matches()) {
                    null
                } else {
                    dest.subSequence(dstart, dend)
                }
            }
            // An insertion or replacement is tried on a copy: "12.3" plus "4" gives "12.34", which
            // matches and is kept; "12.34" plus "5" gives "12.345", which fails and is dropped by
            // returning "".
            val m = mPattern.matcher(dest.replaceRange(dstart, dend, source))
            return if (m.matches()) {
                null
            } else {
                ""
            }
        }
    }

    /**
     * Only starts the request; the states reach showStates through onStateListFetched.
     */
    fun fetchStates() {
        presenter.fetchStateList()

    }

    /**
     * Builds the state spinner from the response, preselects the user's state for some roles, and
     * installs the listener that loads the chosen state's prices.
     */
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    fun showStates(stateResponse: StateResponse) {
        var stateListData: ArrayList<String>
        var petrolPriceList: ArrayList<String> = arrayListOf()
        var dieselPriceList: ArrayList<String> = arrayListOf()
        var cngPriceList: ArrayList<String> = arrayListOf()
        var refCityList: ArrayList<String> = arrayListOf()
        var refCityCngList: ArrayList<String> = arrayListOf()
        var stateIdList: ArrayList<String> = arrayListOf()

        // A null or empty data list leaves the spinner, adapter and listener as they were.
        if (stateResponse.data != null && stateResponse.data.isNotEmpty()) {

            // Placeholders at index 0 sit under the "Select State" row, so for distinct state
            // names spinner position p reads entry p of each parallel list.
            petrolPriceList.add(0,"0")
            dieselPriceList.add(0,"0")
            cngPriceList.add(0,"0")
            refCityList.add(0,"-")
            refCityCngList.add(0,"-")
            stateIdList.add(0,"0")

            rlAdvSavedAmnt.visibility = GONE
            llSalaryBox.visibility = GONE
            llCompareFuelSales.visibility = GONE

            // toString() on a null field yields the text "null", which the listener later checks
            // for reference cities.
            for (data in stateResponse.data) {
                stateNames.add(data.state.toString())
                petrolPriceList.add(data.petrol_price.toString())
                dieselPriceList.add(data.diesel_price.toString())
                cngPriceList.add(data.cng_price.toString())
                refCityList.add(data.reference_city.toString())
                refCityCngList.add(data.reference_city_cng.toString())
                stateIdList.add(data.id.toString())
            }

            stateListData = arrayListOf()
            if (stateResponse.data != null) stateListData.addAll(stateNames)

            var stateList1: ArrayList<String> = arrayListOf()
            // This exact text is compared in the listener and in submitCalculation to tell the
            // placeholder from a real state.
            stateList1.add("Select State")

            var stateData = stateListData.distinct()

            if (stateData.size > 0) {
                stateList1.addAll(stateData)
            }
             var selectedState = ""
        if (spState.selectedItem != null){
            if(spState.getSelectedItemPosition() != 0)
            {
                selectedState =  spState.getSelectedItem().toString()
            }
        }

            // A new adapter is made on each call, so stateAdapter always points to the list the
            // spinner currently shows.
            stateAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stateList1)
            spState.adapter = stateAdapter
            stateAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            var schoolName = SessionManager.SESSION.getInstance().getUserData()?.user_state
            var userRole = SessionManager.SESSION.getInstance().getUserData()?.postn_type_cd?:""


            // Only users whose position type matches one of these five roles get their session
            // state preselected; for others the spinner starts on the placeholder.
            if (userRole == HierarchyRole.DSE.name || userRole == HierarchyRole.DSM.name || userRole == HierarchyRole.TL.name || userRole == HierarchyRole.DGM.name || userRole == HierarchyRole.DP.name){
                selectStateByName(schoolName)

            }

            spState.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }


                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // Reads each parallel list at the spinner position; position 0 gives "0"
                        // prices, "-" cities and state id "0".
                        petrolPrice = petrolPriceList[position]
                        dieselPrice = dieselPriceList[position]
                        cngPrice = cngPriceList[position]
                        referenceCity = refCityList[position]
                        referenceCityCng = refCityCngList[position]
                        state_id = stateIdList[position]

                        var refrenceCity = referenceCity

                        // A missing reference city arrives as the text "null" and is shown as a
                        // single space.
                        if(referenceCity.equals(null) || referenceCity=="null"){
                            refrenceCity=" "
                        }

                        tvReferanceCity.text = refrenceCity.toString()
                        tvReferanceCity.isEnabled = false



                        // For petrol the CNG-city alert needs a non-empty CNG reference city; for
                        // any other fuel type it appears whenever the two city strings differ.
                        if(fuelType=="Petrol"){

                            if (referenceCity != referenceCityCng && referenceCityCng.isNotEmpty()) {
                                val builder = AlertDialog.Builder(this@CngCalculator)
                                val msg="CNG Price reference city is $referenceCityCng"
                                builder.setMessage(msg)
                                builder.setPositiveButton("OK", null)
                                val dialog: AlertDialog = builder.show()
                                val messageText =
                                    dialog.findViewById<View>(android.R.id.message) as TextView?
                                messageText?.gravity = Gravity.CENTER
                                dialog.show()
                            }
                        }else{
                            if (referenceCity != referenceCityCng) {
                                val builder = AlertDialog.Builder(this@CngCalculator)
                                val msg="CNG Price reference city is $referenceCityCng"
                                builder.setMessage(msg)
                                builder.setPositiveButton("OK", null)
                                val dialog: AlertDialog = builder.show()
                                val messageText =
                                    dialog.findViewById<View>(android.R.id.message) as TextView?
                                messageText?.gravity = Gravity.CENTER
                                dialog.show()
                            }
                        }




                        rlAdvSavedAmnt.visibility = GONE
                        llCompareFuelSales.visibility = GONE
                        llSalaryBox.visibility = GONE

                        // The placeholder row shows "-" in both price boxes instead of prices.
                        if (spState.selectedItem.toString() == "Select State")
                        {
                            etFuelPrice.setText("-")
                            etCngCost.setText("-")
                        }else{
                            // This check compares against "0.00"; its petrol-not-found message is
                            // used whatever fuelType is.
                            if(petrolPrice=="0.00" || cngPrice=="0.00"){
                                val builder = AlertDialog.Builder(this@CngCalculator)
                                val msg=getString(R.string.petrol_price_not_found)
                                builder.setMessage(msg)
                                builder.setPositiveButton("OK", null)
                                val dialog: AlertDialog = builder.show()
                                val messageText =
                                    dialog.findViewById<View>(android.R.id.message) as TextView?
                                messageText?.gravity = Gravity.CENTER
                                dialog.show()
                            }else{
                                etFuelPrice.setText(if (fuelType=="Petrol") petrolPrice else dieselPrice)
                                etCngCost.setText(cngPrice)
                            }

                            // A second check compares against "0" with the diesel-not-found
                            // message, so a state with both kinds of values can raise one alert
                            // and still have the boxes filled by the other branch.
                            if(dieselPrice=="0" || cngPrice=="0"){
                                val builder = AlertDialog.Builder(this@CngCalculator)
                                val msg=getString(R.string.diesel_price_not_found)
                                builder.setMessage(msg)
                                builder.setPositiveButton("OK", null)

                                val dialog: AlertDialog = builder.show()
                                val messageText =
                                    dialog.findViewById<View>(android.R.id.message) as TextView?
                                messageText?.gravity = Gravity.CENTER
                                dialog.show()
                            }else{
                                etFuelPrice.setText(if (fuelType=="Petrol") petrolPrice else dieselPrice)
                                etCngCost.setText(cngPrice)
                            }

                            // Reselects the current row by its text; with a null selected item the
                            // blank name makes selectStateByName do nothing.
                            selectStateByName(if(spState.selectedItem==null)"" else spState.selectedItem.toString())
                        }
                    }

                }

        }
    }

    /**
     * Only starts the request; the products reach showPpls through onPplListFetched.
     */
    fun fetchPpls() {
        presenter.fetchPplList()

    }

    /**
     * Fills the product spinner and keeps parallel id, display-name and mileage lists indexed by
     * spinner position, with a placeholder at index 0.
     */
    fun showPpls(pPLResponse: PPLResponse) {
        var pllName: ArrayList<String> = arrayListOf()
        var pplDisplayNameList: ArrayList<String> = arrayListOf()
        var pplId: ArrayList<String> = arrayListOf()
        var mileage: ArrayList<String> = arrayListOf()

        if (pPLResponse.data != null && pPLResponse.data.isNotEmpty()) {


            rlAdvSavedAmnt.visibility = GONE
            llSalaryBox.visibility = GONE
            llCompareFuelSales.visibility = GONE

            for (data in pPLResponse.data!!) {
                pllName.add(data.ppl.toString())
                pplId.add(data.ppl_id.toString())
                pplDisplayNameList.add(data.display_name.toString())
                mileage.add(data.mileage.toString())
            }

            var statePPlListData: ArrayList<String> = arrayListOf()
            var pplListId: ArrayList<String> = arrayListOf()
            var displayNameData: ArrayList<String> = arrayListOf()
            var pplListMileage: ArrayList<String> = arrayListOf()

            // The placeholders are prepended after the loop, so index 0 is the placeholder and
            // index i + 1 is the i-th product in response order.
            pplId.add(0,"0")
            pplDisplayNameList.add(0,getString(R.string.select_product))
            pplListMileage.add(0,getString(R.string.select_product))

            // This is always true here, since the outer check already required non-null data.
            if (pPLResponse.data != null) {
                statePPlListData.addAll(pllName)
                pplListId.addAll(pplId)
                displayNameData.addAll(pplDisplayNameList)
                pplListMileage.addAll(mileage)
            }

            // pplNames is a field and keeps its entries. The spinner shows the placeholder
            // followed by the PPL names in response order.
            pplNames.add(0, getString(R.string.select_product))

            var statePPlData = statePPlListData.toList()

            if (statePPlData.size > 0) {
                pplNames.addAll(statePPlData)
            }

            // The adapter wraps the pplNames field itself, so later additions to that list also
            // reach this adapter.
            val pPLAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, pplNames)

            pPLAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spProduct.adapter = pPLAdapter

            spProduct.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }


                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // An ArrayAdapter reports an item's position as its id, so pdtId holds the
                        // selected position as text.
                        pdtId = spProduct.selectedItemId.toString()

                        ppl_id = pplListId[position]

                        // The local mileage list shadows the field, hence the qualified
                        // this@CngCalculator; position 0 yields the select-product text.
                        this@CngCalculator.mileage = pplListMileage[position]
                        displayName = pplDisplayNameList[position]

                        rlAdvSavedAmnt.visibility = GONE
                        llSalaryBox.visibility = GONE
                        llCompareFuelSales.visibility = GONE

                    }

                }

        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast or an alert;
     * only when all pass is a request built and sent.
     */
    fun submitCalculation() {

        val selectedProduct = spProduct.selectedItem.toString()
        if(selectedProduct == "Select Product")
        {
            DialogHelper.showToast(this, "Please select Product")
        }else if(spState.selectedItem.toString() == "Select State"){
            DialogHelper.showToast(this, "Please select State")
        }else if(textMonthlyRunning.text.toString() == "0" || textMonthlyRunning.text.toString() == ""  ){
            val builder = AlertDialog.Builder(this@CngCalculator)
            builder.setMessage(getString(R.string.valid_monthly_running))
            builder.setPositiveButton("OK", null)
            val dialog: AlertDialog = builder.show()
            val messageText =
                dialog.findViewById<View>(android.R.id.message) as TextView?
            messageText?.gravity = Gravity.CENTER
            dialog.show()
        }else if(etFuelPrice.text.toString() == "0" || etFuelPrice.text.toString() == "") {
            if(fuelType =="Petrol" && selectedProduct!="Select Product" && selectedProduct!="Select State" ){
                val builder = AlertDialog.Builder(this@CngCalculator)
                builder.setMessage(getString(R.string.valid_petrol_price))
                builder.setPositiveButton("OK", null)
                val dialog: AlertDialog = builder.show()
                val messageText =
                    dialog.findViewById<View>(android.R.id.message) as TextView?
                messageText?.gravity = Gravity.CENTER
                dialog.show()
            }else{
                val builder = AlertDialog.Builder(this@CngCalculator)
                builder.setMessage(getString(R.string.valid_diesel_price))
                builder.setPositiveButton("OK", null)
                val dialog: AlertDialog = builder.show()
                val messageText =
                    dialog.findViewById<View>(android.R.id.message) as TextView?
                messageText?.gravity = Gravity.CENTER
                dialog.show()
            }
        }else if(etCngCost.text.toString() == "0" || etCngCost.text.toString() == ""){
            val builder = AlertDialog.Builder(this@CngCalculator)
            builder.setMessage(getString(R.string.valid_cng_price))
            builder.setPositiveButton("OK", null)
            val dialog: AlertDialog = builder.show()
            val messageText =
                dialog.findViewById<View>(android.R.id.message) as TextView?
            messageText?.gravity = Gravity.CENTER
            dialog.show()
        }else if((etMileage.text.toString().toIntOrNull() ?: 0) < 10 || etMileage.text.toString().toInt() > 30){
            val builder = AlertDialog.Builder(this@CngCalculator)
            builder.setMessage(getString(R.string.valid_mileage))
            builder.setPositiveButton("OK", null)
            val dialog: AlertDialog = builder.show()
            val messageText =
                dialog.findViewById<View>(android.R.id.message) as TextView?
            messageText?.gravity = Gravity.CENTER
            dialog.show()
        }else{
            // Monthly running and mileage go as integers, while both prices go as the text typed,
            // in the decimal format enforced by the input filter.
            val request =CngCalculateRequest(
                ppl_id.toInt(),
                state_id.toInt(),
                fuelType,
                textMonthlyRunning.text.toString().toInt(),
                etMileage.text.toString().toInt(),
                etFuelPrice.text.toString(),
                etCngCost.text.toString()
            )
            // The answer comes back through onCngCalculated.
            presenter.calculateCng(request)

        }


    }

    /**
     * Copies the response figures into fields and shows the three result panels that the listeners
     * hide again on any change.
     */
    @SuppressLint("SetTextI18n")
    override fun onCngCalculated(cngCalculatorResponse: CngCalculatorResponse) {
       // A null data object or field becomes the text "null" through toString(), so that text can
       // appear in the amounts shown.
       monthlyCngBill = cngCalculatorResponse.data?.monthly_cng_bill.toString()
      dailySaving = cngCalculatorResponse.data?.daily_saving.toString()
      monthlySaving = cngCalculatorResponse.data?.monthly_saving.toString()
      yearlySaving = cngCalculatorResponse.data?.yearly_saving.toString()
        responseReferenceCity = cngCalculatorResponse.data?.reference_city.toString()
       priceUpdatedAt = cngCalculatorResponse.data?.price_updated_at.toString()


        // These are the only lines that make the result panels visible.
        rlAdvSavedAmnt.visibility = VISIBLE
        llSalaryBox.visibility = VISIBLE
        llCompareFuelSales.visibility = VISIBLE


        tvAdvtitle.text = "Mileage $displayName"
        tvDailySavingAmt.text ="₹ $dailySaving"
        tvYearlySavingAmnt.text ="₹ $yearlySaving"
        tvMonthlySavingAmt.text ="₹ $monthlySaving"

        tvBicMileage.text=mileage
        tvBicName.text=displayName
        tvMarqueeValue.text=displayName
        tvBicMileageName.text=displayName

        tvPriceUpdatedOn.text ="*Fuel prices updated on $priceUpdatedAt"
        var referacityval=""
        // A missing city, seen as the text "null", leaves only the label.
        referacityval = if(responseReferenceCity.equals(null)|| responseReferenceCity=="null"){
            "*Fuel price Reference city:  "
        }else{
            "*Fuel price Reference city: $responseReferenceCity"
        }
        tvReferanceCitytxt.text =referacityval


    }

    override fun onError(throwable: String) {

    }



    /**
     * Navigator callback for the product list; it forwards straight to showPpls.
     */
    override fun onPplListFetched(responseData: PPLResponse) {

        showPpls(responseData)

    }

    /**
     * Navigator callback for the state list; it forwards straight to showStates.
     */
    override fun onStateListFetched(responseData: StateResponse) {

        showStates(responseData)

    }
}
