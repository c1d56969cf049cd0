package params

import nftflow.SellerRequest

/** The top sellers flow's request: the period only; the flow is not paged, so the limit goes unused. */
@Suppress("UNUSED_PARAMETER")
fun BubbleListBinding(query: String, limit: Int) = SellerRequest(query)
