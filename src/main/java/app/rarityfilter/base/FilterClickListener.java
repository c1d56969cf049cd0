/*
 * Handles clicks for several controls of a RarityFilterBSFragment, picking the action from caseId,
 * which is fixed at construction. 0 pops the child fragment back stack, resets the title to the
 * filter string and hides the back image. 1 dismisses the sheet. 2 applies through the view model
 * and dismisses. Any other value clears all filters through the view model and dismisses.
 */
package app.rarityfilter.base;

import android.view.View;

import com.selrerio.android.R;
import com.selrerio.android.view.rarityFilter.RarityFilterBSFragment;
import com.selrerio.android.view.rarityFilter.RarityFilterBSViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener  implements View.OnClickListener {

    public final RarityFilterBSFragment fragment;
    /**
     * Any value other than 0, 1 and 2, such as 3 or -1, falls to the clear-all branch.
     */
    public final int caseId;

    public FilterClickListener(RarityFilterBSFragment fragment, int caseID) {
        this.caseId = caseID;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0:
                RarityFilterBSFragment fragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // popBackStack only enqueues the pop, so the title and back image change before
                // the child fragment is actually removed.
                fragment1.getChildFragmentManager().popBackStack();
                fragment1.getBinding().titleText.setText(fragment1.getString(R.string.filter));
                View view = fragment1.getBinding().backImg;
                Intrinsics.checkNotNullExpressionValue(view, "binding.backImg");
                // 8 is View.GONE, so the hidden image also takes no layout space.
                view.setVisibility(8);
                return;
            case 1:
                RarityFilterBSFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.dismiss();
                return;
            case 2:
                RarityFilterBSFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                RarityFilterBSViewModel model = fragment3.getViewModel();
                Objects.requireNonNull(model);
                // Case 2 hands the apply work to the view model, which runs it in its own scope,
                // then closes the sheet.
                model.onApplyClick();
                fragment3.dismiss();
                return;
            default:
                RarityFilterBSFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                RarityFilterBSViewModel model1 = fragment4.getViewModel();
                Objects.requireNonNull(model1);
                model1.onClearAllClick();
                fragment4.dismiss();
        }
    }
}
