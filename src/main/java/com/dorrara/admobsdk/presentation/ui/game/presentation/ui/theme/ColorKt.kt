/*
 * Defines top-level Compose Color constants: a few ps-prefixed accent colors, two greens used by
 * the snake screen, a full light and a full dark Material-style color-role set, and a standalone
 * seed color. Every value is an ARGB hex literal starting with FF, so every color here is fully
 * opaque. The constants hold no state and depend on nothing else; any code reads them directly, as
 * Snake does with lightGreen for its background.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The ps-prefixed accents stand apart from both role sets and are not tied to any role pairing.
 */
val psRed = Color(0xFFDF0024)
val psPink = Color(0xFFEE0D84)
val psGreen = Color(0xFF00AC9F)
val psBlue = Color(0xFF2E6DB4)

/**
 * lightGreen fills the whole Snake column behind the popups, score card and board.
 */
val lightGreen = Color(0xFF8DA25A)
val darkGreen = Color(0xFF2D321D)

/**
 * Each on-prefixed color is the content color for the role of the same name, e.g. white (FFFFFF)
 * text over the purple primary (8B00FF).
 */
val md_theme_light_primary = Color(0xFF8B00FF)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFE1BEE7)
val md_theme_light_onPrimaryContainer = Color(0xFF4A0072)
val md_theme_light_secondary = Color(0xFFFF8C00)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFFFE0B2)
val md_theme_light_onSecondaryContainer = Color(0xFF5F370E)
val md_theme_light_tertiary = Color(0xFF00CED1)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFAFEEEE)
val md_theme_light_onTertiaryContainer = Color(0xFF006064)
val md_theme_light_error = Color(0xFFD32F2F)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFF0F8FF)
val md_theme_light_onBackground = Color(0xFF000000)
val md_theme_light_surface = Color(0xFFF0F8FF)
val md_theme_light_onSurface = Color(0xFF000000)
val md_theme_light_surfaceVariant = Color(0xFFDBE4E7)
val md_theme_light_onSurfaceVariant = Color(0xFF3F484B)
val md_theme_light_outline = Color(0xFF70797B)
val md_theme_light_inverseOnSurface = Color(0xFFFFF0C0)
val md_theme_light_inverseSurface = Color(0xFF3A3000)
val md_theme_light_inversePrimary = Color(0xFF55D6F4)
val md_theme_light_shadow = Color(0xFF000000)
/**
 * surfaceTint repeats the primary value, so tinted surfaces take on the primary purple.
 */
val md_theme_light_surfaceTint = Color(0xFF8B00FF)
val md_theme_light_outlineVariant = Color(0xFFBFC8CB)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * The dark set keeps the same primary, secondary, tertiary and error values as the light set
 * (8B00FF, FF8C00, 00CED1, D32F2F). It changes only the on-colors, containers and neutrals, e.g.
 * background 121212 here against F0F8FF in the light set.
 */
val md_theme_dark_primary = Color(0xFF8B00FF)
val md_theme_dark_onPrimary = Color(0xFFBB86FC)
val md_theme_dark_primaryContainer = Color(0xFF3700B3)
val md_theme_dark_onPrimaryContainer = Color(0xFF6200EA)
val md_theme_dark_secondary = Color(0xFFFF8C00)
val md_theme_dark_onSecondary = Color(0xFFFFC107)
val md_theme_dark_secondaryContainer = Color(0xFFFF6D00)
val md_theme_dark_onSecondaryContainer = Color(0xFFFFAB40)
val md_theme_dark_tertiary = Color(0xFF00CED1)
val md_theme_dark_onTertiary = Color(0xFF80DEEA)
val md_theme_dark_tertiaryContainer = Color(0xFF006064)
val md_theme_dark_onTertiaryContainer = Color(0xFF00ACC1)
val md_theme_dark_error = Color(0xFFD32F2F)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFFFFCDD2)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
/**
 * Background and surface share one value here, as they also do in the light set.
 */
val md_theme_dark_background = Color(0xFF121212)
val md_theme_dark_onBackground = Color(0xFFE0E0E0)
val md_theme_dark_surface = Color(0xFF121212)
val md_theme_dark_onSurface = Color(0xFFE0E0E0)
val md_theme_dark_surfaceVariant = Color(0xFF3F484B)
val md_theme_dark_onSurfaceVariant = Color(0xFFBFC8CB)
val md_theme_dark_outline = Color(0xFF899295)
val md_theme_dark_inverseOnSurface = Color(0xFF221B00)
val md_theme_dark_inverseSurface = Color(0xFFFFE264)
val md_theme_dark_inversePrimary = Color(0xFF8B00FF)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFF8B00FF)
val md_theme_dark_outlineVariant = Color(0xFF3F484B)
val md_theme_dark_scrim = Color(0xFF000000)

val seed = Color(0xFF2C3639)
