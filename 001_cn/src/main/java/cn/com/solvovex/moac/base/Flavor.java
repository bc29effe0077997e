package cn.com.solvovex.moac.base;

import android.support.annotation.NonNull;

import cn.com.solvovex.moac.BuildConfig;

/**
 * Per-build settings keyed by flavor name. gaoxin uses BuildConfig.FLAVOR itself, so it always
 * matches the build it was compiled into.
 */
public enum Flavor {
    gaoxin(BuildConfig.FLAVOR, "3701", "高新区管委会"),
    changxing("changxing", "3305", "长兴"),
    dongyingOutSource("dongying_outsourcing", "3705", "东营外包"),
    dongying("dongying", "3705", "东营");

    @NonNull
    private String flavor;

    private String cityId;

    private String userName;

    Flavor(@NonNull String flavor, String id, String userName) {
        this.flavor = flavor;
        this.cityId = id;
        this.userName = userName;
    }

    /**
     * True only for the constant whose flavor string equals the built flavor.
     */
    public boolean match() {
        return flavor.equals(BuildConfig.FLAVOR);
    }

    public @NonNull
    String getFlavor() {
        return flavor;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Called for its side effect only: it throws if no constant matches the current build flavor.
     */
    public static void checkFlavor() {
        // for check if there has no configured for current flavor details
        current();
    }

    /**
     * Returns the constant that matches, trying gaoxin last since it matches every build.
     * dongyingOutSource and dongying share city id 3705
     * but have different flavor strings, so they never both match.
     */
    public static Flavor current() {
        for (Flavor flavor : Flavor.values()) {
            if (flavor != gaoxin && flavor.match()) {
                return flavor;
            }
        }
        if (gaoxin.match()) {
            return gaoxin;
        }
        final String name = Flavor.class.toString();
        throw new IllegalStateException("No flavor info configured in " + name + " class!");
    }

    public static String getPackageName() {
        return BuildConfig.APPLICATION_ID;
    }

}
