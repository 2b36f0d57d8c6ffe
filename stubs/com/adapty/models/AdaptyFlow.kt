// Stand-in for an Adapty flow (see com.adapty.Adapty).
package com.adapty.models

class AdaptyFlow(val placementId: String, val variationId: String)
