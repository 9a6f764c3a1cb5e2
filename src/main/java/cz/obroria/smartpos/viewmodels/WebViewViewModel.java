/*
 * Shows a web page in a WebView. The constructor puts the page address into url and the title into
 * title, and the layout passes url to the webViewUrl binding adapter, which loads it.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.obroria.smartpos.R;

import mvvm.ViewModelBase;

/**
 * ViewModel for static web page display.
 */
public class WebViewViewModel extends SmartMealPOSViewModelBase {

    public ObservableField<String> url = new ObservableField<>();

    public WebViewViewModel(@Nullable ViewModelBase parentViewModel, String webPageUrl, String webTitle) {
        super(parentViewModel);

        url.set(webPageUrl);
        title.set(webTitle);
    }

    @Override
    public int getViewId() {
        return R.layout.page_webview;
    }

    /**
     * Binding adapter loading the given URL into the web view.
     **/
    @BindingAdapter("webViewUrl")
    public static void loadWebViewUrl(final WebView webView, String url) {
        // Runs each time the binding delivers a value. Setting a plain WebViewClient keeps
        // followed links inside this view instead of handing them to an external browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
