/*
 * Fills the parent binding's view fields for fragment_amc_rate_calculate by array position and
 * tracks whether a binding pass is pending. The static block maps 39 view ids to slots 1 through
 * 39. The public constructor has mapBindings walk the root into a 40-slot array with the root
 * RelativeLayout in slot 0, and the private constructor casts each slot into its field. This
 * binding handles no variables or observed fields, so invalidateAll only sets one flag and
 * requests a rebind, and executeBindings just clears that flag.
 */
package com.torvirel.mymtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvirel.mymtb.R;

public class FragmentAmcRateCalculateBindingImpl extends FragmentAmcRateCalculateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves none.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names the bindings slot that mapBindings fills with that view; slots must stay
        // unique and under 40.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.full_screen_loader, 2);
        sViewsWithIds.put(R.id.nested_scroll, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.tv_gst, 5);
        sViewsWithIds.put(R.id.iv_vehicle, 6);
        sViewsWithIds.put(R.id.tv_vehicle_type, 7);
        sViewsWithIds.put(R.id.tv_vehicle_model, 8);
        sViewsWithIds.put(R.id.vehicle_application, 9);
        sViewsWithIds.put(R.id.vehicle_emission_type, 10);
        sViewsWithIds.put(R.id.tv_compare, 11);
        sViewsWithIds.put(R.id.tv_select_type, 12);
        sViewsWithIds.put(R.id.tv_type_title, 13);
        sViewsWithIds.put(R.id.rl_km, 14);
        sViewsWithIds.put(R.id.tv_min_kms, 15);
        sViewsWithIds.put(R.id.tv_max_kms, 16);
        sViewsWithIds.put(R.id.seek_bar_kms, 17);
        sViewsWithIds.put(R.id.tv_kms_range, 18);
        sViewsWithIds.put(R.id.tv_seek_km, 19);
        sViewsWithIds.put(R.id.rl_year, 20);
        sViewsWithIds.put(R.id.tv_min_yrs, 21);
        sViewsWithIds.put(R.id.tv_max_yrs, 22);
        sViewsWithIds.put(R.id.seek_bar_yrs, 23);
        sViewsWithIds.put(R.id.tv_yrs_range, 24);
        sViewsWithIds.put(R.id.tv_seek_year, 25);
        sViewsWithIds.put(R.id.card_view_message, 26);
        sViewsWithIds.put(R.id.no_records_found, 27);
        sViewsWithIds.put(R.id.loader_view, 28);
        sViewsWithIds.put(R.id.cv_results, 29);
        sViewsWithIds.put(R.id.tv_no_records, 30);
        sViewsWithIds.put(R.id.ll_bottom_card, 31);
        sViewsWithIds.put(R.id.ll_title, 32);
        sViewsWithIds.put(R.id.tv_title_one, 33);
        sViewsWithIds.put(R.id.tv_title_two, 34);
        sViewsWithIds.put(R.id.tv_title_three, 35);
        sViewsWithIds.put(R.id.rv_calculation, 36);
        sViewsWithIds.put(R.id.rl_cal_layout, 37);
        sViewsWithIds.put(R.id.tv_cal_mka, 38);
        sViewsWithIds.put(R.id.view, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public FragmentAmcRateCalculateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 counts the root in slot 0 plus the 39 mapped ids; adding an id above needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentAmcRateCalculateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Slots are cast in field-name
        // order, so the indexes jump about: slot 4, from card_view, becomes cardView, then slot
        // 26, from card_view_message, becomes cardViewMessage. A view of a different type in the
        // layout would fail its cast here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[17]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[23]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[39]
            );
        // Slot 0 is the root, a RelativeLayout; its tag is cleared and then setRootTag tags root
        // with this binding so DataBindingUtil.getBinding can return it later.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is stored, so the first pending pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit used; it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as this binding handles no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll arriving after this block
        // sets the flag again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
