/*
 * Backs a screen of conversation categories: it loads the category list into itemListData, lets
 * the user create, rename or delete categories, and adds or removes the user held in userIdData to
 * or from a category. Each network action runs its repository call off the main thread through
 * withIOResult. Success goes to a consumer and errors to errorConsumer, and most actions run under
 * a loading dialog. List changes edit the held MutableList in place and then assign it back to
 * itemListData so observers are notified. initParams must run before showJoinCategoryDialog, or no
 * user id is sent.
 */
package oms.mmc.lib_im.vm

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.CoroutineResult
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getChildFragmentManager
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorTextSpanExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.dialog.ConversationCategoryEditDialog
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.repository.ConversationCategoryRepository

class ConversationCategoryVm : BaseLoadingVm() {
    /**
     * Null until loadCategoryList succeeds; every position-based lookup below returns early or
     * false while it is null.
     */
    val itemListData: MutableLiveData<MutableList<ConversationCategoryData>> = MutableLiveData()
    /**
     * Two-way input for the category name typed in the edit dialog; editCategory() reads it here.
     */
    val editCategory = MutableLiveData<String>()
    val userIdData: MutableLiveData<String?> = MutableLiveData()

    fun initParams(userId: String?) {
        userIdData.value = userId
    }

    /**
     * Saves the name held in [editCategory]; nothing happens while no name has been entered.
     */
    fun editCategory(oldData: ConversationCategoryData? = null, onResult: (ConversationCategoryData) -> Unit) {
        val value = editCategory.value
        if (!value.isNullOrEmpty()) {
            showLoadingDialog(
                doUILaunchX({
                    val coroutineResult = withIOResult {
                        // Passing a null oldData asks the repository for a new category; a
                        // non-null one renames that category.
                        ConversationCategoryRepository.editCategory(oldData, editCategory.value.orEmpty())
                    }
                    coroutineResult.onCheckSuccess(
                        dataConsumer { data: ConversationCategoryData ->
                            onResult(data)
                        },
                    )?.onCheckError(
                        errorConsumer(),
                    )
                }),
            )
        }
    }

    fun loadCategoryList(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // Shows the kind of loading state chosen by isRefresh and isPull; pullErrorConsumer
            // gets the same flags on failure.
            loading(isRefresh, isPull)
            val coroutineResult = withIOResult {
                ConversationCategoryRepository.loadCategoryList()
            }
            coroutineResult.onCheckSuccess(httpCheckConsumer { list: List<ConversationCategoryData>? ->
                itemListData.value = list?.toMutableList()
            })?.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }

    private fun addUserToCategory(userId: String?, category: ConversationCategoryData, onSuccess: (ConversationCategoryData) -> Unit) {
        showLoadingDialog(
            doUILaunchX({
                val coroutineResult = withIOResult {
                    ConversationCategoryRepository.addUserToCategory(userId, category)
                }
                coroutineResult.onCheckSuccess(
                    AddUserToCategoryConsumer(
                        this@ConversationCategoryVm,
                        category,
                        userId,
                        onSuccess,
                    ),
                )?.onCheckError(
                    errorConsumer(),
                )
            }),
        )
    }

    private fun removeCategory(category: ConversationCategoryData) {
        showLoadingDialog(
            doUILaunchX({
                val coroutineResult = withIOResult {
                    ConversationCategoryRepository.removeCategory(category)
                }
                coroutineResult.onCheckSuccess(
                    dataConsumer { _: Any? ->
                        val list = itemListData.value ?: return@dataConsumer
                        // Removes by equality, so a copied entry with the same fields is still
                        // found; if none matches, the list is reassigned unchanged.
                        list.remove(category)
                        itemListData.value = list
                    },
                )?.onCheckError(
                    errorConsumer(),
                )
            }),
        )
    }

    fun removeUserToCategory(userId: String?, category: ConversationCategoryData, onSuccess: () -> Unit) {
        showLoadingDialog(
            doUILaunchX({
                val coroutineResult = withIOResult {
                    ConversationCategoryRepository.removeUserFromCategory(userId, category)
                }
                coroutineResult.onCheckSuccess(
                    RemoveUserFromCategoryConsumer(
                        this@ConversationCategoryVm,
                        onSuccess,
                    ),
                )?.onCheckError(
                    errorConsumer(),
                )
            }),
        )
    }

    fun isSystemCategory(position: Int): Boolean {
        // An index out of range or an unloaded list counts as not a system category.
        return itemListData.value?.getOrNull(position)?.isSystemType == true
    }

    fun showCategoryEditDialog(v: View, index: Int? = null) {
        // A null index means create; an index with no entry stops here and no dialog opens.
        val category = index?.let {
            itemListData.value?.getOrNull(index) ?: return
        }
        ConversationCategoryEditDialog.newInstance(category)
            .showNow(v) { _, bundle ->
                val result = ConversationCategoryEditDialog.getResult(bundle) ?: return@showNow
                val list = itemListData.value ?: return@showNow
                // An edited category replaces its entry by id; a new one is appended
                list.forEachIndexed { i, data ->
                    if (data.id == result.id) {
                        // Keeps every field of the existing entry and takes only the new name from
                        // the result.
                        list[i] = data.copy(name = result.name)
                        itemListData.value = list
                        // Stops after the first id match, so the append below runs only when no
                        // entry has that id.
                        return@showNow
                    }
                }
                list.add(result)
                itemListData.value = list
            }
    }

    fun showCreateCategoryDialog(v: View) {
        showCategoryEditDialog(v, null)
    }

    fun showDeleteCategoryDialog(v: View, position: Int) {
        itemListData.value?.getOrNull(position)?.let { category ->
            if (category.isSystemType) {
                // System categories cannot be deleted, so no confirmation is shown.
                return
            }
            // Without a child fragment manager for the view, nothing is shown and nothing is
            // deleted.
            getChildFragmentManager(v)?.let { fm ->
                MessageDialog().setMessage("确定要删除分组吗？删除后无法恢复")
                    .setOnConfirmClick { removeCategory(category) }.showNow(fm)
            }
        }
    }

    fun showJoinCategoryDialog(v: View, category: ConversationCategoryData, onSuccess: (ConversationCategoryData) -> Unit) {
        if (category.isSystemType) {
            return
        }
        val userId = userIdData.value
        // The duplicate check runs only with a known user id; a null id skips it and goes on to
        // the dialog.
        if (userId != null && category.userList?.contains(userId) == true) {
            showToastExt("用户已在该分组")
            return
        }

        getChildFragmentManager(v)?.let { fm ->
            val name = getColorTextSpanExt("【${category.name}】", getColorForResExt(R.color.lj_service_color_e7b474))
            val message: SpannableStringBuilder = SpannableStringBuilder()
                .append("确定添加用户至")
                .append(name)
                .append("分组吗")

            MessageDialog().setMessage(message)
                .setOnConfirmClick {
                    // The add request is sent only after the user confirms.
                    addUserToCategory(userId, category) { onSuccess(it) }
                }.showNow(fm)
        }
    }
}
