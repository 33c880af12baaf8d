/*
 * Holds the app's colours in one Kotlin object whose fields are filled once, top to bottom, when
 * the object is first used. The init block builds the base colours and the two-stop lists from
 * packed ARGB literals. The role names further down then point at those base colours, so a screen
 * asks for a role such as TextPrimary and gets whatever base colour it maps to. Java callers reach
 * the fields marked @JvmStatic through static getters, and Kotlin callers read any field directly.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

// Colour constants and two-stop colour lists used across the UI.
// Java reads the colours it uses through the static getters (getWhite() and so on).
object ColorPalette {
    /**
     * These vals have no initialisers, so each must be assigned exactly once inside init below.
     * Kotlin rejects the object if one is left unassigned or is assigned twice.
     */
    val Yellow: Color
    val Gray22: Color
    val Gray92: Color
    val Gray50: Color
    val Gray70: Color
    val Gray80: Color
    val Blue: Color
    val GrayEE: Color
    val Red: Color
    @JvmStatic @get:JvmName("getWhite")
    val White: Color
    @JvmStatic @get:JvmName("getBlack")
    val Black: Color
    val Gray33: Color
    val GrayC0: Color
    val GrayED: Color
    val Gray91: Color
    val PresetColor: Color
    val TranslucentWhite: Color
    val DeepBlue: Color
    val GrayD3: Color
    val Gray70Alt: Color
    val GrayB1: Color
    val Azure: Color
    val PresetGradient: List<Color>
    val GoldGradient: List<Color>
    val LavenderGradient: List<Color>
    val LightGreen: Color
    @JvmStatic @get:JvmName("getGreen")
    val Green: Color
    val LightGreenGradient: List<Color>
    val SkyGradient: List<Color>
    val Gray8C: Color
    val RoyalBlue: Color
    val GrayCA: Color
    val GrayE2: Color
    val SunGradient: List<Color>
    val GrayF5: Color
    val RoyalBlueGradient: List<Color>
    val IceBlue: Color
    val Ochre: Color
    val BrightBlue: Color
    val NavyBlue: Color
    val GrayD9: Color
    val EmeraldGradient: List<Color>
    val MagentaGradient: List<Color>
    val PaleCyan: Color
    val Gray48: Color
    val Violet: Color
    val OceanGradient: List<Color>
    val BlueGreenGradient: List<Color>
    val Gray89: Color
    val GrayA1: Color
    val Crimson: Color
    val BrightRed: Color
    val Taupe: Color
    val Gray84: Color
    val DarkEmerald: Color
    val Gray51: Color
    val GrayEA: Color
    val Gray92Alt: Color
    val LightBlue: Color
    val GrayF5Alt: Color
    val PaleBlue: Color
    val Charcoal: Color
    val Sunflower: Color
    @JvmStatic @get:JvmName("getOrange")
    val Orange: Color
    val Scarlet: Color
    val Emerald: Color

    /**
     * An object's init blocks and property initialisers run in the order they are written, so
     * every base colour and list is set here before the role names below read it. Literals above
     * Int.MAX_VALUE (2147483647), such as 4294967295L, need the L suffix and go through the
     * Color(Long) overload.
     */
    init {
        Color(4278882558L)
        Color(4291869951L)
        Color(4291609308L)
        Color(4293900488L)
        Color(4284895396L)
        Yellow = Color(4294952704L)
        Color(4282466625L)
        Gray22 = Color(4280427042L)
        Gray92 = Color(4287795858L)
        Gray50 = Color(4283453520L)
        Gray70 = Color(4285558896L)
        Gray80 = Color(4286611584L)
        Blue = Color(4279273202L)
        GrayEE = Color(4293848814L)
        Red = Color(4294003798L)
        White = Color(4294967295L)
        Black = Color(4278190080L)
        Gray33 = Color(4281545523L)
        Color(4285558896L)
        Color(4289506476L)
        GrayC0 = Color(4290822336L)
        GrayED = Color(4293783021L)
        Gray91 = Color(4287730065L)
        Color(4294967295L)
        // Both slots start as Color.Unspecified and are overwritten further down, once PresetColor
        // exists. toList copies the array, so a later write to the array would not reach
        // PresetGradient.
        val presetColors = Array(2) { Color.Unspecified }
        // PresetColor is read from Color.Transparent rather than built from a literal like the other
        // colours.
        PresetColor = Color.Transparent
        Color(620756992)
        Color(2090644531)
        // This literal fits in an Int, so it takes the Color(Int) overload; that overload reads
        // the same packed ARGB layout as Color(Long).
        TranslucentWhite = Color(1426063359)
        DeepBlue = Color(4279793650L)
        Color(4289506476L)
        GrayD3 = Color(4292072403L)
        // Gray70Alt is built from the same literal as Gray70 but is a separate field, so changing
        // one value leaves the other as it was.
        Gray70Alt = Color(4285558896L)
        GrayB1 = Color(4289835441L)
        Color(4281303277L)
        // Kept as a local rather than a field; its only use is as the first stop of OceanGradient
        // near the end of init.
        val turquoise = Color(4282315987L)
        Color(1168438853)
        Azure = Color(4281303778L)
        Color(4287817709L)
        Color(4293785853L)
        Color(4294441211L)
        presetColors[0] = PresetColor
        presetColors[1] = PresetColor
        // Both stops are PresetColor, so a gradient brush made from this list paints one uniform
        // colour.
        PresetGradient = presetColors.toList()
        Color(4292408063L)
        Color(4294832594L)
        Color(4292072403L)
        Color(4294110458L)
        val goldColors = Array(2) { Color.Unspecified }
        val gold = Color(4293569808L)
        goldColors[0] = gold
        goldColors[1] = gold
        // Same colour at both stops, as in the lavender and light-green lists below, so a brush
        // from any of these lists draws a flat fill.
        GoldGradient = goldColors.toList()
        val lavenderColors = Array(2) { Color.Unspecified }
        val lavender = Color(4290085366L)
        lavenderColors[0] = lavender
        lavenderColors[1] = lavender
        LavenderGradient = lavenderColors.toList()
        // The sky list is created here but filled much later: its start is built now, its end
        // after LightGreen and Green, and toList runs only once both slots hold real colours.
        val skyColors = Array(2) { Color.Unspecified }
        val skyStart = Color(4282039551L)
        Color(4285558896L)
        val lightGreenColors = Array(2) { Color.Unspecified }
        // LightGreen must be assigned before lightGreenColors reads it a few lines down, because
        // Kotlin rejects reading a val in init before its assignment.
        LightGreen = Color(4284661867L)
        // Most role names after init alias Green, from primary to waLabelColor.
        // BlueGreenGradient's end stop is built from this same literal.
        Green = Color(4279352093L)
        Color(652258078)
        Color(1423504127)
        Color(347177714)
        Color(347177714)
        Color(4282268732L)
        lightGreenColors[0] = LightGreen
        lightGreenColors[1] = LightGreen
        LightGreenGradient = lightGreenColors.toList()
        val skyEnd = Color(4278751486L)
        skyColors[0] = skyStart
        skyColors[1] = skyEnd
        SkyGradient = skyColors.toList()
        Color(4293899811L)
        Color(4294667032L)
        Color(4293862179L)
        Gray8C = Color(4287401100L)
        Color(4280501487L)
        Color(4279793650L)
        val royalBlueColors = Array(2) { Color.Unspecified }
        RoyalBlue = Color(4279917797L)
        GrayCA = Color(4291480266L)
        GrayE2 = Color(4293059298L)
        val sunColors = Array(2) { Color.Unspecified }
        val sunStart = Color(4294961792L)
        sunColors[0] = sunStart
        val sunEnd = Color(4294951757L)
        sunColors[1] = sunEnd
        SunGradient = sunColors.toList()
        GrayF5 = Color(4294309365L)
        Color(4284572001L)
        Color(4292072403L)
        Color(4292626965L)
        Color(4292617493L)
        Color(4293455085L)
        Color(4294048251L)
        Color(4294959360L)
        // The royal-blue list starts at the RoyalBlue field itself, set earlier in init, and ends
        // at a colour kept only in a local.
        royalBlueColors[0] = RoyalBlue
        val royalBlueEnd = Color(4285967350L)
        royalBlueColors[1] = royalBlueEnd
        RoyalBlueGradient = royalBlueColors.toList()
        Color(4294598752L)
        Color(4286010108L)
        Color(4289941746L)
        Color(4278497941L)
        Color(4279657719L)
        IceBlue = Color(4293916415L)
        Color(4286678935L)
        Color(4294244863L)
        Color(4293912294L)
        Color(4294703608L)
        Color(4294964982L)
        Color(4293589247L)
        Color(4293132271L)
        Color(4294113279L)
        Color(4293059298L)
        Ochre = Color(4292580135L)
        Color(4278235304L)
        BrightBlue = Color(4282024185L)
        NavyBlue = Color(4279982257L)
        Color(4285957785L)
        GrayD9 = Color(4292467161L)
        val emeraldColors = Array(2) { Color.Unspecified }
        val emeraldStart = Color(4278241121L)
        emeraldColors[0] = emeraldStart
        // The end stop repeats the start literal, and Emerald near the end of init uses that
        // literal too, so EmeraldGradient draws a flat Emerald fill. MagentaGradient below
        // likewise has equal stops.
        val emeraldEnd = Color(4278241121L)
        emeraldColors[1] = emeraldEnd
        EmeraldGradient = emeraldColors.toList()
        val magentaColors = Array(2) { Color.Unspecified }
        val magentaStart = Color(4293150904L)
        magentaColors[0] = magentaStart
        val magentaEnd = Color(4293150904L)
        magentaColors[1] = magentaEnd
        MagentaGradient = magentaColors.toList()
        PaleCyan = Color(4290897650L)
        Color(4280032031L)
        Gray48 = Color(4282927176L)
        Violet = Color(4286010108L)
        // Unlike the other lists, this one is made with listOf straight from the turquoise local
        // and Azure, both of which are set earlier in init.
        OceanGradient = listOf(turquoise, Azure)
        val blueGreenColors = Array(2) { Color.Unspecified }
        val blueGreenStart = Color(4279461598L)
        blueGreenColors[0] = blueGreenStart
        val blueGreenEnd = Color(4279352093L)
        blueGreenColors[1] = blueGreenEnd
        BlueGreenGradient = blueGreenColors.toList()
        Color(4294932736L)
        Color(4294958697L)
        Gray89 = Color(4287203721L)
        Color(4291743438L)
        GrayA1 = Color(4288782753L)
        Color(4285098345L)
        Crimson = Color(4294901810L)
        BrightRed = Color(4294915895L)
        Taupe = Color(4284635738L)
        Color(4293059298L)
        Gray84 = Color(4286874756L)
        DarkEmerald = Color(4278232657L)
        Gray51 = Color(4283519313L)
        GrayEA = Color(4293585642L)
        // Same literal as Gray92, kept as its own field.
        Gray92Alt = Color(4287795858L)
        LightBlue = Color(4287546367L)
        // Same literal as GrayF5, kept as its own field; Pearl reads this one, while Background
        // reads GrayF5.
        GrayF5Alt = Color(4294309365L)
        PaleBlue = Color(4292668671L)
        Charcoal = Color(4281545268L)
        Sunflower = Color(4294888997L)
        Orange = Color(4294875427L)
        Scarlet = Color(4293278022L)
        Emerald = Color(4278241121L)
        Color(4280228654L)
    }


    // Roles that screens name: the app's green marks what is active or chosen, dark grays carry
    // text, light grays carry dividers and what is off.
    @JvmStatic @get:JvmName("getPrimary")
    val primary: Color = Green
    /**
     * Each alias copies its base colour's value after init has run. Placed above init, these
     * initialisers would read Green before it is assigned, and Kotlin would reject them.
     */
    val Accent: Color = Green
    val accentColor: Color = Green
    val Jade: Color = Green
    @JvmStatic @get:JvmName("getHIGHLIGHT")
    val HIGHLIGHT: Color = Green
    val COLOR_HIGHLIGHT_VAL: Color = Green
    val COLOR_ACCENT_GREEN_VAL: Color = Green
    /**
     * This is the only role tied to Violet rather than to a green or a gray.
     */
    val COLOR_ACCENT_PURPLE_VAL: Color = Violet
    val Indicator: Color = Green
    val indicatorColor: Color = Green
    @JvmStatic @get:JvmName("getSelectedColor")
    val selectedColor: Color = Green
    val SwitchTrackOn: Color = Green
    /**
     * The active delete state uses Red, and deleteInactive below uses GrayD9.
     */
    val deleteActive: Color = Red
    val dialogConfirm: Color = Green
    @JvmStatic @get:JvmName("getButtonBackground")
    val buttonBackground: Color = Green
    @JvmStatic @get:JvmName("getPercentColor")
    val percentColor: Color = Green
    @JvmStatic @get:JvmName("getOptimizeLabelColor")
    val optimizeLabelColor: Color = Green
    @JvmStatic @get:JvmName("getWaLabelColor")
    val waLabelColor: Color = Green
    val onPrimary: Color = White
    @JvmStatic @get:JvmName("getButtonText")
    val ButtonText: Color = White
    val surface: Color = White
    val dialogBackground: Color = White
    val toolbarColor: Color = White
    val topBarBackground: Color = White
    val headerBackground: Color = White
    val COLOR_CARD_BACKGROUND_VAL: Color = White
    /**
     * Background and screenBackground both map to GrayF5, while Pearl maps to GrayF5Alt. The two
     * grays share a literal but are distinct fields.
     */
    val Background: Color = GrayF5
    val screenBackground: Color = GrayF5
    val Pearl: Color = GrayF5Alt
    val Light: Color = IceBlue
    val LabelBackground: Color = IceBlue
    @JvmStatic @get:JvmName("getTextPrimary")
    val TextPrimary: Color = Gray22
    val onSurface: Color = Gray22
    val content: Color = Gray22
    val defaultText: Color = Gray22
    val headerText: Color = Gray22
    val titleTint: Color = Gray22
    val iconTint: Color = Gray22
    val topBarContent: Color = Gray22
    val COLOR_TITLE_TEXT_VAL: Color = Gray22
    @JvmStatic @get:JvmName("getTextSecondary")
    val TextSecondary: Color = Gray70
    val TextAlternate: Color = Gray70
    val LabelText: Color = Gray70
    @JvmStatic @get:JvmName("getMessageColor")
    val messageColor: Color = Gray70
    val inactiveText: Color = Gray70
    val COLOR_BODY_TEXT_VAL: Color = Gray70
    val DefaultColor: Color = Gray8C
    val dialogAccent: Color = Gray8C
    val surfaceVariant: Color = GrayD9
    @JvmStatic @get:JvmName("getUnselectedColor")
    val unselectedColor: Color = GrayD9
    @JvmStatic @get:JvmName("getNeutralColor")
    val neutralColor: Color = GrayD9
    val SwitchTrackOff: Color = GrayD9
    val inactiveIndicator: Color = GrayD9
    val deleteInactive: Color = GrayD9
    val divider: Color = GrayD9
    @JvmStatic @get:JvmName("getDividerColor")
    val dividerColor: Color = GrayD9
    @JvmStatic
    val activeColors: List<Color> = listOf(Green, LightGreen)
    @JvmStatic
    val inactiveColors: List<Color> = listOf(Gray70, GrayD9)

    // Named tones.
    @JvmStatic @get:JvmName("getAmber")
    val Amber: Color = Color(0xFFFFBF00)
    @JvmStatic @get:JvmName("getAsh")
    val Ash: Color = Color(0xFFB2BEB5)
    val Blush: Color = Color(0xFFFFE4E1)
    @JvmStatic @get:JvmName("getBrick")
    val Brick: Color = Color(0xFFCB4154)
    @JvmStatic @get:JvmName("getBronze")
    val Bronze: Color = Color(0xFFCD7F32)
    val Denim: Color = Color(0xFF1560BD)
    @JvmStatic @get:JvmName("getGold")
    val Gold: Color = Color(0xFFFFD700)
    @JvmStatic @get:JvmName("getHoney")
    val Honey: Color = Color(0xFFF5A623)
    @JvmStatic @get:JvmName("getIvory")
    val Ivory: Color = Color(0xFFFFFFF0)
    val Lavender: Color = Color(0xFFE6E6FA)
    @JvmStatic @get:JvmName("getLime")
    val Lime: Color = Color(0xFF32CD32)
    @JvmStatic @get:JvmName("getRosewood")
    val Rosewood: Color = Color(0xFFFBE3E6)
    val Rust: Color = Color(0xFFB7410E)
}
