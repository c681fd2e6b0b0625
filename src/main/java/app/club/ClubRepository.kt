package app.club

import api.RemoteClient

/** The session's club repository on the remote client (AppComponentImpl's clubRepositoryProvider). */
class ClubRepository(val remoteClient: RemoteClient)
