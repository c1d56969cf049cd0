/*
 * Carries the tag that mode 0 of MultiSourceFeedUseCase passes to observeFeedTypes.
 */
package app.domain.usecase

class TagParameters(val tag: String)
