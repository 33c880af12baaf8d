/*
 * ValueFactory in which a type, fixed at construction, picks what get returns: a validated list of
 * qs2 specs, an existing shared object, a new instance of one of several classes, or a fixed
 * Integer or string. Every case that uses new builds a fresh object on each call, so a caller that
 * needs one shared instance must keep it. Unknown types, including negatives, fall to a new
 * DefaultSettings.
 */
package app.core;

import ads_mobile_sdk.id3;
import ads_mobile_sdk.mj0;
import ads_mobile_sdk.qs2;
import ads_mobile_sdk.uc0;
import ads_mobile_sdk.un_2;
import ads_mobile_sdk.v32;
import ads_mobile_sdk.vn_2;
import ads_mobile_sdk.xu2;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.collect.ItemList;

public final class ServiceFactory implements ValueFactory {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                // Each qs2 takes two string arguments, optionally followed by parameter classes.
                // The fourteen specs built here differ only in those arguments, and two of them
                // take no classes.
                qs2 contextSpec = new qs2("rVd8tSKE6JU216ItZvzwSuKkzIvL2iLMrGPuuxPkyCqs3QLcy0E7wqIoVMlYjCOb",
                        "myDfiKpR3gS7nSBEBvIXCDmGP26nH15n7z3hoMejfZZ=", Context.class);
                qs2 noArgSpec = new qs2("iKWT9H6zl5tY+dZCcPoHyqauMSsZNhptovgTubzhR83ihvXWIAMM0WYApu6Akesq",
                        "ML4XsrkTip4kGT4umz4yAFXMLCIiGn2FEefoPrjoTbg=");
                qs2 networkSpec = new qs2("an6MNVypYlYG1p5g31RgqbT1khK0rjJlbdL7E63wk5wt11PMB+NuJqO4Zcv95sHk",
                        "czBKLyJH+AxuEJm3B81qkoC3iHdTlbe5UGxc3qJ/q8Y=", NetworkCapabilities.class, Long.class, Long.class);
                qs2 stringSpec = new qs2("DT6puODPTurcN0FGgT+lzzb8wTuUbAn2gAUcZ3yLHYw9vbnPLjvdL0to60U6OKAT",
                        "SdRAjNUZH570jix8MgyCpHD7Ujx44QWR2NH3PKlrmgQ=", String.class);
                qs2 viewActivitySpec = new qs2("S3t48osTiPXCAgrl8tK84/1Q3drso8VS/Xchq/iyPeJkFBDd8H0ICWcJLH/yEcl+",
                        "hde+VKm68JNIZHSE341dwTlHISX/F/xG7jl8EGC1AHk=", View.class, Activity.class);
                qs2 displayViewSpec = new qs2("2c+/wt3PUs9PW6McTKdozUYslGJbv1KbO2RTpgBiG3zg+psdnceufS1cxptAUtT7",
                        "pt0yybXhpJucOxTy55ZEdASXAO5i4hrYb6g0M/cK4xI=", DisplayMetrics.class, View.class);
                qs2 longArraySpec = new qs2("pAenDo2rBHTcuei2ItETkHMlBGuSho4OzNGc2PVVBoBSdhrR9pT2dYJ8rxAWVUvy",
                        "lUMfd0t9TgNf0oTIr9/EW9i7N88VNVD+3NGvwxA3sOI=", Long[].class, Integer.class);
                qs2 secondNoArgSpec = new qs2("RY13fq/L2fcPEqwo60PHfMduvXyConM1f4VrnErYXXSJmUFC0aZDeW3/wScND9lp",
                        "dmoazfL2Rd82bt5xNIxjf+GFLZM6Ztba4wXvFsqrHnw=");
                qs2 contextIntSpec = new qs2("mYkNLLU3JTQsOBTT2kHw3uSje2Ypp8ItrPjWzHjYr/fhBhNMPpFB3uvGd7w6luj5",
                        "BJIs6uN/L/dCtWHuYoz4xvsbnGM7CDF7Cj5nxjPPqOk=", Context.class, Integer.class);
                qs2 intContextBoolSpec = new qs2("FBwCBrVGe4vzkZ+0XGqe400RGXX/vJre45DqxOkjWF3aV46xN1/A2Kb974xW4Zhi",
                        "auE5m1YrrZbIDta3l8gR87TqzyOC73Ufo1UrbMPjj84=", Integer.class, Context.class, Boolean.class);
                qs2 secondContextSpec = new qs2("NR9NpMYPL7uBGqHN1cRpW9Ks34jHKe8Sm6K7wJnYQomoMcmVwPKJW1vVSRak8ao/",
                        "yBq8WvCVzkWj7YtbXUY3w9k0fPnPmtjPZ+iaF+aPOQc=", Context.class);
                qs2 thirdContextSpec = new qs2("EP48ZAbKAeI4iorMlKqGShvxTJCT20W5YY9H0a5MCDW305aV46ANp6W9WxDG4tOJ",
                        "Nx/0kd0Gggf1Kawkfx69Mus9Znl0Mz5hdnXsQNEuL5F=", Context.class);
                qs2 motionSpec = new qs2("n7eaVttKzrxb8KSPGibIc4dtjRO2jjsQAS545anatppv3KMuI++LxV+GGTwUtYmb",
                        "F/02/fCAuWeLsDnngZPYmNEG6B0Bv+/bRbFlbZCmZBI=", MotionEvent.class, DisplayMetrics.class);
                qs2 secondMotionSpec = new qs2("6FcpKbUk6fqxJmM9PH1Qu/YB93WqZ+Aj/c5wijPbfH/s/GoOLQvtGkyUdB8zCdxT",
                        "ZBWM25ecw10/U8nBsm+pqBWT+96eQzhh4liWb65nWZ4=", MotionEvent.class, DisplayMetrics.class);
                // ItemList.of receives six specs directly and the remaining eight in an array, so
                // all fourteen reach the list.
                ItemList result = ItemList.of(contextSpec, noArgSpec, networkSpec, stringSpec, viewActivitySpec,
                        displayViewSpec, new qs2[]{longArraySpec, secondNoArgSpec, contextIntSpec, intContextBoolSpec,
                                secondContextSpec, thirdContextSpec, motionSpec, secondMotionSpec});
                // SdkUtil.validate runs on the finished list before it is returned.
                SdkUtil.validate(result);
                return result;
            case 1:
                // Returns the existing mj0.a object rather than creating a new one.
                return mj0.a;
            case 2:
                return new SignalCache();
            case 3:
                return new xu2();
            case 4:
                return new uc0();
            case 5:
                // Reads the shared config before returning the constant.
                vn_2 config = un_2.a;
                // Boxed with Integer.valueOf, so the caller receives an Integer object.
                return Integer.valueOf(300000000);
            case 6:
                return new v32();
            case 7:
                return new ConfigStore();
            case 8:
                return new EventBuffer();
            case 9:
                return new StateHolder();
            case 10:
                return new id3();
            case 11:
                // As in case 5, un_2.a is read into a local before the fixed string literal is
                // returned.
                vn_2 config2 = un_2.a;
                return "0.24.0";
            default:
                // Reached for every type not listed above.
                return new DefaultSettings();
        }
    }
}
