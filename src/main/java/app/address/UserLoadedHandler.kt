/*
 * Fills form queries and fields from a loaded user.
 */
package app.address

import se.velrivik.pitch.model.entities.response.User

class UserLoadedHandler(private val owner: AddressEditViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        // Name and phone are filled only while editing with no address set, and missing values
        // become empty strings; cityQuery receives the email in every case.
        if (owner.isEditing.value == true && owner.address == null) {
            owner.fullName.postValue(user.fullName.orEmpty())
            owner.mobilePhone.postValue(user.phoneNumber.orEmpty())
        }
        owner.cityQuery.postValue(user.email.orEmpty())
    }
}
