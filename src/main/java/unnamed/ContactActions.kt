/*
 * Starts the platform's dialer, SMS, mail, maps and contacts apps and WhatsApp or Telegram links
 * through implicit intents. It can also show a picker dialog offering call, SMS and mail, and a
 * dialog that displays an image. Several methods are thin overloads: callCustomer forwards to
 * callContact, showContactOptions to showContactDialog, and the short sendMessage and openChat
 * fill the tracking fields with null. Only callContact, the long sendMessage, openWhatsApp and
 * shareContact go through start, which first asks the package manager for a handler. callContact
 * and sendMessage report to AnalyticsTracker, while call, sendSms, sendEmail and openChat write to
 * AppLogger.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Contact choices for a person of the hierarchy: call or message the number, or mail the address. */
object ContactActions {

    fun showContactDialog(context: Context, mobile: String?, email: String?, name: String, role: String) {
        val actions = ArrayList<Pair<String, Intent>>()
        // Call and SMS are offered only for a non-empty number, and mail only for an address
        // containing "@". With neither, the dialog shows just the title and Cancel.
        if (!mobile.isNullOrEmpty()) {
            actions.add("Call $mobile" to Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            actions.add("SMS $mobile" to Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobile")))
        }
        if (!email.isNullOrEmpty() && email.contains("@")) {
            actions.add("Mail $email" to Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
        }
        AlertDialog.Builder(context)
            .setTitle("$name ($role)")
            .setItems(actions.map { it.first }.toTypedArray()) { _, which -> context.startActivity(actions[which].second) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showContactOptions(context: Context, mobile: String?, email: String?, name: String, role: String) =
        showContactDialog(context, mobile, email, name, role)

    private fun start(context: Context, intent: Intent) {
        // ACTION_DIAL is started even when resolveActivity finds no app. Any other intent with no
        // handler gives a toast instead of being started.
        if (intent.resolveActivity(context.packageManager) != null || intent.action == Intent.ACTION_DIAL) {
            context.startActivity(intent)
        } else {
            DialogHelper.showToast(context, "No app can do this")
        }
    }

    /** Dials the number; the user, position, lead and division are recorded as a call. */
    fun callContact(context: Context, phone: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        // The tap is tracked before the dialer is started.
        AnalyticsTracker.trackCallButtonClick(context, login, position, divisionId, leadId)
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun callCustomer(context: Context, phone: String?, login: String?, position: String?, optyId: String?, divisionId: String?) =
        callContact(context, phone, login, position, optyId, divisionId)

    /**
     * This short form is for callers with no tracking data: it sends an empty body and null login,
     * position, lead and division.
     */
    fun sendMessage(context: Context, phone: String?) = sendMessage(context, "", phone, null, null, null, null)

    /** Opens an SMS to the number with the body. */
    fun sendMessage(context: Context, body: String, phone: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        AnalyticsTracker.trackSmsButtonClick(context, login, position, divisionId, leadId)
        // A null phone gives "smsto:" with no number, and the body travels in the sms_body extra.
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${phone ?: ""}")).putExtra("sms_body", body))
    }


    fun openWhatsApp(context: Context, phone: String?, login: String?, position: String?, optyId: String?, divisionId: String?) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${phone ?: ""}")))

    /** Shares the number as text. */
    fun shareContact(context: Context, subject: String, phone: String?, login: String?, position: String?, leadId: String?, divisionId: String?) =
        start(context, Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, phone ?: ""), null))

    /** Shows the image at url in a dialog titled title, the placeholder art until it has loaded. */
    fun showImage(context: Context, url: String, placeholder: Int, title: String) {
        val image = ImageView(context)
        // This lets the view take the picture's aspect ratio once the picture arrives.
        image.adjustViewBounds = true
        // Glide loads into the view in the background and shows the placeholder until then, so the
        // dialog below opens at once.
        Glide.with(context).load(url).placeholder(placeholder).into(image)
        AlertDialog.Builder(context).setTitle(title).setView(image)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Shares the person's name, position, phone and mail as plain text. */
    fun shareContactDetails(context: Context, mobile: String?, email: String?, name: String?, position: String) {
        // Each field is on its own line, e.g. "Name: A\nPosition: CA\nPhone: 123\nEmail: a@b".
        val text = "Name: $name\nPosition: $position\nPhone: $mobile\nEmail: $email"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser is titled with the person's name.
        context.startActivity(Intent.createChooser(send, name))
    }

    /** Opens the dialer on a person's number; login, position, lead and division say who contacts whom. */
    fun call(context: Context, mobile: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        // Only AppLogger is written to here; unlike callContact, nothing goes to AnalyticsTracker.
        AppLogger.log("call $leadId by $login ($position, $divisionId)")
        dial(context, mobile)
    }

    fun dial(context: Context, mobile: String?) {
        // ACTION_DIAL only fills in the number, and the user still has to press call, so no call
        // permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
    }

    fun sendSms(context: Context, text: String, mobile: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        AppLogger.log("sms $leadId by $login ($position, $divisionId)")
        // ACTION_SENDTO with smsto: limits the choice to messaging apps, and the text is prefilled
        // through sms_body.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobile")).putExtra("sms_body", text))
    }

    fun sendEmail(context: Context, text: String, email: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        AppLogger.log("mail $leadId by $login ($position, $divisionId)")
        // ACTION_SENDTO with mailto: limits the choice to mail apps, and the text goes in
        // EXTRA_TEXT.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_TEXT, text))
    }

    /** Opens a WhatsApp chat with the number. */
    fun openChat(context: Context, mobile: String?, login: String?, position: String?, leadId: String?, divisionId: String?) {
        AppLogger.log("chat $leadId by $login ($position, $divisionId)")
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$mobile")))
    }

    /**
     * This overload is for callers with no tracking data; login, position, lead and division are
     * passed as null.
     */
    fun openChat(context: Context, mobile: String?) = openChat(context, mobile, null, null, null, null)

    /** Opens the contacts app's new-contact form with the number filled in. */
    fun saveContact(context: Context, mobile: String?) {
        // This starts the contacts app's insert form for a raw contact, with the number under the
        // "phone" extra.
        context.startActivity(Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/raw_contact").putExtra("phone", mobile))
    }

    /** Opens the maps app on an address. */
    fun navigate(context: Context, address: String) {
        // geo:0,0 with q searches for the address instead of pointing at coordinates. Uri.encode
        // escapes spaces and commas, so "12 Main St" becomes "12%20Main%20St".
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    /** Opens a Telegram chat with the number. */
    fun openTelegram(context: Context, mobile: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+$mobile")))
    }
}
