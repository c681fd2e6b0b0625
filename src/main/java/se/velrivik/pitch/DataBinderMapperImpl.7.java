/*
 * Turns an inflated view into the binding object for its layout, picking the binding class by a
 * numeric layout id. A caller passes the component, the root view, the layout id and the view's
 * tag to the static createBindingForLayout method. That method switches on the id and checks that
 * the tag names the same layout. It then builds the binding or throws. The fifty private int
 * constants are the only link between ids and cases. Nothing is cached or shared between calls, so
 * every successful call builds a new binding from the arguments it was given.
 */
package se.velrivik.pitch;


import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding.ChatMessageItemBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.MessageBinding;
import app.databinding.ProductBinding;
import app.databinding.SearchInputBinding;
import app.databinding.QuestionTextBinding;
import app.databinding.CartProductBinding;
import app.databinding.TimerLabelBinding;
import app.databinding.WardrobeItemBinding;
import app.databinding.BirthdatePickerBinding;
import app.databinding.AnswerButtonBinding;
import app.databinding.WardrobeItemBinding2;
import app.databinding.GenderPickerBinding;
import app.databinding.LoginBottomSheetBinding2;
import app.databinding.CartTotalsBinding;
import app.databinding.FrameBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.OnboardingProfileCardV2Binding;
import app.databinding.RecyclerListBinding2;
import app.databinding.CarouselItemBinding;
import app.databinding.OnboardingAnswersBinding;
import app.databinding.CashlessBalanceBinding;
import app.databinding.EmailLoginBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.QuizQuestionItemBinding;
import app.databinding.EmailLoginBinding2;
import app.databinding.QuizCardBinding;
import app.databinding.PlayerListBinding;
import app.databinding.FragmentEmailLoginBinding;
import app.databinding.ShopErrorPurchaseBinding;
import app.databinding.QuizItemBinding;
import app.databinding.DialogButtonsBinding2;
import app.databinding.EmailNewPasswordBinding;
import app.databinding.ShopFragmentBinding3;
import app.databinding.NfcScanFragmentBinding;
import app.databinding.EmailVerificationBinding2;
import app.databinding.ShopCartFragmentBinding;
import app.databinding.AnswerButtonBinding4;
import app.databinding.ProfileMembershipBinding;
import app.databinding.ReactionBinding;
import app.databinding.WardrobeBinding;
import app.databinding.AddressBinding;
import app.databinding.ToggleButtonBinding;
import app.databinding.QuestionItemBinding;
import app.databinding.StickerItemBinding;
import app.databinding.AnswerMessageBinding;
import app.databinding.AddressItemBinding;
import app.databinding.AccountFormBinding2;
import app.databinding.ShippingMethodBinding;

