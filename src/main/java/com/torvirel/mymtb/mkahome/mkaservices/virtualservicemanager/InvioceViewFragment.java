/*
 * Shows the invoice layout fragment_invoice_view with an InvoiceViewModel. Beyond the base setup,
 * it only titles the toolbar "Invoice" and sends the back icon to the activity's back handling.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentInvoiceViewBinding;

public class InvioceViewFragment extends BaseFragment<InvoiceViewModel, FragmentInvoiceViewBinding> {

    public static InvioceViewFragment newInstance() {
        return new InvioceViewFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_view;
    }

    @Override
    public InvoiceViewModel getViewModel() {
        // ViewModelProviders returns the same InvoiceViewModel for this fragment on each call.
        return ViewModelProviders.of(this).get(InvoiceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView toolbar = view.findViewById(R.id.txt_tool);
        toolbar.setText("Invoice");
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            // The back icon acts like the system back key through the activity.
            getActivity().onBackPressed();
        });
    }
}
