/*
 * Shows a teacher's recommendable packages as a multi-type list and sends the one the user picks
 * through the view model. createPageConfig reads the user id and tab from the arguments and gives
 * the view model the activity and dialog host before initParams. It then registers one binder per
 * package class, each wrapping a callback into the view model, and returns an ItemConfig around
 * the view model. onPageReady starts the first load. The expandable binders set up their
 * ExpandableTextView once at inflate and restore the collapsed flag kept on each item at every
 * bind, so recycled rows show the right state.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding4.GiftPackageItemBinding
import app.databinding4.ImBinderTeacherRecommendPackageBinding
import app.databinding4.ImBinderTeacherRecommendPackageCustomizedBinding
import app.databinding4.RecommendPackageBinding
import app.databinding4.RecommendPackageConnectBinding
import app.databinding4.RecommendPackageRechargeBinding
import app.databinding4.TeacherPackageAdjustBinding
import app.databinding4.TeacherPackageRecommendListBinding
import app.databinding4.TeacherRecommendLuckyPackageBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import util.DensityUtils
import oms.mmc.centerservice.widget.ExpandableTextView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableRightExt
import oms.mmc.fortunetelling.baselibrary.ext.strikeLine
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.ProductIntroActivity
import oms.mmc.lib_im.bean.AdjustPackage
import oms.mmc.lib_im.bean.AskPackage
import oms.mmc.lib_im.bean.ConnectPackage
import oms.mmc.lib_im.bean.CustomizedPackage
import oms.mmc.lib_im.bean.GiftPackage
import oms.mmc.lib_im.bean.LuckyPackage
import oms.mmc.lib_im.bean.RechargePackage
import oms.mmc.lib_im.tab.PackageRecommendTab
import oms.mmc.lib_im.vm.TeacherPackageRecommendListVM
import app.multitype.BaseBindingAdapter2

/**
 * 老师的套餐推荐列表
 */
class TeacherRecommendPackageFragment : BaseSuperFastFragment<TeacherPackageRecommendListBinding>() {
    /**
     * Scoped to this fragment, so each fragment instance keeps its own list state and load state.
     */
    val viewModel: TeacherPackageRecommendListVM by viewModels()

    override fun createPageConfig(): ItemConfig? {
        // A missing user id becomes an empty string, while a missing tab stays null and is passed
        // on as null.
        val userId = arguments?.getString("extra_key_user_id") ?: ""
        val tab = arguments?.getParcelable<PackageRecommendTab>("extra_key_tab")
        viewModel.setActivity(activity)
        viewModel.bindDefaultDialog(this)
        viewModel.initParams(userId, tab)
        // Inside the apply below, this is the ItemAdapter, not the fragment, which is why
        // setAdapter(this) hands the adapter to the page binding.
        viewBinding.run {
            ItemAdapter().apply {
                // Every send button except the gift one goes to the same viewModel.sendRecommend.
                // The binder is chosen by the item's class.
                register(ConnectPackage::class.java, ConnectBinder { viewModel.sendRecommend(it) })
                register(
                    CustomizedPackage::class.java,
                    CustomizedBinder { viewModel.sendRecommend(it) })
                register(RechargePackage::class.java, RechargeBinder { viewModel.sendRecommend(it) })
                register(AdjustPackage::class.java, AdjustBinder { viewModel.sendRecommend(it) })
                register(LuckyPackage::class.java, LuckyBinder { viewModel.sendRecommend(it) })
                // A customisable gift has no fixed price yet, so its button opens a price dialog
                // anchored to the page root instead of sending. Other gifts go straight to
                // sendGiftRecommend.
                register(GiftPackage::class.java, GiftBinder {
                    if (it.isCustomizeGift()) {
                        viewModel.openPriceEditDialog(viewBinding.root, it)
                    } else {
                        viewModel.sendGiftRecommend(it)
                    }
                })
                // AskPackageBinder is an inner class, so it can only be built from a fragment
                // instance like this one.
                register(AskPackage::class.java, AskPackageBinder { viewModel.sendRecommend(it) })
                setAdapter(this)
            }
        }
        // The base class drives the page through the view model wrapped here.
        return ItemConfig(viewModel)
    }

