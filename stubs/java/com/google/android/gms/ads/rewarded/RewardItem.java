// Stand-in for Google Mobile Ads' RewardItem (not served by any registry here).
package com.google.android.gms.ads.rewarded;

/**
 * Declares no methods in this stub; the real RewardItem gives the reward's type and amount.
 */
public interface RewardItem {
}
