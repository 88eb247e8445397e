package tracking

/** Receives the analytics events of the sign-in flows. */
fun interface Tracker {
    fun onTrackEvent(event: Map<String, String>)
}
