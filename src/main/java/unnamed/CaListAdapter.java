/*
 * Specialises TeamListAdapter for CAs. Expand and open events from a row go, by position, to the
 * host's CaListAdapterListener, and the list's state is saved under its own key.
 */
package unnamed;

import android.content.Context;

/** A sales manager's CAs in the missed-activity report (see TeamListAdapter). */
public final class CaListAdapter extends TeamListAdapter {
    public final CaListAdapterListener listener;

    public interface CaListAdapterListener {
        void onCaItemClick(int position);

        void onCaItemOpen(int position);
    }

    public CaListAdapter(Context context, CaListAdapterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onExpand(int position) {
        // Only the position is forwarded, so the listener has to look the CA up in its own data.
        listener.onCaItemClick(position);
    }

    @Override
    public void onOpen(int position) {
        listener.onCaItemOpen(position);
    }

    @Override
    public String stateKey() {
        return "ca_list";
    }
}
