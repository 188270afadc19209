/*
 * A screen with a title bar and a back button that loads one URL into a WebView, launched through
 * start with the title and URL as extras. onCreate reads those extras, applies the WebView
 * settings, loads the URL and passes the same URL to the Sensors Data tracking helper. onDestroy
 * tears the WebView down after calling super.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.databinding.ActivityWebviewBinding
import kotlin.LazyThreadSafetyMode
import unnamed.StringDecoder
import unnamed.singleClick

/**webView启动页面*/
class WebViewActivity : AppCompatActivity() {

    /**
     * The first access, in onCreate after super.onCreate, inflates the layout and sets it as the
     * content view. NONE mode skips locking because the binding is only used from lifecycle
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        //先初始化binding再设置布局
        ActivityWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }


    /**
     * The binding already exists by now because onCreate touched it, so destroyWebView does not
     * inflate a new layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    private fun destroyWebView() {
        with(binding.webView) {
            //停止页面加载
            stopLoading()
            //清除历史
            clearHistory()
            //清除webChromeClient以确保内存中不保留对此视图的引用
            webChromeClient = null
            // WebView 停止任何进一步的工作
            webViewClient = WebViewClient()
            //确保没有剩余的子View（因为孩子可能会让泄漏继续存在）
            removeAllViews()
            //清理掉WebView占用的内部资源
            destroy()
        }
    }

    /**
     * initWebView runs before loadUrl in onCreate, so these settings apply to the first page.
     * MIXED_CONTENT_NEVER_ALLOW keeps an HTTPS page from loading HTTP subresources.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        with(webView.settings) {
            //允许本地文件读取
            allowFileAccess = true
            //允许地理定位
            setGeolocationEnabled(true)
            //允许JS
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            //自动加载图片
            loadsImagesAutomatically = true
            //适用于5.0以上 混合模式
            //表明WebView不允许安全来源的页面加载不安全来源的内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            //使用localStorage则必须打开
            domStorageEnabled = true
        }
        //去除滚动条
        with(webView) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    companion object {
        private val TITLE_KEY = StringDecoder.decode("")
        private val LOAD_DATA_KEY = StringDecoder.decode("")
        /**
         * onCreate reads the extras back through TITLE_KEY and LOAD_DATA_KEY, so the keys written
         * here must match those.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), title)
            intent.putExtra(StringDecoder.decode(""), url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置系统栏的显示属性
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.ivBack.singleClick {
            finish()
        }
        // A missing title leaves the title bar blank rather than failing.
        binding.tvTitle.text = intent.getStringExtra(TITLE_KEY) ?: ""
        //WebView 加载网页
        binding.webView.also {
            initWebView(it)
            val loadData = intent.getStringExtra(LOAD_DATA_KEY) ?: ""
            it.loadUrl(loadData)
            // The tracking helper gets the same URL string that was just passed to loadUrl.
            SensorsDataAutoTrackHelper.loadUrl2(it, loadData)
        }
    }
}
