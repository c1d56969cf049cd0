package app.giveaway.hilt;

/**
 * Component entry point that performs field injection into GiveawayDetailFragment.
 */
public interface GiveawayDetailFragmentComponent {
  void injectFragment(
      com.selrerio.android.view.giveaway.detail.GiveawayDetailFragment giveawayDetailFragment);
}
