package app.ui2;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Colour constants and two-stop colour lists used across the UI.
public abstract class ColorPalette {
    /**
     * Each field is assigned once in the static block below. A field read there by simple name
     * must be assigned on an earlier line, or the class does not compile.
     */
    public static final long Yellow;
    public static final long Gray22;
    public static final long Gray92;
    public static final long Gray50;
    public static final long Gray70;
    public static final long Gray80;
    public static final long Blue;
    public static final long GrayEE;
    public static final long Red;
    public static final long White;
    public static final long Black;
    public static final long Gray33;
    public static final long GrayC0;
    public static final long GrayED;
    public static final long Gray91;
    public static final long PresetColor;
    public static final long TranslucentWhite;
    public static final long DeepBlue;
    public static final long GrayD3;
    public static final long Gray70Alt;
    public static final long GrayB1;
    public static final long Azure;
    /**
     * Every gradient list holds exactly two entries: the start colour, then the end colour.
     */
    public static final List PresetGradient;
    public static final List GoldGradient;
    public static final List LavenderGradient;
    public static final long LightGreen;
    public static final long Green;
    public static final List LightGreenGradient;
    public static final List SkyGradient;
    public static final long Gray8C;
    public static final long RoyalBlue;
    public static final long GrayCA;
    public static final long GrayE2;
    public static final List SunGradient;
    public static final long GrayF5;
    public static final List RoyalBlueGradient;
    public static final long IceBlue;
    public static final long Ochre;
    public static final long BrightBlue;
    public static final long NavyBlue;
    public static final long GrayD9;
    public static final List EmeraldGradient;
    public static final List MagentaGradient;
    public static final long PaleCyan;
    public static final long Gray48;
    public static final long Violet;
    public static final List OceanGradient;
    public static final List BlueGreenGradient;
    public static final long Gray89;
    public static final long GrayA1;
    public static final long Crimson;
    public static final long BrightRed;
    public static final long Taupe;
    public static final long Gray84;
    public static final long DarkEmerald;
    public static final long Gray51;
    public static final long GrayEA;
    public static final long Gray92Alt;
    public static final long LightBlue;
    public static final long GrayF5Alt;
    public static final long PaleBlue;
    public static final long Charcoal;
    public static final long Sunflower;
    public static final long Orange;
    public static final long Scarlet;
    public static final long Emerald;

