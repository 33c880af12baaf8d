package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkUtils (only its Size). */
public final class AppLovinSdkUtils {
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
