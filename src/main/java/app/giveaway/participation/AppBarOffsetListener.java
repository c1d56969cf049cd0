/*
 * Fades collapsing-toolbar content as an AppBarLayout scrolls, for five fragment types that share
 * one listener class. Each constructor stores its fragment with a matching kind code, and
 * onOffsetChanged switches on that code, casts the owner back and sets alpha on views from the
 * fragment's binding. Most kinds fade the header out over the first half of the collapse and the
 * toolbar title in over the second half, while kind 2 only fades its header.
 */
package app.giveaway.participation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrerio.android.view.giveaway.participation.GiveawayParticipationFragment;
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment;
import com.selrerio.android.view.velveDex.VelveDexFragment;
import com.selrerio.android.view.profile.ProfileFragment;
import com.selrerio.android.view.publisher.PublisherDetailFragment;
import com.google.android.material.appbar.AppBarLayout;

import com.google.android.material.math.MathUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // Selects which fragment type the owner is.
    public final int kind;
    /**
     * The runtime type of this fragment must match kind, or the cast in onOffsetChanged fails.
     */
    public final Object owner;

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.kind) {
            case 0: {
                GiveawayParticipationFragment fragment = (GiveawayParticipationFragment) this.owner;
                // The offset is zero when the bar is fully expanded and grows negative as it
                // collapses, so progress runs from 0 to 1; with a scroll range of 200, an offset
                // of -50 gives 0.25.
                float progress = (float) -i / appBarLayout.getTotalScrollRange();
                // An amount of twice the progress makes the header reach 0 at half collapse;
                // progress 0.25 gives alpha 0.5.
                float headerAlpha = MathUtils.lerp(1.0f, 0.0f, 2 * progress);
                // The title stays at 0 up to half collapse, because the first branch interpolates
                // from 0 to 0, then rises linearly: progress 0.75 gives 0.5 and full collapse
                // gives 1.
                float titleAlpha = progress <= 0.5f ? MathUtils.lerp(0.0f, 0.0f, progress * 2) : MathUtils.lerp(0.0f, 1.0f, (progress - 0.5f) * 2);
                fragment.getBinding().headerContent.setAlpha(headerAlpha);
                fragment.getBinding().toolbarTitle.setAlpha(titleAlpha);
                return;
            }
            case 1: {
                NftCollectionProfileFragment fragment = (NftCollectionProfileFragment) this.owner;
                float progress = (float) -i / appBarLayout.getTotalScrollRange();
                float headerAlpha = MathUtils.lerp(1.0f, 0.0f, 2 * progress);
                float titleAlpha = progress <= 0.5f ? MathUtils.lerp(0.0f, 0.0f, progress * 2) : MathUtils.lerp(0.0f, 1.0f, (progress - 0.5f) * 2);
                ((ConstraintLayout) fragment.getBinding().header.getRoot()).setAlpha(headerAlpha);
                fragment.getBinding().toolbarTitle.setAlpha(titleAlpha);
                return;
            }
            case 2: {
                VelveDexFragment fragment = (VelveDexFragment) this.owner;
                // Uses the same header curve as the other kinds, computed inline, with no title
                // fade.
                float headerAlpha = MathUtils.lerp(1.0f, 0.0f, (float) -i / appBarLayout.getTotalScrollRange() * 2.0f);
                fragment.getBinding().headerContent.setAlpha(headerAlpha);
                return;
            }
            case 3: {
                ProfileFragment fragment = (ProfileFragment) this.owner;
                float progress = (float) -i / appBarLayout.getTotalScrollRange();
                float headerAlpha = MathUtils.lerp(1.0f, 0.0f, 2 * progress);
                float titleAlpha = progress <= 0.5f ? MathUtils.lerp(0.0f, 0.0f, progress * 2) : MathUtils.lerp(0.0f, 1.0f, (progress - 0.5f) * 2);
                fragment.getBinding().headerContent.setAlpha(headerAlpha);
                fragment.getBinding().toolbarTitle.setAlpha(titleAlpha);
                return;
            }
            default: {
                // Covers kind 4, which only the PublisherDetailFragment constructor sets.
                PublisherDetailFragment fragment = (PublisherDetailFragment) this.owner;
                float progress = (float) -i / appBarLayout.getTotalScrollRange();
                float headerAlpha = MathUtils.lerp(1.0f, 0.0f, 2 * progress);
                float titleAlpha = progress <= 0.5f ? MathUtils.lerp(0.0f, 0.0f, progress * 2) : MathUtils.lerp(0.0f, 1.0f, (progress - 0.5f) * 2);
                fragment.getBinding().headerContent.setAlpha(headerAlpha);
                fragment.getBinding().toolbarTitle.setAlpha(titleAlpha);
                return;
            }
        }
    }

    public AppBarOffsetListener(GiveawayParticipationFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public AppBarOffsetListener(NftCollectionProfileFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    public AppBarOffsetListener(VelveDexFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
    }

    public AppBarOffsetListener(ProfileFragment fragment) {
        this.kind = 3;
        this.owner = fragment;
    }

    public AppBarOffsetListener(PublisherDetailFragment fragment) {
        this.kind = 4;
        this.owner = fragment;
    }
}
