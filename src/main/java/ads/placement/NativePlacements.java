/*
 * Defines a fixed table of native ad placements. The table is built once when the class
 * initialises and is read through the static placements field of this abstract holder, which has
 * no other members. Each of the 23 keys maps to a NativePlacementModel of nine positional
 * arguments, and 20 rows, Language_Setting among them, share COMMON_NATIVE as their third
 * argument. The second argument is a display name that does not always mirror the key: EXIT_DIALOG
 * shows as Exit Dialog and AI_DETAIL_Bottom as AI Detail Bottom. Look rows up by key, not by
 * display name.
 */
package ads.placement;

import com.mobile.monetization.ui.placement.RefreshMode;
import com.mobile.monetization.ui.placement.models.NativePlacementModel;
import com.mobile.monetization.ui.placement.models.RefreshModel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

/**
 * Every row passes true as its first argument, null as its fifth, and true for its last two. The
 * seventh argument is one of five layout names. split_native_large_cta is used nine times and
 * small_native_large_cta seven times. large_native_large_cta is used three times, by
 * Language_Bottom, Language_Setting and EXIT_DIALOG. split_native_small_cta is used twice, by
 * Home_Bottom and Result_Bottom, and small_native_small_cta twice, by Signal_Strength_Bottom and
 * Speed_Test_Bottom. Onboarding_Bottom builds its one-item list with the single-argument listOf,
 * while the other lists come from a String array.
 */
public abstract class NativePlacements {

    /**
     * mapOf keeps insertion order, and a repeated key keeps only the last value without any error.
     * The third arguments form a chain. Onboarding_Bottom lists LANGUAGE_NATIVE, Home_Bottom adds
     * ONBOARDING_NATIVE, and the COMMON_NATIVE rows list LANGUAGE_NATIVE, ONBOARDING_NATIVE and
     * HOME_NATIVE. Renaming one of these means updating every list that names it. Language_Setting
     * passes no list. Language_Bottom is the only row with a
     * RefreshOnAction mode. Layout names such as split_native_large_cta are plain strings, so a typo is not caught
     * when compiling.
     */
    public static final Map placements = MapsKt.mapOf(
            TuplesKt.to("Language_Bottom", new NativePlacementModel(true, "Language Bottom", "LANGUAGE_NATIVE", null, null, new RefreshMode.RefreshOnAction(new RefreshModel(null, true), true), "large_native_large_cta", true, true)), 
            TuplesKt.to("Language_Setting", new NativePlacementModel(true, "Language Setting", "COMMON_NATIVE", null, null, null, "large_native_large_cta", true, true)), 
            TuplesKt.to("Onboarding_Bottom", new NativePlacementModel(true, "Onboarding Bottom", "ONBOARDING_NATIVE", CollectionsKt.listOf("LANGUAGE_NATIVE"), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Home_Bottom", new NativePlacementModel(true, "Home Bottom", "HOME_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE"}), null, null, "split_native_small_cta", true, true)), 
            TuplesKt.to("Junk_Cleaner_Bottom", new NativePlacementModel(true, "Junk Cleaner Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("Battery_Manager_Bottom", new NativePlacementModel(true, "Battery Manager Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("Security_Manager_Bottom", new NativePlacementModel(true, "Security Manager Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("Tools_In_Between", new NativePlacementModel(true, "Tools In Between", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Result_Bottom", new NativePlacementModel(true, "Result Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_small_cta", true, true)), 
            TuplesKt.to("AI_Main_Bottom", new NativePlacementModel(true, "AI Main Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("AI_DETAIL_Bottom", new NativePlacementModel(true, "AI Detail Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("AI_VIEW_Bottom", new NativePlacementModel(true, "AI View Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("WA_Main_Bottom", new NativePlacementModel(true, "WA Main Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("EXIT_DIALOG", new NativePlacementModel(true, "Exit Dialog", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "large_native_large_cta", true, true)), 
            TuplesKt.to("Device_Info_Bottom", new NativePlacementModel(true, "Device Info Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Battery_Info_Bottom", new NativePlacementModel(true, "Battery Info Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("App_Manager_Bottom", new NativePlacementModel(true, "App Manager Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_large_cta", true, true)), 
            TuplesKt.to("App_Reports_Bottom", new NativePlacementModel(true, "App Reports Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Signal_Strength_Bottom", new NativePlacementModel(true, "Signal Strength Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_small_cta", true, true)), 
            TuplesKt.to("Data_Usage_Bottom", new NativePlacementModel(true, "Data Usage Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Compressor_Main_Bottom", new NativePlacementModel(true, "Compressor Main Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true)), 
            TuplesKt.to("Speed_Test_Bottom", new NativePlacementModel(true, "Speed Test Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "small_native_small_cta", true, true)), 
            TuplesKt.to("Notification_Bottom", new NativePlacementModel(true, "Notification Bottom", "COMMON_NATIVE", CollectionsKt.listOf(new String[]{"LANGUAGE_NATIVE", "ONBOARDING_NATIVE", "HOME_NATIVE"}), null, null, "split_native_large_cta", true, true))
    );
}