// Maps each numeric layout id to the binding class that wraps that layout, and returns null
// for any id it does not know. A view whose tag does not match its layout is rejected.
public class DataBinderMapperImpl extends DataBinderMapper
  {
    /**
     * Layout ids run without gaps from 301 to 350, one per constant, and each one is a case label
     * below. Because they are static final ints set to literals, they are compile-time constants,
     * which a switch label requires. Two constants with the same value would give duplicate case
     * labels and fail to compile. To add a layout, add a constant with an unused value, the
     * matching import, and a case that follows the same pattern.
     */
    private static final int LAYOUT_LISTITEMCAROUSEL = 301;
    private static final int LAYOUT_LISTITEMCASHLESSSTANDARDSMALL = 302;
    private static final int LAYOUT_LISTITEMQUIZ = 303;
    private static final int LAYOUT_LISTITEMQUIZANSWER = 304;
    private static final int LAYOUT_LISTITEMQUIZANSWERED = 305;
    /**
     * The binding classes chosen below often have names unlike their layouts: for example
     * nfc_dialog builds DialogButtonsBinding2. When changing a case, go by the switch, not by the
     * name.
     */
    private static final int LAYOUT_NFCDIALOG = 306;
    private static final int LAYOUT_NFCSCANFRAGMENT = 307;
    private static final int LAYOUT_ONBOARDINGPROFILECARD = 308;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME = 309;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD = 310;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE = 311;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT = 312;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY = 313;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER = 314;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER = 315;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT = 316;
    private static final int LAYOUT_ONBOARDINGV2ANSWERSWELCOME = 317;
    private static final int LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD = 318;
    private static final int LAYOUT_ONBOARDINGV2EMAILLOGIN = 319;
    private static final int LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED = 320;
    private static final int LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD = 321;
    private static final int LAYOUT_ONBOARDINGV2EMAILVERIFICATION = 322;
    private static final int LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME = 323;
    private static final int LAYOUT_ONBOARDINGV2ITEMHEADER = 324;
    private static final int LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE = 325;
    private static final int LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE = 326;
    private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE = 327;
    private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE = 328;
    private static final int LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE = 329;
    private static final int LAYOUT_ONBOARDINGV2ITEMSERVICETIMER = 330;
    private static final int LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER = 331;
    private static final int LAYOUT_ONBOARDINGV2LOGIN = 332;
    private static final int LAYOUT_ONBOARDINGV2PROFILECARD = 333;
    private static final int LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES = 334;
    private static final int LAYOUT_PROFILECARD = 335;
    private static final int LAYOUT_SELECTPLAYERFRAGMENT = 336;
    private static final int LAYOUT_SHOPERRORPURCHASEFRAGMENT = 337;
    private static final int LAYOUT_SHOPFRAGMENT = 338;
    private static final int LAYOUT_SHOPFRAGMENTCART = 339;
    private static final int LAYOUT_SHOPFRAGMENTMYWARDROBE = 340;
    private static final int LAYOUT_SHOPITEMBILLINGADDRESS = 341;
    private static final int LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER = 342;
    private static final int LAYOUT_SHOPITEMDELIVERYADDRESS = 343;
    private static final int LAYOUT_SHOPITEMDELIVERYMETHOD = 344;
    private static final int LAYOUT_SHOPITEMPAYMENTMETHOD = 345;
    private static final int LAYOUT_SHOPITEMPRODUCTCARD = 346;
    private static final int LAYOUT_SHOPITEMPRODUCTINCART = 347;
    private static final int LAYOUT_SHOPITEMPRODUCTINPROFILE = 348;
    private static final int LAYOUT_SHOPITEMPRODUCTINWARDROBE = 349;
    private static final int LAYOUT_SHOPITEMTOTAL = 350;

    /**
     * Looks up layoutId in the switch, and in the matching case compares the tag with the one
     * string that case expects. If they match, it returns a new binding built from the view and
     * component; note the constructor takes them in the order (view, component), the reverse of
     * this method's parameters. If they don't match, it throws IllegalArgumentException and never
     * returns null. Null is returned only from the default branch, for an id with no case, so a
     * caller must check for null separately from catching the exception.
     */
    public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case ends in a return or a throw, so no case falls through into the next. A new
        // case has to end the same way, or control would run into the following case's tag check.
        switch(layoutId) {
          // Worked example: layoutId 301 with tag "layout/listitem_carousel_0" returns a
          // CarouselItemBinding. The same id with tag "layout/listitem_carousel_1" throws, because
          // only the "_0" form is accepted here and in every other case.
          case  LAYOUT_LISTITEMCAROUSEL: {
            // The call goes on the string literal because tag is an Object that may be null.
            // String.equals returns false for null or for any non-String object, so such a tag
            // ends in the exception below rather than a NullPointerException.
            if ("layout/listitem_carousel_0".equals(tag)) {
              return new CarouselItemBinding(view, component);
            }
            // String concatenation prints a null tag as "null" and any other object through its
            // toString, so the message shows what was actually received.
            throw new IllegalArgumentException("The tag for listitem_carousel is invalid. Received: " + tag);
          }
          // listitem_cashless_standard_small builds CashlessBalanceBinding; the class name does
          // not repeat the layout name.
          case  LAYOUT_LISTITEMCASHLESSSTANDARDSMALL: {
            if ("layout/listitem_cashless_standard_small_0".equals(tag)) {
              return new CashlessBalanceBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_cashless_standard_small is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUIZ: {
            if ("layout/listitem_quiz_0".equals(tag)) {
              return new QuizItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz is invalid. Received: " + tag);
          }
          // The quiz layouts map to three different classes: listitem_quiz to QuizItemBinding,
          // listitem_quiz_answer to QuizQuestionItemBinding and listitem_quiz_answered to
          // QuizCardBinding. They are easy to swap by mistake.
          case  LAYOUT_LISTITEMQUIZANSWER: {
            if ("layout/listitem_quiz_answer_0".equals(tag)) {
              return new QuizQuestionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUIZANSWERED: {
            if ("layout/listitem_quiz_answered_0".equals(tag)) {
              return new QuizCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz_answered is invalid. Received: " + tag);
          }
          case  LAYOUT_NFCDIALOG: {
            if ("layout/nfc_dialog_0".equals(tag)) {
              return new DialogButtonsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for nfc_dialog is invalid. Received: " + tag);
          }
          // nfc_scan_fragment is one of the few layouts whose binding class name follows the
          // layout name.
          case  LAYOUT_NFCSCANFRAGMENT: {
            if ("layout/nfc_scan_fragment_0".equals(tag)) {
              return new NfcScanFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for nfc_scan_fragment is invalid. Received: " + tag);
          }
          // Three profile card layouts map to three classes: onboarding_profile_card here to
          // ProfileMembershipBinding, onboarding_v2_profile_card to
          // OnboardingProfileCardV2Binding, and profile_card to ProfileCardBinding.
          case  LAYOUT_ONBOARDINGPROFILECARD: {
            if ("layout/onboarding_profile_card_0".equals(tag)) {
              return new ProfileMembershipBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_profile_card is invalid. Received: " + tag);
          }
          // The input answers each get their own class: name to ToggleButtonBinding, password to
          // AccountFormBinding2, phone to PhoneInputBinding and text to SearchInputBinding.
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME: {
            if ("layout/onboarding_v2_answers_input_name_0".equals(tag)) {
              return new ToggleButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD: {
            if ("layout/onboarding_v2_answers_input_password_0".equals(tag)) {
              return new AccountFormBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE: {
            if ("layout/onboarding_v2_answers_input_phone_0".equals(tag)) {
              return new PhoneInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_phone is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT: {
            if ("layout/onboarding_v2_answers_input_text_0".equals(tag)) {
              return new SearchInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_text is invalid. Received: " + tag);
          }
          // The select answers map to BirthdatePickerBinding for the birthday, GenderPickerBinding
          // for the jersey gender and FrameBinding for the player.
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY: {
            if ("layout/onboarding_v2_answers_select_birthday_0".equals(tag)) {
              return new BirthdatePickerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_birthday is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER: {
            if ("layout/onboarding_v2_answers_select_jersey_gender_0".equals(tag)) {
              return new GenderPickerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_jersey_gender is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER: {
            if ("layout/onboarding_v2_answers_select_player_0".equals(tag)) {
              return new FrameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_player is invalid. Received: " + tag);
          }
          // onboarding_v2_answers_user_agreement builds RecyclerBinding2, while
          // onboarding_v2_social_auth_choices further down builds RecyclerListBinding2; they are
          // two separate classes.
          case  LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT: {
            if ("layout/onboarding_v2_answers_user_agreement_0".equals(tag)) {
              return new RecyclerBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_user_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSWELCOME: {
            if ("layout/onboarding_v2_answers_welcome_0".equals(tag)) {
              return new OnboardingAnswersBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_welcome is invalid. Received: " + tag);
          }
          // Three email layouts use similarly named classes: forgot_password gets
          // EmailLoginBinding, email_login gets FragmentEmailLoginBinding and
          // login_already_registered gets EmailLoginBinding2. Keep each one paired with its own
          // tag.
          case  LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD: {
            if ("layout/onboarding_v2_email_forgot_password_0".equals(tag)) {
              return new EmailLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_forgot_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILLOGIN: {
            if ("layout/onboarding_v2_email_login_0".equals(tag)) {
              return new FragmentEmailLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED: {
            if ("layout/onboarding_v2_email_login_already_registered_0".equals(tag)) {
              return new EmailLoginBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_login_already_registered is invalid. Received: " + tag);
          }
          // set_new_password and verification map to EmailNewPasswordBinding and
          // EmailVerificationBinding2.
          case  LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD: {
            if ("layout/onboarding_v2_email_set_new_password_0".equals(tag)) {
              return new EmailNewPasswordBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_set_new_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILVERIFICATION: {
            if ("layout/onboarding_v2_email_verification_0".equals(tag)) {
              return new EmailVerificationBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_verification is invalid. Received: " + tag);
          }
          // Two answer item layouts use similarly named classes: item_answer_welcome builds
          // AnswerButtonBinding4, and item_user_agreement_answer further down builds
          // AnswerButtonBinding.
          case  LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME: {
            if ("layout/onboarding_v2_item_answer_welcome_0".equals(tag)) {
              return new AnswerButtonBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_answer_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMHEADER: {
            if ("layout/onboarding_v2_item_header_0".equals(tag)) {
              return new ReactionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_header is invalid. Received: " + tag);
          }
          // The chat-style item layouts each have their own class. Opponent message gets
          // QuestionItemBinding, own message AnswerMessageBinding, and post-onboarding opponent
          // message ChatMessageItemBinding. Post-onboarding service message gets MessageBinding
          // and service message QuestionTextBinding.
          case  LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE: {
            if ("layout/onboarding_v2_item_opponent_message_0".equals(tag)) {
              return new QuestionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_opponent_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE: {
            if ("layout/onboarding_v2_item_own_message_0".equals(tag)) {
              return new AnswerMessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_own_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE: {
            if ("layout/onboarding_v2_item_post_onboarding_opponent_message_0".equals(tag)) {
              return new ChatMessageItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_opponent_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE: {
            if ("layout/onboarding_v2_item_post_onboarding_service_message_0".equals(tag)) {
              return new MessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_service_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE: {
            if ("layout/onboarding_v2_item_service_message_0".equals(tag)) {
              return new QuestionTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_service_message is invalid. Received: " + tag);
          }
          // onboarding_v2_item_service_timer builds TimerLabelBinding.
          case  LAYOUT_ONBOARDINGV2ITEMSERVICETIMER: {
            if ("layout/onboarding_v2_item_service_timer_0".equals(tag)) {
              return new TimerLabelBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_service_timer is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER: {
            if ("layout/onboarding_v2_item_user_agreement_answer_0".equals(tag)) {
              return new AnswerButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_user_agreement_answer is invalid. Received: " + tag);
          }
          // onboarding_v2_login builds LoginBottomSheetBinding2.
          case  LAYOUT_ONBOARDINGV2LOGIN: {
            if ("layout/onboarding_v2_login_0".equals(tag)) {
              return new LoginBottomSheetBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2PROFILECARD: {
            if ("layout/onboarding_v2_profile_card_0".equals(tag)) {
              return new OnboardingProfileCardV2Binding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_profile_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES: {
            if ("layout/onboarding_v2_social_auth_choices_0".equals(tag)) {
              return new RecyclerListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_social_auth_choices is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILECARD: {
            if ("layout/profile_card_0".equals(tag)) {
              return new ProfileCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for profile_card is invalid. Received: " + tag);
          }
          // select_player_fragment builds PlayerListBinding. onboarding_v2_answers_select_player,
          // id 315, uses FrameBinding instead.
          case  LAYOUT_SELECTPLAYERFRAGMENT: {
            if ("layout/select_player_fragment_0".equals(tag)) {
              return new PlayerListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for select_player_fragment is invalid. Received: " + tag);
          }
          // The shop screen layouts use ShopErrorPurchaseBinding, ShopFragmentBinding3,
          // ShopCartFragmentBinding and WardrobeBinding for the error, main, cart and my-wardrobe
          // fragments.
          case  LAYOUT_SHOPERRORPURCHASEFRAGMENT: {
            if ("layout/shop_error_purchase_fragment_0".equals(tag)) {
              return new ShopErrorPurchaseBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_error_purchase_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENT: {
            if ("layout/shop_fragment_0".equals(tag)) {
              return new ShopFragmentBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENTCART: {
            if ("layout/shop_fragment_cart_0".equals(tag)) {
              return new ShopCartFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment_cart is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENTMYWARDROBE: {
            if ("layout/shop_fragment_my_wardrobe_0".equals(tag)) {
              return new WardrobeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment_my_wardrobe is invalid. Received: " + tag);
          }
          // The billing and delivery address items use two separate classes, AddressBinding and
          // AddressItemBinding, even though their layouts are alike in name.
          case  LAYOUT_SHOPITEMBILLINGADDRESS: {
            if ("layout/shop_item_billing_address_0".equals(tag)) {
              return new AddressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_billing_address is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER: {
            if ("layout/shop_item_customization_sticker_0".equals(tag)) {
              return new StickerItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_customization_sticker is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMDELIVERYADDRESS: {
            if ("layout/shop_item_delivery_address_0".equals(tag)) {
              return new AddressItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_delivery_address is invalid. Received: " + tag);
          }
          // Delivery method builds ShippingMethodBinding and payment method builds
          // PaymentMethodBinding.
          case  LAYOUT_SHOPITEMDELIVERYMETHOD: {
            if ("layout/shop_item_delivery_method_0".equals(tag)) {
              return new ShippingMethodBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_delivery_method is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPAYMENTMETHOD: {
            if ("layout/shop_item_payment_method_0".equals(tag)) {
              return new PaymentMethodBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_payment_method is invalid. Received: " + tag);
          }
          // The product layouts use four classes. Product card gets ProductBinding, product in
          // cart CartProductBinding, product in profile WardrobeItemBinding and product in
          // wardrobe WardrobeItemBinding2.
          case  LAYOUT_SHOPITEMPRODUCTCARD: {
            if ("layout/shop_item_product_card_0".equals(tag)) {
              return new ProductBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_card is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTINCART: {
            if ("layout/shop_item_product_in_cart_0".equals(tag)) {
              return new CartProductBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_cart is invalid. Received: " + tag);
          }
          // The profile and wardrobe product layouts go to WardrobeItemBinding and
          // WardrobeItemBinding2 respectively; swapping them would still compile but bind the
          // wrong class.
          case  LAYOUT_SHOPITEMPRODUCTINPROFILE: {
            if ("layout/shop_item_product_in_profile_0".equals(tag)) {
              return new WardrobeItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTINWARDROBE: {
            if ("layout/shop_item_product_in_wardrobe_0".equals(tag)) {
              return new WardrobeItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_wardrobe is invalid. Received: " + tag);
          }
          // shop_item_total, id 350, is the highest id in the table and builds CartTotalsBinding.
          case  LAYOUT_SHOPITEMTOTAL: {
            if ("layout/shop_item_total_0".equals(tag)) {
              return new CartTotalsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_total is invalid. Received: " + tag);
          }
          // Reached for any id outside 301 to 350, such as 0, a negative number or 351. The tag is
          // not looked at here, and no exception is thrown.
          default:
            return null;
        }
    }
  }