    static {
        z1.b0_2.d(4278882558L);
        z1.b0_2.d(4291869951L);
        z1.b0_2.d(4291609308L);
        z1.b0_2.d(4293900488L);
        z1.b0_2.d(4284895396L);
        Yellow = z1.b0_2.d(4294952704L);
        z1.b0_2.d(4282466625L);
        Gray22 = z1.b0_2.d(4280427042L);
        Gray92 = z1.b0_2.d(4287795858L);
        Gray50 = z1.b0_2.d(4283453520L);
        Gray70 = z1.b0_2.d(4285558896L);
        Gray80 = z1.b0_2.d(4286611584L);
        Blue = z1.b0_2.d(4279273202L);
        GrayEE = z1.b0_2.d(4293848814L);
        Red = z1.b0_2.d(4294003798L);
        White = z1.b0_2.d(4294967295L);
        Black = z1.b0_2.d(4278190080L);
        Gray33 = z1.b0_2.d(4281545523L);
        z1.b0_2.d(4285558896L);
        z1.b0_2.d(4289506476L);
        GrayC0 = z1.b0_2.d(4290822336L);
        GrayED = z1.b0_2.d(4293783021L);
        Gray91 = z1.b0_2.d(4287730065L);
        z1.b0_2.d(4294967295L);
        // This array is filled further down, only after PresetColor is set.
        z1.s_2[] presetColors = new z1.s_2[2];
        // PresetColor is read from z1.s_2.g rather than built from a literal like the other
        // colours.
        PresetColor = z1.s_2.g;
        z1.b0_2.c(620756992);
        z1.b0_2.c(2090644531);
        TranslucentWhite = z1.b0_2.c(1426063359);
        DeepBlue = z1.b0_2.d(4279793650L);
        z1.b0_2.d(4289506476L);
        GrayD3 = z1.b0_2.d(4292072403L);
        // Gray70Alt is built from the same value as Gray70. The two are separate fields, so
        // changing one does not change the other.
        Gray70Alt = z1.b0_2.d(4285558896L);
        GrayB1 = z1.b0_2.d(4289835441L);
        z1.b0_2.d(4281303277L);
        long turquoise = z1.b0_2.d(4282315987L);
        z1.b0_2.c(1168438853);
        Azure = z1.b0_2.d(4281303778L);
        z1.b0_2.d(4287817709L);
        z1.b0_2.d(4293785853L);
        z1.b0_2.d(4294441211L);
        presetColors[0] = new z1.s_2(PresetColor);
        presetColors[1] = new z1.s_2(PresetColor);
        // Both stops are PresetColor, so this gradient shows one flat colour.
        PresetGradient = CollectionsKt.listOf(presetColors);
        z1.b0_2.d(4292408063L);
        z1.b0_2.d(4294832594L);
        z1.b0_2.d(4292072403L);
        z1.b0_2.d(4294110458L);
        z1.s_2[] goldColors = new z1.s_2[2];
        long gold = z1.b0_2.d(4293569808L);
        goldColors[0] = new z1.s_2(gold);
        goldColors[1] = new z1.s_2(gold);
        // Both stops are the same colour, so GoldGradient is flat.
        GoldGradient = CollectionsKt.listOf(goldColors);
        z1.s_2[] lavenderColors = new z1.s_2[2];
        long lavender = z1.b0_2.d(4290085366L);
        lavenderColors[0] = new z1.s_2(lavender);
        lavenderColors[1] = new z1.s_2(lavender);
        // Both stops are the same colour, so LavenderGradient is flat.
        LavenderGradient = CollectionsKt.listOf(lavenderColors);
        // skyColors is allocated here but filled only after skyEnd is computed below.
        z1.s_2[] skyColors = new z1.s_2[2];
        long skyStart = z1.b0_2.d(4282039551L);
        z1.b0_2.d(4285558896L);
        z1.s_2[] lightGreenColors = new z1.s_2[2];
        LightGreen = z1.b0_2.d(4284661867L);
        Green = z1.b0_2.d(4279352093L);
        z1.b0_2.c(652258078);
        z1.b0_2.c(1423504127);
        z1.b0_2.c(347177714);
        z1.b0_2.c(347177714);
        z1.b0_2.d(4282268732L);
        // LightGreen must be assigned above this line before it can be read here. Both stops use
        // it, so the gradient is flat.
        lightGreenColors[0] = new z1.s_2(LightGreen);
        lightGreenColors[1] = new z1.s_2(LightGreen);
        LightGreenGradient = CollectionsKt.listOf(lightGreenColors);
        long skyEnd = z1.b0_2.d(4278751486L);
        skyColors[0] = new z1.s_2(skyStart);
        skyColors[1] = new z1.s_2(skyEnd);
        SkyGradient = CollectionsKt.listOf(skyColors);
        z1.b0_2.d(4293899811L);
        z1.b0_2.d(4294667032L);
        z1.b0_2.d(4293862179L);
        Gray8C = z1.b0_2.d(4287401100L);
        z1.b0_2.d(4280501487L);
        z1.b0_2.d(4279793650L);
        z1.s_2[] royalBlueColors = new z1.s_2[2];
        RoyalBlue = z1.b0_2.d(4279917797L);
        GrayCA = z1.b0_2.d(4291480266L);
        GrayE2 = z1.b0_2.d(4293059298L);
        z1.s_2[] sunColors = new z1.s_2[2];
        long sunStart = z1.b0_2.d(4294961792L);
        sunColors[0] = new z1.s_2(sunStart);
        long sunEnd = z1.b0_2.d(4294951757L);
        sunColors[1] = new z1.s_2(sunEnd);
        SunGradient = CollectionsKt.listOf(sunColors);
        GrayF5 = z1.b0_2.d(4294309365L);
        z1.b0_2.d(4284572001L);
        z1.b0_2.d(4292072403L);
        z1.b0_2.d(4292626965L);
        z1.b0_2.d(4292617493L);
        z1.b0_2.d(4293455085L);
        z1.b0_2.d(4294048251L);
        z1.b0_2.d(4294959360L);
        // The start stop reads the RoyalBlue field, which is assigned earlier. The end stop is a
        // separate colour.
        royalBlueColors[0] = new z1.s_2(RoyalBlue);
        long royalBlueEnd = z1.b0_2.d(4285967350L);
        royalBlueColors[1] = new z1.s_2(royalBlueEnd);
        RoyalBlueGradient = CollectionsKt.listOf(royalBlueColors);
        z1.b0_2.d(4294598752L);
        z1.b0_2.d(4286010108L);
        z1.b0_2.d(4289941746L);
        z1.b0_2.d(4278497941L);
        z1.b0_2.d(4279657719L);
        IceBlue = z1.b0_2.d(4293916415L);
        z1.b0_2.d(4286678935L);
        z1.b0_2.d(4294244863L);
        z1.b0_2.d(4293912294L);
        z1.b0_2.d(4294703608L);
        z1.b0_2.d(4294964982L);
        z1.b0_2.d(4293589247L);
        z1.b0_2.d(4293132271L);
        z1.b0_2.d(4294113279L);
        z1.b0_2.d(4293059298L);
        Ochre = z1.b0_2.d(4292580135L);
        z1.b0_2.d(4278235304L);
        BrightBlue = z1.b0_2.d(4282024185L);
        NavyBlue = z1.b0_2.d(4279982257L);
        z1.b0_2.d(4285957785L);
        GrayD9 = z1.b0_2.d(4292467161L);
        z1.s_2[] emeraldColors = new z1.s_2[2];
        long emeraldStart = z1.b0_2.d(4278241121L);
        emeraldColors[0] = new z1.s_2(emeraldStart);
        // emeraldEnd is built from the same value as emeraldStart and as the Emerald field, so
        // EmeraldGradient is flat. Editing Emerald does not change it.
        long emeraldEnd = z1.b0_2.d(4278241121L);
        emeraldColors[1] = new z1.s_2(emeraldEnd);
        EmeraldGradient = CollectionsKt.listOf(emeraldColors);
        z1.s_2[] magentaColors = new z1.s_2[2];
        long magentaStart = z1.b0_2.d(4293150904L);
        magentaColors[0] = new z1.s_2(magentaStart);
        // magentaEnd equals magentaStart, so MagentaGradient is flat.
        long magentaEnd = z1.b0_2.d(4293150904L);
        magentaColors[1] = new z1.s_2(magentaEnd);
        MagentaGradient = CollectionsKt.listOf(magentaColors);
        PaleCyan = z1.b0_2.d(4290897650L);
        z1.b0_2.d(4280032031L);
        Gray48 = z1.b0_2.d(4282927176L);
        Violet = z1.b0_2.d(4286010108L);
        // This line reads Azure, so Azure must be assigned earlier in this block. turquoise is a
        // local variable used only here.
        OceanGradient = CollectionsKt.listOf(new z1.s_2[]{new z1.s_2(turquoise), new z1.s_2(Azure)});
        z1.s_2[] blueGreenColors = new z1.s_2[2];
        long blueGreenStart = z1.b0_2.d(4279461598L);
        blueGreenColors[0] = new z1.s_2(blueGreenStart);
        // blueGreenEnd is built from the same value as Green.
        long blueGreenEnd = z1.b0_2.d(4279352093L);
        blueGreenColors[1] = new z1.s_2(blueGreenEnd);
        BlueGreenGradient = CollectionsKt.listOf(blueGreenColors);
        z1.b0_2.d(4294932736L);
        z1.b0_2.d(4294958697L);
        Gray89 = z1.b0_2.d(4287203721L);
        z1.b0_2.d(4291743438L);
        GrayA1 = z1.b0_2.d(4288782753L);
        z1.b0_2.d(4285098345L);
        Crimson = z1.b0_2.d(4294901810L);
        BrightRed = z1.b0_2.d(4294915895L);
        Taupe = z1.b0_2.d(4284635738L);
        z1.b0_2.d(4293059298L);
        Gray84 = z1.b0_2.d(4286874756L);
        DarkEmerald = z1.b0_2.d(4278232657L);
        Gray51 = z1.b0_2.d(4283519313L);
        GrayEA = z1.b0_2.d(4293585642L);
        // Gray92Alt is built from the same value as Gray92.
        Gray92Alt = z1.b0_2.d(4287795858L);
        LightBlue = z1.b0_2.d(4287546367L);
        // GrayF5Alt is built from the same value as GrayF5.
        GrayF5Alt = z1.b0_2.d(4294309365L);
        PaleBlue = z1.b0_2.d(4292668671L);
        Charcoal = z1.b0_2.d(4281545268L);
        Sunflower = z1.b0_2.d(4294888997L);
        Orange = z1.b0_2.d(4294875427L);
        Scarlet = z1.b0_2.d(4293278022L);
        Emerald = z1.b0_2.d(4278241121L);
        z1.b0_2.d(4280228654L);
    }
}
