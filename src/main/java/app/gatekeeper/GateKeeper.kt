/*
 * A named boolean flag; as a data class, its equality and copy cover both fields.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
