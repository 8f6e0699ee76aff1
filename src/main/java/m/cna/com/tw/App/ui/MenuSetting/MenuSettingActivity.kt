/*
 * Builds the settings screen behind the bottom navigation's settings tab. onCreate inflates the
 * layout, starts the ad loader, sets the navigation titles and selection, and brings the app's
 * day/night mode in line with the AppConfig dark-mode flag. onResume runs on every return: it logs
 * a screen view, repaints colours from that flag and reapplies the titles. onClick hides the
 * add-in through the view model, then opens a config screen, a prefilled feedback email or the
 * privacy page in the in-app web view. onCreate must run before the other methods, since binding
 * and analytics are lateinit and are only assigned there.
 */
package m.cna.com.tw.App.ui.MenuSetting

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import ads.AdsManager
import config.AppConfig
import config.NavTitles
import app.dispatch.BackPressCallback
import listeners.NavItemSelectedListener
import m.cna.com.tw.App.databinding.ActivityMenuSettingBinding
import app.news.listeners.ArticleObserver
import app.ui.syratix.AdLoadCallback
import app.ui.holder.ArticleCallbacks
import uf.ValueHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.DalroVexWebView
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigAppThemeModeActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigFontSizeActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigRealTimeNewsTabActivity
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigStartupActivity

class MenuSettingActivity : AppCompatActivity(), View.OnClickListener {
  companion object {
    const val DEFAULT_INT = 0;
  }

  private val viewModel: ArticleCallbacks by viewModels();
  /**
   * Both aliases point at shared objects, so each read sees the current dark-mode flag and titles,
   * not a copy taken when the activity was built.
   */
  private val themeConfig = AppConfig;
  private val menuTitles  = NavTitles;
  var lastTimestamp = 0L;
  private lateinit var analytics: FirebaseAnalytics;
  lateinit var binding: ActivityMenuSettingBinding

  // Menu Titles : 可設定
  private fun updateMenuTitles() {
    // An empty title is skipped, so that item keeps the title from the menu resource; a non-empty
    // one replaces it.
    val t = this.menuTitles;
    if (t.syraTixTitle.isNotEmpty()) { this.binding.bottomNavigation.menu.findItem(R.id.navigation_syratix).title = t.syraTixTitle; }
    if (t.realTimeNewsTitle.isNotEmpty()) { this.binding.bottomNavigation.menu.findItem(R.id.navigation_realtimenews).title = t.realTimeNewsTitle; }
    if (t.followUpTopicTitle.isNotEmpty()) { this.binding.bottomNavigation.menu.findItem(R.id.navigation_followuptopic).title = t.followUpTopicTitle; }
    if (t.myStoryTitle.isNotEmpty()) { this.binding.bottomNavigation.menu.findItem(R.id.navigation_mystory).title = t.myStoryTitle; }
    if (t.settingTitle.isNotEmpty()) { this.binding.bottomNavigation.menu.findItem(R.id.navigation_mentseting).title = t.settingTitle; }
  }

