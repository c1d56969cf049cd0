package app.view.list

/**
 * An adapter whose rows report back through a Callback; CallbackItemHolder keeps the callback
 * beside the row's binding.
 */
interface ItemAdapter {

    /**
     * What a row passes back to the adapter's owner. Nothing in the app builds such a row yet, so
     * it declares no members.
     */
    interface Callback
}
