/*
 * Chains the main view model's popups in order: the check-ask-order dialog, then the user guide
 * page, then the interaction dialog. The Boolean argument is not used.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal class ContractOrderCheckCallback(private val viewModel: SuperMainVM) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        viewModel.showCheckAskOrder { interactionClosed ->
            viewModel.mIsCheckOrdering = false
            viewModel.showUserGuidePage {
                viewModel.showInteractionDialog(interactionClosed)
            }
        }
    }
}
