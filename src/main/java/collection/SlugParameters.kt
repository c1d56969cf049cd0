/*
 * Wraps a single slug string as a parameter object.
 */
package collection

class SlugParameters(val slug: String)
