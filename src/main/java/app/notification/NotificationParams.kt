package app.notification

/** What a NotificationHandler reads out of a push message before it shows it. */
interface NotificationParams
