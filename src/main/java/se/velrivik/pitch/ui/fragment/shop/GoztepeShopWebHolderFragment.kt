package se.velrivik.pitch.ui.fragment.shop

import app.databinding.CommonViewsBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment

/**
 * The club's web shop in a web view (fragment_goztepe_shop_web_holder): its binding loads the club
 * shop link itself.
 */
class GoztepeShopWebHolderFragment : BaseBindingFragment<CommonViewsBinding>(R.layout.fragment_goztepe_shop_web_holder)
