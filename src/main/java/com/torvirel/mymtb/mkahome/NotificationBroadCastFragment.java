/*
 * Shows a single notification in full and reports that it was viewed. newInstance puts the model
 * into the fragment arguments, and onViewCreated reads it back from there. onViewCreated then
 * fills the title and message and asks the view model to update the view count. The image loads
 * with Glide when an image path is present, and a tap on it opens an ImageViewFragment through the
 * host NotificationActivity. When a long description is present, it is wrapped in an HTML page and
 * shown in a WebView; otherwise the WebView is hidden.
 */
package com.torvirel.mymtb.mkahome;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentNotificationBroadcastBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NotificationBroadCastFragment extends BaseFragment<NotificationBroadCastViewModel, FragmentNotificationBroadcastBinding> {

    NotificationBroadCastViewModel notificationBroadCastViewModel;

    /**
     * This field is static; each view takes its own model from the fragment arguments that
     * newInstance writes.
     */
    private static NotificationDataModel notificationDataModel;

    /**
     * The Bundle key "notificationDataModel" must match the key read in onViewCreated; the model
     * must be Serializable to go into the Bundle.
     */
    public static NotificationBroadCastFragment newInstance(NotificationDataModel notificationDataModel1) {
        notificationDataModel = notificationDataModel1;
        NotificationBroadCastFragment fragment = new NotificationBroadCastFragment();
        Bundle args = new Bundle();
        args.putSerializable("notificationDataModel", notificationDataModel1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_broadcast;
    }

    @Override
    public NotificationBroadCastViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment; onViewCreated calls
        // updateViewCount on the field set here, which stays null until this method has run.
        notificationBroadCastViewModel = ViewModelProviders.of(this).get(NotificationBroadCastViewModel.class);
        return notificationBroadCastViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationDataModel = (NotificationDataModel) getArguments().getSerializable("notificationDataModel");
        TextView titleTV = view.findViewById(R.id.tv_title);
        TextView messageTV = view.findViewById(R.id.tv_message);
        ImageView imageView = view.findViewById(R.id.iv_image);
        WebView wb = view.findViewById(R.id.web_view);

        titleTV.setText(notificationDataModel.getTitle());
        messageTV.setText(notificationDataModel.getDescription());

        // This runs on every view creation, so each time the view is rebuilt the view-count
        // request is sent again.
        notificationBroadCastViewModel.updateViewCount(notificationDataModel.getId());

        // A null or empty image path hides the ImageView instead of loading anything.
        if (notificationDataModel.getImage() != null && !notificationDataModel.getImage().isEmpty()) {
            Glide.with(getContext())
                    .load("https://" + "media.example/" + notificationDataModel.getImage())
                    .apply(
                            RequestOptions.placeholderOf(R.drawable.ic_vehicle_placeholder))
                    .into(imageView);

            // The cast requires the host activity to be a NotificationActivity; the full-size view
            // receives the same image path.
            imageView.setOnClickListener(view1 -> {
                ((NotificationActivity) getActivity()).addFragment(ImageViewFragment.newInstance(notificationDataModel.getImage()), true, true);
            });

        } else {
            imageView.setVisibility(View.GONE);
        }

        if (notificationDataModel.getLongDescription() != null && !notificationDataModel.getLongDescription().isEmpty()) {
            // The viewport meta tag and the img width rule make server HTML, including its images,
            // fit the WebView's width.
            String loadHtml = "<HTML><HEAD><meta name=\"viewport\" content=\"" +
                    " width=device-width, initial-scale=1.0, shrink-to-fit=yes\"><style>img{width: 100% !important;}</style></HEAD>" +
                    "<BODY>" + notificationDataModel.getLongDescription() + "</BODY></HTML>";

            try {
                // URLEncoder encodes spaces as '+', which loadData would not turn back into
                // spaces, so they are replaced. For example, "a b+c" encodes to "a+b%2Bc" and
                // becomes "a b%2Bc", which keeps the literal plus.
                String text = URLEncoder.encode(loadHtml, "utf-8").replaceAll("\\+", " ");
                wb.loadData(text, "text/html", "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            wb.setVisibility(View.GONE);
        }

    }
}
