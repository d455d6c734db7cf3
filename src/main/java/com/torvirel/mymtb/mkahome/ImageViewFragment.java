/*
 * Shows one image in a zoomable view, loaded with Glide from a fixed base address plus a path
 * given when the fragment is created.
 */
package com.torvirel.mymtb.mkahome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.BaseViewModel;

public class ImageViewFragment extends BaseFragment {
    /**
     * Read from the fragment arguments, so each instance keeps its own URL, also after restore.
     */
    private String imageURL;
    /**
     * This is the only place the image_url argument is set. onViewCreated calls getArguments
     * without a null check, so the fragment must be built through this method.
     */
    public static ImageViewFragment newInstance(String url) {
        ImageViewFragment fragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putString("image_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.my_zoom_image_view);
        imageURL = getArguments().getString("image_url");
        // The ic_user drawable is shown until the image finishes loading.
        Glide.with(getContext()).load("https://media-bucket.example/" + imageURL).apply(RequestOptions.placeholderOf(R.drawable.ic_user)).into(imageView);
    }

    @Override
    public int getBindingVariable() {
        // No binding variable or view model is used, because the view is filled directly in
        // onViewCreated.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_image;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
}
