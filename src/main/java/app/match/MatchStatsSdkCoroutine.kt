/*
 * Loads one match's details from the stats SDK and publishes them to the detail view model. On
 * success the match is posted along with a kickoff date title, a kickoff time subtitle and the
 * home and away forms. On failure only the error message is logged, on the scope's logger.
 */
package app.match

import app.sdk.SdkApi
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import se.velrivik.pitch.utils.wrapClassName
import kotlinx.datetime.toJavaInstant

internal class MatchStatsSdkCoroutine(private val scope: CoroutineScope, private val statsSdk: SdkApi, private val matchId: Long, private val viewModel: MatchDetailViewModel2) {
    suspend fun load() {
        val result = statsSdk.getMatchDetails(matchId)
        // The success branch and the failure check below are independent; a successful result has
        // no exception, so only one of them acts.
        if (result.isSuccess) {
            val match = result.getOrThrow()
            viewModel.matchDetails.postValue(match)
            // Both header strings use the device's default locale, and this date pattern ends in a
            // space, so that space is part of the posted title.
            viewModel.headerTitle.postValue(DateTimeFormat.forPattern("EEEE, dd MMM, yyyy ").withLocale(Locale.getDefault()).print(toEpochMillis(match.kickoffAt.toJavaInstant())))
            viewModel.headerSubtitle.postValue(DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(toEpochMillis(match.kickoffAt.toJavaInstant())))
            val matchEvents = viewModel.wdl
            val form = match.forms
            // When the match has no forms, both wdl and secondaryWdl receive null.
            matchEvents.postValue(if (form != null) form.home else null)
            val eventsLiveData = viewModel.secondaryWdl
            val form2 = match.forms
            eventsLiveData.postValue(if (form2 != null) form2.away else null)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            val logger = this.scope.wrapClassName().error
            val prefix = "Error getting match data "
            logger.log(prefix + throwable.message)
        }
    }

    // Saturates to Long.MAX_VALUE / Long.MIN_VALUE when the instant does not fit into epoch milliseconds
    private fun toEpochMillis(instant: Instant): Long =
        try {
            // toEpochMilli throws ArithmeticException when the instant lies outside the range of
            // epoch milliseconds.
            instant.toEpochMilli()
        } catch (e: ArithmeticException) {
            // Such an overflow can only happen far from the epoch, so comparing with EPOCH is
            // enough to tell the positive limit from the negative one.
            if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
}
