package converter

/**
 * Type converters of AlienDB; its tables hold only text and integer columns, so none is needed yet.
 */
class DataConverters
