/*
 * Keeps one Builder per string key in a companion map shared by every caller, each Builder holding
 * DialogCheck objects chained through nextCheck. createDialogCheck replaces a key's Builder and
 * shows its first check, while continueCheckShow resumes at the chain's header check.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity

abstract class BaseMultiDialogManager {

    companion object {

        private val builders = HashMap<String, Builder>()

        @JvmStatic
        fun addDialogCheck(
            dialogCheck: DialogCheck?,
            isCallback: Boolean = false,
            key: String = "fast"
        ): Builder {
            var builder = builders[key]
            if (builder == null) {
                builder = Builder()
                builders[key] = builder
            }

            // A null check still creates the key's Builder but adds nothing to it.
            dialogCheck?.let { builder.addDialogCheck(it, isCallback) }

            return builder
        }


        /**
         * 清除所有dialog检测
         */
        @JvmStatic
        fun clearDialogCheck(key: String = "fast"): Builder {
            var builder = builders[key]
            if (builder == null) {
                builder = Builder()
                builders[key] = builder
            }

            // Unlinks every check from its nextCheck, then empties the list.
            if (builder.list.isNotEmpty()) {
                builder.list.forEach { it.nextCheck = null }
                builder.list.clear()
            }

            return builder
        }

        @JvmStatic
        fun continueCheckShow(activity: FragmentActivity?, key: String = "fast") {
            // Skips unknown keys and empty lists; otherwise follows nextCheck from the first entry
            // to the check marked as header and asks it to show.
            builders[key]?.list?.firstOrNull()?.searchHeaderCheck()?.beforeCheckShow(activity)
        }

        @JvmStatic
        fun createDialogCheck(
            activity: FragmentActivity?, key: String = "fast",
            build: () -> Builder
        ) {
            val createBuilder = build()
            builders[key] = createBuilder
            createBuilder.list.firstOrNull()?.beforeCheckShow(activity)
        }

    }


    class Builder {

        private val dialogs = ArrayList<DialogCheck>()

        val list: MutableList<DialogCheck>
            get() = dialogs

        fun addDialogCheck(dialog: DialogCheck, isCallback: Boolean = false): Builder {
            // The first check becomes header and each later one is linked from the previous last
            // entry, so list order is display order.
            if (dialogs.isEmpty()) {
                dialog.isHeaderCheck()
            } else {
                dialogs.lastOrNull()?.nextCheck = dialog
            }
            if (isCallback) {
                // The check drops itself from this list when its showNextCheck runs, so the list
                // keeps only checks not yet passed.
                dialog.handleNextCallback = {
                    dialogs.remove(dialog)
                }
            }
            dialogs.add(dialog)
            return this
        }
    }
}
