package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMatchListCallable implements Callable {
  public final BasketballMatchDaoImpl dao;
  public final List query;

  public InsertMatchListCallable(BasketballMatchDaoImpl dao, ArrayList query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final BasketballMatchDaoImpl dao = this.dao;
    final e5.w_2 db = dao.database;
    db.c();
    try {
      // The whole list goes in one call. If it throws, o() is skipped but k() still runs.
      dao.insertAdapter.g((List) query);
      db.o();
    } finally {
      db.k();
    }
    return null;
  }
}
