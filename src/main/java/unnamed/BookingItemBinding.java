/*
 * Data-binding class for a layout whose 34 views with ids are looked up once and handed to
 * ViewDataBindingBase as typed fields. sViewsWithIds gives each view id a slot in the bindings
 * array, and mapBindings fills 35 slots with slot 0 holding the root. The second constructor casts
 * each slot in the order the superclass parameters expect. The only variable is a BookingItem
 * stored by setBookingItem, and executeBindings writes nothing to the views; it only clears
 * mDirtyFlags, which invalidateAll sets before asking for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class BookingItemBinding extends ViewDataBindingBase {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 34 without gaps and slot 0 is left for the root, which is why 35
     * slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tlHeadingTxt_, 1);
        sViewsWithIds.put(R.id.cardTLDetails_, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.nameTxt, 4);
        sViewsWithIds.put(R.id.mobileTxt, 5);
        sViewsWithIds.put(R.id.caNameView, 6);
        sViewsWithIds.put(R.id.mobileNoView, 7);
        sViewsWithIds.put(R.id.tvCrmIdTitle, 8);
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

    public BookingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the root view tree into the 35-slot array, then delegates to the constructor that
        // casts the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects at that argument position, so
        // the slot numbers must match sViewsWithIds; a type mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[22]
        );
        // Clears the root layout's tag, records this binding as the root's tag, then marks
        // everything dirty so a first binding pass is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 94 is handled and its value is cast to BookingItem, so another type
        // throws ClassCastException; any other id returns false to report the variable as unknown.
        if (94 == variableId) {
            setBookingItem((BookingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item without setting a dirty flag or requesting a rebind.
     */
    public void setBookingItem(BookingItem BookingItem) {
        this.bookingItem = BookingItem;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from bookingItem, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero flag makes hasPendingBindings report true until the next executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 2 before
     * construction ends; each access is synchronized on this binding.
     */
    public long mDirtyFlags = -1L;
}
