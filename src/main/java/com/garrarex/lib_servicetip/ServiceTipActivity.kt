/*
 * Shows one policy page in a WebView built in code. onCreate reads the Policy extra stored under
 * DATA and shows a loading dialog. It then adds and constrains the WebView, configures it and
 * loads a URL assembled from the Policy. The dialog is dismissed when the page finishes. The page
 * type picks the HTML file name, and only membership terms add the VIP and QQ parameters. The
 * WebView follows the activity's resume, pause and destroy.
 */
package com.garrarex.lib_servicetip

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.appbar.MaterialToolbar
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil
import me.leefeng.promptlibrary.PromptDialog

class ServiceTipActivity : AppCompatActivity() {
    private lateinit var container: ConstraintLayout
    /**
     * Set once in onCreate; getUrl and getTypeName use data!!, so they must not run before that.
     */
    private var data: Policy? = null
    /**
     * Null before addWebView and after destroyWebview; every use goes through ?. and does nothing
     * in those states.
     */
    private var mWebView: WebView? = null

    private val promptDialog:PromptDialog by lazy {
        PromptDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this,Color.TRANSPARENT,0)
        setContentView(R.layout.activity_service_tip)
        // A missing or null extra stops the activity here with an exception.
        data = intent.getParcelableExtra(DATA) ?: throw NullPointerException("DATA 不能为空")
        Log.d("TAG", "onCreate: $data")

        promptDialog.showLoading("加载中...")
        container = findViewById(R.id.container)
        // Must precede attachDataToWebview, which works through mWebView?. and would silently skip
        // configuring and loading if no WebView existed yet.
        addWebView()
        attachDataToWebview()
        // The WebView is added after the layout is inflated, so it sits above the toolbar; this
        // lifts the toolbar back on top.
        findViewById<MaterialToolbar>(R.id.toolbar).bringToFront()

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun attachDataToWebview() {
        mWebView?.settings?.apply {
            javaScriptEnabled=true
            domStorageEnabled=true
            useWideViewPort=true
            loadWithOverviewMode=true

            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            //支持放大缩小
            setSupportZoom(true)
            builtInZoomControls=true
            displayZoomControls=false

            //设置是否加载网络图片
            loadsImagesAutomatically=true
            //设置缓存的策略
            cacheMode= WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptCanOpenWindowsAutomatically=false

            javaScriptCanOpenWindowsAutomatically=true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        mWebView?.webViewClient=object :WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hides the loading dialog shown in onCreate.
                promptDialog.dismiss()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling drops the load when the certificate check fails.
                handler?.cancel()
                Log.d("TAG", "onReceivedSslError: ")
            }
        }
        mWebView?.loadUrl(getUrl())
        Log.d("TAG", "attachDataToWebview: ${getUrl()}")

    }

    private fun addWebView() {
        //绑定到container
        val webView = WebView(this).apply {
            id=R.id.webview
        }
        container.addView(webView)

        //添加约束
        val constraintSet = ConstraintSet()
        // Cloning first keeps the constraints of the container's existing children when the set is
        // applied.
        constraintSet.clone(container)
        constraintSet.connect(webView.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START,0)
        constraintSet.connect(webView.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,0)
        constraintSet.connect(webView.id,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP,0)
        constraintSet.connect(webView.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM)
        // MATCH_CONSTRAINT with all four edges pinned to the parent makes the WebView fill the
        // container.
        constraintSet.constrainHeight(webView.id,ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainWidth(webView.id,ConstraintSet.MATCH_CONSTRAINT)

        constraintSet.applyTo(container)
        mWebView=webView
    }

    /**
     * Each value is URL-encoded, so spaces, '&' or non-ASCII text in it stay inside its parameter.
     */
    private fun getUrl():String{
        // For example, PRIVACY_POLICY with default colours gives
        // ".../currencyPrivacyPolicy1.html?appName=…&corporateName=…&bgColor=ffffff&fontColor=000000".
        val builder = StringBuilder().apply {
            append("https://www.policy-host.example/cut-video/app/generalPolicy/")
            append(getTypeName())
            append(".html?")
            append("appName=")
            append(Uri.encode(data!!.appName))
            append("&")
            append("corporateName=")
            append(Uri.encode(data!!.corporateName))
            append("&")
            append("bgColor=")
            append(Uri.encode(data!!.bgColor))
            append("&")
            append("fontColor=")
            append(Uri.encode(data!!.fontColor))
        }

        // Only membership terms append vipContent, vipDescribe and qq; other types ignore those
        // fields.
        if (data!!.type==ServiceType.MEMBERSHIP_TERMS){
            builder.append("&")
            builder.append("vipContent=")
            builder.append(Uri.encode(data!!.vipContent))
            builder.append("&")
            builder.append("vipDescribe=")
            builder.append(Uri.encode(data!!.vipDescribe))
            builder.append("&")
            builder.append("qq=")
            builder.append(Uri.encode(data!!.qq))
        }

        return builder.toString()
    }


   private fun getTypeName():String{
       // Any type other than the three known values gets the same page as PRIVACY_POLICY.
       return when(data!!.type){
           ServiceType.USER_AGREEMENT->{
               "userAgreement1"
           }
           ServiceType.PRIVACY_POLICY ->{
               "currencyPrivacyPolicy1"
           }
           ServiceType.MEMBERSHIP_TERMS->{
               "purchaseInstructions"
           }
           else->{
               "currencyPrivacyPolicy1"
           }
       }
   }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()


    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()


    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the WebView is released while the activity is still
        // intact.
        destroyWebview()
        promptDialog.dismiss()

        super.onDestroy()
    }

    private fun destroyWebview(){

        mWebView?.loadUrl("")
        // Detached from the view tree before destroy(); nulling it afterwards makes later ?. calls
        // skip it.
        container.removeView(mWebView)
        mWebView?.destroy()
        mWebView=null

    }

    /**
     * 指定隐私条款的类型
     * 1.用户协议
     * 2.隐私政策
     * 3.充值规则
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ServiceType(){
        /**
         * Compared as plain Ints in getUrl and getTypeName; the annotation only marks Policy.type
         * as expecting one of them.
         */
        companion object{
            var USER_AGREEMENT:Int=1
            var PRIVACY_POLICY:Int=2
            var MEMBERSHIP_TERMS:Int=3
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the Policy.
         */
        const val DATA: String = "data"
    }
}
