package app.feed2

class UserFollowFunction(val target: ChallengeRepository, val userId: String) : (Long) -> Any {
    /**
     * The Long input is ignored. The challenge request uses only the device id and userId.
     */
    override fun invoke(it: Long): Any {
        return target.api.getUserAuthChallenge(FeedRepository.deviceId(), userId)
    }
}
