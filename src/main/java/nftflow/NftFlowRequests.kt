package nftflow

// query: the ranking's time range label.
class SaleRequest(val query: String)

class SellerRequest(val query: String)

// Asks for the upcoming projects last loaded for the overview.
class UpcomingRequest
