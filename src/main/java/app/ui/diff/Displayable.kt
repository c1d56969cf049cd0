package app.ui.diff

/**
 * A list item that the list adapters can show; paired with [Identifiable] for diffing.
 */
interface Displayable
