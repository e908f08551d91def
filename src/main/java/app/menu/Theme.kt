package app.menu

/**
 * One catalogue entry: its [title], its image [url] and the theme's [packageName].
 */
data class Theme(val title: String, val url: String, val packageName: String)
