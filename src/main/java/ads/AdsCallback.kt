package ads

/** Told once the consent step is over, whatever its outcome. */
fun interface AdsCallback {
    fun onConsentGathered()
}
