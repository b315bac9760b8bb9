/*
 * Passes each row's expand tap to onTlItemClick and each open tap to onTlItemOpen, and saves its
 * rows under tl_list.
 */
package unnamed;

import android.content.Context;

/** A sales manager's team leads in the missed-activity report (see TeamListAdapter). */
public final class TlListAdapter extends TeamListAdapter {
    public final TlListAdapterListener listener;

    public interface TlListAdapterListener {
        void onTlItemClick(int position);

        void onTlItemOpen(int position);
    }

    public TlListAdapter(Context context, TlListAdapterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onExpand(int position) {
        listener.onTlItemClick(position);
    }

    @Override
    public void onOpen(int position) {
        listener.onTlItemOpen(position);
    }

    @Override
    public String stateKey() {
        // Each adapter subclass needs its own key, so that two lists saved in one Bundle don't
        // overwrite each other.
        return "tl_list";
    }
}
