/*
 * Wraps an already built Dialog in a DialogFragment so the fragment manager can show it.
 * newInstance stores the dialog and an optional cancel listener, onCreateDialog hands the stored
 * dialog to the framework, and onCancel forwards cancellation to that listener.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {
  public Dialog dialog = null;
  public DialogInterface.OnCancelListener cancelListener = null;

  public static ErrorDialogFragment newInstance(Dialog dialog,
      DialogInterface.OnCancelListener onCancelListener) {
    ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
    Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
    // Drops any cancel or dismiss listener the dialog already had.
    dialog2.setOnCancelListener(null);
    dialog2.setOnDismissListener(null);
    errorDialogFragment.dialog = dialog2;
    if (onCancelListener != null) {
      errorDialogFragment.cancelListener = onCancelListener;
    }
    return errorDialogFragment;
  }

  @Override // android.content.DialogInterface.OnCancelListener
  public void onCancel(DialogInterface dialogInterface) {
    DialogInterface.OnCancelListener onCancelListener = cancelListener;
    if (onCancelListener != null) {
      onCancelListener.onCancel(dialogInterface);
    }
  }

  @Override // android.app.DialogFragment
  public Dialog onCreateDialog(Bundle bundle) {
    // With no stored dialog, as when the fragment is created without newInstance, showing is
    // turned off so that no null dialog is displayed.
    if (dialog == null) {
      setShowsDialog(false);
    }
    return dialog;
  }

  @Override
  // android.app.DialogFragment
  public void show(FragmentManager fragmentManager, String str) {
    super.show(fragmentManager, str);
  }
}
