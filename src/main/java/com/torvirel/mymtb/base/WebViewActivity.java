/*
 * Shows a page or document chosen by intent extras, either in a WebView or as a PDF rendered from
 * a downloaded file. onCreate reads the extras and sets up the WebView, swipe refresh and buttons.
 * identifierBasedView then picks a path: fetch CMS content, fetch an auth token and then download,
 * download a fixed PDF, or load a URL or inline HTML. Results come back through
 * onResponseReceived, onErrorResponse and onFailureCase, which load the page, start the download
 * or show the error view. webURL and addHeaderToRequest are shared with the WebView client, which
 * adds an Authorization header on same-host navigations.
 */
package com.torvirel.mymtb.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvirel.mymtb.CmsModel;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DownloadFileTask;
import com.torvirel.mymtb.utility.DownloadFileTaskLocal;
import com.torvirel.mymtb.utility.IFileDownloadListener;
import com.torvirel.mymtb.utility.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, IBaseResponse, IFileDownloadListener {
    /**
     * Assigned only in getViewModel; identifierBasedView dereferences it, so getViewModel must
     * have run before then.
     */
    private WebViewViewModel webViewViewModel;
    private ConstraintLayout mProgressBar;
    private WebView webView;
    private PDFView mPdfView;
    private TextView tvTitle;
    private ImageView imgError;
    private TextView erMessage;
    private LinearLayout errorView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Intent intent;
    /**
     * webURL is the current load or download target and the reference host for the Authorization
     * header; webData is inline HTML used when no webUrl extra is given.
     */
    private String webData, webURL;
    private DownloadFileTask downloadFileTask;
    /**
     * True only when the DMS extra equals "DMS"; selects the token-then-download path and header
     * injection.
     */
    private boolean addHeaderToRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.txt_tool);
        mProgressBar = findViewById(R.id.loader_view);
        webView = findViewById(R.id.common_web_view);
        imgError = findViewById(R.id.error_image);
        erMessage = findViewById(R.id.error_text);
        ImageView ivDownload = findViewById(R.id.iv_download);
        View viewNotification = findViewById(R.id.ic_notification);
        viewNotification.setVisibility(View.GONE);

        mProgressBar.setVisibility(View.VISIBLE);
        intent = getIntent();

        // The title extra is required here, since a missing one throws; only a title of Bill, in
        // any letter case, shows the download icon.
        if (intent.getStringExtra("title").equalsIgnoreCase("Bill")) {
        ivDownload.setVisibility(View.VISIBLE);
        } else {
            ivDownload.setVisibility(View.GONE);
        }

        setTitleText();
        errorView = findViewById(R.id.error_page);
        mPdfView = findViewById(R.id.pdf_viewer);
        swipeRefreshLayout = findViewById(R.id.web_swipe_refresh);
        TextView tvtryAgain = findViewById(R.id.btn_try_again);
        // Both content views start hidden; whichever load path runs later makes one visible.
        webView.setVisibility(View.GONE);
        mPdfView.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvtryAgain.setOnClickListener(view -> {
            identifierBasedView();
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // File URLs may not run scripts that read other files or other origins, while JavaScript
        // stays on for web pages.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(true);
        downloadFileTask = new DownloadFileTask(this, this);
        String dms = getIntent().getStringExtra("DMS");
        addHeaderToRequest = (dms != null && dms.equals("DMS"));
        // Any stop_refresh value, even an empty one, turns pull-to-refresh off for this screen.
        if (getIntent().getStringExtra("stop_refresh") == null) {
            swipeRefreshLayout.setEnabled(true);
            setRefreshLayout();
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        identifierBasedView();
        ivDownload.setOnClickListener(view -> isStoragePermissionGranted());
        // Refresh is allowed only while the page is at the top, so a downward drag inside a
        // scrolled page scrolls it instead of reloading; the stop_refresh rule still applies.
        swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (webView.getScrollY() == 0)
                swipeRefreshLayout.setEnabled(getIntent().getStringExtra("stop_refresh") == null);
            else
                swipeRefreshLayout.setEnabled(false);

        });
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BaseViewModel getViewModel() {
        webViewViewModel = ViewModelProviders.of(this).get(WebViewViewModel.class);
        return webViewViewModel;
    }

    /**
     * On API 23 and above the download runs only if storage permission is already granted;
     * otherwise it asks with request code 1 and returns false, and the user taps again after
     * granting.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSION","Permission is granted");
                pdfDownload();
                return true;
            } else {

                Log.v("PERMISSION","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PERMISSION","Permission is granted");
            pdfDownload();
            return true;
        }
    }

    public void pdfDownload()
    {
        webURL = intent.getStringExtra("webUrl");
        new DownloadFileTaskLocal(this).execute(webURL);
        // The toast appears as soon as the task is started, not when the file is written.
        Toast.makeText(this,"Successfully downloaded", Toast.LENGTH_SHORT).show();

    }

    private void setTitleText() {
        if (intent != null) {
            tvTitle.setText(intent.getStringExtra("title"));
        }
    }

    /**
     * Branches are tried in order, so webUrl values terms_condition and privacy_policy take the
     * CMS path even when the DMS flag is set. Example: webUrl privacy_policy starts getCms with
     * that tag, and onResponseReceived later builds the viewer URL and loads it. Offline, the
     * error view is shown instead.
     */
    private void identifierBasedView() {
        if (isNetworkConnected()) {
            if (intent.getStringExtra("webUrl") != null && intent.getStringExtra("webUrl").equals("terms_condition")) {
                mProgressBar.setVisibility(View.VISIBLE);
                webViewViewModel.getCms(this, "terms_condition");
            } else if (intent.getStringExtra("webUrl") != null && intent.getStringExtra("webUrl").equals("privacy_policy")) {
                mProgressBar.setVisibility(View.VISIBLE);
                webViewViewModel.getCms(this, "privacy_policy");
            } else if (addHeaderToRequest) {
                mProgressBar.setVisibility(View.VISIBLE);
                webViewViewModel.getAuthToken(this);
                // Kept for the DMS branch of onResponseReceived, which downloads it once the token
                // arrives.
                webURL = intent.getStringExtra("webUrl");
            } else if (intent.getStringExtra("title").equals("Payment Details")) {
                downloadFileTask.execute("https://api.files.example/api/downloads/amc_payment.pdf");
            }
            else if (intent.getStringExtra("title").equals("Industrial Beats")) {
                // The document URL is encoded so it passes as one query parameter of the Google
                // Docs viewer.
                webURL= "https://docs.google.com/viewer?embedded=true&url="+ Uri.encode(intent.getStringExtra("web_content"));
                loadView(false);
                webViewViewModel.updateViewCount(intent.getStringExtra("stop_refresh"));
            }
            else {
                // Fallback: loadView(true) loads the webUrl extra when present, otherwise this
                // HTML.
                webData = intent.getStringExtra("web_content");
                webURL = intent.getStringExtra("webUrl");
                loadView(true);
            }

        }
        else {
            showError(R.drawable.ic_no_network, R.string.no_network);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the page on swipe to refresh
     */
    private void setRefreshLayout() {
        // Reloads the current page when online, otherwise hides it behind the offline error; the
        // spinner is stopped at once either way.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (NetworkUtils.isNetworkConnected(WebViewActivity.this)) {
                webView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                webView.reload();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                webView.setVisibility(View.GONE);
                showError(R.drawable.ic_no_network, R.string.no_network);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Installs a fresh client on each call, then loads webURL, or webData as UTF-8 HTML when
     * isLoadData is true and no webUrl extra exists. Offline, it shows the error view and hides
     * the loader.
     */
    private void loadView(boolean isLoadData) {
        if (NetworkUtils.isNetworkConnected(this)) {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            webView.setWebViewClient(new WebViewClientClass() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // A load that finishes with an empty title is reloaded, and the loader stays
                    // visible until a load finishes with a non-empty title.
                    if (view.getTitle().equals("")) {
                     view.reload();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
            if (isLoadData) {
                mPdfView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                if (intent.getStringExtra("webUrl") != null) {
                    webView.loadUrl(webURL);
                }
                else {
                    webView.loadData(webData, "text/html", "UTF-8");
                }

            }
            else {
                mPdfView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(webURL);
            }
        }
        else {
            webView.setVisibility(View.GONE);
            showError(R.drawable.ic_no_network, R.string.no_network);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * First argument is a drawable, second a string resource; the WebView's visibility is left to
     * the caller.
     */
    private void showError(int resourceId, int resourceId1) {
        errorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(resourceId);
        erMessage.setText(resourceId1);
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (response != null) {
            if (tag.equals("terms_condition")) {
                webURL = "https://docs.google.com/viewer?embedded=true&url=https://storage.example/" + ((CmsModel) response.body()).getTermsAndCondition();
                loadView(false);
            } else if (tag.equals("privacy_policy")) {
                webURL = "https://docs.google.com/viewer?embedded=true&url=https://storage.example/" + ((CmsModel) response.body()).getPrivacyPolicy();
                loadView(false);
            } else if (tag.equals("DMS")) {
                mProgressBar.setVisibility(View.GONE);
                downloadFileTask.execute(webURL);
            }
            else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        else {
            mProgressBar.setVisibility(View.GONE);
            showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String tag) {
        // Both failure callbacks hide the loader and show the same generic error, whatever the tag
        // or code.
        mProgressBar.setVisibility(View.GONE);
        showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
    }

    @Override
    public void onFailureCase(String tag, int code) {
        mProgressBar.setVisibility(View.GONE);
        showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
    }

    @Override
    public void onBackPressed() {

        // Steps back through WebView history while an earlier entry exists; at the first entry the
        // activity closes.
        if (webView.copyBackForwardList().getCurrentIndex() > 0) {
            webView.goBack();
        } else {
            mProgressBar.setVisibility(View.GONE);
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (intent != null) {
            // Reports the screen to analytics under the title extra on each resume.
            CommonUtils.setFireBaseScreenDetector(this, intent.getStringExtra("title"));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // Only logs the result; a granted permission does not start the download by itself.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("","Permission: "+permissions[0]+ "was "+grantResults[0]);
        }
    }

    /**
     * Routes every in-page navigation through shouldOverrideUrlLoading and turns main-frame load
     * errors into the error view.
     */
    private class WebViewClientClass extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("url", url);
            // The stored token is attached only in the DMS flow and only when the link's host
            // matches webURL's; returning true stops the WebView from loading the URL a second
            // time.
            if (addHeaderToRequest && isSameHostAsWebUrl(url)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Authorization", SharedPreferenceManager.instance.getStringFromPreference("dms_auth_token"));
                view.loadUrl(url, extraHeaders);
            }
            else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; only the main
            // document's failure hides the page.
            if (request.isForMainFrame()) {
                setErrorUI();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            mProgressBar.setVisibility(View.GONE);
            finish();
        }
    }

    public void setErrorUI() {
        webView.setVisibility(View.GONE);
        showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
    }

    /**
     * Compares hosts ignoring letter case; a null webURL, a null url or a webURL with no host
     * gives false.
     */
    private boolean isSameHostAsWebUrl(String url) {
        if (webURL == null || url == null) {
            return false;
        }
        String host = Uri.parse(webURL).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onFileDownloadCompleted(String body) {
        webView.setVisibility(View.GONE);
        mPdfView.setVisibility(View.VISIBLE);
        mPdfView.fromUri(Uri.parse("file:///data/data/com.torvirel.mymtb/files/bill.pdf"))
                .password(null)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .enableDoubletap(true)
                .load();
        mProgressBar.setVisibility(View.GONE);
    }
}