  /**
   * Every non-null click first posts "HideFragmentAddIn", even for an id that matches no branch
   * below.
   */
  override fun onClick(v: View?) {
    if (v == null) return;
    this.viewModel.postAction("HideFragmentAddIn");
    when(v.id) {
      R.id.linearLayoutRealTimeTabItems -> { this.startActivity(Intent(this.applicationContext, ConfigRealTimeNewsTabActivity::class.java)) }
      R.id.linearLayoutFontSize -> { this.startActivity(Intent(this.applicationContext, ConfigFontSizeActivity::class.java)) }
      R.id.linearLayoutStartFragment -> { this.startActivity(Intent(this.applicationContext, ConfigStartupActivity::class.java)) }
      R.id.linearLayoutThemeMode -> { this.startActivity(Intent(this.applicationContext, ConfigAppThemeModeActivity::class.java)) }
      R.id.linearLayoutFeedback -> {
        // 意見回饋
        this.binding.addInMenuLayout.visibility = View.VISIBLE;
        try {
          // Only the default body text goes through Uri.encode; the brand, model, OS release and
          // app version are appended to it as they are, one per line with CRLF.
          val emailBody = Uri.encode(this.getResources().getString(R.string.EmailDefaultBody)) + "\r\n" +
            this.getResources().getString(R.string.DeviceModel) + Build.BRAND + " " + Build.MODEL + "\r\n" +
            this.getResources().getString(R.string.DeviceOS) + Build.VERSION.RELEASE + "\r\n" +
            this.getResources().getString(R.string.AppVersion) + this.applicationContext.packageManager.getPackageInfo(this.applicationContext.packageName, 0).versionName;

          // The result has the form mailto:<contact>?Subject=<encoded subject>&body=<body>, so
          // ACTION_SENDTO lets only mail apps answer.
          val recipients = "mailto:" + this.getResources().getString(R.string.contactEmail) + "?" + "Subject" + "=" + Uri.encode(this.getResources().getString(R.string.emailSubject)) + "&" + "body" + "=" + emailBody;
          val email = Intent(Intent.ACTION_SENDTO);
          email.setData(Uri.parse(recipients))

          // With no mail app installed, startActivity throws ActivityNotFoundException, and the
          // user gets a short toast saying the device has no mail program.
          try {
            this.startActivity(email)
          } catch (ex: android.content.ActivityNotFoundException) {
            Toast.makeText(this.applicationContext, "您的裝置沒有郵件相關程式。", Toast.LENGTH_SHORT).show();
            ex.printStackTrace()
          }
        } catch (ex:Exception) { }
      }
      R.id.linearLayoutPrivacy -> {
        val detailIntent = Intent(this.applicationContext, DalroVexWebView::class.java);
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "返回");
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL","https://www.portal.example/about/privacy.aspx");
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
        // ISMODAL is passed as the String "true", while SHOW_FIRST_ONLY is a Boolean, so the web
        // view has to read each extra with the matching type.
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", "true");
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", "")
        detailIntent.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
        this.startActivity(detailIntent);
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState);
    // The observer is registered with this activity as lifecycle owner, so events are delivered
    // only while the activity is active.
    this.viewModel.event.observe(this, ArticleObserver());
    this.onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallback(this, 11));
    // The binding is assigned before anything else reads it; updateMenuTitles, onClick and
    // onResume all depend on it.
    ActivityMenuSettingBinding.inflate(this.layoutInflater, null, false).let{
      // 初始化
      this.binding = it;
      this.setContentView(it.root);
      this.window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar);
      (this.supportActionBar)?.hide()
      // The holder starts at 0 and gets the AdsManager before load is called, so the callback
      // receives a holder that already contains the manager.
      val ad = ValueHolder(0);
      val adsManager = AdsManager(this)
      ad.value = adsManager
      adsManager.load(AdLoadCallback(ad, 2));
      this.analytics = FirebaseAnalytics.getInstance(this.applicationContext)

      // 設定BottomBar
      it.bottomNavigation.let { v: BottomNavigationView ->
        this.updateMenuTitles();
        // The selection is set before the listener is attached, so this programmatic selection
        // does not reach NavItemSelectedListener.
        v.selectedItemId = R.id.navigation_mentseting;
        v.setOnItemSelectedListener(NavItemSelectedListener(this, 18))
      }

