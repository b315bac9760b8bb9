/*
 * Shared UI helpers for screens: an alert with an OK button, toasts, swapping fragments into
 * R.id.container, mobile-number checks, keyboard hiding, a fade in or out for a progress view, one
 * app-wide progress dialog and two date pickers with date limits. The only shared state is
 * progressDialog. showProgressDialog calls hideProgressDialog before it creates a new dialog, so
 * at most one tracked dialog is visible at a time. Each date picker writes its chosen date into a
 * TextView as day/MM/year through one of the private formatters. Its Cancel button empties that
 * field through one of the clear handlers.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.peldera.myleadsanalytics.R
import java.util.Calendar

object DialogHelper {

    @JvmField
    val instance = this

    fun getInstance() = this

    /**
     * One shared slot for the whole app. Only the most recently shown progress dialog is tracked,
     * so showing a second one before hiding the first dismisses the first.
     */
    private var progressDialog: Dialog? = null

    /**
     * Builds an alert that cannot be dismissed by back or an outside tap. The only button is OK,
     * and it closes the dialog without running a callback.
     */
    fun showAlertDialog(title: String, context: Context, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setPositiveButton(context.getString(R.string.alert_ok), null)
        val closeDialog = alertDialogBuilder.create()
        closeDialog.show()
        // getButton only returns buttons once show() has run, so any button styling has to come
        // after show().
        closeDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        closeDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    @JvmStatic
    fun replaceFragment(supportFragmentManager: FragmentManager, fragment: Fragment, addToBackstack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        }
        fragmentTransaction.commit()
    }

    /**
     * Same replacement, but commitAllowingStateLoss() can run after state is saved; the change may
     * then be lost if the activity is restored.
     */
    fun replaceFragmentAllowingStateLoss(supportFragmentManager: FragmentManager, fragment: Fragment, addToBackstack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun isFirstDigitBelowSix(s: String?): Boolean {
        // Takes the first character as a decimal digit: "7987..." gives 7 and false, "4123..."
        // gives 4 and true. A first character that is not a digit makes toInt() throw.
        val digit: Int = s?.get(0).toString().toInt()
        return digit in 0..5
    }

    fun isValidMobileLength(s: String?): Boolean {
        // Accepts exactly 10 characters or an empty string. For null, both comparisons are against
        // null, so the result is false.
        return (s?.length == 10 || s?.length == 0)
    }

    fun isRepeatingDigits(mobile: String): Boolean {

        // matches() needs the whole string to be one digit followed by nine or more copies of it.
        // "0000000000" matches; "0000000001" does not.
        val regexMatcher = Regex("(\\d)(\\1){9,}")

        return regexMatcher.matches(mobile)
    }

    fun hideProgressDialog() {
        // Any exception from dismiss is swallowed, for example when the dialog's window is already
        // gone. The finally block clears the slot in every case.
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (ignore: Exception) {
        } finally {
            progressDialog = null
        }
    }


    fun dismissProgress() {
        // Dismisses but keeps the reference. A later hideProgressDialog sees isShowing as false
        // and only clears the slot.
        progressDialog?.dismiss()
    }

    fun hideKeyboard(activityContext: Context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        val activity = activityContext as Activity
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // Check if no view has focus:
        val currentFocusedView: View? = activity.currentFocus
        // With no focused view, a new View built from the same context supplies the window token.
        inputManager.hideSoftInputFromWindow((currentFocusedView
            ?: View(activityContext)).windowToken, 0)
    }

    fun getFragmentById(fragmentManager: FragmentManager, containerId: Int): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    fun findFragment(fragmentManager: FragmentManager, containerId: Int) = getFragmentById(fragmentManager, containerId)

    /**
     * Applies the final visibility once the alpha animation ends.
     */
    private class ProgressAnimationListener(private val progressView: View, private val show: Boolean) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            progressView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    fun animateProgressVisibility(context: Context, mProgressView: View, show: Boolean) {
        val shortAnimTime =
            context.resources.getInteger(android.R.integer.config_shortAnimTime)

        // Visibility is set at once; alpha then animates to 1 or 0 over the system's short
        // animation duration. The listener sets the same visibility again at the end.
        mProgressView.visibility = if (show) View.VISIBLE else View.GONE
        mProgressView.animate()
            .setDuration(shortAnimTime.toLong())
            .alpha((if (show) 1 else 0).toFloat())
            .setListener(ProgressAnimationListener(mProgressView, show))
    }

    fun showProgressDialog(context: Context) {
        // Dismisses any previous dialog before replacing the reference.
        hideProgressDialog()
        // A full-screen themed dialog with no title and a transparent background. It cannot be
        // cancelled, so only hideProgressDialog or dismissProgress closes it.
        progressDialog = Dialog(context, R.style.FullScreenDialogTheme)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.setContentView(R.layout.progress_dialog)
        progressDialog?.setCancelable(false)

        // Tints the spinner with progressbar_color. If the tint fails, the error is ignored and
        // the dialog is still shown.
        try {
            val progressBar = progressDialog
                ?.findViewById<ProgressBar>(R.id.progressBar)
            progressBar?.indeterminateDrawable
                ?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.progressbar_color
                    ), PorterDuff.Mode.SRC_IN
                )
        } catch (ignored: Exception) {
        }

        progressDialog?.show()
    }

    @SuppressLint("SetTextI18n")
    fun showRestrictedDatePicker(textView: TextView, activity: Activity?, toFilter: TextView) {

        //Pick today's Date
        val currentDate = Calendar.getInstance()

        //Set current Date to 180 days behind
        currentDate.add(Calendar.DAY_OF_YEAR, -180)
        // Today's time minus 180 days, with the current time of day kept.
        val restrictedDate = currentDate.time

        //format the restricted date
        val formattedRestrictedDate = DateFormatUtils.formatDate("dd/MM/yyyy", restrictedDate)
        AppLogger.logWriter.write("Restricted Date is : $formattedRestrictedDate")

        // Formatting to dd/MM/yyyy and parsing back drops the time of day, so the lower limit is
        // midnight 180 days ago.
        val minDate = DateFormatUtils.parseDate("dd/MM/yyyy", formattedRestrictedDate)
        val minDateCalender = Calendar.getInstance()
        minDateCalender.time = minDate

        val newCalendar = Calendar.getInstance()
        val year = newCalendar.get(Calendar.YEAR)
        val month = newCalendar.get(Calendar.MONTH)
        val day = newCalendar.get(Calendar.DAY_OF_MONTH)

        // Adding zero days leaves newCalendar at now, which becomes the picker's upper limit.
        newCalendar.add(Calendar.DAY_OF_MONTH, 0)

        var startDatePicker: DatePickerDialog? = null

        // With a null activity no dialog is built, and the later null-safe calls do nothing.
        if (activity != null) {
            startDatePicker = DatePickerDialog(activity, R.style.DialogTheme,
                { view, year, monthOfYear, dayOfMonth ->

                setDateTextOnChange(
                    textView = textView,
                    picker = view,
                    year = year,
                    month = monthOfYear,
                    day = dayOfMonth
                )
                },
                year, month, day
            )
        }

        // Replaces the negative button. Pressing CANCEL clears the date field and the filter
        // field, then hides the picker.
        startDatePicker?.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL")
        { di, which ->
            startDatePicker?.let { picker ->
                onCancelClearFields(textView, toFilter, picker, di, which)
            }
        }

        val datePicker = startDatePicker?.datePicker
        // The selectable range runs from midnight 180 days ago up to the current moment. The
        // picker opens on today.
        datePicker?.maxDate = newCalendar.timeInMillis
        datePicker?.minDate = minDateCalender.timeInMillis
        startDatePicker?.show()
    }

    @SuppressLint("SetTextI18n")
    fun showDatePickerFromDate(textView: TextView, activity: Activity?, fromDate: String) {

        var newCalendar: Calendar?
        var startDatePicker: DatePickerDialog? = null

        if (activity != null) {

            // fromDate must be in dd/MM/yyyy; the parsed date becomes the picker's lower limit.
            val maxDate = DateFormatUtils.parseDate("dd/MM/yyyy", fromDate)

            val maxDateCalender = Calendar.getInstance()
            maxDateCalender.time = maxDate

            newCalendar = Calendar.getInstance()
            val year = newCalendar.get(Calendar.YEAR)
            val month = newCalendar.get(Calendar.MONTH)
            val day = newCalendar.get(Calendar.DAY_OF_MONTH)

            newCalendar.add(Calendar.DAY_OF_MONTH, 0)

            // moved 90 years back; not applied to the picker
            val maxDate90Days = Calendar.getInstance()
            // The date 90 years back is only computed; no limit is set from it.
            maxDate90Days.add(Calendar.YEAR, -1 * 90)

            startDatePicker = DatePickerDialog(activity, R.style.DialogTheme,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                setDateTextOnSelect(
                    textView = textView,
                    picker = view,
                    year = year,
                    month = monthOfYear,
                    day = dayOfMonth
                )
                },
                year, month, day)

            // CANCEL empties textView and hides this picker.
            startDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL")
            { di, which ->
                onCancelClearText(textView, startDatePicker, di, which)
            }

            val datePicker = startDatePicker.datePicker
            // Today is the upper limit and fromDate the lower one; the picker opens on today.
            datePicker.maxDate = newCalendar.timeInMillis
            datePicker.minDate = maxDateCalender.timeInMillis
            startDatePicker.show()

        }
    }


    fun showToast(context: Context?, message: String?) {
        // Does nothing when either the context or the message is null.
        if (message != null && context != null) {
            Toast.makeText(
                context, message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setDateTextOnSelect(textView: TextView, picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months start at 0, so one is added. The month is zero-padded but the day is
        // not: day 5 of month index 2 in 2024 gives "5/03/2024".
        val monthL = month + 1

        val str: String = when (monthL) {
            in 1..9 -> {
                "$day/0$monthL/$year"
            }
            in 10..12 -> {
                "$day/$monthL/$year"
            }
            else -> return
        }
        textView.text = str
    }

    /**
     * Uses the same formatting as setDateTextOnSelect; the restricted picker calls this one.
     */
    private fun setDateTextOnChange(textView: TextView, picker: DatePicker?, year: Int, month: Int, day: Int) {
        val monthL = month + 1

        val str: String = when (monthL) {
            in 1..9 -> {
                "$day/0$monthL/$year"
            }
            in 10..12 -> {
                "$day/$monthL/$year"
            }
            else -> return
        }
        textView.text = str
    }

    private fun onCancelClearText(textView: TextView, datePickerDialog: DatePickerDialog?, di: DialogInterface?, id: Int) {
        // Only the negative button clears anything. Any other button id leaves the field and the
        // dialog as they are.
        if (id == DialogInterface.BUTTON_NEGATIVE) {

            if (textView.text != "") {
                textView.text = ""
            }
            // hide() keeps the dialog object alive instead of dismissing it.
            datePickerDialog?.hide()
        }
    }

    private fun onCancelClearFields(textView: TextView, toFilter: TextView, datePickerDialog: DatePickerDialog, di: DialogInterface?, id: Int) {
        if (id == DialogInterface.BUTTON_NEGATIVE) {
            //Cancel is pressed
            if (textView.text != "") {
                textView.text = ""
                toFilter.text = ""
            }
            datePickerDialog.hide()
        }
    }
}
