package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import kotlinx.serialization.json.Json

/**
 * Default Json config throws SerializationException on malformed JSON, missing fields or unknown
 * keys.
 */
fun decodeProductDetails(jsonString: String): Product {
    return Json.decodeFromString<Product>(jsonString)
}
