/*
 * Provides a base for fragments that pair a data-binding layout with a view model, wiring the two
 * through the fragment lifecycle. onCreate fetches the view model once, onCreateView inflates the
 * binding, and onViewCreated binds the view model to the subclass's variable id, so a subclass
 * overriding onViewCreated must call super for that binding to happen. onAttach keeps the host
 * only when it is a BaseActivity, and onDetach clears it, so navigateBack works only between those
 * two calls. The class also offers a coach-mark dialog, a session-expired dialog that is shown at
 * most once at a time, and an app restart through AlarmManager.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.ui.base.BaseActivity
import com.peldera.myleadsanalytics.ui.splash.SplashActivity

/**
 * Base [Fragment] class with a data binding and a view model.
 */
abstract class BaseBindingFragment<T : ViewDataBinding, V> : Fragment() {

    /**
     * Set only when the host context is a BaseActivity; the cast to this fragment's own type
     * parameters is unchecked.
     */
    private var baseActivity: BaseActivity<T, V>? = null
    private var rootView: View? = null
    private var binding: T? = null
    private var viewModelInstance: V? = null
    private var sessionExpiredDialog: AlertDialog? = null

    override fun onStart() {
        super.onStart()
        // Resets the start flag stored under PrefKeys.onStartFlagKey() to false each time the
        // fragment becomes visible.
        activity?.let { PreferenceStore(it).putBoolean(PrefKeys.onStartFlagKey(), false) }
    }

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * @return layout resource id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    abstract fun getViewModel(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is taken once per fragment creation and reused for every view the
        // fragment later inflates.
        viewModelInstance = getViewModel()
        setHasOptionsMenu(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here, after the view exists; executePendingBindings pushes the bound
        // values into the views at once rather than on the next frame.
        binding?.setVariable(getBindingVariable(), viewModelInstance)
        binding?.executePendingBindings()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            val activity = context as BaseActivity<T, V>
            baseActivity = activity
            // Lets the host activity react to the attachment.
            baseActivity!!.onFragmentAttached()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    /**
     * Returns the same binding as getBinding; both are null before onCreateView runs.
     */
    fun getViewDataBinding(): T? = binding

    fun getBinding(): T? = binding

    /** Drops the views a subclass keeps looked up. */
    open fun clearViewCache() {
    }

    fun hideSoftInput() {
        activity?.let { DialogHelper.hideKeyboard(it) }
    }

    fun navigateBack() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached.
        if (baseActivity != null) {
            baseActivity!!.navigateBack()
        }
    }

    /**
     * Schedules SplashActivity to start about 100 ms from now, then finishAffinity closes this
     * task's activities, so the app comes back from the splash screen.
     */
    fun restartApp() {

        val startActivity = Intent(activity, SplashActivity::class.java)

        val pendingIntentId = 123456
        val pendingIntent: PendingIntent
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_CANCEL_CURRENT, which replaces any pending intent with
        // the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                activity,
                pendingIntentId,
                startActivity,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                activity,
                pendingIntentId,
                startActivity,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        // Must run while attached: with no activity, the cast of null to AlarmManager throws.
        val mgr = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The indexed assignment is Kotlin's set operator and maps to AlarmManager.set(type,
        // triggerAtMillis, operation).
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = pendingIntent

        activity?.finishAffinity()

    }

    /**
     * Stores true under key only when "Got it" is tapped; a tap outside dismisses the dialog
     * without storing anything.
     */
    fun showCoachMark(key: String) {
        // Create a custom dialog
        val dialog = activity?.let { Dialog(it, R.style.WalkthroughTheme) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_coach_mark) // Custom layout
        dialog?.setCanceledOnTouchOutside(true) // Dismiss on outside touch

        val btnGotIt = dialog?.findViewById<View>(R.id.btnGotIt) as ImageView
        btnGotIt.setOnClickListener {
            activity?.let {
                val preferenceStore = PreferenceStore(it)
                preferenceStore.putBoolean(key, true)
            }
            dialog?.dismiss()
        }

        // Show the dialog
        dialog?.show()
    }


    @SuppressLint("StringFormatInvalid")
    fun showSessionExpiredDialog(message: String) {
        AppLogger.log("in no refresh token dialog")

        // Skip if the dialog is already showing
        if (sessionExpiredDialog != null && sessionExpiredDialog?.isShowing == true) {
            AppLogger.log("in no refresh token dialog if ")
            return
        }

        AppLogger.log("in no refresh token dialog after else")

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.session_exp_error))
        builder.setCancelable(false)

        // The dialog cannot be cancelled, so OK is the only way out: it clears the session, login
        // data and all preferences, then restarts the app.
        builder.setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, id: Int ->
            SessionHolder.getInstance().clearSession()
            SessionHolder.getInstance().clearLoginData()

            activity?.let { PreferenceStore(it).clear() }

            restartApp()
        }

        // Kept in a field so the guard above can see whether it is still showing.
        sessionExpiredDialog = builder.create()

        sessionExpiredDialog?.show()

    }

}
