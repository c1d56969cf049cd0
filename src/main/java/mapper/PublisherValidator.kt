package mapper

import javax.inject.Inject

/**
 * Given to the remote publisher source; the publisher is checked there while it is mapped.
 */
class PublisherValidator @Inject constructor()
