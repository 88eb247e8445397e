// Stand-in for the PayPal auth SDK's network utilities (a sign-in service, not rebuilt): the base
// headers of a client's calls, and its Retrofit APIs on the client configuration's base URL.
package com.paypal.android.platform.authsdk.authcommon.network.utils

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthHeaderBuilder(private val clientConfig: ClientConfig) {
    fun buildHeaderMap(): MutableMap<String, String> =
        mutableMapOf("Accept" to "application/json", "client_id" to clientConfig.clientId)
}

fun <T> getAuthApi(authCoreComponent: AuthCoreComponent, service: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(authCoreComponent.clientConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
