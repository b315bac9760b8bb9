/*
 * Lists the products under an expanded report row, one row per ProductData with its name and gf
 * count. The list is kept by reference as given, so the owner's changes to it show once the
 * adapter is notified. Nothing here changes the list or notifies the adapter.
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
 * The products (PPL) of an expanded report row, one line each with its count. kind is the
 * report's form ("gf" or "yf"); both show gf_count.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    public final String kind;
    public final Context context;
    public final List<ProductData> products;

    public ProductAdapter(String kind, Context context, List<ProductData> products) {
        this.kind = kind;
        this.context = context;
        this.products = products;
    }

    public ProductAdapter(Context context, List<ProductData> products) {
        // The two-argument form uses "gf", and PersonAdapter's default product factory calls this
        // form.
        this("gf", context, products);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The holder keeps no view references, so both text views are found by id on every bind.
        ProductData product = products.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvProductName)).setText(product.getPpl());
        ((TextView) holder.itemView.findViewById(R.id.tvProductCount)).setText(String.valueOf(product.getGf_count()));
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
