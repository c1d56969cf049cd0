/*
 * Maps layout resource ids to data-binding classes for the app's 32 bound layouts, and maps
 * root-view tags back to layout ids. getDataBinder first turns a layout id into a dense local
 * index through layoutIds. It then checks the root view's tag against the one string that layout's
 * root must carry, and constructs the matching binding class. getLayoutId goes the other way, from
 * a tag to the resource id through InnerLayoutIdLookup, and convertBrIdToString names variable ids
 * through InnerBrLookup. collectDependencies hands the library's base-adapter mapper to the
 * caller, and the three tables are filled once in static initializers and only read afterwards.
 */
package com.selrerio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AdPlaceholderBinding;
import app.databinding.AppBarListBindingImpl;
import app.databinding.CheckEmailBinding;
import app.databinding.ChipBindingImpl;
import app.databinding.CoinDetailBindingImpl;
import app.databinding.CoinStatsBinding;
import app.databinding.CollapsingBannerBinding;
import app.databinding.EmailInputBindingImpl;
import app.databinding.GiveawayDetailBinding;
import app.databinding.GiveawayItemBindingImpl;
import app.databinding.GiveawayParticipationBindingImpl;
import app.databinding.NestedRecyclerBindingImpl;
import app.databinding.VelveDexBinding;
import app.databinding.PagerWithBubbleBinding;
import app.databinding.ListBindingImpl;
import app.databinding.ProfileFragmentBindingImpl;
import app.databinding.ProfilePagerBinding;
import app.databinding.PublisherBindingImpl;
import app.databinding.PublisherDetailBindingImpl;
import app.databinding.ReadMoreBinding;
import app.databinding.RcvBinding;
import app.databinding.RecyclerBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.ShareBinding;
import app.databinding.ShareBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TextTripleBindingImpl;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ToolbarWithRcvBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.PercentageBindingImpl;

