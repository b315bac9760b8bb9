/*
 * Searches for results through a chain of dropdowns and shows the returned rows as pages in a
 * list. Each pick resets the values that depend on it and asks the presenter for the next list.
 * The presenter answers through the on…Response callbacks, whose handlers refill a backing list
 * and rebuild that spinner. The role code in the login data decides which dealer, zone and region
 * controls appear and which of them the search sends. The search icon validates the picks and
 * fetches the first page, and the scroll listener then asks for more rows starting after those
 * already loaded.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.appdata.LOBData
import com.peldera.myleadsanalytics.data.api.redd.ColorRequest
import com.peldera.myleadsanalytics.data.api.redd.ColorResponse
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse
import com.peldera.myleadsanalytics.data.api.redd.DealerInfo
import com.peldera.myleadsanalytics.data.api.redd.FuelRequest
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse
import com.peldera.myleadsanalytics.data.api.redd.PLRequest
import com.peldera.myleadsanalytics.data.api.redd.PLResponse
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse
import com.peldera.myleadsanalytics.data.api.redd.ReddRequest
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest
import com.peldera.myleadsanalytics.data.api.vcnumber.Doc
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest
import kotlinx.android.synthetic.main.fragment_rec_edd.*

class RecEddFragment : BaseBindingFragment<FragmentRecEddBinding, AnalyticsPresenter>(),
    AnalyticsView {
    companion object {
        /**
         * Stores both values as string arguments under the keys param1 and param2; param1 may be
         * null.
         */
        fun newInstance(param1: String?, param2: String): RecEddFragment {
            val fragment = RecEddFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    // Assigned in onViewCreated; because it is lateinit, reading it before then throws.
    lateinit var binding2: FragmentRecEddBinding
    // Only the PPL, fuel, dealer and region adapters are kept as fields, so that zone, region and
    // dealer picks can clear them; the PL and color adapters are locals in their setters.
    var pplAdapter: ArrayAdapter<*>? = null
    var fuelAdapter: ArrayAdapter<*>? = null
    var dealerAdapter: ArrayAdapter<*>? = null
    var regionAdapter: ArrayAdapter<*>? = null
    // Holds the last search. loadNextPage reuses it and changes only start_row, so later pages
    // keep the filters of the search that started them even if the dropdowns have changed since.
    var reddRequest: ReddRequest? = null
    // Set to true in loadMoreItems and set back to false only when handleRedd receives a non-empty
    // page; the scroll listener reads it through isLoading().
    var isLoading = false
    var isLastPage = false
    // The total from the latest non-empty response; loadMoreItems compares the adapter's row count
    // against it.
    var totalCount: Int = 0
    var adapter: ResultsAdapter? = null

    // These hold the current picks, with "" meaning nothing has been chosen; each spinner listener
    // clears the values that depend on its own pick.
    var ppl = ""
    var pl = ""
    var color = ""
    var fuel = ""
    var zone = ""
    var region = ""
    var dealerName = ""
    var dealerCode = ""
    var postnType = ""
    var presenter: AnalyticsPresenter = AnalyticsPresenter()
    val lobList: ArrayList<LOBData> = ArrayList()
    val docList: ArrayList<Doc> = ArrayList()
    // Each backing list is reused across responses, and a prompt entry is put at index 0, so
    // spinner position 0 is a prompt and not a value.
    val plList: ArrayList<String> = ArrayList()
    val stringList: ArrayList<String> = ArrayList()
    val colorList: ArrayList<String> = ArrayList()
    val fuelList: ArrayList<String> = ArrayList()
    val regionList: ArrayList<String> = ArrayList()
    val zoneList: ArrayList<String> = ArrayList()
    val pplList: ArrayList<String> = ArrayList()
    val dealerList: ArrayList<DealerInfo> = ArrayList()


    // Returns the same presenter instance that onCreate and onViewCreated attach this view to.
    override fun getViewModel(): AnalyticsPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2 = getViewDataBinding()!!
        presenter.attachView(this)
        val loginData =
            SessionHolder.SESSION.getSessionManager().getLoginData()
        // If the login data is null, the safe call gives null and toString() gives the text
        // "null", which matches no role branch below, so the dealer field is hidden.
        postnType = loginData?.postn_type_cd.toString()
        // The results list stays hidden until handleRedd receives rows.
        rvRecEdd.visibility = View.GONE
        setupRecyclerView()
        // The PPL list is requested for every role; the branches below add only the role-specific
        // lists.
        requestPplList()
        // DAM, RM and emerging-market RM users get only the dealer field, filled from a single
        // request for all dealers.
        if (postnType == HierarchyRole.DAM.name || postnType == HierarchyRole.RM.name || postnType == "EMRG MKT RM") {
            llDealer.visibility = View.VISIBLE
            requestAllDealers()
        } else if (postnType == HierarchyRole.ZM.name || postnType == "EMRG MKT ZM") {
            llDealer.visibility = View.VISIBLE
            llZone.visibility = View.VISIBLE
            llRegion.visibility = View.VISIBLE
            llLocation.visibility = View.VISIBLE
            // For zone managers the region comes from the login data; if it is null, onViewCreated
            // returns here and no zone-list request is made.
            val region: String = SessionHolder.SESSION.getSessionManager()
                .getLoginData()?.region ?: return
            // The zone-list response arrives in onZoneListResponse, which fills the region
            // spinner.
            requestZoneList(region)
        } else if (postnType == HierarchyRole.SHQ.name) {
            llDealer.visibility = View.VISIBLE
            llZone.visibility = View.VISIBLE
            llRegion.visibility = View.VISIBLE
            llLocation.visibility = View.VISIBLE
            // The PPL summary response arrives in onPplSummaryResponse, which fills the zone
            // spinner.
            requestShqRegions()
            if (zone.isEmpty() || zone == "") {
                return
            }
            requestZoneList(zone)
        } else {
            // Any other role gets no dealer field; at search time the dealer code is taken from
            // the login data.
            llDealer.visibility = View.GONE
        }
    }


    fun setupRecyclerView() {
        // The adapter and layout manager are created only while an activity is attached; otherwise
        // both stay null.
        adapter = activity?.let { ResultsAdapter(it) }
        val layoutManager = activity?.let { LinearLayoutManager(it) }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        rvRecEdd.layoutManager = layoutManager
        rvRecEdd.adapter = adapter
        // The pagination listener is added only when a layout manager exists, because it needs one
        // to track scrolling.
        if (layoutManager != null) {
            rvRecEdd.addOnScrollListener(
                PaginationScrollListener(
                    layoutManager
                )
            )
        }
        // These locals shadow the fields of the same names and are captured by the click lambda,
        // so they keep their values from one click to the next; the fields are reached through
        // this@RecEddFragment.
        var dealerCode = ""
        var region = ""
        var zone = ""
        ivSearch.setOnClickListener { v: View? ->
            navigateBack()
            // The role decides which filters are validated: RM roles use only the dealer, zone
            // managers the dealer and region, and SHQ the dealer, region and zone.
            if (postnType == HierarchyRole.DAM.name || postnType == HierarchyRole.RM.name || postnType == "EMRG MKT RM") {
                dealerCode = this@RecEddFragment.dealerCode
                region = ""
                zone = ""
            } else if (postnType == HierarchyRole.ZM.name || postnType == "EMRG MKT ZM") {
                dealerCode = this@RecEddFragment.dealerCode
                region = this@RecEddFragment.region
                zone = ""
            } else if (postnType == HierarchyRole.SHQ.name) {
                dealerCode = this@RecEddFragment.dealerCode
                region = this@RecEddFragment.region
                zone = this@RecEddFragment.zone
            } else {
                // Without a dealer code in the login data the previous value is kept
                if (SessionHolder.SESSION.getSessionManager()
                        .getLoginData()?.dealer_code != null
                ) {
                    dealerCode = SessionHolder.SESSION.getSessionManager()
                        .getLoginData()?.dealer_code.toString()
                }
                region = ""
                zone = ""
            }
            // When no activity is attached, error stays null, never equals the success string, and
            // the toast branch runs.
            var error: String? = null
            activity?.let {
                error = presenter.validateSelection(
                    it,
                    ppl,
                    fuel,
                    postnType,
                    color,
                    dealerCode,
                    zone,
                    region
                )
            }
            // validateSelection signals success by returning the success-validation string; any
            // other value is shown to the user as a message.
            if (error == this.resources.getString(R.string.success_validation)) {
                // Only dealerCode goes into the request together with the product filters; region
                // and zone are used only in the validation above.
                reddRequest =
                    ReddRequest(fuel, ppl, pl, color, dealerCode, 0, 10)
                presenter.fetchRedd(reddRequest)
            } else {
                DialogHelper.instance.showToast(activity, error)
            }
        }
    }

    override fun showError(throwable: String) {

        // The refresh-token-expired message is not shown as a toast, but the list is hidden in
        // both cases.
        if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
            DialogHelper.instance.showToast(activity, throwable)
        }
        rvRecEdd.visibility = View.GONE
    }

    override fun getBindingVariable(): Int {
        // Returns a fixed binding variable id to the base fragment.
        return 73
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rec_edd
    }

    // Gives the scroll listener base class the fragment's flags and a way to load the next page.
    inner class PaginationScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollListener(layoutManager) {
        override fun isLastPage(): Boolean {
            return this@RecEddFragment.isLastPage
        }

        override fun isLoading(): Boolean {
            return this@RecEddFragment.isLoading
        }

        override fun loadMoreItems() {
            // From here on isLoading() reports true until handleRedd clears it after a non-empty
            // page.
            this@RecEddFragment.isLoading = true
            AppLogger.writer.info(
                "loadMoreItems : totalCount :  " + totalCount +
                        " Adapter Size : " + adapter?.getCount()
            )
            // A page is fetched only while fewer rows are loaded than the total: 10 of 25 fetches,
            // 25 of 25 does not. When nothing is fetched, isLoading stays true.
            if (adapter?.getCount()!! < totalCount) loadNextPage()
        }
    }


    // Does nothing when no activity is attached or the network is unavailable.
    fun loadNextPage() {
        val activity = activity
        if (activity != null && NetworkUtils.holder.isNetworkAvailable(
                activity
            )
        ) {
            if (reddRequest != null) {
                // start_row is set to the number of rows already loaded. With 20 rows shown, the
                // next request starts at 20, and handleRedd appends that page instead of clearing
                // the list.
                reddRequest!!.start_row = adapter?.getCount()!!
            }
            presenter.fetchRedd(reddRequest)
        }
    }

    override fun onPPLResponse(responseData: PPLResponse) {
        handlePpl(responseData)
    }

    override fun onPLResponse(responseData: PLResponse) {
        handlePl(responseData)
    }

    override fun onColorResponse(responseData: ColorResponse) {
        handleColors(responseData)
    }

    override fun onFuelResponse(responseData: FuelResponse) {
        handleFuel(responseData)
    }

    override fun onReddResponse(responseData: ReddResponse) {
        handleRedd(responseData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The cast requires the host to be an AppCompatActivity; any other host throws a
        // ClassCastException.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_rec_edd))
        }
    }

    // The zone-list response fills the region spinner, not a zone spinner.
    override fun onZoneListResponse(responseData: PPLResponse) {
        handleRegions(responseData)
    }

    // The PPL summary response fills the zone spinner.
    override fun onPplSummaryResponse(responseData: PPLResponse) {
        handleZones(responseData)
    }

    // A null or empty response leaves dealerList empty and the old autocomplete adapter in place.
    fun handleDealerCodes(response: DealerCodeResponse) {
        if (!dealerList.isEmpty()) {
            dealerList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            dealerList.addAll(response.data)
            val dealerNameList: ArrayList<String> = ArrayList()
            val dealerCodeList: ArrayList<String> = ArrayList()
            for (response in dealerList) {
                if (response != null) {
                    // Entries read "code - name", so typed text matches the dealer code first.
                    dealerNameList.add(response.dealer_code + " - " + response.dealer_name)
                }
            }
            // Codes are collected in the same order as the names. The click listener looks up
            // dealerCodeList at the picked name's place in the full name list (the dropdown's
            // position counts only the filtered names), so the two lists line up only while
            // every dealer has a dealer_code.
            for (response in dealerList) {
                if (response.dealer_code != null) {
                    dealerCodeList.add(response.dealer_code)
                }
            }
            setDealerAutoComplete(dealerNameList, dealerCodeList)
        }
    }


    // pplList is not cleared here, so the new data is appended to what is already held, and
    // setPplSpinner adds another prompt at index 0. An empty response does not rebuild the
    // spinner.
    fun handlePpl(response: PPLResponse) {
        if (!response.data.isNullOrEmpty()) {
            pplList.addAll(response.data)
            setPplSpinner(pplList)
        }
    }


    // An empty response leaves plList holding only the prompt that setPlSpinner adds.
    fun handlePl(response: PLResponse) {
        if (!plList.isEmpty()) {
            plList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            plList.addAll(response.data)
        }
        // Set again even when empty: the old adapter holds this list, now cleared.
        setPlSpinner(plList)
    }


    fun handleColors(response: ColorResponse) {
        if (!colorList.isEmpty()) {
            colorList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            colorList.addAll(response.data)
        }
        // Set again even when empty: the old adapter holds this list, now cleared.
        setColorSpinner(colorList)
    }


    // The fuel prompt is added here rather than in setFuelSpinner, so an empty response gives a
    // spinner that holds only the prompt.
    fun handleFuel(response: FuelResponse) {
        if (!fuelList.isEmpty()) {
            fuelList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            fuelList.addAll(response.data)
        }
        fuelList.add(0, resources.getString(R.string.select_fuel))
        setFuelSpinner(fuelList)
    }

    // Rows are handled only while the response has data; totalCount and isLoading change only on
    // that path.
    fun handleRedd(response: ReddResponse) {
        if (!response.data.isNullOrEmpty()) {
            rvRecEdd.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
            AppLogger.writer.debug("data size " + response.data.size)
            isLoading = false
            // The response's total, not the page size, limits how far pagination goes.
            totalCount = response.total
            if (activity != null) {
                adapter?.setTotalCount(totalCount)
                // A new search (start_row 0) replaces the adapter contents; later pages are
                // appended, so getCount() is the number of rows loaded so far.
                if (reddRequest?.start_row == 0) adapter?.clearItems()
                adapter?.addItems(response.data)
                adapter?.notifyDataSetChanged()
            }
        } else {
            // An empty page hides the whole list, even on a later page, and isLoading keeps its
            // previous value.
            rvRecEdd.visibility = View.GONE
            tvNoData.visibility = View.VISIBLE
        }
    }


    // The prompt is put at index 0 and then index 1 is removed, which drops the first item of the
    // response: [A, B, C] becomes [Select, A, B, C] and then [Select, B, C].
    fun handleRegions(response: PPLResponse) {
        if (!regionList.isEmpty()) {
            regionList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            regionList.addAll(response.data)
            regionList.add(0, resources.getString(R.string.select_region))
            regionList.removeAt(1)
        } else {
            regionList.add(0, resources.getString(R.string.select_region))
        }
        setRegionSpinner(regionList)
    }


    // Works like handleRegions with the zone prompt: [A, B] becomes [Select, B].
    fun handleZones(response: PPLResponse) {
        if (!zoneList.isEmpty()) {
            zoneList.clear()
        }
        if (!response.data.isNullOrEmpty()) {
            zoneList.addAll(response.data)
            zoneList.add(0, resources.getString(R.string.select_zone))
            zoneList.removeAt(1)
        } else {
            zoneList.add(0, resources.getString(R.string.select_zone))
        }
        setZoneSpinner(zoneList)
    }


    fun requestPplList() {
        presenter.fetchPPL()
    }

    // Called from the fuel spinner with the chosen fuel, so the parameter named ppl holds the
    // fuel, and the request pairs the ppl field with it.
    fun requestPl(ppl: String) {
        val plRequest = PLRequest(this.ppl, ppl)
        presenter.fetchPL(plRequest)
    }

    // Called with each PPL pick, including the prompt at position 0.
    fun requestFuel(ppl: String) {
        val fuelRequest = FuelRequest(ppl)
        presenter.fetchFuel(fuelRequest)
    }

    // pl can be "" here, because the PL spinner also calls this for its prompt.
    fun requestColors(pl: String) {
        val colorRequest = ColorRequest(this.ppl, fuel, pl)
        presenter.fetchColors(colorRequest)
    }

    fun requestAllDealers() {
        presenter.fetchDealerCodes()
    }

    fun requestShqRegions() {
        presenter.fetchPplSummary()
    }

    // Sends a one-element list; it is called with the zone manager's login region and with a zone
    // picked in the zone spinner.
    fun requestZoneList(region: String) {
        val zones: ArrayList<String> = ArrayList()
        zones.add(region.toString())
        presenter.fetchZoneList(ZoneListRequest("com.example.myleadsanalytics", zones))
    }

    // Called from the region spinner with the chosen region.
    fun requestShqRegion(zone: String) {
        presenter.fetchRegionDetails(SHQRegionRequest(zone))
    }

    fun setPplSpinner(pplList: ArrayList<String>) {
        AppLogger.writer.info("setPPLDropdown : ${pplList.size}")
        // The prompt is inserted into the same list that handlePpl fills, so the list grows by one
        // prompt on each call. requireContext and requireActivity throw if the fragment is
        // detached.
        pplList.add(0, requireContext().resources.getString(R.string.select_ppl))
        pplAdapter = StatusSpinnerAdapter(
            requireActivity(), android.R.layout.simple_spinner_dropdown_item, pplList
        )
        spPpl.dropDownWidth = 1000
        spPpl.adapter = pplAdapter
        spPpl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                rvRecEdd.visibility = View.GONE
                // The value is read by position from the captured list, so this list must stay the
                // same object the adapter shows.
                ppl = pplList[position]
                pl = ""
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                fuel = ""
                color = ""
                requestFuel(ppl)
                // After a real pick, PL and color are reset to lists that hold only their prompts;
                // the new PL list comes after a fuel pick.
                if (position != 0) {
                    setPlSpinner(ArrayList())
                    setColorSpinner(ArrayList())
                }
                AppLogger.writer.info("Selected PPL is : $ppl")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setFuelSpinner(fuelList: ArrayList<String>) {
        AppLogger.writer.info("setPPLDropdown : ${fuelList.size}")
        // fuelAdapter stays null when no activity is attached.
        fuelAdapter = activity?.let {
            StatusSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                fuelList
            )
        }
        spFuel.dropDownWidth = 1000
        spFuel.adapter = fuelAdapter
        spFuel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                pl = ""
                color = ""
                fuel = fuelList[position]
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                // Every pick clears pl, color and the results, but only a real fuel pick requests
                // the PL list.
                if (position != 0) {
                    requestPl(fuel)
                }
                AppLogger.writer.info("Selected Fuel is : $fuel")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    // A zone pick resets every other filter, the dealer text and the dependent adapters, then
    // requests the list for that zone; its response refills the region spinner.
    fun setZoneSpinner(zoneList: ArrayList<String>) {
        val zoneAdapter = activity?.let {
            StatusSpinnerAdapter(
                it, android.R.layout.simple_spinner_dropdown_item, zoneList
            )
        }
        spZone.dropDownWidth = 1000
        spZone.adapter = zoneAdapter
        spZone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                fuel = ""
                pl = ""
                color = ""
                dealerCode = ""
                dealerName = ""
                region = ""
                zone = zoneList[position]
                regionList.clear()
                dealerList.clear()
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                fuelAdapter?.clear()
                fuelAdapter?.notifyDataSetChanged()
                pplAdapter?.clear()
                pplAdapter?.notifyDataSetChanged()
                regionAdapter?.clear()
                regionAdapter?.notifyDataSetChanged()
                actvDealer.setText("")
                dealerAdapter?.clear()
                dealerAdapter?.notifyDataSetChanged()
                requestZoneList(zone)
                AppLogger.writer.info(" selected_Zone_name is : $zone")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    fun setPlSpinner(plList: ArrayList<String>) {
        // The prompt is inserted into the list passed in: handlePl passes the plList field, while
        // the PPL listener passes a new empty list.
        plList.add(0, requireContext().resources.getString(R.string.select_pl))
        val pLSpinnerAdapter = activity?.let {
            StatusSpinnerAdapter(
                it, android.R.layout.simple_spinner_dropdown_item, plList
            )
        }
        spPl.dropDownWidth = 1000
        spPl.adapter = pLSpinnerAdapter
        spPl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                pl = ""
                color = ""
                if (position != 0) {
                    // The value is read from the adapter instead of the list, and only for a real
                    // pick; for the prompt, pl stays "".
                    pl = (pLSpinnerAdapter?.getItem(position) as String?).toString()
                    AppLogger.writer.info("Selected PL is : $pl")
                }
                // Colors are requested even for the prompt pick, in which case pl is "".
                requestColors(pl)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setColorSpinner(colorList: ArrayList<String>) {
        // The prompt is added to the list passed in, as in setPlSpinner.
        colorList.add(0, requireContext().resources.getString(R.string.select_color))
        val colorAdapter = activity?.let {
            StatusSpinnerAdapter(
                it, android.R.layout.simple_spinner_dropdown_item, colorList
            )
        }
        spColor.dropDownWidth = 1000
        spColor.adapter = colorAdapter
        spColor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                // Picking the prompt leaves color unchanged; PPL, fuel and PL picks are what clear
                // it.
                if (position != 0) {
                    color = (colorAdapter?.getItem(position) as String?).toString()
                    AppLogger.writer.info("Selected Color is : $color")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    fun setRegionSpinner(regionList: ArrayList<String>) {
        AppLogger.writer.info("regionList : ${regionList.size}")
        regionAdapter = activity?.let {
            StatusSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                regionList
            )
        }
        spRegion.dropDownWidth = 1000
        spRegion.adapter = regionAdapter
        spRegion.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A region pick clears the product filters, the dealer and the dependent lists
                // before anything is requested again.
                ppl = ""
                fuel = ""
                pl = ""
                color = ""
                dealerCode = ""
                dealerName = ""
                region = regionList[position]
                actvDealer.setText("")
                dealerAdapter?.clear()
                dealerAdapter?.notifyDataSetChanged()
                fuelAdapter?.clear()
                fuelAdapter?.notifyDataSetChanged()
                pplAdapter?.clear()
                pplAdapter?.notifyDataSetChanged()
                dealerList.clear()
                adapter?.clearItems()
                adapter?.notifyDataSetChanged()
                // Requests the details for the chosen region and then reloads the PPL list, which
                // the ppl field, now "", must be picked from again.
                requestShqRegion(region)
                requestPplList()
                AppLogger.writer.debug(" selected_Region_name is : $region")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    fun setDealerAutoComplete(dealerNameList: ArrayList<String>,dealerCodeList: ArrayList<String>){
        dealerAdapter =
            activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, dealerNameList)
            }
        actvDealer.setAdapter(dealerAdapter)
        // Suggestions appear only after three characters have been typed.
        actvDealer.threshold = 3
        actvDealer.setOnItemClickListener { parent: AdapterView<*>?, arg1: View?, position: Int, id: Long ->
            dealerName =
                dealerAdapter?.getItem(position).toString()
            dealerCode = ""
            dealerCode = dealerCodeList[dealerNameList.indexOf(dealerName)]
            adapter?.clearItems()
            adapter?.notifyDataSetChanged()
            ppl = ""
            fuel = ""
            color = ""
            pl = ""
            fuelAdapter?.clear()
            fuelAdapter?.notifyDataSetChanged()
            pplAdapter?.clear()
            pplAdapter?.notifyDataSetChanged()
            // A dealer pick clears the product filters and reloads the PPL list, so the chain
            // starts again from PPL.
            requestPplList()
            AppLogger.writer.info("Selected Code is : $dealerCode")
        }
    }


    // The all-dealers request made for RM roles ends here.
    override fun onDealerCodeResponse(responseData: DealerCodeResponse) {
        handleDealerCodes(responseData)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
