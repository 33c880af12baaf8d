/*
 * Builds ordinal-to-case-number tables during class initialization, one per enum, where each
 * filled slot holds a 1-based case number and an untouched slot stays 0. Each write sits in its
 * own try, so a NoSuchFieldError from a constant that no longer exists skips just that entry
 * rather than failing the whole initializer. The public field ends up holding the table sized by
 * ActionKind, filled for its first three ordinals.
 */
package app.navigation;

import app.tasks3.ToolType;

import cleaner.ActionKind;
import cleaner.CleanerScreen;
import cleaner.ScanMode;

import features.FeatureType;

// Ordinal lookup tables used by switches over enum values.
public abstract class EnumSwitchMap {
    /**
     * Receives the table built from ActionKind, so it is indexed by ActionKind ordinal: ordinals
     * 0, 1 and 2 map to 1, 2 and 3, and any other ordinal reads 0.
     */
    public static final int[] $SwitchMap$app$tasks3$ToolType;

    static {
        // ToolType entries are keyed by each constant's ordinal(), so they stay correct if the
        // enum's declaration order changes; NotificationBlocker maps to 1 and so on through
        // DeviceInfo, which maps to 8.
        int[] toolTypeMap = new int[ToolType.values().length];
        try {
            toolTypeMap[ToolType.NotificationBlocker.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.AppReports.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.SpeedTest.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.SignalStrength.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.DataUsage.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.PhotoCompressor.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.BatteryInfo.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            toolTypeMap[ToolType.DeviceInfo.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        // This table and the later ones write fixed indices instead of calling ordinal(); here
        // index 2 gets case 6 while indices 3, 4 and 5 get 3, 4 and 5, so case numbers do not
        // follow index order.
        int[] featureTypeMap = new int[FeatureType.values().length];
        try {
            featureTypeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Reading the JUNK_CLEANER constant inside the try is the step that can raise
            // NoSuchFieldError for these fixed-index writes.
            FeatureType featureType = FeatureType.JUNK_CLEANER;
            featureTypeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FeatureType featureType = FeatureType.JUNK_CLEANER;
            featureTypeMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FeatureType featureType = FeatureType.JUNK_CLEANER;
            featureTypeMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FeatureType featureType = FeatureType.JUNK_CLEANER;
            featureTypeMap[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FeatureType featureType = FeatureType.JUNK_CLEANER;
            featureTypeMap[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        int[] actionKindMap = new int[ActionKind.values().length];
        try {
            actionKindMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ActionKind actionKind = ActionKind.SMART_SCANNING;
            actionKindMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ActionKind actionKind = ActionKind.SMART_SCANNING;
            actionKindMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$tasks3$ToolType = actionKindMap;
        // Indices 0 to 4 of the CleanerScreen table receive 1, 2, 5, 3 and 4 respectively.
        int[] screenMap = new int[CleanerScreen.values().length];
        try {
            screenMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CleanerScreen screen = CleanerScreen.JunkCleaner;
            screenMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CleanerScreen screen = CleanerScreen.JunkCleaner;
            screenMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CleanerScreen screen = CleanerScreen.JunkCleaner;
            screenMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CleanerScreen screen = CleanerScreen.JunkCleaner;
            screenMap[2] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        // Only the first two ScanMode ordinals get case numbers, 1 and 2.
        int[] scanModeMap = new int[ScanMode.values().length];
        try {
            scanModeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ScanMode[] modes = ScanMode.values();
            scanModeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
