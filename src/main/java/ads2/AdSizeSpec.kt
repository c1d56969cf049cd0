package ads2

/**
 * An ad size as the app asks for it: width and height in dp, or fluid (width -3, height 0).
 */
data class AdSizeSpec(val width: Int, val height: Int, val isFluid: Boolean)
