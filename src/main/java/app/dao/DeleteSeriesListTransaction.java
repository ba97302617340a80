/*
 * Hands the stored list to seriesDao.insertAdapter.insert inside one transaction on the
 * SeriesDao's database, and returns Unit once it commits.
 */
package app.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSeriesListTransaction implements Callable<Unit> {
    public final SeriesDao seriesDao;
    public final List seriesDataModel;

    public DeleteSeriesListTransaction(SeriesDao seriesDao, ArrayList arrayList) {
        this.seriesDao = seriesDao;
        this.seriesDataModel = arrayList;
    }

    @Override
    public Unit call() {
        // If j throws, setTransactionSuccessful is never reached, so endTransaction rolls back all
        // of its changes.
        this.seriesDao.database.beginTransaction();
        try {
            this.seriesDao.insertAdapter.insert(this.seriesDataModel);
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.seriesDao.database.endTransaction();
        }
    }
}
