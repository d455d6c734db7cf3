/*
 * Fragment that only supplies the invoice-view layout to BaseFragment. It returns null for its
 * view model and 0 for its binding variable.
 */
package com.torvirel.mymtb.mkahome.mkaservices;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.BaseViewModel;

public class PayBillNowFragment extends BaseFragment {
    public static PayBillNowFragment newInstance() {
        return new PayBillNowFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
