package app.address

/**
 * A saved address (added or updated on the club API): loading ends and the screen is told through
 * addressSavedEvent.
 */
class AddressSaveSuccessHandler(private val owner: AddressEditViewModel) : () -> Unit {
    override fun invoke() {
        owner.isDeleting.postValue(false)
        owner.addressSavedEvent.postValue(null)
    }
}
