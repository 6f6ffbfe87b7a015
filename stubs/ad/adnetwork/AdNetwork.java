package adnetwork;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here. It never fills a banner, and a
 * rewarded ad pays out only after a test's own call to grantNextReward().
 */
public final class AdNetwork {
    public interface RewardListener {
        void onReward();
    }

    private static boolean rewardGranted;

    /** For tests only: the next rewarded ad pays out. */
    public static void grantNextReward() {
        rewardGranted = true;
    }

    /** Returns whether an ad filled the container: never. */
    public static boolean loadBanner(Activity activity, ViewGroup container) {
        return false;
    }

    public static void showRewarded(Activity activity, RewardListener listener) {
        if (rewardGranted) {
            rewardGranted = false;
            listener.onReward();
        }
    }
}
