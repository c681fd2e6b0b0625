/*
 * Records a failed skip in Crashlytics as a new Throwable holding only the original message.
 */
package app.match

internal object SkipErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.let { com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Throwable("can't send skip: ${it.message}")) }

    }

}
