/*
 * Stand-in for the Gradle-only kotlin-android-extensions plugin (removed from Kotlin 1.8, not in
 * plain kotlinc): the view accessors it gave importers of kotlinx.android.synthetic.main.
 * activity_cng_calculator.*, each a findViewById of the layout's real id.
 */
@file:JvmName("ActivityCngCalculatorViews")

package kotlinx.android.synthetic.main.activity_cng_calculator

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.customeview.CenteredToolbar

/**
 * Calls findViewById on every access, where the plugin caches each found view per activity; the
 * plugin also names each property after its id, unlike most names here.
 */
private fun <T : View> Activity.find(id: Int): T = findViewById(id)

val Activity.toolbar: CenteredToolbar get() = find(R.id.toolbar_cng)
val Activity.rlAdvSavedAmnt: RelativeLayout get() = find(R.id.reLDailyMonthlyData)
val Activity.llSalaryBox: LinearLayout get() = find(R.id.linMileageVal)
val Activity.llCompareFuelSales: LinearLayout get() = find(R.id.linBottomText)
val Activity.btnCalculate: Button get() = find(R.id.cngCalculatorBtn)
val Activity.etFuelPrice: EditText get() = find(R.id.textDieselPrice)
val Activity.etCngCost: EditText get() = find(R.id.textCngPrice)
val Activity.etMileage: EditText get() = find(R.id.textMileagePetrolDieselCar)
val Activity.textMonthlyRunning: EditText get() = find(R.id.textMonthlyRunning)
val Activity.rbFuelType: RadioGroup get() = find(R.id.radioGroupFuelType)
val Activity.spState: AppCompatSpinner get() = find(R.id.spState)
val Activity.spProduct: AppCompatSpinner get() = find(R.id.spCustType)
val Activity.tvFuelPrice: TextView get() = find(R.id.petrolDieselPrice)
val Activity.tvReferanceCity: TextView get() = find(R.id.txtrefCity)
val Activity.tvAdvtitle: TextView get() = find(R.id.milegeVal)
val Activity.tvBicMileage: TextView get() = find(R.id.txtMilageVal)
val Activity.tvBicName: TextView get() = find(R.id.txtDispayName)
val Activity.tvMarqueeValue: TextView get() = find(R.id.txtDispayNameDaily)
val Activity.tvBicMileageName: TextView get() = find(R.id.txtDispayNameMonthly)
val Activity.tvDailySavingAmt: TextView get() = find(R.id.txtRsDaily)
val Activity.tvMonthlySavingAmt: TextView get() = find(R.id.txtRs)
val Activity.tvYearlySavingAmnt: TextView get() = find(R.id.txtRsMonthly)
val Activity.tvPriceUpdatedOn: TextView get() = find(R.id.fuelPriceUpdatedOn)
val Activity.tvReferanceCitytxt: TextView get() = find(R.id.fuelPriceReferenceCity)
