package app.dao;

import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteByIdCallable2 implements Callable {
    public final SeriesDao dao;

    public final long id;

    public DeleteByIdCallable2(SeriesDao seriesDao, long id) {
        this.dao = seriesDao;
        this.id = id;
    }

    // Binds the id to the only placeholder and executes inside a transaction.
    // contentDeleteAdapter.h() gets the statement back in finally, even when execution throws.
    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.contentDeleteAdapter.b();
        acquire.a3(1, this.id);
        this.dao.database.e();
        try {
            acquire.m1();
            this.dao.database.Q();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.k();
            this.dao.contentDeleteAdapter.h(acquire);
        }
    }
}
