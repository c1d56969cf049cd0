/*
 * Reports each page selection in the login pager to the analytics tracker and the config holder,
 * skipping either one while it is null. Position 0 is logged as sign-up and any other position as
 * log-in.
 */
package app.auth.signin

import analytics.ConfigHolder
import analytics.TrackingHolder
import androidx.viewpager2.widget.ViewPager2

class PageChangeTracker : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            TrackingHolder.analyticsTracker?.trackEvent("sign_up:pop_up_shown", null)
            ConfigHolder.config?.logEvent("signup_show", null)
        } else {
            TrackingHolder.analyticsTracker?.trackEvent("log_in:pop_up_shown", null)
            ConfigHolder.config?.logEvent("login_show", null)
        }
    }
}
