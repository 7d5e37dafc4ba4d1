// Stand-in for the click listener of the youth banner library, written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
