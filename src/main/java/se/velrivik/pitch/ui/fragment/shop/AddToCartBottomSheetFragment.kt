package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.ItemBinding
import app.chat.listeners.ObjectConsumer
import app.databinding.AddToCartSheetBinding
import app.shop.ProductCustomizeViewModel
import app.shop.ProductSelectCallback
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductSize
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.shop.AddToCartResult
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment

/**
 * The add-to-cart sheet (destination addToCart): the product it is opened with, its size and
 * quantity, then into the cart through ProductCustomizeViewModel. Its binding reads the model
 * and calls the pickers and the two buttons below.
 */
class AddToCartBottomSheetFragment :
    BaseBindingBottomSheetFragment<AddToCartSheetBinding>(R.layout.add_to_cart_bottom_sheet_fragment) {

    val model: ProductCustomizeViewModel by viewModels()
    private val args: AddToCartBottomSheetFragmentArgs by navArgs()

    /** The player picked for the inscription (the binding hands it to the player selector). */
    val onPlayerSelectionListener: ObjectConsumer<JerseyPlayer> = object : ObjectConsumer<JerseyPlayer> {
        override fun consume(value: JerseyPlayer) {
            model.priceFormatter.selectedPlayerLiveData.value = value
        }
    }

    /** The stickers list of the sheet: each sticker with the model's selected set (variable ids as the binding's). */
    val stickersItemBinding: ItemBinding<StickerInfo> by lazy {
        StickerItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
            putExtra(218, model.selectedStickers)
        }.build()
    }

    override fun onBindingCreated(binding: AddToCartSheetBinding, savedInstanceState: Bundle?) {
        // The shop's cards and the product details hand the listed product (productInfo); the sheet loads the product
        // it lists, whose pick (ProductSelectCallback) sets it or reports it out of stock.
        args.product?.let(model::setProduct) ?: args.productInfo?.let { info ->
            model.putDisposable("product", model.advertising.getShopProduct(info.id).subscribeOn(Schedulers.io())
                .subscribeBy({ model.errorEvent.postValue(Unit) }, ProductSelectCallback(model)))
        }
        args.selectedStickers?.let { model.selectedStickers.postValue(it.toSet()) }
    }

    fun pickSize() {
        val sizes = model.product.value?.sizes ?: return
        showPicker(sizes.map { it.value }, sizes.indexOf(model.selectedSize.value)) {
            model.selectedSize.postValue(sizes[it])
            model.stockQuantity.postValue(sizes[it].stockQty)
        }
    }

    fun pickQuantity() {
        val options = (1..(model.stockQuantity.value ?: 0)).toList()
        showPicker(options, options.indexOf(model.quantity.value)) { model.quantity.postValue(options[it]) }
    }

    // The model adds its own product, quantity and size; the binding hands the same values here.
    fun onAddToCartClicked(product: Product?, quantity: Int?, size: ProductSize?) =
        model.checkShopAccess {
            model.addToCart {
                args.onItemAddedToCartCallback?.invoke(AddToCartResult())
                dismiss()
            }
        }

    fun onBuyNowClicked(product: Product?, quantity: Int?, size: ProductSize?) =
        model.checkShopAccess { model.addToCart { findNavController().navigate(R.id.cart) } }

    private fun <T> showPicker(options: List<T>, selected: Int, onPicked: (Int) -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheet_Dialog)
        val picker = SingleChoiceBottomSheet<T>(requireContext())
        picker.setData(options)
        picker.setSelectedItemPosition(selected.coerceAtLeast(0))
        picker.setItemSelectedListener {
            onPicked(it)
            dialog.dismiss()
        }
        dialog.setContentView(picker)
        dialog.show()
    }
}
