package app.db2;

import java.util.concurrent.Callable;

import app.feed.model.LocalLike;

/**
 * Writes one like through the INSERT OR REPLACE statement. o() follows only a normal return from
 * f(), and k() always runs.
 */
public final class LikeInsertCallable implements Callable {
    public final LikeDaoImpl dao;
    public final LocalLike like;

    public LikeInsertCallable(LikeDaoImpl daoImpl, LocalLike localLike) {
        this.dao = daoImpl;
        this.like = localLike;
    }

    @Override
    public final Object call() throws Exception {
        e5.w_2 database = this.dao.database;
        database.c();
        try {
            this.dao.insertStatement.f(this.like);
            database.o();
            return null;
        } finally {
            database.k();
        }
    }
}