      // 設定icon/字顏色
      val nightMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
      if (this.themeConfig.isDarkMode) {
        it.imageView1.setColorFilter(Color.parseColor("#EFEFF4"))
        it.imageView2.setColorFilter(Color.parseColor("#EFEFF4"))
        it.imageView3.setColorFilter(Color.parseColor("#EFEFF4"))
        it.imageView4.setColorFilter(Color.parseColor("#EFEFF4"))
        it.imageView5.setColorFilter(Color.parseColor("#EFEFF4"))
        it.imageViewAppTheme.setColorFilter(Color.parseColor("#EFEFF4"))
        // 依主題設定切換日夜模式
        if (nightMode != Configuration.UI_MODE_NIGHT_YES) { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); }
      } else if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
      }
      // If the package lookup fails, txtVersion keeps the text from the layout.
      try {
        val pkgInfo = this.applicationContext.packageManager.getPackageInfo(this.applicationContext.packageName, 0)
        it.txtVersion.text = pkgInfo.versionName;   // 版本號碼
      } catch (nme: PackageManager.NameNotFoundException) {
        nme.printStackTrace();
      }
      // Each of these rows sends its clicks to onClick, which picks the action by view id.
      it.layoutRealTimeTabItems.setOnClickListener(this)
      it.layoutFontSize.setOnClickListener(this)
      it.layoutStartFragment.setOnClickListener(this)
      it.layoutFeedback.setOnClickListener(this) // 意見回饋
      it.layoutPrivacy.setOnClickListener(this)// 隱私權政策
      it.layoutThemeMode.setOnClickListener(this)// linearLayoutThemeMode
    }
  }

  override fun onResume() {
    super.onResume();
    val theme = this.themeConfig

    // A SCREEN_VIEW is logged on every resume, including returns from the config screens, not only
    // on first display.
    this.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
      Bundle().apply {
        // The screen name is the settings item's title as it is now, followed by a fixed " | "
        // suffix. If the custom title was applied in onCreate, that is the title logged.
        val MyStorySelectdText = this@MenuSettingActivity.binding.bottomNavigation.menu.findItem(R.id.navigation_mentseting).title
        putString(FirebaseAnalytics.Param.SCREEN_NAME,MyStorySelectdText.toString() +" | 晨星 STAR APP");
      });

    // 設置畫面
    theme.isDarkMode.let { i:Boolean ->
      when(i) {
        true-> {
          // The dark branch sets a dark background, light icons and text, and dark-mode separator
          // drawables.
          this.binding.root.setBackgroundColor(Color.parseColor("#1C1C1E"))
          this.binding.imageView1.setColorFilter(Color.parseColor("#EFEFF4"))
          this.binding.imageView2.setColorFilter(Color.parseColor("#EFEFF4"));
          this.binding.imageView3.setColorFilter(Color.parseColor("#EFEFF4"));
          this.binding.imageView4.setColorFilter(Color.parseColor("#EFEFF4"));
          this.binding.imageView5.setColorFilter(Color.parseColor("#EFEFF4"));
          this.binding.imageViewAppTheme.setColorFilter(Color.parseColor("#EFEFF4"));
          this.binding.txtPersonConfig.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtRealTimeNewsConfig.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtFontSizeViewSubItem.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtViewStartFragment.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtThemeMode.setTextColor(Color.parseColor("#EFEFF4"))
          this.binding.txtAbout.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtFeedback.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtPrivacy.setTextColor(Color.parseColor("#EFEFF4"));
          this.binding.txtVersionTitle.setTextColor(Color.parseColor("#EFEFF4"));
          // 設置線條
          this.binding.separator1.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.separator2.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.separator3.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.separator4.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.layoutPrivacyText.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.layoutFeedbackText.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
          this.binding.layoutVersionText.setBackgroundResource(R.drawable.bottom_border_dark_mode_stroke);
        }
        else -> {
          // The light branch sets a light background and grey icons and text, with the two section
          // headers (txtPersonConfig and txtAbout) in blue.
          this@MenuSettingActivity.binding.root.setBackgroundColor(Color.parseColor("#f1f3f6"))
          this@MenuSettingActivity.binding.imageView1.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.imageView2.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.imageView3.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.imageView4.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.imageView5.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.imageViewAppTheme.setColorFilter(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtPersonConfig.setTextColor(Color.parseColor("#004e98"))
          this@MenuSettingActivity.binding.txtRealTimeNewsConfig.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtFontSizeViewSubItem.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtViewStartFragment.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtThemeMode.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtAbout.setTextColor(Color.parseColor("#004e98"))
          this@MenuSettingActivity.binding.txtFeedback.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtPrivacy.setTextColor(Color.parseColor("#393939"))
          this@MenuSettingActivity.binding.txtVersionTitle.setTextColor(Color.parseColor("#393939"))
          // 設置線條
          this@MenuSettingActivity.binding.separator1.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.separator2.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.separator3.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.separator4.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.layoutPrivacyText.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.layoutFeedbackText.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
          this@MenuSettingActivity.binding.layoutVersionText.setBackgroundResource(R.drawable.bottom_border_light_mode_stroke);
        }
      }
    }
    // The titles are applied again on every resume, so a title set in NavTitles after onCreate
    // still reaches the bar.
    updateMenuTitles() // 更新BottomNavigation標題
  }
}
