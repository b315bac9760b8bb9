/*
 * Lists the products under an expanded missed-activity row, one row per ProductData with its name
 * and two counts. The list is held as passed. The holder keeps no view references, so each bind
 * finds the three text views by id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.util.List;

/**
 * The products (PPL) of an expanded missed-activity row, one line each with its missed follow-ups
 * and test drives.
 */
public final class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.ProductViewHolder> {
    public final Context context;
    public final List<ProductData> products;

    /**
     * The list is not checked here and must be non-null, since getItemCount reads its size.
     */
    public ProductAdapter2(Context context, List<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.missed_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductData product = products.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvProductName)).setText(product.getPpl());
        ((TextView) holder.itemView.findViewById(R.id.tvFollowupCount)).setText(String.valueOf(product.getFollowup_count()));
        ((TextView) holder.itemView.findViewById(R.id.tvTestDriveCount)).setText(String.valueOf(product.getTestdrive_count()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
        }
    }
}
