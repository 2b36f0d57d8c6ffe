// Stand-in for the Mobile Ads SDK's click-protection config and its JSON reading (called by
// AppUtils.parseClickInfo / valueOfEnum); the JSON nodes are unnamed.JsonNode and friends.
package dramerex

import unnamed.JsonArrayNode
import unnamed.JsonNode
import unnamed.JsonObjectNode

class ClickProtectionConfig(
    @JvmField val clickString: String = "",
    @JvmField val reportUrl: String = "",
    @JvmField val nonMaliciousReporting: Boolean = false,
    @JvmField val protectionEnabled: Boolean = false,
    @JvmField val allowedHeaders: List<String> = emptyList(),
) {
    constructor() : this("")
}

enum class ProtectionMode(@JvmField val value: Int) {
    UNSPECIFIED(0);

    companion object {
        @JvmField val BY_VALUE: Map<Int, ProtectionMode> = entries.associateBy { it.value }
    }
}

object JsonReader {
    @JvmStatic fun getString(json: JsonObjectNode, key: String, default: String): String = json.fields[key]?.asString() ?: default
    @JvmStatic fun getBoolean(json: JsonObjectNode, key: String, default: Boolean): Boolean = json.fields[key]?.value as? Boolean ?: default
    @JvmStatic fun getArray(json: JsonObjectNode, key: String): JsonArrayNode? = json.fields[key] as? JsonArrayNode
}
