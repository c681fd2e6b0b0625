package app.chat.listeners

/** A feed item's listener as a binding variable: the feed-with-comments binding keeps it for its item; no member is called on it. */
interface FeedItemListener
