package app.db2;

import java.util.concurrent.Callable;

public final class DeleteAllRowsCallable implements Callable {
  public final IdEntryDaoImpl dao;

  public DeleteAllRowsCallable(IdEntryDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final IdEntryDaoImpl dao = this.dao;
    final e5.g0_2 deleteStatement = dao.deleteAllAdapter;
    final k5.f_2 _stmt = deleteStatement.a();
    final e5.w_2 _db = dao.database;
    _db.c();
    try {
      _stmt.I();
      _db.o();
    } finally {
      _db.k();
      // Reached on every path, so the statement from a() always goes to d().
      deleteStatement.d(_stmt);
    }
    return null;
  }
}
