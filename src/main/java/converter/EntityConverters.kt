package converter

/**
 * Entity type converters of AlienDB; none is needed by its two tables yet.
 */
class EntityConverters
