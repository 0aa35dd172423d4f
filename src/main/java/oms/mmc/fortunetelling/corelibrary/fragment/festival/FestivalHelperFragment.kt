/*
 * Shows a vertical RecyclerView list of BelneTor2 items through FestivalAdapter. Callers set type
 * and the list through setBelnetorList before the view exists. onViewCreated builds the adapter
 * with an empty list, applies type, attaches the adapter, and then refreshData hands it the stored
 * list. A list set after that is only stored and is not pushed to the adapter.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.festival

import app.adapter.FestivalAdapter
import almanac2.BelneTor2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import oms.mmc.app.fragment.BaseFragment
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.corelibrary.R

class FestivalHelperFragment : BaseFragment(), AndroidExtensions {
    private val androidExtensions = AndroidExtensionsImpl()
    private var adapter: FestivalAdapter? = null
    /**
     * Read only once, when onViewCreated creates the adapter, so a change made after that never
     * reaches the adapter.
     */
    var type: Int = 0
    /**
     * Starts empty, so the adapter gets an empty list if setBelnetorList was never called.
     */
    private var belnetorList: List<BelneTor2> = ArrayList()
    private var dateString: String = ""

    // View lookups are cached by the kace extensions
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        // Forwards to the AndroidExtensionsImpl field and asserts the result is non-null, so a
        // lookup that finds no view throws NullPointerException.
        return androidExtensions.findViewByIdCached(owner, id, viewClass)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes container only for layout params with attachToRoot false, because the fragment
        // manager adds the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.lingjifragment_festival_helper, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewByIdCached(this as AndroidExtensionsBase, R.id.festivalListRv, RecyclerView::class.java).layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list, and refreshData at the end of this method
        // supplies the stored items.
        adapter = FestivalAdapter(activity, ArrayList()).also { it.setType(type) }
        findViewByIdCached(this as AndroidExtensionsBase, R.id.festivalListRv, RecyclerView::class.java).adapter = adapter
        refreshData()
    }

    /**
     * Pushes the current belnetorList to the adapter; does nothing while adapter is still null
     * before onViewCreated.
     */
    private fun refreshData() {
        dateString = DateUtil.getStringDateShort()
        adapter?.upData(belnetorList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun setBelnetorList(list: List<BelneTor2>) {
        // Only stores the list. It reaches the adapter at the next refreshData call, which runs in
        // onViewCreated, so call this before the view is created.
        belnetorList = list
    }

}
