package se.velrivik.pitch.ui.fragment.chat

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.model.entities.chat.ChatActor

/** The chat list's reference to a chat's actor (Chat::chatActor), its rows' key. */
typealias ChatActorGetter = KProperty1<Chat, ChatActor>
