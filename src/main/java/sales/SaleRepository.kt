package sales

/** The top sales flow use case (named "topSales"). */
typealias SaleRepository = sale.SaleRepository
