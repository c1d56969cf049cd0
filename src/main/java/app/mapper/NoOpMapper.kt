package app.mapper

/** Do absolutely nothing. */
open class NoOpMapper
