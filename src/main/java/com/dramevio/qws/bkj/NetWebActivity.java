/*
 * Shows one of three web pages inside an embedded AgentWeb view. The page is chosen by the
 * "pageValue" int extra, and the screen has a title bar, a back button and a progress bar driven
 * by page load events. initData picks the title and address, then builds AgentWeb into lnWeb using
 * this class's chrome and view clients. The lifecycle overrides forward onPause, onResume and
 * onDestroy to AgentWeb's web lifecycle, so they depend on initData having created agentWeb first.
 */
package com.dramevio.qws.bkj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class NetWebActivity extends BaseActivity {

    @BindView(R.id.lnWeb)
    public LinearLayout lnWeb;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.tvTitle)
    public TextView tvPageTitle;

    /**
     * The back button only closes the activity. The listener that calls this is attached in
     * NetWebActivity_ViewBinding.
     */
    @OnClick(R.id.ivPageBack)
    public void onClick(){
        finish();
    }
    /**
     * Created in initData and used afterwards by the three lifecycle callbacks.
     */
    public AgentWeb agentWeb;

    /**
     * Feeds the load progress, a value from 0 to 100, straight into progressBar.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("webViewActivity","onProgressChanged: "+newProgress);
            // unbind() in the binding sets progressBar to null, so this guard keeps a late
            // callback from touching a released view.
            if (progressBar != null){
                progressBar.setProgress(newProgress);
            }

        }

    };


    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Returns the superclass decision unchanged, so AgentWeb's default handling still
            // applies to each navigation.
            return super.shouldOverrideUrlLoading(view, request);
        }

        // onPageStarted shows the bar and onPageFinished hides it, so every new navigation shows
        // its own progress.
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("webViewActivity","onPageFinished: ");
            super.onPageFinished(view, url);
            if (progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("webViewActivity","onPageStarted: ");
            if (progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Configures the status bar: dark icons, bar kept visible, content fitted below system
        // windows. init() applies these settings, so it has to come last.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.hideBar(BarHide.FLAG_SHOW_BAR);
        bar.fitsSystemWindows(true);
        bar.init();
        // pageValue defaults to -1 when the extra is absent. Any value other than 1, 2 or 3 leaves
        // url at its initial value and the title as the layout set it, yet AgentWeb is still built
        // and told to go.
        int pageValue= getIntent().getIntExtra("pageValue",-1);
        String url = "";
        switch (pageValue){
            case 1:
                {
                    tvPageTitle.setText(R.string.terms_of_use);
                    url = "https://h5.vendor.example/privacy/service-protocol.html";
                    break;
                }
            case 2:
                {
                    tvPageTitle.setText(R.string.privacy_policy);
                    // The privacy page carries the app id from BFYConfig.getStaticticalAppid() as
                    // a query parameter.
                    url ="https://h5.vendor-cn.example/privacy/index-cn.html?appId="+
                            BFYConfig.getStaticticalAppid();
                    break;
                }
            case 3:
                {
                    // Title for page 3 comes from AppUtils.getAppName() rather than a string resource.
                    String  title = AppUtils.getAppName();
                    tvPageTitle.setText(title);
                    url = "https://game.hdbaichuan.cn/show.htm?app_key=YOUR_APP_KEY";
                    break;
                }
        }
        // The layout params fill the parent on both axes; closeIndicator
        // disables AgentWeb's own progress indicator, leaving progressBar as the only one.
        agentWeb = AgentWeb.with(this).setAgentWebParent(lnWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator().setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)

                .createAgentWeb().ready().go(url);
    }

    /**
     * This layout must contain tvTitle, progressBar, lnWeb and ivPageBack, because the binding
     * looks each of them up as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_net_web;
    }
}
