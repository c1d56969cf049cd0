package app.giveaway.hilt;

/**
 * Component entry point that performs field injection into GiveawayDetailActivity.
 */
public interface GiveawayDetailActivityComponent {
  void injectActivity(
      com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity
          giveawayDetailActivity);
}
