package m.cna.com.tw.App.ui.Article

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.article.ArticleFragment
import app.ui.article.ExtraReaderLambda
import m.cna.com.tw.App.R

/**
 * The article pages: ArticleFragment over the cached list that EXTRA_ACTNEWSDETAIL_ROOT_NAME names
 * (Data_<root>.json), opened at the page whose address is EXTRA_ACTNEWSDETAIL_NEWS_URL; an empty
 * root name shows that one address.
 */
open class ArticleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article)
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)
        if (savedInstanceState == null) {
            val fragment = ArticleFragment()
            fragment.arguments = articleArguments()
            supportFragmentManager.beginTransaction().add(R.id.fragment_addin_linearlayout, fragment).commit()
        }
    }

    /** ArticleFragment's arguments, taken from the extras. */
    protected open fun articleArguments() = Bundle().apply {
        putString("categoryName", extra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME"))
        putString("rootName", extra("EXTRA_ACTNEWSDETAIL_ROOT_NAME"))
        putString("newsUrl", extra("EXTRA_ACTNEWSDETAIL_NEWS_URL"))
        putString("isModal", extra("EXTRA_ACTNEWSDETAIL_ISMODAL"))
        putString("headline", extra("EXTRA_ACTNEWSDETAIL_HEADLINE"))
        putString("newsId", extra("EXTRA_ACTNEWSDETAIL_ID"))
        putBoolean("showFirstOnly", ExtraReaderLambda(false, this@ArticleActivity, "EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", 0).invoke() as Boolean)
    }

    /** The text extra, or "" when it is absent. */
    protected fun extra(name: String) = ExtraReaderLambda("", this, name, 0).invoke() as String
}