/**
 * Each supported layout must appear in three places kept in step: a layoutIds entry giving its
 * local index, a getDataBinder case with that index and tag string, and an InnerLayoutIdLookup
 * entry with the same tag. Missing one makes that layout resolve in one direction but give null or
 * 0 in the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to a local index from 1 to 32. SparseIntArray.get returns 0 for an absent
     * key, so 0 is never used as an index and callers test for a value above 0. The initial
     * capacity equals the entry count, so filling the table never grows its arrays.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(32);
    static {

        // Indices follow the alphabetical order of the layout names, and each value must equal the
        // case number used for that layout in getDataBinder.
        layoutIds.put(com.selrerio.android.R.layout.article_detail, 1);
        layoutIds.put(com.selrerio.android.R.layout.article_publisher, 2);
        layoutIds.put(com.selrerio.android.R.layout.bookmark, 3);
        layoutIds.put(com.selrerio.android.R.layout.bubble_list, 4);
        layoutIds.put(com.selrerio.android.R.layout.coin_detail, 5);
        layoutIds.put(com.selrerio.android.R.layout.coin_info_link_item, 6);
        layoutIds.put(com.selrerio.android.R.layout.coin_link_item, 7);
        layoutIds.put(com.selrerio.android.R.layout.coin_statistics_item, 8);
        layoutIds.put(com.selrerio.android.R.layout.coin_statistics_summary_item, 9);
        layoutIds.put(com.selrerio.android.R.layout.coin_summary_item, 10);
        layoutIds.put(com.selrerio.android.R.layout.confirm_email, 11);
        layoutIds.put(com.selrerio.android.R.layout.email_input, 12);
        layoutIds.put(com.selrerio.android.R.layout.giveaway_detail, 13);
        layoutIds.put(com.selrerio.android.R.layout.giveaway_participation, 14);
        layoutIds.put(com.selrerio.android.R.layout.hoz_list, 15);
        layoutIds.put(com.selrerio.android.R.layout.iab, 16);
        layoutIds.put(com.selrerio.android.R.layout.mitevel_detail, 17);
        layoutIds.put(com.selrerio.android.R.layout.nft_collection_profile, 18);
        layoutIds.put(com.selrerio.android.R.layout.nft_detail, 19);
        layoutIds.put(com.selrerio.android.R.layout.nft_giveaway, 20);
        layoutIds.put(com.selrerio.android.R.layout.nft_project_item, 21);
        layoutIds.put(com.selrerio.android.R.layout.nft_upcoming_ad_item, 22);
        layoutIds.put(com.selrerio.android.R.layout.nft_upcoming_pager, 23);
        layoutIds.put(com.selrerio.android.R.layout.profile, 24);
        layoutIds.put(com.selrerio.android.R.layout.publisher_detail, 25);
        layoutIds.put(com.selrerio.android.R.layout.recycler_view, 26);
        layoutIds.put(com.selrerio.android.R.layout.setting, 27);
        layoutIds.put(com.selrerio.android.R.layout.share, 28);
        layoutIds.put(com.selrerio.android.R.layout.share_icon_list, 29);
        layoutIds.put(com.selrerio.android.R.layout.tag_item, 30);
        layoutIds.put(com.selrerio.android.R.layout.title_category, 31);
        layoutIds.put(com.selrerio.android.R.layout.toolbar_with_rcv, 32);
    }

    /**
     * Returns a new one-element list on every call, holding the data-binding library's own
     * base-adapter mapper so the caller can combine it with this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves in two steps: the resource id becomes a local index, then the root view's tag must
     * equal "layout/<name>_0" for that layout. For example, R.layout.tag_item gives index 30, and
     * a root tagged "layout/tag_item_0" yields a ChipBindingImpl. A root tagged "layout/share_0"
     * instead throws IllegalArgumentException naming tag_item and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Ids not in the table come back as 0, so the block below is skipped and the method
        // returns null for them.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout whose root has no tag fails
            // with RuntimeException rather than with the per-layout IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 32 has a case, and every case either returns or throws, so no
            // case falls into the next and a known layout never reaches the final return.
            switch(localizedLayoutId) {
                case  1:
                    // equals is called on the literal, so a tag that is not a String fails the
                    // comparison instead of throwing ClassCastException.
                    if ("layout/article_detail_0".equals(tag)) {
                        // Binding class names do not follow layout names, so the pairing in each
                        // case is the only place that decides which class a layout gets.
                        return new TabPagerBinding(bindingComponent, view);
                    }
                    // The message gives the expected layout name and echoes the received tag,
                    // which shows which layout a wrongly tagged root was inflated from.
                    throw new IllegalArgumentException("The tag for article_detail is invalid. Received: " + tag);
                case  2:
                    if ("layout/article_publisher_0".equals(tag)) {
                        return new PublisherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for article_publisher is invalid. Received: " + tag);
                case  3:
                    if ("layout/bookmark_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bookmark is invalid. Received: " + tag);
                case  4:
                    if ("layout/bubble_list_0".equals(tag)) {
                        return new NestedRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bubble_list is invalid. Received: " + tag);
                case  5:
                    if ("layout/coin_detail_0".equals(tag)) {
                        return new CoinDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_detail is invalid. Received: " + tag);
                case  6:
                    if ("layout/coin_info_link_item_0".equals(tag)) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_info_link_item is invalid. Received: " + tag);
                case  7:
                    if ("layout/coin_link_item_0".equals(tag)) {
                        return new TitleSubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_link_item is invalid. Received: " + tag);
                case  8:
                    if ("layout/coin_statistics_item_0".equals(tag)) {
                        return new PercentageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_statistics_item is invalid. Received: " + tag);
                case  9:
                    if ("layout/coin_statistics_summary_item_0".equals(tag)) {
                        return new CoinStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_statistics_summary_item is invalid. Received: " + tag);
                case  10:
                    if ("layout/coin_summary_item_0".equals(tag)) {
                        return new ReadMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for coin_summary_item is invalid. Received: " + tag);
                case  11:
                    if ("layout/confirm_email_0".equals(tag)) {
                        return new CheckEmailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_email is invalid. Received: " + tag);
                case  12:
                    if ("layout/email_input_0".equals(tag)) {
                        return new EmailInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for email_input is invalid. Received: " + tag);
                case  13:
                    if ("layout/giveaway_detail_0".equals(tag)) {
                        return new GiveawayDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for giveaway_detail is invalid. Received: " + tag);
                case  14:
                    if ("layout/giveaway_participation_0".equals(tag)) {
                        return new GiveawayParticipationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for giveaway_participation is invalid. Received: " + tag);
                case  15:
                    if ("layout/hoz_list_0".equals(tag)) {
                        return new RcvBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hoz_list is invalid. Received: " + tag);
                case  16:
                    if ("layout/iab_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for iab is invalid. Received: " + tag);
                case  17:
                    if ("layout/mitevel_detail_0".equals(tag)) {
                        return new AppBarListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mitevel_detail is invalid. Received: " + tag);
                case  18:
                    if ("layout/nft_collection_profile_0".equals(tag)) {
                        return new ProfilePagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_collection_profile is invalid. Received: " + tag);
                case  19:
                    if ("layout/nft_detail_0".equals(tag)) {
                        return new CollapsingBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_detail is invalid. Received: " + tag);
                case  20:
                    if ("layout/nft_giveaway_0".equals(tag)) {
                        return new GiveawayItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_giveaway is invalid. Received: " + tag);
                case  21:
                    if ("layout/nft_project_item_0".equals(tag)) {
                        return new VelveDexBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_project_item is invalid. Received: " + tag);
                case  22:
                    if ("layout/nft_upcoming_ad_item_0".equals(tag)) {
                        return new AdPlaceholderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_upcoming_ad_item is invalid. Received: " + tag);
                case  23:
                    if ("layout/nft_upcoming_pager_0".equals(tag)) {
                        return new PagerWithBubbleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nft_upcoming_pager is invalid. Received: " + tag);
                case  24:
                    if ("layout/profile_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
                case  25:
                    if ("layout/publisher_detail_0".equals(tag)) {
                        return new PublisherDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for publisher_detail is invalid. Received: " + tag);
                case  26:
                    if ("layout/recycler_view_0".equals(tag)) {
                        return new RecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
                case  27:
                    if ("layout/setting_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for setting is invalid. Received: " + tag);
                case  28:
                    if ("layout/share_0".equals(tag)) {
                        // share and share_icon_list are paired with two different classes,
                        // ShareBindingImpl here and ShareBinding below, so the two cases cannot be
                        // swapped.
                        return new ShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for share is invalid. Received: " + tag);
                case  29:
                    if ("layout/share_icon_list_0".equals(tag)) {
                        return new ShareBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for share_icon_list is invalid. Received: " + tag);
                case  30:
                    if ("layout/tag_item_0".equals(tag)) {
                        return new ChipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
                case  31:
                    if ("layout/title_category_0".equals(tag)) {
                        return new TextTripleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for title_category is invalid. Received: " + tag);
                case  32:
                    if ("layout/toolbar_with_rcv_0".equals(tag)) {
                        return new ToolbarWithRcvBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_with_rcv is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids that layoutIds does not contain.
        return null;
    }

    /**
     * Handles a layout bound from several root views by reading the first view's tag. A null or
     * empty array gives null, and so does an unknown layout. A known layout whose first view has
     * no tag throws RuntimeException, and in every other case the result is also null, since no
     * branch constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length test must run before views[0] is read, or an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element is examined; if that element is null, getTag throws
            // NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder: a tag such as "layout/profile_0" returns
     * R.layout.profile. A null tag and an unknown tag both return 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Short-circuits null before InnerLayoutIdLookup is touched. The map lookup would also
        // miss, because no null key is stored.
        if (tag == null) {
            return 0;
        }
        // This first access to InnerLayoutIdLookup loads that class and runs its static block, so
        // the map is built only when a non-null tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null test, so a missing tag cannot cause a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 has a name here; any other id returns null, because SparseArray.get gives null for
     * keys not stored.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The table sits in a nested class so that the array is created on the first
     * convertBrIdToString call rather than when the mapper loads.
     */
    private static class InnerBrLookup {
        // The bindings pass their variable ids to notifyPropertyChanged as literals; there is no BR
        // class, so only the id every generated BR holds is named here.
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Data binding uses id 0 to signal that every property changed, and "_all" is the name
            // reported for it.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Nested so the map is built lazily, on the first getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        // The root view's tag of each layout above, as DataBindingUtil.bind reads it.
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Keys must match the strings compared in getDataBinder character for character; a
            // mismatch makes getLayoutId return 0 for a tag that getDataBinder still accepts.
            sKeys.put("layout/article_detail_0", com.selrerio.android.R.layout.article_detail);
            sKeys.put("layout/article_publisher_0", com.selrerio.android.R.layout.article_publisher);
            sKeys.put("layout/bookmark_0", com.selrerio.android.R.layout.bookmark);
            sKeys.put("layout/bubble_list_0", com.selrerio.android.R.layout.bubble_list);
            sKeys.put("layout/coin_detail_0", com.selrerio.android.R.layout.coin_detail);
            sKeys.put("layout/coin_info_link_item_0", com.selrerio.android.R.layout.coin_info_link_item);
            sKeys.put("layout/coin_link_item_0", com.selrerio.android.R.layout.coin_link_item);
            sKeys.put("layout/coin_statistics_item_0", com.selrerio.android.R.layout.coin_statistics_item);
            sKeys.put("layout/coin_statistics_summary_item_0", com.selrerio.android.R.layout.coin_statistics_summary_item);
            sKeys.put("layout/coin_summary_item_0", com.selrerio.android.R.layout.coin_summary_item);
            sKeys.put("layout/confirm_email_0", com.selrerio.android.R.layout.confirm_email);
            sKeys.put("layout/email_input_0", com.selrerio.android.R.layout.email_input);
            sKeys.put("layout/giveaway_detail_0", com.selrerio.android.R.layout.giveaway_detail);
            sKeys.put("layout/giveaway_participation_0", com.selrerio.android.R.layout.giveaway_participation);
            sKeys.put("layout/hoz_list_0", com.selrerio.android.R.layout.hoz_list);
            sKeys.put("layout/iab_0", com.selrerio.android.R.layout.iab);
            sKeys.put("layout/mitevel_detail_0", com.selrerio.android.R.layout.mitevel_detail);
            sKeys.put("layout/nft_collection_profile_0", com.selrerio.android.R.layout.nft_collection_profile);
            sKeys.put("layout/nft_detail_0", com.selrerio.android.R.layout.nft_detail);
            sKeys.put("layout/nft_giveaway_0", com.selrerio.android.R.layout.nft_giveaway);
            sKeys.put("layout/nft_project_item_0", com.selrerio.android.R.layout.nft_project_item);
            sKeys.put("layout/nft_upcoming_ad_item_0", com.selrerio.android.R.layout.nft_upcoming_ad_item);
            sKeys.put("layout/nft_upcoming_pager_0", com.selrerio.android.R.layout.nft_upcoming_pager);
            sKeys.put("layout/profile_0", com.selrerio.android.R.layout.profile);
            sKeys.put("layout/publisher_detail_0", com.selrerio.android.R.layout.publisher_detail);
            sKeys.put("layout/recycler_view_0", com.selrerio.android.R.layout.recycler_view);
            sKeys.put("layout/setting_0", com.selrerio.android.R.layout.setting);
            sKeys.put("layout/share_0", com.selrerio.android.R.layout.share);
            sKeys.put("layout/share_icon_list_0", com.selrerio.android.R.layout.share_icon_list);
            sKeys.put("layout/tag_item_0", com.selrerio.android.R.layout.tag_item);
            sKeys.put("layout/title_category_0", com.selrerio.android.R.layout.title_category);
            sKeys.put("layout/toolbar_with_rcv_0", com.selrerio.android.R.layout.toolbar_with_rcv);
        }
    }
}
