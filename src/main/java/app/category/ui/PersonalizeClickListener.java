/*
 * Handles the personalize screen's two buttons. For clickType 0 it builds the category list from
 * the user's selection and passes it to onNextClick. For any other value it marks every category
 * as chosen and passes the list to onSkipClick. Both branches read the categories from the
 * fragment's view model at the moment of the click.
 */
package app.category.ui;

import android.view.View;

import com.selrerio.android.view.personalize.PersonalizeFragment;
import com.selrerio.android.view.personalize.PersonalizeViewModel;
import com.selrerio.model.CachedCategory;
import com.selrerio.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * on clicks for personalize fragment
 * [0] - next
 * [other] - skip
 */
public final class PersonalizeClickListener implements View.OnClickListener {

    public final int clickType;
    public final PersonalizeFragment fragment;

    public PersonalizeClickListener(PersonalizeFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0: {
                PersonalizeFragment fragment = this.fragment;
                PersonalizeViewModel viewModel = fragment.getViewModel();
                ArrayList<CachedCategory> categories = new ArrayList<>();
                // Both this value and the all-categories value must be non-null here, or the loops
                // throw.
                List<Category> selected = viewModel.getSelectedCategories().getValue();
                // Nothing picked: every category is kept; otherwise only the picked ones, with "latest" first
                if (selected.isEmpty()) {
                    for (Category category : (Iterable<Category>) viewModel.getAllCategories().getValue()) {
                        categories.add(new CachedCategory(category, true));
                    }
                } else {
                    for (Category category : (Iterable<Category>) viewModel.getAllCategories().getValue()) {
                        // Membership uses equals. For example, with all = [A, B, C] and selected =
                        // [B] this gives A false, B true and C false; the next line then yields
                        // [latest, A, B, C].
                        categories.add(new CachedCategory(category, selected.contains(category)));
                    }
                    categories.add(0, new CachedCategory(Category.latest, true));
                }
                // With nothing selected, the list passed here is the same one skip would build,
                // but it goes to onNextClick.
                viewModel.onNextClick(categories);
                break;
            }
            default: {
                PersonalizeFragment fragment = this.fragment;
                PersonalizeViewModel viewModel = fragment.getViewModel();
                ArrayList<CachedCategory> categories = new ArrayList<>();
                // Skip ignores the selection entirely, and no latest entry is added.
                for (Category category : (Iterable<Category>) viewModel.getAllCategories().getValue()) {
                    categories.add(new CachedCategory(category, true));
                }
                viewModel.onSkipClick(categories);
                break;
            }
        }

    }
}
