/*
 * Posts each received voucher list to the view model's vouchers LiveData, replacing the previous
 * list.
 */
package profile

import se.velrivik.pitch.model.entities.response.VoucherItem

class VoucherListConsumer(private val viewModel: ProfileViewModel) : Function1<List<VoucherItem>, Unit> {
	override fun invoke(p1: List<VoucherItem>) {
		viewModel.vouchers.postValue(p1)
	}

}
