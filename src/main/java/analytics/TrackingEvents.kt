package analytics

/** Builds the analytics events handed to a [tracking.Tracker]. */
object TrackingEvents {
    fun createEvent(
        name: String,
        state: String,
        detail: String? = null,
        correlationId: String? = null
    ): Map<String, String> = buildMap {
        put("name", name)
        put("state", state)
        detail?.let { put("detail", it) }
        correlationId?.let { put("correlationId", it) }
    }

    fun createFailureEvent(
        name: String,
        state: String,
        errorMessage: String,
        errorCode: String,
        correlationId: String? = null
    ): Map<String, String> =
        createEvent(name, state, correlationId = correlationId) + mapOf("errorMessage" to errorMessage, "errorCode" to errorCode)
}
