package app.buyer

// query: the ranking's time range label.
class BuyerRequest(val query: String)
