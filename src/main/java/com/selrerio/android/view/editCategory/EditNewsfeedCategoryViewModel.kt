/*
 * Builds the sectioned list for a newsfeed category editing screen and turns user actions into
 * rewrites of the cached category list. The cached categories and the selected category, both from
 * the delegate, are combined with a local edit-mode flag, and a change in any of the three
 * rebuilds the list. Each mutation reads the current cache once, moves an entry or flips its
 * isMyChannel, then writes the whole list through the use case. While edit mode is on, each
 * rebuilt list also yields the start index and count of its editable channels.
 */
package com.selrerio.android.view.editCategory

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.component.GlobalEvents
import delegate.EditNewsfeedCategoryVMDelegate
import app.editcategory.EditCategoryItem
import com.selrerio.android.R
import com.selrerio.domain.usecase.setting.SetCategoriesUseCase
import com.selrerio.model.CachedCategory
import com.selrerio.model.Category
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.LogHelper
import settings.model.CachedCategoryListState

@HiltViewModel
class EditNewsfeedCategoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val setCategoriesUseCase: SetCategoriesUseCase,
    private val delegate: EditNewsfeedCategoryVMDelegate
) : ViewModel(), EditNewsfeedCategoryVMDelegate by delegate {
    private var job: Job? = null

    /**
     * Edit mode starts off and is changed only by the title button.
     */
    private val editModeState = MutableStateFlow(false)
    val editModeFlow: StateFlow<Boolean> = editModeState

    /**
     * The list is a header, the my-channel entries in cached order, a second header, and then the
     * remaining categories with Category.latest left out.
     */
    val categoryListFlow = combine(
        getCachedCategories(),
        editModeFlow,
        getSelectedCategory()
    ) { categories, isEdit, selectedCategory ->
        val latestCategory = Category.latest
        LogHelper.debug("generate data selected cat $selectedCategory")
        mutableListOf<EditCategoryItem>().apply {
            add(
                EditCategoryItem.Title(
                    title = context.getString(R.string.my_channels),
                    subtitle = when (isEdit){
                        true -> context.getString(R.string.edit_cn_drag_to_rearrange)
                        false -> context.getString(R.string.edit_cn_tap_to_view)
                    },
                    action =  when (isEdit){
                        true -> context.getString(R.string.done)
                        false -> context.getString(R.string.edit)
                    },
                    isEdit = isEdit
                )
            )

            addAll(
                categories.filter { it.isMyChannel }
                    .map {
                        EditCategoryItem.MyChannel(
                            category = it.category,
                            isEditMode = isEdit,
                            isSelected = it.category == selectedCategory,
                            canEdit = it.category != latestCategory,
                        )
                    }
            )

            add(
                EditCategoryItem.Title(
                    title = context.getString(R.string.categories),
                    subtitle = when (categories.filter { !it.isMyChannel && it.category != latestCategory }.isNotEmpty()){
                        true -> context.getString(R.string.edit_cn_click_to_add)
                        false -> ""
                    },
                    isEdit = isEdit
                )
            )

            addAll(
                categories.filter { !it.isMyChannel && it.category != latestCategory }
                    .map { EditCategoryItem.Category(it.category) })
        }
    }

    private val _categorySelectedEvents = MutableSharedFlow<Unit>()
    val categorySelectedEventsFlow: SharedFlow<Unit> = _categorySelectedEvents

    private val _indexAndCountEvents = MutableSharedFlow<Pair<Int, Int>>()
    val indexAndCountFlow: SharedFlow<Pair<Int, Int>> = _indexAndCountEvents

    init {
        viewModelScope.launch {
            // collectLatest cancels a pending delay when a newer list arrives, so a burst of
            // rebuilds reports only the last list.
            categoryListFlow.collectLatest {
                // Only report the editable channel range while in edit mode
                if (!editModeState.value) return@collectLatest

                delay(50)

                // For [Title, latest, A, B, Title] the index is 2 and the count is 2; with no
                // editable channel the index is -1 and the count is 0.
                val index = it.indexOfFirst { item -> item is EditCategoryItem.MyChannel && item.canEdit }
                val channelCount = it.filter { it is EditCategoryItem.MyChannel && it.canEdit }.size
                _indexAndCountEvents.emit(index to channelCount)
            }
        }
    }

    fun onTapTitleBtn(item: EditCategoryItem.Title) {
        viewModelScope.launch {
            // The new mode is the opposite of the tapped item's isEdit, not of the current state.
            editModeState.value = !item.isEdit
        }
    }

    fun onDeleteCategory(category: Category) {
        viewModelScope.launch {
            val categories = getCachedCategories().first().toMutableList()

            // The category must be in the cache, because removeAt fails on an index of -1.
            val deletedCategoryIndex = categories.indexOfFirst { it.category == category }
            val deletedCategory = categories.removeAt(deletedCategoryIndex).copy(isMyChannel = false)
            // The removed entry moves to the end of the list, so it shows last among the addable
            // categories.
            categories.add(deletedCategory)

            setCategoriesUseCase.invoke(CachedCategoryListState(categories))

            // If the deleted category was selected, the selection falls back to Category.latest.
            val selectedCategory = getSelectedCategory().firstOrNull() ?: return@launch
            if (selectedCategory == category) {
                onSelectCategory(Category.latest)
            }
        }
    }

    fun onAddCategory(category: Category) {
        viewModelScope.launch {
            val categories = getCachedCategories().first().toMutableList()

            val addedCategoryIndex = categories.indexOfFirst { it.category == category }
            // This requires at least one remaining my channel, because last throws when none is
            // found.
            val addedCategory = categories.removeAt(addedCategoryIndex).copy(isMyChannel = true)
            val myChannels = categories.last { it.isMyChannel }
            val lastMyChannelIndex = categories.indexOf(myChannels)

            // For [latest*, A*, B, C] (starred entries are my channels), adding C removes it,
            // finds A at index 1 and inserts C at 2, giving [latest*, A*, C*, B].
            categories.add(lastMyChannelIndex + 1, addedCategory)

            setCategoriesUseCase.invoke(CachedCategoryListState(categories))
        }
    }

    fun onSelectCate(category: Category) {
        viewModelScope.launch {
            onSelectCategory(category)
            // Selecting a category also emits a sign-out request before telling the screen that a
            // selection happened.
            GlobalEvents.signOutRequests.emit(Unit)
            _categorySelectedEvents.emit(Unit)
        }
    }

    /**
     * The list order becomes the stored order, and the item type alone decides isMyChannel.
     * Title items only mark sections and are dropped.
     */
    fun onUpdateCategories(items: List<EditCategoryItem>) {
        viewModelScope.launch {
            val categories = items.map {
                when (it) {
                    is EditCategoryItem.MyChannel -> CachedCategory(
                        category = it.category,
                        isMyChannel = true
                    )

                    is EditCategoryItem.Category -> CachedCategory(
                        category = it.category,
                        isMyChannel = false
                    )

                    is EditCategoryItem.Title -> null
                }
            }.filterNotNull()
            LogHelper.debug("generateData onUpdateCategories ${categories.hashCode()} $categories")

            // Each entry keeps the position it had in the items, so the dragged order replaces the
            // cached order as is.
            setCategoriesUseCase.invoke(CachedCategoryListState(categories))
        }
    }


}
