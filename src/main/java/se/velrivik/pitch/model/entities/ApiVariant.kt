package se.velrivik.pitch.model.entities

import se.velrivik.pitch.utils.GoztepeFlavor

/** The club's teams the backend serves under their own slug (the API variant). */
enum class ApiVariant(val teamSlug: String) {
    DEFAULT(GoztepeFlavor.current.flavorKey()),
    WOMEN(GoztepeFlavor.womenKey),
    U18(GoztepeFlavor.u18Key),
    U19(GoztepeFlavor.u19Key),
    U21(GoztepeFlavor.u21Key),
    U23(GoztepeFlavor.u23Key)
}
