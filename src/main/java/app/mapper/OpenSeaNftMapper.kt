package app.mapper

/** Maps an OpenSea asset into [com.selrerio.model.OpenSeaNft]; the OpenSea source does this inline. */
open class OpenSeaNftMapper
