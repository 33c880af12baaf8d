/*
 * Defines a fixed table of full-screen ad placements. The table is built once when the class
 * initialises and is read through the static placements field; the class is abstract and holds
 * nothing else. Each of the 17 keys maps to a FullScreenPlacementModel of 13 positional arguments.
 * Thirteen rows share COMMON_INTER as their third argument, two use SPLASH_WELCOME, and APP_OPEN
 * and ONBOARDING_DONE appear once each. In every row the second argument is the key with
 * underscores turned into spaces, for example Home_Item_Click and Home Item Click.
 */
package ads.placement;

import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

/**
 * The arguments are positional, so compare a new row column by column with its neighbours. Every
 * row passes true first, null fifth, false and 0L sixth and seventh, "default" eleventh and null
 * last. The tenth value is 7L in all rows except the two splash rows. The fourth list is null for
 * both splash rows and App_Resume. Among the COMMON_INTER rows, Junk_Done and Feature_Done pass
 * null as the twelfth argument, while the other eleven pass common_counter.
 */
public abstract class FullScreenPlacements {

    /**
     * mapOf keeps insertion order, and a repeated key keeps only its last entry. Names in each list are the third argument of
     * other entries, for example ONBOARDING_DONE from Onboarding_Done, so rename both together.
     * Splash_Welcome_Ad and Splash_Language_Consume share SPLASH_WELCOME but differ in their later
     * flags and number.
     */
    public static final Map placements = MapsKt.mapOf(
            TuplesKt.to("Splash_Welcome_Ad", new FullScreenPlacementModel(true, "Splash Welcome Ad", "SPLASH_WELCOME", null, null, false, 0L, true, false, 15L, "default", null, null)), 
            TuplesKt.to("Splash_Language_Consume", new FullScreenPlacementModel(true, "Splash Language Consume", "SPLASH_WELCOME", null, null, false, 0L, false, false, 0L, "default", null, null)), 
            TuplesKt.to("App_Resume", new FullScreenPlacementModel(true, "App Resume", "APP_OPEN", null, null, false, 0L, true, true, 7L, "default", null, null)), 
            TuplesKt.to("Home_Item_Click", new FullScreenPlacementModel(true, "Home Item Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Onboarding_Done", new FullScreenPlacementModel(true, "Onboarding Done", "ONBOARDING_DONE", CollectionsKt.listOf("SPLASH_WELCOME"), null, false, 0L, true, true, 7L, "default", null, null)), 
            TuplesKt.to("Home_Animate_Click", new FullScreenPlacementModel(true, "Home Animate Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Tools_Top_Click", new FullScreenPlacementModel(true, "Tools Top Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Tools_Bottom_Click", new FullScreenPlacementModel(true, "Tools Bottom Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Junk_Back", new FullScreenPlacementModel(true, "Junk Back", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Junk_Done", new FullScreenPlacementModel(true, "Junk Done", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", null, null)), 
            TuplesKt.to("Feature_Back", new FullScreenPlacementModel(true, "Feature Back", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Feature_Action", new FullScreenPlacementModel(true, "Feature Action", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Feature_Done", new FullScreenPlacementModel(true, "Feature Done", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", null, null)), 
            TuplesKt.to("Result_Back", new FullScreenPlacementModel(true, "Result Back", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Home_Setting_Click", new FullScreenPlacementModel(true, "Home Setting Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Setting_Back_Click", new FullScreenPlacementModel(true, "Setting Back Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null)), 
            TuplesKt.to("Result_Item_Click", new FullScreenPlacementModel(true, "Result Item Click", "COMMON_INTER", CollectionsKt.listOf("SPLASH_WELCOME", "ONBOARDING_DONE"), null, false, 0L, true, true, 7L, "default", "common_counter", null))
    );
}
