package m.cna.com.tw.App.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import m.cna.com.tw.App.R

/**
 * The slider of the in-app web page, which ArticleCallbacks.isSliderOpen opens and closes over
 * the page, under the tag BaseActivity_SliderFragment.
 */
class BaseActivity_SliderFragment : Fragment() {
    companion object {
        private const val TAG = "BaseActivity_SliderFragment"

        /** Adds the slider (open) or takes it away; host is the screen that shows it. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, open: Boolean, @Suppress("UNUSED_PARAMETER") host: String) {
            val shown = fragmentManager.findFragmentByTag(TAG)
            val transaction = fragmentManager.beginTransaction()
            if (open && shown == null) {
                transaction.add(R.id.fragment_dalroVex_addin_playaudio, BaseActivity_SliderFragment(), TAG)
            } else if (!open && shown != null) {
                transaction.remove(shown)
            }
            transaction.commit()
        }
    }
}
