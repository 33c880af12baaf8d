/*
 * Supplies the app's Material 3 theme: a font family from the bundled regular font, a light color
 * scheme with green accents on white, and a ThemedContent wrapper. The wrapper applies both, with
 * body and title text sized through DimensionTokens.
 */
package app.ui2

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.network.DimensionTokens

object AppTheme {
    /**
     * Both the normal and the bold entry load the same font resource.
     */
    val fontFamily: FontFamily = FontFamily(
        Font(
            R.font.inter_regular, FontWeight.Normal
        ), Font(
            R.font.inter_regular, FontWeight.Bold
        )
    )

    init {
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    }

    /**
     * Only these four roles are set. Every other color keeps lightColorScheme's default.
     */
    val contentStyle: ColorScheme = lightColorScheme(
        primary = ColorPalette.Green,
        secondary = ColorPalette.Green,
        tertiary = ColorPalette.Green,
        background = ColorPalette.White
    )

    /**
     * darkTheme defaults to true when the night bits of the current configuration's uiMode equal
     * UI_MODE_NIGHT_YES.
     */
    @Composable
    fun ThemedContent(
        darkTheme: Boolean = (LocalConfiguration.current.uiMode
                and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES,
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit
    ) {
        val context = LocalView.current
        // The scheme is always contentStyle. Only bodyLarge and titleLarge are set, both at a
        // scaled 20 and differing only in weight. Every other typography slot keeps the Material
        // default.
        MaterialTheme(
            colorScheme = contentStyle,
            typography = Typography(
                bodyLarge = TextStyle(
                    fontSize = DimensionTokens.scaledSp(20),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                ),
                titleLarge = TextStyle(
                    fontSize = DimensionTokens.scaledSp(20),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily
                )
            ),
            content = content
        )
    }
}
