/*
 * Full-screen fallback for ad popups: loads the URL passed in the launching intent into a
 * DalvovelWebView and closes on the close button.
 */
package com.dalvovel.net.trek.ads.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvovel.net.databinding.ActivityPopupWebViewBinding

class PopupWebViewActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityPopupWebViewBinding

    companion object{
        /**
         * Intent extra key also used by CatRunInitBridge when it starts this activity.
         */
        const val URL = "Url"
    }

    private fun initView(){
        viewBinding.run {
            closeBtn.setOnClickListener {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPopupWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()

        intent.run {
            // Without the extra the page stays blank; an empty string is also ignored by
            // loadUrlAd.
            getStringExtra(URL)?.let{
                viewBinding.webView.loadUrlAd(it)
            }

        }

    }

}
