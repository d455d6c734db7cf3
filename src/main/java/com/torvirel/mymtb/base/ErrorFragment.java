/*
 * Fragment that inflates the fragment_error layout as is; newInstance returns a new fragment and
 * keeps neither argument.
 */
package com.torvirel.mymtb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvirel.mymtb.R;

public class ErrorFragment extends Fragment {

    public ErrorFragment newInstance(String imgUrl, String errMsg) {

        ErrorFragment fragment = new ErrorFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_error, container, false);

        return rootView;
    }
}
