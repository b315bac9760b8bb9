/*
 * Each method builds one implicit intent and passes it straight to startActivity, with no tracking
 * or logging. dial reads only the phone. sendEmail puts its fourth argument, subject, into
 * EXTRA_SUBJECT and no body. shareOnWhatsApp pins the share to the WhatsApp package with
 * setPackage, so no chooser appears.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer, the SMS app, an e-mail app or WhatsApp for a contact. The unused trailing
 * arguments are the callers' padding.
 */
object ContactLauncher {
    fun dial(context: Context, phone: String?, a: String, b: String, c: String, d: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun sendSms(context: Context, phone: String, text: String, a: String, b: String, c: String, d: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", text))
    }

    fun sendEmail(context: Context, address: String, a: String, subject: String, b: String, c: String, d: String) {
        context.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).putExtra(Intent.EXTRA_SUBJECT, subject)
        )
    }

    fun shareOnWhatsApp(context: Context, text: String) {
        context.startActivity(
            Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, text)
        )
    }
}
