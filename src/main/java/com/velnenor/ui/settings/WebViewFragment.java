/*
 * Full-screen page viewer. Callers create it with newInstance and a Bundle holding "title" and
 * "url". onAttach stores the host as an AppCompatActivity. onCreateView wires the progress and
 * navigation clients, sets up caching, loads the URL and sets the action bar title. The Up button
 * first steps back through web history, then pops the fragment back stack, and finishes the
 * activity when the stack is empty.
 */
package com.velnenor.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velnenor.utils.NetworkChecker;
import com.velnenor.utils.WebHelper;
import com.ixvara.keyboard.emoji.R;

public class WebViewFragment extends Fragment {
    /**
     * ProgressWebChromeClient reads progressBar directly, so it must be set before any page starts
     * loading.
     */
    WebView webView;
    ProgressBar progressBar;
    Context context;
    AppCompatActivity activity;

    public static WebViewFragment newInstance(Bundle bundle) {

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
        context = this.activity;
        // Without this, onOptionsItemSelected never receives the Up button.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.web_view_fragment, container, false);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.horizontalProgressBar);
        this.webView = (WebView) rootView.findViewById(R.id.webView);
        this.webView.setWebChromeClient(new ProgressWebChromeClient(this));
        this.webView.setWebViewClient(new InAppWebViewClient(this));

        // The local settings below are applied after the helper's, so they take effect wherever
        // both set the same option.
        WebHelper.configureWebView(this.webView);
        //setup webview caching
        WebSettings webSettings = this.webView.getSettings();

        webSettings.setUseWideViewPort(true);

        // Below API 18 the app cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes. Newer
        // platforms ignore this setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        }

        //Set the path to the app cache directory
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses the cache under normal HTTP rules, and is replaced just below when
        // offline.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        NetworkChecker networkChecker = new NetworkChecker(context);

        if (!networkChecker.isOnline()) {
            // When offline, cached copies are used even if expired, and the network is tried only
            // on a cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // This stays null when there are no arguments, so the action bar title is then cleared.
        String tabTitle = null;
        //get params from bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabTitle = bundle.getString("title");
            String url = bundle.getString("url");
            // The page loads through the clients set above, so progress and link handling apply
            // from the first request.
            this.webView.loadUrl(url);
        }

        //set tab title
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(tabTitle);
        
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // This hides any soft keyboard opened from the page's window. A failure is only
            // logged.
            if (getView() != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean consumed = false;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                boolean webHistory = false;
                // Up pops web history first, so an in-page back step takes priority over leaving
                // the fragment.
                if (webView.canGoBack()) {
                    webView.goBack();
                    webHistory = true;
                }

                if (webHistory) {
                    consumed = true;
                } else {
                    // This local hides the field of the same name. It is null only if the fragment
                    // was never attached.
                    Activity activity = this.activity;
                    //otherwise pop the back stack or finish the activity.
                    if (activity instanceof AppCompatActivity) {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                        try {
                            FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                            int fragmentBackStackCount = fragmentManager.getBackStackEntryCount();
                            // With entries on the back stack, the top one is popped. Otherwise the
                            // host activity is finished.
                            if (fragmentBackStackCount > 0) {
                                fragmentManager.popBackStack();
                            } else {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The press counts as consumed even if the back-stack call threw and was only
                    // logged.
                    consumed = true;
                }
                break;
            default:
                // Any other item goes to the default fragment handling.
                consumed = super.onOptionsItemSelected(menuItem);
        }
        return consumed;

    }
}
