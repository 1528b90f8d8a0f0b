/*
 * Shows one flyer shop as a list of rows built from five Groupie sections: header, empty state,
 * product sections, message and footer. renderProducts groups incoming products by section type,
 * merges them into any section rows already shown for the same type, and appends rows for new
 * types, so repeated calls can extend the list page by page. The shop DTO and the notifyOnFollow
 * flag are shared state read by several methods, and setNotifyOnFollow must run before
 * renderProducts for the message row to be affected.
 */
package flyer2

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.flyer.recommend.FlyerFooterItem
import app.flyer.recommend.FlyerProductSectionItem
import app.flyer.recommend.FollowingShopsItem
import app.flyer.recommend.ProductNotFoundItem
import app.recycler.Refreshable
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.flyer.ProductSectionDto

class FlyerShopSectionController(
        private val shop: FlyerShopDto,
        private val listener: Refreshable,
        private val productLIstener: FlyerProductSectionItem.OnProductClickListener
) : GroupAdapter<GroupieViewHolder>() {

    /**
     * When false, each renderProducts call that has products adds a shop-name message row.
     */
    private var notifyOnFollow = true
    private val headerAdapter = Section()
    private val productAdapter = Section()
    private val emptyAdapter = Section()
    private val messageAdapter = Section()
    private val footerAdapter = Section()

    /**
     * The order of these adds fixes the on-screen order of the sections.
     */
    init {
        add(headerAdapter)
        add(emptyAdapter)
        add(productAdapter)
        add(messageAdapter)
        add(footerAdapter)
    }

    /**
     * Calls for other shops are ignored; otherwise the shared shop DTO is changed in place and the
     * whole adapter is redrawn.
     */
    fun updateFollowState(shopId: String, followed: Boolean) {
        if (shop.id != shopId) return
        shop.isFollowed = followed
        notifyDataSetChanged()
    }

    fun addHeader(list: List<Any>) {
        headerAdapter.add(
            FollowingShopsItem(
                list,
                true
            )
        )
    }

    fun renderProducts(
        list: List<FlyerProductDto>
    ) {
        // An empty page adds a not-found row and returns, so the product sections and message row
        // stay unchanged.
        if (list.isEmpty()) {
            emptyAdapter.add(
                ProductNotFoundItem(
                    false,
                    listener
                )
            )
            return
        }

        // 商品カテゴリー一覧を取得
        val productSections = arrayListOf<ProductSectionDto>()
        val types = list.map { it.productSection.type }.distinct()
        types.forEach {
            val sections = list.filter { flyerProduct -> it == flyerProduct.productSection.type }
            // first() cannot fail, because each type was taken from list, so the filter matches at
            // least one product.
            val productSection = sections.first().productSection
            productSections.add(
                    ProductSectionDto(productSection.type, productSection.text, sections.toMutableList())
            )
        }

        // 商品カテゴリー一覧を追加
        val updatedProductSections = arrayListOf<ProductSectionDto>()
        // The rows are copied into a list first, so the removals below do not disturb this loop;
        // the cast holds because this class adds only FlyerProductSectionItem rows to
        // productAdapter.
        val sectionItems = (0 until productAdapter.itemCount).map { productAdapter.getItem(it) as FlyerProductSectionItem }
        for (sectionItem in sectionItems) {
            // 新規商品、既存商品のカテゴリー一致の場合、
            // 既存商品と新規商品をマージした
            // 商品カテゴリーに変更して、一覧を追加
            val found = types.filter { it == sectionItem.data.type }
            found.forEach {
                val newProductSection = productSections.first { section -> it == section.type }
                val type = sectionItem.data.type
                val text = sectionItem.data.text
                val products = arrayListOf<FlyerProductDto>()
                val flyerProducts = sectionItem.data.flyerProducts
                if (flyerProducts != null) {
                    products.addAll(flyerProducts)
                }
                val newFlyerProducts = newProductSection.flyerProducts
                if (newFlyerProducts != null) {
                    products.addAll(newFlyerProducts)
                }
                val updatedProductSection = ProductSectionDto(type, text, products)
                updatedProductSections.add(updatedProductSection)

                // A merged row is removed and re-added, so it moves to the end of the product
                // sections.
                productAdapter.remove(sectionItem)
                productAdapter.add(
                        FlyerProductSectionItem(
                                updatedProductSection,
                                false,
                                productLIstener
                        )
                )
            }
        }

        // カテゴリー新規　or
        // カテゴリー一致の商品がない場合
        // 商品カテゴリーの一覧を追加
        if (updatedProductSections.isEmpty()) {
            // Reached only when no existing section matched a new type; the new sections are then
            // added after the shown ones.
            val flyerProductSectionItems = productSections.map {
                FlyerProductSectionItem(
                        it,
                        false,
                        productLIstener
                )
            }
            productAdapter.addAll(flyerProductSectionItems)
        } else {
            // For example, if shown types are [A] and the new page has types [A, B], then A is
            // merged and moved to the end and only B is added here, giving the order …, A, B.
            val newSectionItems = productSections
                .filter { section -> updatedProductSections.none { it.type == section.type } }
                .map { FlyerProductSectionItem(it, false, productLIstener) }
            productAdapter.addAll(newSectionItems)
        }

        if (!notifyOnFollow) {
            // Joins the chain name and the shop name with the separator in the format string.
            val name = String.format("%s　%s", shop.chainName, shop.name)
            messageAdapter.add(FlyerFooterItem(name))
        }
    }

    /**
     * notifyOnFollow is not reset here.
     */
    fun clearAll() {
        headerAdapter.clear()
        emptyAdapter.clear()
        messageAdapter.clear()
        footerAdapter.clear()
        productAdapter.clear()
    }

    fun setNotifyOnFollow(notify: Boolean) {
        this.notifyOnFollow = notify
    }

    fun refreshEmptyState(shopId: String) {
        if (shop.id != shopId) return
        // Only replaces a not-found row that is already showing, swapping it for the variant built
        // with true.
        if (emptyAdapter.groupCount == 0) return
        emptyAdapter.clear()
        emptyAdapter.add(
                ProductNotFoundItem(true, listener)
        )
    }
}
