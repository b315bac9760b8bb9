/*
 * Binds a layout of 34 id-tagged views plus its root to a TlDetailsViewModel. Construction maps
 * the views into a 35-slot array and passes them to the base class in its own parameter order. It
 * then records the binding on the root and forces a first rebind. Dirty flags are guarded by
 * synchronized blocks: invalidateAll sets them to 2 and executeBindings resets them to 0 without
 * touching any view. So setViewModel only stores the model, and no view changes from it here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

public class TlDetailsBinding extends BaseTlDetailsBinding {
    /**
     * Null means there are no included layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 34; the root occupies slot
     * 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public TlDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 35 is root slot 0 plus the 34 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public TlDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base constructor's, not slot order: for example, the first
        // argument is slot 32 (caHeadingTxt) and the fourteenth is the root in slot 0. Slots 17 to
        // 20 and 26 are passed as plain View, so those layout views may be any View subclass. The
        // other casts throw ClassCastException if the layout type differs.
        super(bindingComponent, root, 0, (TextView)bindings[32], (TextView)bindings[6], (ImageView)bindings[23], (CardView)bindings[2], (CardView)bindings[28], (TextView)bindings[10], (TextView)bindings[12], (View)bindings[17], (TextView)bindings[15], (TextView)bindings[16], (ImageView)bindings[24], (Guideline)bindings[3], (Guideline)bindings[27], (ConstraintLayout)bindings[0], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[4], (ConstraintLayout)bindings[29], (TextView)bindings[30], (RecyclerView)bindings[33], (ImageView)bindings[21], (ImageView)bindings[25], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[9], (TextView)bindings[31], (TextView)bindings[34], (View)bindings[18], (View)bindings[19], (View)bindings[20], (View)bindings[26], (ImageView)bindings[22]);
        // -1 marks every bit dirty until invalidateAll narrows it to 2 below.
        this.dirtyFlags = -1L;
        this.tlDetailsLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only variable id handled; for any other id nothing is stored and the caller
        // gets false.
        if (34 == variableId) {
            this.setViewModel((TlDetailsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(TlDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlHeadingTxtgreen, 1);
        sViewsWithIds.put(R.id.cardTLDetails_, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.nameTxt, 4);
        sViewsWithIds.put(R.id.mobileTxt, 5);
        sViewsWithIds.put(R.id.caNameView, 6);
        sViewsWithIds.put(R.id.mobileNoView, 7);
        sViewsWithIds.put(R.id.tvCrmIDTitle, 8);
        sViewsWithIds.put(R.id.txtCounter, 9);
        sViewsWithIds.put(R.id.crmIdView, 10);
        sViewsWithIds.put(R.id.tvDealerNameTitle, 11);
        sViewsWithIds.put(R.id.dealerView, 12);
        sViewsWithIds.put(R.id.tvPositionNameTitle, 13);
        sViewsWithIds.put(R.id.tvPositionNameValue, 14);
        sViewsWithIds.put(R.id.divisionTxt, 15);
        sViewsWithIds.put(R.id.divisionView, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.smsClick, 21);
        sViewsWithIds.put(R.id.whatsappClick, 22);
        sViewsWithIds.put(R.id.callClick, 23);
        sViewsWithIds.put(R.id.emailClick, 24);
        sViewsWithIds.put(R.id.telegramClick, 25);
        sViewsWithIds.put(R.id.view_telegm, 26);
        sViewsWithIds.put(R.id.guideline_nudge, 27);
        sViewsWithIds.put(R.id.cardTLDetailsSecond, 28);
        sViewsWithIds.put(R.id.noUserConstarint, 29);
        sViewsWithIds.put(R.id.no_user_id_card_view, 30);
        sViewsWithIds.put(R.id.txtCounterSecond, 31);
        sViewsWithIds.put(R.id.caHeadingTxt, 32);
        sViewsWithIds.put(R.id.rvCa, 33);
        sViewsWithIds.put(R.id.txtNoData, 34);
    }
}