    override fun initView() {
    }

    /**
     * Loading only from the none state means a page whose view is rebuilt while the view model
     * survives keeps its data instead of reloading.
     */
    override fun onPageReady() {
        if (viewModel.isNoneState()) {
            viewModel.loadData(true, false)
        }
    }

    override fun setupViewBinding(): TeacherPackageRecommendListBinding {
        return TeacherPackageRecommendListBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * A null userId is stored as null and read back as an empty string by createPageConfig.
         * createPageConfig reads only these two argument keys, so the fragment should be built
         * here rather than through its bare constructor.
         */
        fun newInstance(userId: String?, tab: PackageRecommendTab) =
            TeacherRecommendPackageFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_key_user_id", userId)
                    putParcelable("extra_key_tab", tab)
                }
            }
    }


    /**
     * Row for a connect package: send button, struck-through original price, and a description
     * that collapses to two lines with an expand toggle.
     */
    class ConnectBinder(val sendCallback: (ConnectPackage) -> Unit) :
        BaseBindingAdapter2<ConnectPackage, RecommendPackageConnectBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): RecommendPackageConnectBinding {
            return RecommendPackageConnectBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply {
                // Set once per inflated row. The listener keeps the toggle's label and arrow icon
                // in step with the collapsed state, whichever side changes it.
                tvContent.apply {
                    setCollapsedLines(2)
                    setExpandableListener(object : ExpandableTextView.ExpandableListener {
                        override fun onCollapsedChange(isCollapsed: Boolean) {
                            btnExpand.text =
                                (if (isCollapsed) R.string.service_dianjizhankai else R.string.service_dianjishouqi).getStringForResExt()
                            btnExpand.setDrawableRightExt(if (isCollapsed) R.drawable.service_icon_down4 else R.drawable.service_icon_up4)
                        }

                        override fun onLinesCountChange(lineCount: Int, collapsedLines: Int) {
                            // The toggle is hidden when the text fits in the collapsed height: 2
                            // lines with collapsedLines 2 hides it, 3 lines shows it.
                            btnExpand.isGone = lineCount <= collapsedLines
                        }
                    })
                }
            }
        }

        override fun onBindViewHolder(
            binding: RecommendPackageConnectBinding?,
            item: ConnectPackage,
            holder: BaseViewHolder
        ) {
            // With no binding the row is left unbound, and no click handlers are attached.
            binding ?: return
            binding.data = item
            binding.btnSend.doubleClickExt {
                sendCallback.invoke(item)
            }
            // Reapplied on every bind because the row view may be reused from another item.
            binding.tvOriginalPrice.strikeLine()
            binding.tvContent.run {
                // The collapsed state lives on the item, not the view, so a recycled row takes the
                // state of the item it now shows. This call passes no animation flag, unlike the
                // toggle's call below.
                setCollapsed(item.isCollapsed())
                binding.btnExpand.doubleClickExt {
                    // The item's flag is flipped first and then read back. Swapping the two lines
                    // would animate to the old state.
                    item.setCollapsedEnable(!item.isCollapsed())
                    setCollapsed(item.isCollapsed(), true)
                }
            }
        }
    }

    /**
     * Like the connect row, but each customized package also carries a nested list of extend
     * entries shown through its own inner adapter.
     */
    class CustomizedBinder(val sendCallback: (CustomizedPackage) -> Unit) :
        BaseBindingAdapter2<CustomizedPackage, ImBinderTeacherRecommendPackageCustomizedBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): ImBinderTeacherRecommendPackageCustomizedBinding {
            return ImBinderTeacherRecommendPackageCustomizedBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply {
                // The inner adapter is created once per inflated row and reused when the row is
                // recycled.
                setAdapter(ItemAdapter().apply {
                    register(CustomizedPackage.ExtendArray::class.java, ExtendArrayBinder())
                })
                tvContent.apply {
                    setCollapsedLines(2)
                    setExpandableListener(object : ExpandableTextView.ExpandableListener {
                        override fun onCollapsedChange(isCollapsed: Boolean) {
                            btnExpand.text =
                                (if (isCollapsed) R.string.service_dianjizhankai else R.string.service_dianjishouqi).getStringForResExt()
                            btnExpand.setDrawableRightExt(if (isCollapsed) R.drawable.service_icon_down4 else R.drawable.service_icon_up4)
                        }

                        override fun onLinesCountChange(lineCount: Int, collapsedLines: Int) {
                            btnExpand.isGone = lineCount <= collapsedLines
                        }
                    })
                }
            }
        }

        override fun onBindViewHolder(
            binding: ImBinderTeacherRecommendPackageCustomizedBinding?,
            item: CustomizedPackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            binding.btnSend.doubleClickExt { sendCallback.invoke(item) }
            // Restores the item's own collapsed flag without animation, as in the connect row.
            binding.tvContent.setCollapsed(item.isCollapsed())
            binding.tvOriginalPrice.strikeLine()
            // Same toggle order as the connect row: flip the item's flag, then animate the text to
            // the new state.
            binding.btnExpand.doubleClickExt {
                item.setCollapsedEnable(!item.isCollapsed())
                binding.tvContent.setCollapsed(item.isCollapsed(), true)
            }
        }

        /**
         * Display-only row for one extend entry; it has no click handling.
         */
        class ExtendArrayBinder :
            BaseBindingAdapter2<CustomizedPackage.ExtendArray, RecommendPackageBinding>() {
            override fun setupViewBinding(
                context: Context,
                parent: ViewGroup
            ): RecommendPackageBinding {
                return RecommendPackageBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun onBindViewHolder(
                binding: RecommendPackageBinding?,
                item: CustomizedPackage.ExtendArray,
                holder: BaseViewHolder
            ) {
                // A null binding is skipped silently.
                binding?.data = item
            }
        }
    }

    /**
     * Recharge rows have only a send button: no expandable text and no struck price.
     */
    class RechargeBinder(val sendCallback: (RechargePackage) -> Unit) :
        BaseBindingAdapter2<RechargePackage, RecommendPackageRechargeBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): RecommendPackageRechargeBinding {
            return RecommendPackageRechargeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun onBindViewHolder(
            binding: RecommendPackageRechargeBinding?,
            item: RechargePackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            // The click handler is reattached on every bind, so it always sends the item currently
            // shown.
            binding.btnSend.doubleClickExt { sendCallback.invoke(item) }
        }
    }

    /**
     * Adjust rows add an intro button to the expandable layout used by the connect row.
     */
    class AdjustBinder(val sendCallback: (AdjustPackage) -> Unit) :
        BaseBindingAdapter2<AdjustPackage, TeacherPackageAdjustBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): TeacherPackageAdjustBinding {
            return TeacherPackageAdjustBinding.inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    tvContent.apply {
                        setCollapsedLines(2)
                        setExpandableListener(object : ExpandableTextView.ExpandableListener {
                            override fun onCollapsedChange(isCollapsed: Boolean) {
                                btnExpand.text =
                                    (if (isCollapsed) R.string.service_dianjizhankai else R.string.service_dianjishouqi).getStringForResExt()
                                btnExpand.setDrawableRightExt(if (isCollapsed) R.drawable.service_icon_down4 else R.drawable.service_icon_up4)
                            }

                            override fun onLinesCountChange(lineCount: Int, collapsedLines: Int) {
                                btnExpand.isGone = lineCount <= collapsedLines
                            }
                        })
                    }
                }
        }

        override fun onBindViewHolder(
            binding: TeacherPackageAdjustBinding?,
            item: AdjustPackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            binding.btnSend.doubleClickExt {
                sendCallback.invoke(item)
            }
            // Opens the product intro with the item's video and image, using the clicked view's
            // context.
            binding.btnIntro.doubleClickExt {
                ProductIntroActivity.startUI(
                    it.context,
                    item.video,
                    item.img
                )
            }
            binding.tvContent.run {
                // Restores the item's collapsed flag on bind. The toggle flips the item first and
                // then animates, as in the connect row.
                setCollapsed(item.isCollapsed())
                binding.btnExpand.doubleClickExt {
                    item.setCollapsedEnable(!item.isCollapsed())
                    setCollapsed(item.isCollapsed(), true)
                }
            }
        }
    }

    /**
     * Lucky rows mirror the adjust rows: send, intro and an expandable description. They have no
     * struck-through price.
     */
    class LuckyBinder(val sendCallback: (LuckyPackage) -> Unit) :
        BaseBindingAdapter2<LuckyPackage, TeacherRecommendLuckyPackageBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): TeacherRecommendLuckyPackageBinding {
            return TeacherRecommendLuckyPackageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply {
                tvContent.apply {
                    setCollapsedLines(2)
                    setExpandableListener(object : ExpandableTextView.ExpandableListener {
                        override fun onCollapsedChange(isCollapsed: Boolean) {
                            btnExpand.text =
                                (if (isCollapsed) R.string.service_dianjizhankai else R.string.service_dianjishouqi).getStringForResExt()
                            btnExpand.setDrawableRightExt(if (isCollapsed) R.drawable.service_icon_down4 else R.drawable.service_icon_up4)
                        }

                        override fun onLinesCountChange(lineCount: Int, collapsedLines: Int) {
                            btnExpand.isGone = lineCount <= collapsedLines
                        }
                    })
                }
            }
        }

        override fun onBindViewHolder(
            binding: TeacherRecommendLuckyPackageBinding?,
            item: LuckyPackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            // setData is the same binding setter the other binders reach through the data
            // property.
            binding.setData(item)
            binding.btnSend.doubleClickExt { sendCallback.invoke(item) }
            binding.btnIntro.doubleClickExt {
                ProductIntroActivity.startUI(
                    it.context,
                    item.video,
                    item.img
                )
            }
            // The toggle below keeps the same order: the item's flag is flipped before the view is
            // animated to it.
            binding.tvContent.setCollapsed(item.isCollapsed())
            binding.btnExpand.doubleClickExt {
                item.setCollapsedEnable(!item.isCollapsed())
                binding.tvContent.setCollapsed(item.isCollapsed(), true)
            }
        }
    }

    /**
     * Ask rows bind the item and a send button only. This binder's send view is named sendBtn
     * rather than btnSend.
     */
    inner class AskPackageBinder(val sendCallback: (AskPackage) -> Unit) :
        BaseBindingAdapter2<AskPackage, ImBinderTeacherRecommendPackageBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): ImBinderTeacherRecommendPackageBinding {
            return ImBinderTeacherRecommendPackageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun onBindViewHolder(
            binding: ImBinderTeacherRecommendPackageBinding?,
            item: AskPackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            binding.sendBtn.doubleClickExt {
                sendCallback.invoke(item)
            }
        }
    }

    /**
     * Gift rows switch between two faces depending on whether the gift is customisable. The
     * fragment, not this binder, decides what a click does.
     */
    class GiftBinder(val sendCallback: (GiftPackage) -> Unit) :
        BaseBindingAdapter2<GiftPackage, GiftPackageItemBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): GiftPackageItemBinding {
            return GiftPackageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindViewHolder(
            binding: GiftPackageItemBinding?,
            item: GiftPackage,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.data = item
            // A customisable gift has no price to show, so the price slot gets a prompt sized at
            // 15 dp, and the button gets its own label.
            if (item.isCustomizeGift()) {
                binding.priceView.text = SpanTextUtils.getSizeText(
                    R.string.teacher_recommend_gift_customize_price.getStringForResExt(),
                    DensityUtils.getDp(15)
                )
                binding.btnSend.setText(R.string.teacher_recommend_gift_customize_button)
            } else {
                // Fixed-price gifts show their formatted price and the ordinary send label. Both
                // branches set the text every time, so a recycled row never keeps the other face's
                // text.
                binding.priceView.text = item.formatPrice()
                binding.btnSend.setText(R.string.service_send)
            }
            // Both faces share one callback. The fragment checks isCustomizeGift again to choose
            // between the price dialog and sending directly.
            binding.btnSend.doubleClickExt {
                sendCallback.invoke(item)
            }
        }
    }
}
