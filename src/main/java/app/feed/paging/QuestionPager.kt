/*
 * Pages social questions from the quiz repository's API, narrowed by a filter held in a
 * BehaviorSubject. Each fetch reads the filter's current value, maps it to a set of QuestionType
 * and sends it with the constructor's enabled flag. filterStream exposes filter changes without
 * consecutive repeats.
 */
package app.feed.paging

import app.feed2.QuizRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

class QuestionPager(
    private val repository: QuizRepository,
    private val enabled: Boolean
) : PagedDataSourceFactory<Question>() {

    override val firstPage = 1

    /**
     * It is created with ALL, so the value read with !! in the fetches exists from construction
     * onward.
     */
    val filterSubject = io.reactivex.subjects.BehaviorSubject.createDefault(QuestionFilter.ALL)
    val filterStream = filterSubject.distinctUntilChanged()

    override fun createSource(): PagedDataSource<Question> = object : PagedDataSource<Question>(this){
        override fun fetchRange(from: Int, to: Int): Single<DataResponse<Question>> {
            // The filter is read per fetch, so pages already loaded keep the filter that was
            // active when they were fetched.
            val filter =  filterSubject.value!!

            return repository.api.getSocialQuestions(from, to, enabled, types = filter.mapToQuestionType())
        }

        override fun fetchFrom(position: Int): Single<DataResponse<Question>> {
            val filter =  filterSubject.value!!
            return repository.api.getSocialQuestions(firstPage, position, enabled, types = filter.mapToQuestionType())
        }
    }

    enum class QuestionFilter {
        ALL,
        POLL,
        QUIZ;

        fun mapToQuestionType(): Set<QuestionType>{
            return when (this) {
                POLL -> setOf(QuestionType.POLL)
                QUIZ -> setOf(QuestionType.QUIZ)
                // ALL sends both types, the same set you get by combining POLL and QUIZ.
                ALL -> setOf(QuestionType.POLL, QuestionType.QUIZ)
            }
        }
    }
}
