/*
 * Keeps a list of DetailData rows and binds each one to person_list_item. Subclasses decide what
 * the expand and open taps do and under which key the rows are saved. Pages arrive through
 * addItems and are appended at the end. saveInstanceState stores the whole list, including each
 * row's expand flag and products, and restoreInstanceState puts it back only into an empty
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * The team leads or CAs of a sales manager in the missed-activity report: name, position, missed
 * activities, a call icon, the expand button (products by missed follow-ups and test drives) and a
 * tap that opens the person. Pages are appended; the expanded rows survive a recreated screen.
 */
public abstract class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.PersonViewHolder> {
    public final Context context;
    public final ArrayList<DetailData> items = new ArrayList<>();
    public int pageSize;

    protected TeamListAdapter(Context context) {
        this.context = context;
    }

    /** The expand button of a row. */
    public abstract void onExpand(int position);

    /** A tap on a row. */
    public abstract void onOpen(int position);

    /** The key under which expanded rows are saved. */
    public abstract String stateKey();

    public final DetailData getItem(int position) {
        // Out-of-range positions return null instead of throwing, for example -1 from a holder
        // that is no longer bound.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public final void addItems(List<DetailData> list) {
        // A row that is already present is added again. The whole list is redrawn because the
        // insert range is not reported.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getListSize() {
        return items.size();
    }

    public final void updateItem(int position, DetailData detailData) {
        // position must lie within the list, because items.set throws otherwise, unlike getItem.
        items.set(position, detailData);
        notifyItemChanged(position);
    }

    public final void saveInstanceState(Bundle outState) {
        if (outState != null) {
            // ArrayList is Serializable, so the Bundle accepts the list under the subclass key.
            outState.putSerializable(stateKey(), items);
        }
    }

    @SuppressWarnings("unchecked")
    public final void restoreInstanceState(Bundle savedInstanceState) {
        // Restores only into an empty adapter, so rows already loaded after recreation are not
        // joined by the saved copy.
        if (savedInstanceState != null && savedInstanceState.getSerializable(stateKey()) != null && items.isEmpty()) {
            addItems((ArrayList<DetailData>) savedInstanceState.getSerializable(stateKey()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonViewHolder(LayoutInflater.from(context).inflate(R.layout.person_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        DetailData person = items.get(position);
        // Name, position and count are set straight from the row. The position name is preferred,
        // and the position type is used when it is null.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvPersonName)).setText(person.getUser_name());
        ((TextView) view.findViewById(R.id.tvPosition)).setText(person.getPosition_name() != null ? person.getPosition_name() : person.getPosition_type());
        ((TextView) view.findViewById(R.id.tvPersonCount)).setText(person.getMissed_activities_Count());
        ImageView call = view.findViewById(R.id.ivPersonCall);
        // A null or empty phone number greys the icon and removes the click listener, so a
        // recycled row keeps no old handler.
        boolean hasPhone = person.getPhone_number() != null && !person.getPhone_number().isEmpty();
        call.setImageDrawable(ContextCompat.getDrawable(context, hasPhone ? R.drawable.ic_call_blue : R.drawable.ic_call_gray));
        call.setOnClickListener(hasPhone ? v -> ContactActions.INSTANCE.showContactDialog(context, person.getPhone_number(), person.getEmail_id(),
                String.valueOf(person.getUser_name()), String.valueOf(person.getPosition_type())) : null);
        // Products show only when the row is expanded and actually has products. An expanded row
        // with an empty list stays closed, while its button still shows the collapse icon.
        boolean open = person.isExpand() && person.getProductListResponse() != null && !person.getProductListResponse().isEmpty();
        view.findViewById(R.id.llPersonProducts).setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            RecyclerView list = view.findViewById(R.id.rvPersonProducts);
            // A new layout manager and adapter are set on every bind, since the holder may have
            // shown another person's products before.
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new ProductAdapter2(context, person.getProductListResponse()));
        }
        ImageButton expand = view.findViewById(R.id.btnPersonExpand);
        expand.setImageResource(person.isExpand() ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
        // Both listeners read the position at click time, not from onBindViewHolder, so moves
        // after binding are followed. The position is -1 if the row is gone.
        expand.setOnClickListener(v -> onExpand(holder.getBindingAdapterPosition()));
        view.setOnClickListener(v -> onOpen(holder.getBindingAdapterPosition()));
    }

    public static final class PersonViewHolder extends RecyclerView.ViewHolder {
        public PersonViewHolder(View view) {
            super(view);
        }
    }
}
